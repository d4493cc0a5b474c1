// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** Interned symbols: one object per name, hashing like the name. */
public class Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();
  final String name;

  Symbol(String name) { this.name = name; }

  public static SimpleSymbol valueOf(String name) {
    return table.computeIfAbsent(name, SimpleSymbol::new);
  }

  public int hashCode() { return name.hashCode(); }
  public String toString() { return name; }
}
