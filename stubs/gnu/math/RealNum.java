// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.math;

import java.math.BigInteger;

/**
 * A real number, exact (RatNum, IntNum) or inexact (DFloNum), with the arithmetic of the tower:
 * exact with exact stays exact, any inexact operand makes the result inexact. Java's boxed
 * integers count as exact, its floating-point numbers as inexact.
 */
public abstract class RealNum extends Number {
  public abstract boolean isExact();

  /** The RealNum of any Java number; anything else is a ClassCastException. */
  public static RealNum of(Object o) {
    if (o instanceof RealNum) return (RealNum) o;
    if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte)
      return new IntNum(BigInteger.valueOf(((Number) o).longValue()));
    if (o instanceof BigInteger) return new IntNum((BigInteger) o);
    if (o instanceof Double || o instanceof Float) return DFloNum.make(((Number) o).doubleValue());
    throw new ClassCastException(o + " is not a real number");
  }

  public static RealNum add(Object a, Object b) {
    RealNum x = of(a), y = of(b);
    if (x.isExact() && y.isExact()) {
      RatNum p = (RatNum) x, q = (RatNum) y;
      return RatNum.make(p.num.multiply(q.den).add(q.num.multiply(p.den)), p.den.multiply(q.den));
    }
    return DFloNum.make(x.doubleValue() + y.doubleValue());
  }

  public static RealNum negate(Object a) {
    RealNum x = of(a);
    return x.isExact() ? RatNum.make(((RatNum) x).num.negate(), ((RatNum) x).den) : DFloNum.make(-x.doubleValue());
  }

  public static RealNum multiply(Object a, Object b) {
    RealNum x = of(a), y = of(b);
    if (x.isExact() && y.isExact()) {
      RatNum p = (RatNum) x, q = (RatNum) y;
      return RatNum.make(p.num.multiply(q.num), p.den.multiply(q.den));
    }
    return DFloNum.make(x.doubleValue() * y.doubleValue());
  }

  /** Exact division gives an exact rational; exact division by zero throws ArithmeticException. */
  public static RealNum divide(Object a, Object b) {
    RealNum x = of(a), y = of(b);
    if (x.isExact() && y.isExact()) {
      RatNum p = (RatNum) x, q = (RatNum) y;
      return RatNum.make(p.num.multiply(q.den), p.den.multiply(q.num));
    }
    return DFloNum.make(x.doubleValue() / y.doubleValue());
  }

  public static int compare(Object a, Object b) {
    RealNum x = of(a), y = of(b);
    if (x.isExact() && y.isExact()) {
      RatNum p = (RatNum) x, q = (RatNum) y;
      return p.num.multiply(q.den).compareTo(q.num.multiply(p.den));
    }
    return Double.compare(x.doubleValue(), y.doubleValue());
  }

  /** Rounds to an integer in the given mode, keeping exactness. */
  public RealNum toInteger(java.math.RoundingMode mode) {
    if (!isExact()) {
      double d = doubleValue();
      switch (mode) {
        case FLOOR: return DFloNum.make(Math.floor(d));
        case CEILING: return DFloNum.make(Math.ceil(d));
        default: return DFloNum.make(Math.rint(d));
      }
    }
    RatNum r = (RatNum) this;
    return new IntNum(new java.math.BigDecimal(r.num).divide(new java.math.BigDecimal(r.den), 0, mode).toBigInteger());
  }

  public int intValue() { return (int) longValue(); }
  public float floatValue() { return (float) doubleValue(); }
}
