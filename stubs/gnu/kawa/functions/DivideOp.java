// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.functions;

import gnu.math.RealNum;
import java.math.RoundingMode;

/** / (exact rationals for exact operands) and R6RS div (floor for y > 0, ceiling for y < 0). */
public class DivideOp extends gnu.mapping.Procedure {
  public static final DivideOp $Sl = new DivideOp(false), div = new DivideOp(true);
  private final boolean integral;

  private DivideOp(boolean integral) { this.integral = integral; }

  public Object apply2(Object a, Object b) {
    RealNum q = RealNum.divide(a, b);
    if (!integral) return q;
    return q.toInteger(RealNum.compare(b, 0) > 0 ? RoundingMode.FLOOR : RoundingMode.CEILING);
  }
}
