// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.RealNum;
import java.math.RoundingMode;

/** The number procedures the program uses; each keeps exactness as Scheme does. */
public class numbers {
  public static final Procedure cos = new Procedure() {
    public Object apply1(Object x) { return DFloNum.make(Math.cos(RealNum.of(x).doubleValue())); }
  }, sin = new Procedure() {
    public Object apply1(Object x) { return DFloNum.make(Math.sin(RealNum.of(x).doubleValue())); }
  };

  public static Number abs(Number x) { return RealNum.compare(x, 0) < 0 ? RealNum.negate(x) : RealNum.of(x); }
  public static RealNum floor(RealNum x) { return x.toInteger(RoundingMode.FLOOR); }
  public static RealNum round(RealNum x) { return x.toInteger(RoundingMode.HALF_EVEN); }

  public static RealNum inexact$To$Exact(RealNum x) {
    return x.isExact() ? x : exactOf(new java.math.BigDecimal(x.doubleValue()));
  }

  private static RealNum exactOf(java.math.BigDecimal d) {
    RealNum unscaled = RealNum.of(d.unscaledValue());
    return d.scale() >= 0 ? RealNum.divide(unscaled, RealNum.of(java.math.BigInteger.TEN.pow(d.scale())))
        : RealNum.multiply(unscaled, RealNum.of(java.math.BigInteger.TEN.pow(-d.scale())));
  }

  public static boolean isNumber(Object x) {
    try {
      RealNum.of(x);
      return true;
    } catch (ClassCastException e) {
      return false;
    }
  }

  public static Object max(Object... args) { return extreme(args, 1); }
  public static Object min(Object... args) { return extreme(args, -1); }

  /** The largest (sign 1) or smallest argument, inexact if any argument is. */
  private static Object extreme(Object[] args, int sign) {
    RealNum best = RealNum.of(args[0]);
    boolean exact = best.isExact();
    for (Object a : args) {
      RealNum x = RealNum.of(a);
      exact &= x.isExact();
      if (RealNum.compare(x, best) * sign > 0) best = x;
    }
    return exact ? best : DFloNum.make(best.doubleValue());
  }

  public static CharSequence number$To$String(Number n) { return RealNum.of(n).toString(); }

  /**
   * Only decimal integers, fractions and plain decimals are read in this stub; radix prefixes such
   * as #x, +inf.0, +nan.0 and complex numbers give #f, though Kawa parses them.
   */
  public static Object string$To$Number(CharSequence s) {
    String t = s.toString().trim();
    try {
      if (t.matches("[+-]?\\d+")) return RealNum.of(new java.math.BigInteger(t));
      if (t.matches("[+-]?\\d+/\\d+")) {
        String[] p = t.split("/");
        return RealNum.divide(RealNum.of(new java.math.BigInteger(p[0])), RealNum.of(new java.math.BigInteger(p[1])));
      }
      if (t.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?")) return DFloNum.make(Double.parseDouble(t));
    } catch (ArithmeticException e) {
      return Boolean.FALSE;
    }
    return Boolean.FALSE;
  }
}
