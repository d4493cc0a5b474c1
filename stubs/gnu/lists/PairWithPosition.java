// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.lists;

/** A pair that remembers where it was read. */
public class PairWithPosition extends Pair {
  public final Object filename;
  public final int line;

  PairWithPosition(Object car, Object cdr, Object filename, int line) {
    super(car, cdr);
    this.filename = filename;
    this.line = line;
  }

  public static PairWithPosition make(Object car, Object cdr, Object filename, int line) {
    return new PairWithPosition(car, cdr, filename, line);
  }
}
