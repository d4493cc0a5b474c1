// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.standard;

import gnu.lists.FVector;

/** vector-append. */
public class vector_append {
  public static FVector apply$V(Object[] args) {
    java.util.ArrayList<Object> all = new java.util.ArrayList<>();
    for (Object v : args) all.addAll(java.util.Arrays.asList(((FVector) v).data));
    return FVector.make(all.toArray());
  }
}
