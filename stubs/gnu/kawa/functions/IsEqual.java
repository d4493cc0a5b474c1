// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.functions;

import gnu.lists.FVector;
import gnu.lists.Pair;

/** equal?: eqv?, or the same structure of pairs and vectors, or the same characters. */
public class IsEqual {
  public static boolean apply(Object a, Object b) {
    if (IsEqv.apply(a, b)) return true;
    if (a == null || b == null) return false;
    if (a instanceof Pair && b instanceof Pair)
      return apply(((Pair) a).car, ((Pair) b).car) && apply(((Pair) a).cdr, ((Pair) b).cdr);
    if (a instanceof FVector && b instanceof FVector) {
      Object[] x = ((FVector) a).data, y = ((FVector) b).data;
      if (x.length != y.length) return false;
      for (int i = 0; i < x.length; i++) if (!apply(x[i], y[i])) return false;
      return true;
    }
    if (a instanceof CharSequence && b instanceof CharSequence) return a.toString().equals(b.toString());
    return !IsEqv.isNumber(a) && a.equals(b);
  }
}
