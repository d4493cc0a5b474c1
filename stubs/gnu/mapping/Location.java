// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

/** A mutable cell; reading one that was never set is an error. */
public abstract class Location {
  private static final Object UNBOUND = new Object();
  private Object value = UNBOUND;

  public Object get() {
    if (value == UNBOUND) throw new IllegalStateException("unbound location " + this);
    return value;
  }

  public void set(Object v) { value = v; }
}
