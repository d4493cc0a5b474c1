// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib.kawa;

import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.IsEqv;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class hashtable {
  /** A hash table whose keys are compared with equal?. */
  public static class HashTable {
    private final LinkedHashMap<Key, Object> map = new LinkedHashMap<>();

    private static final class Key {
      final Object key;

      Key(Object key) { this.key = key; }

      public int hashCode() { return IsEqv.hash(key); }
      public boolean equals(Object o) { return IsEqual.apply(key, ((Key) o).key); }
    }

    public int size() { return map.size(); }
    public Object get(Object key, Object dflt) { return map.getOrDefault(new Key(key), dflt); }
    public void put(Object key, Object value) { map.put(new Key(key), value); }
    public void remove(Object key) { map.remove(new Key(key)); }

    /** A snapshot of the entries, safe to walk while the table changes. */
    public List<Map.Entry<Object, Object>> entries() {
      List<Map.Entry<Object, Object>> l = new ArrayList<>();
      for (Map.Entry<Key, Object> e : map.entrySet()) l.add(new AbstractMap.SimpleEntry<>(e.getKey().key, e.getValue()));
      return l;
    }
  }
}
