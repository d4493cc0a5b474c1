// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.functions;

import gnu.math.RealNum;

/**
 * eqv?: identity, equal characters, or numbers of one exactness and value. Every exact integer
 * (Integer, Long, IntNum...) of one value is one number here.
 */
public class IsEqv {
  public static boolean apply(Object a, Object b) {
    if (a == b) return true;
    if (a == null || b == null) return false;
    if (a instanceof gnu.text.Char || a instanceof Boolean || a instanceof Character) return a.equals(b);
    if (isNumber(a) && isNumber(b)) {
      RealNum x = RealNum.of(a), y = RealNum.of(b);
      return x.isExact() == y.isExact() && RealNum.compare(x, y) == 0;
    }
    return false;
  }

  static boolean isNumber(Object o) {
    return o instanceof RealNum || o instanceof Integer || o instanceof Long || o instanceof Short
        || o instanceof Byte || o instanceof java.math.BigInteger || o instanceof Double || o instanceof Float;
  }

  /** A hash consistent with equal?. */
  public static int hash(Object o) {
    if (o == null) return 0;
    if (isNumber(o)) return RealNum.of(o).hashCode();
    if (o instanceof CharSequence) return o.toString().hashCode();
    if (o instanceof gnu.lists.Pair) return hash(((gnu.lists.Pair) o).car) * 31 + hash(((gnu.lists.Pair) o).cdr);
    return o.hashCode();
  }
}
