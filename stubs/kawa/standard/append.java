// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.standard;

import gnu.lists.LList;
import gnu.lists.Pair;

/** append: copies every list but the last, which is shared. */
public class append {
  public static Object append$V(Object[] args) {
    if (args.length == 0) return LList.Empty;
    Object result = args[args.length - 1];
    for (int i = args.length - 1; --i >= 0; ) {
      java.util.ArrayList<Object> items = new java.util.ArrayList<>();
      for (Object l = args[i]; l instanceof Pair; l = ((Pair) l).cdr) items.add(((Pair) l).car);
      for (int j = items.size(); --j >= 0; ) result = new Pair(items.get(j), result);
    }
    return result;
  }
}
