// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.functions;

import gnu.math.RealNum;

/** + and -: binary, and - of one argument negates. */
public class AddOp extends gnu.mapping.Procedure {
  public static final AddOp $Pl = new AddOp(1), $Mn = new AddOp(-1);
  private final int sign;

  private AddOp(int sign) { this.sign = sign; }

  public Object apply1(Object a) { return sign > 0 ? RealNum.of(a) : RealNum.negate(a); }

  public Object apply2(Object a, Object b) { return RealNum.add(a, sign > 0 ? b : RealNum.negate(b)); }

  public Object applyN(Object[] args) {
    if (args.length == 1) return apply1(args[0]);
    Object r = args.length == 0 ? gnu.math.IntNum.make(0) : args[0];
    for (int i = 1; i < args.length; i++) r = apply2(r, args[i]);
    return r;
  }
}
