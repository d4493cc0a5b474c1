// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.slib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/** The SRFI-1 list procedures the program uses. */
public class srfi1 {
  public static Object dropRight(Object lis, gnu.math.IntNum k) {
    int n = kawa.lib.lists.length((LList) lis) - k.intValue();
    java.util.ArrayList<Object> kept = new java.util.ArrayList<>();
    for (Object l = lis; n-- > 0; l = ((Pair) l).cdr) kept.add(((Pair) l).car);
    return LList.makeList(kept.toArray(), 0);
  }

  public static Object takeRight(Object lis, gnu.math.IntNum k) {
    Object l = lis;
    for (int n = kawa.lib.lists.length((LList) lis) - k.intValue(); n-- > 0; ) l = ((Pair) l).cdr;
    return l;
  }

  public static Object filter(Procedure pred, Object lis) { return select(pred, lis, true); }

  public static Object remove(Procedure pred, Object lis) { return select(pred, lis, false); }

  private static Object select(Procedure pred, Object lis, boolean keep) {
    java.util.ArrayList<Object> kept = new java.util.ArrayList<>();
    for (Object l = lis; l instanceof Pair; l = ((Pair) l).cdr)
      if ((pred.apply1(((Pair) l).car) != Boolean.FALSE) == keep) kept.add(((Pair) l).car);
    return LList.makeList(kept.toArray(), 0);
  }

  /**
   * The extra lists are ignored in this stub, unlike SRFI-1 any, which applies pred to the
   * elements of all the lists in parallel.
   */
  public static Object any$V(Procedure pred, Object lis1, Object[] lists) {
    for (Object l = lis1; l instanceof Pair; l = ((Pair) l).cdr) {
      Object r = pred.apply1(((Pair) l).car);
      if (r != Boolean.FALSE) return r;
    }
    return Boolean.FALSE;
  }

  public static boolean isNullList(Object l) { return l == LList.Empty; }
}
