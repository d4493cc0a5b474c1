// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib.rnrs;

import kawa.lib.kawa.hashtable.HashTable;

/** The R6RS hash table procedures the program uses. */
public class hashtables {
  public static Object hashtableRef(HashTable ht, Object key, Object dflt) { return ht.get(key, dflt); }
  public static int hashtableSize(HashTable ht) { return ht.size(); }

  /** The keys, in the order they were first put. */
  public static gnu.lists.FVector hashtableKeys(HashTable ht) {
    java.util.List<Object> keys = new java.util.ArrayList<>();
    for (java.util.Map.Entry<Object, Object> e : ht.entries()) keys.add(e.getKey());
    return gnu.lists.FVector.make(keys.toArray());
  }
  public static void hashtableSet$Ex(HashTable ht, Object key, Object value) { ht.put(key, value); }
  public static void hashtableDelete$Ex(HashTable ht, Object key) { ht.remove(key); }
}
