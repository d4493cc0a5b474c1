// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.math;

import java.math.BigInteger;

/** An exact rational num/den in lowest terms with den > 0; an IntNum when den is 1. */
public class RatNum extends RealNum {
  final BigInteger num, den;

  RatNum(BigInteger num, BigInteger den) {
    this.num = num;
    this.den = den;
  }

  public static RatNum make(IntNum num, IntNum den) { return make(num.num, den.num); }

  static RatNum make(BigInteger num, BigInteger den) {
    if (den.signum() == 0) throw new ArithmeticException("divide by zero");
    if (den.signum() < 0) {
      num = num.negate();
      den = den.negate();
    }
    BigInteger g = num.gcd(den);
    if (!g.equals(BigInteger.ONE) && g.signum() != 0) {
      num = num.divide(g);
      den = den.divide(g);
    }
    return den.equals(BigInteger.ONE) ? new IntNum(num) : new RatNum(num, den);
  }

  public boolean isExact() { return true; }
  public long longValue() { return num.divide(den).longValue(); }
  public double doubleValue() {
    return new java.math.BigDecimal(num).divide(new java.math.BigDecimal(den), java.math.MathContext.DECIMAL64).doubleValue();
  }
  public boolean equals(Object o) { return o instanceof RatNum && ((RatNum) o).num.equals(num) && ((RatNum) o).den.equals(den); }
  public int hashCode() { return num.hashCode() * 31 + den.hashCode(); }
  public String toString() { return num + "/" + den; }
}
