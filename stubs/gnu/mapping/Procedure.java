// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

/**
 * A procedure. A subclass overrides applyN, or the fixed-arity calls it takes: a fixed-arity call
 * goes to applyN unless overridden, and applyN goes to the fixed-arity call of its length when
 * the subclass overrides that one.
 */
public abstract class Procedure extends PropertySet {
  private static final ClassValue<boolean[]> overridden = new ClassValue<boolean[]>() {
    protected boolean[] computeValue(Class<?> c) {
      boolean[] found = new boolean[5];
      for (int n = 0; n < 5; n++) {
        Class<?>[] params = new Class<?>[n];
        java.util.Arrays.fill(params, Object.class);
        try {
          found[n] = c.getMethod("apply" + n, params).getDeclaringClass() != Procedure.class;
        } catch (NoSuchMethodException e) {
          throw new IllegalStateException(e);
        }
      }
      return found;
    }
  };

  public Object apply0() { return applyN(new Object[0]); }
  public Object apply1(Object a) { return applyN(new Object[] {a}); }
  public Object apply2(Object a, Object b) { return applyN(new Object[] {a, b}); }
  public Object apply3(Object a, Object b, Object c) { return applyN(new Object[] {a, b, c}); }
  public Object apply4(Object a, Object b, Object c, Object d) { return applyN(new Object[] {a, b, c, d}); }

  public Object applyN(Object[] args) {
    if (args.length > 4 || !overridden.get(getClass())[args.length])
      throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this);
    switch (args.length) {
      case 0: return apply0();
      case 1: return apply1(args[0]);
      case 2: return apply2(args[0], args[1]);
      case 3: return apply3(args[0], args[1], args[2]);
      default: return apply4(args[0], args[1], args[2], args[3]);
    }
  }
}
