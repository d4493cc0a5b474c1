// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.functions;

import gnu.math.RealNum;

/** Numeric comparisons across exact and inexact numbers. */
public class NumberCompare extends gnu.mapping.Procedure {
  public static boolean $Eq(Object a, Object b) { return RealNum.compare(a, b) == 0; }
  public static boolean $Gr(Object a, Object b) { return RealNum.compare(a, b) > 0; }
  public static boolean $Gr$Eq(Object a, Object b) { return RealNum.compare(a, b) >= 0; }
  public static boolean $Ls(Object a, Object b) { return RealNum.compare(a, b) < 0; }
  public static boolean $Ls$Eq(Object a, Object b) { return RealNum.compare(a, b) <= 0; }

  public static boolean $Eq$V(Object a, Object b, Object c, Object[] rest) {
    if (!$Eq(a, b) || !$Eq(b, c)) return false;
    for (Object r : rest) if (!$Eq(c, r)) return false;
    return true;
  }

  public static boolean $Ls$Eq$V(Object a, Object b, Object c, Object[] rest) {
    if (!$Ls$Eq(a, b) || !$Ls$Eq(b, c)) return false;
    for (Object r : rest) {
      if (!$Ls$Eq(c, r)) return false;
      c = r;
    }
    return true;
  }
}
