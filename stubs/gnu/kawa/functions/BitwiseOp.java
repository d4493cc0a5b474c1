// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.functions;

import gnu.math.IntNum;
import gnu.math.RealNum;
import java.math.BigInteger;

/** Bitwise and, or, xor and arithmetic shift of exact integers. */
public class BitwiseOp extends gnu.mapping.Procedure {
  public static final BitwiseOp and = new BitwiseOp(0), ior = new BitwiseOp(1), xor = new BitwiseOp(2), ashift = new BitwiseOp(3);
  private final int op;

  private BitwiseOp(int op) { this.op = op; }

  public Object apply2(Object a, Object b) {
    BigInteger x = ((IntNum) RealNum.of(a)).bigValue(), y = ((IntNum) RealNum.of(b)).bigValue();
    switch (op) {
      case 0: return RealNum.of(x.and(y));
      case 1: return RealNum.of(x.or(y));
      case 2: return RealNum.of(x.xor(y));
      default: return RealNum.of(x.shiftLeft(y.intValue()));
    }
  }
}
