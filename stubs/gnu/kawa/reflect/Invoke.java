// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.reflect;

import gnu.mapping.Values;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * invoke: (invoke obj 'method-name args...) calls a public method, the Scheme name turned into
 * camelCase (get-view-size: getViewSize); make: (make class args...) calls a constructor. The
 * overload whose parameters take the arguments at the least cost is chosen.
 */
public class Invoke extends gnu.mapping.Procedure {
  public static final Invoke invoke = new Invoke(false), make = new Invoke(true);
  private final boolean construct;

  private Invoke(boolean construct) { this.construct = construct; }

  public Object applyN(Object[] a) {
    int first = construct ? 1 : 2;
    Object[] args = java.util.Arrays.copyOfRange(a, first, a.length);
    Executable[] candidates;
    if (construct) candidates = ((Class<?>) a[0]).getConstructors();
    else {
      String name = camelCase(a[1].toString());
      candidates = java.util.Arrays.stream(a[0].getClass().getMethods()).filter(m -> m.getName().equals(name)).toArray(Executable[]::new);
    }
    Executable best = null;
    int bestCost = Integer.MAX_VALUE;
    for (Executable e : candidates) {
      // Only overloads with exactly as many parameters as arguments are tried, so a Java varargs
      // method is reached only with an array as its last argument; Kawa's invoke also accepts the
      // variable arguments spread out.
      if (e.getParameterCount() != args.length) continue;
      int cost = 0;
      Class<?>[] types = e.getParameterTypes();
      for (int i = 0; i < args.length; i++) cost += cost(types[i], args[i]);
      if (cost < bestCost) {
        best = e;
        bestCost = cost;
      }
    }
    if (best == null || bestCost >= 1000) throw new IllegalArgumentException("no method " + a[construct ? 0 : 1] + " for " + java.util.Arrays.toString(args));
    Class<?>[] types = best.getParameterTypes();
    for (int i = 0; i < args.length; i++) args[i] = convert(types[i], args[i]);
    try {
      if (construct) return ((java.lang.reflect.Constructor<?>) best).newInstance(args);
      Method m = (Method) best;
      m.trySetAccessible();
      Object r = m.invoke(a[0], args);
      return m.getReturnType() == void.class ? Values.empty : r;
    } catch (InvocationTargetException e) {
      Throwable t = e.getCause();
      if (t instanceof Error) throw (Error) t;
      throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  private static String camelCase(String s) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '-' && i + 1 < s.length()) b.append(Character.toUpperCase(s.charAt(++i)));
      else b.append(c);
    }
    return b.toString();
  }

  private static final Class<?>[] NUMERIC = {int.class, long.class, float.class, double.class};

  private static int cost(Class<?> t, Object v) {
    if (v instanceof Number && (t.isPrimitive() || Number.class.isAssignableFrom(t))) {
      boolean exact = gnu.math.RealNum.of(v).isExact();
      int i = java.util.Arrays.asList(NUMERIC).indexOf(t);
      if (i < 0) return t.isInstance(v) ? 0 : 1000;
      return exact ? i : (i < 2 ? 1000 : 3 - i);
    }
    if (t.isPrimitive()) return t == boolean.class && v instanceof Boolean ? 0 : 1000;
    if (v == null || t.isInstance(v)) return 0;
    return t == String.class && v instanceof CharSequence ? 1 : 1000;
  }

  private static Object convert(Class<?> t, Object v) {
    if (v instanceof Number && t.isPrimitive()) {
      Number n = (Number) v;
      return t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue() : t == float.class ? (Object) n.floatValue() : n.doubleValue();
    }
    return t == String.class && v instanceof CharSequence ? v.toString() : v;
  }
}
