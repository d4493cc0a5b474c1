// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** The global cell of a name, shared by every module that asks for it. */
public class DynamicLocation extends Location {
  private static final ConcurrentHashMap<Symbol, DynamicLocation> cells = new ConcurrentHashMap<>();
  private final Symbol name;

  private DynamicLocation(Symbol name) { this.name = name; }

  public static DynamicLocation getInstance(Symbol name, Object property) {
    return cells.computeIfAbsent(name, DynamicLocation::new);
  }

  public String toString() { return name.toString(); }
}
