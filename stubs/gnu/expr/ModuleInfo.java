// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.expr;

/** Module registration: metadata only. */
public class ModuleInfo {
  public static void register(Object moduleInstance) {}
}
