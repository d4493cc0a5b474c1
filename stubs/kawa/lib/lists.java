// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib;

import gnu.kawa.functions.IsEqual;
import gnu.lists.LList;
import gnu.lists.Pair;

/** The R7RS list procedures the program uses. */
public class lists {
  public static Object car(Pair p) { return p.car; }
  public static Object cdr(Pair p) { return p.cdr; }
  public static Object cadr(Object x) { return ((Pair) ((Pair) x).cdr).car; }
  public static Object caddr(Object x) { return cadr(((Pair) x).cdr); }
  public static Object cadddr(Object x) { return caddr(((Pair) x).cdr); }
  public static Pair cons(Object a, Object b) { return new Pair(a, b); }
  public static boolean isNull(Object x) { return x == LList.Empty; }
  public static boolean isPair(Object x) { return x instanceof Pair; }

  public static int length(LList l) {
    int n = 0;
    for (Object p = l; p instanceof Pair; p = ((Pair) p).cdr) n++;
    return n;
  }

  public static Object listRef(Object l, int k) {
    while (k-- > 0) l = ((Pair) l).cdr;
    return ((Pair) l).car;
  }

  public static Object member(Object x, Object l) {
    for (; l instanceof Pair; l = ((Pair) l).cdr) if (IsEqual.apply(x, ((Pair) l).car)) return l;
    return Boolean.FALSE;
  }

  public static Object assoc(Object x, Object l) {
    for (; l instanceof Pair; l = ((Pair) l).cdr)
      if (IsEqual.apply(x, ((Pair) ((Pair) l).car).car)) return ((Pair) l).car;
    return Boolean.FALSE;
  }
}
