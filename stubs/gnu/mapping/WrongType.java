// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException ex, String procname, int argno, Object argValue) {
    super("Value " + argValue + " for argument " + argno + " of " + procname + " has wrong type", ex);
  }
}
