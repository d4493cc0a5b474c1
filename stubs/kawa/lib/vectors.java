// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib;

import gnu.lists.FVector;
import gnu.lists.LList;

/** The vector procedures the program uses. */
public class vectors {
  public static LList vector$To$List(FVector v) { return LList.makeList(v.data, 0); }

  public static FVector list$To$Vector(LList l) {
    java.util.ArrayList<Object> items = new java.util.ArrayList<>();
    for (Object p = l; p instanceof gnu.lists.Pair; p = ((gnu.lists.Pair) p).cdr) items.add(((gnu.lists.Pair) p).car);
    return FVector.make(items.toArray());
  }

  public static int vectorLength(FVector v) { return v.data.length; }
  public static Object vectorRef(FVector v, int k) { return v.data[k]; }
}
