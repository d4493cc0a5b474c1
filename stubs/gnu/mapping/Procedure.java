// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

/** A procedure: the fixed-arity calls default to applyN, which a subclass overrides. */
public abstract class Procedure extends PropertySet {
  public Object apply0() { return applyN(new Object[0]); }
  public Object apply1(Object a) { return applyN(new Object[] {a}); }
  public Object apply2(Object a, Object b) { return applyN(new Object[] {a, b}); }
  public Object apply3(Object a, Object b, Object c) { return applyN(new Object[] {a, b, c}); }
  public Object apply4(Object a, Object b, Object c, Object d) { return applyN(new Object[] {a, b, c, d}); }
  public Object applyN(Object[] args) {
    throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this);
  }
}
