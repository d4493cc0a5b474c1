// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.math;

import java.math.BigInteger;

/** An exact integer. */
public class IntNum extends RatNum {
  IntNum(BigInteger value) { super(value, BigInteger.ONE); }

  public static IntNum make(int v) { return new IntNum(BigInteger.valueOf(v)); }
  public static IntNum add(IntNum x, int y) { return new IntNum(x.num.add(BigInteger.valueOf(y))); }
  public static int compare(IntNum x, IntNum y) { return x.num.compareTo(y.num); }
  public static int compare(IntNum x, long y) { return x.num.compareTo(BigInteger.valueOf(y)); }

  public BigInteger bigValue() { return num; }
  public long longValue() { return num.longValue(); }
  public String toString() { return num.toString(); }
}
