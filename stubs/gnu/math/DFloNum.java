// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.math;

/** An inexact real. */
public class DFloNum extends RealNum {
  private final double value;

  private DFloNum(double value) { this.value = value; }

  public static DFloNum make(double v) { return new DFloNum(v); }

  public boolean isExact() { return false; }
  public long longValue() { return (long) value; }
  public double doubleValue() { return value; }
  public boolean equals(Object o) { return o instanceof DFloNum && Double.compare(((DFloNum) o).value, value) == 0; }
  public int hashCode() { return Double.hashCode(value); }
  public String toString() { return Double.toString(value); }
}
