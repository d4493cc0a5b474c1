// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.functions;

import gnu.math.RealNum;

/** *: binary. */
public class MultiplyOp extends gnu.mapping.Procedure {
  public static final MultiplyOp $St = new MultiplyOp();

  public Object apply2(Object a, Object b) { return RealNum.multiply(a, b); }
}
