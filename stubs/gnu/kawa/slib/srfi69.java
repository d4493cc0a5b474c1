// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.slib;

import kawa.lib.kawa.hashtable.HashTable;

/** SRFI-69 hash tables: make-hash-table (keys compared with equal?) and hash-table-walk. */
public class srfi69 {
  public static HashTable makeHashTable() { return new HashTable(); }

  public static void hashTableWalk(HashTable table, gnu.mapping.Procedure proc) {
    for (java.util.Map.Entry<Object, Object> e : table.entries()) proc.apply2(e.getKey(), e.getValue());
  }
}
