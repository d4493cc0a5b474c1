// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.lists;

/** A Scheme list: Empty, or a Pair. */
public class LList {
  public static final LList Empty = new LList();

  public static Pair list1(Object a) { return new Pair(a, Empty); }
  public static Pair list2(Object a, Object b) { return new Pair(a, list1(b)); }
  public static Pair list3(Object a, Object b, Object c) { return new Pair(a, list2(b, c)); }
  public static Pair list4(Object a, Object b, Object c, Object d) { return new Pair(a, list3(b, c, d)); }

  /** Appends a new cell after old and returns it. */
  public static Pair chain1(Pair old, Object a) {
    Pair p = new Pair(a, Empty);
    old.cdr = p;
    return p;
  }

  public static LList makeList(Object[] vals, int offset) {
    LList result = Empty;
    for (int i = vals.length; --i >= offset; ) result = new Pair(vals[i], result);
    return result;
  }

  public static LList reverseInPlace(Object list) {
    LList result = Empty;
    while (list instanceof Pair) {
      Pair p = (Pair) list;
      list = p.cdr;
      p.cdr = result;
      result = p;
    }
    return result;
  }

  public String toString() { return "()"; }
}
