// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.lists;

/** The end-of-file object. */
public class EofClass {
  public static final EofClass eofValue = new EofClass();

  public String toString() { return "#!eof"; }
}
