// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.lists;

/** Where results are written. */
public interface Consumer {
  void writeObject(Object v);
}
