// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

/** No value in this program is lazy, so forcing gives the value itself. */
public class Promise {
  public static Object force(Object arg) { return arg; }
  public static Object force(Object arg, Class type) { return arg; }
}
