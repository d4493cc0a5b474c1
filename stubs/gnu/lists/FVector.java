// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.lists;

/** A Scheme vector. */
public class FVector {
  public final Object[] data;

  private FVector(Object[] data) { this.data = data; }

  public static FVector make(Object... data) { return new FVector(data.clone()); }
}
