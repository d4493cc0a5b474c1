// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.standard;

import java.util.concurrent.ConcurrentHashMap;

/**
 * require: the module instance of a class by name (its static $instance, else a new instance).
 * A module that is not there is an error. A module whose static initialiser is still running
 * (a cycle of requires) is already being run, so it gives a Runnable that does nothing.
 */
public class require {
  private static final ConcurrentHashMap<String, Object> found = new ConcurrentHashMap<>();

  public static Object find(String typeName) {
    Object m = found.get(typeName);
    if (m != null) return m;
    try {
      Class<?> c = Class.forName(typeName);
      try {
        m = c.getField("$instance").get(null);
        if (m == null) return (Runnable) () -> {};
      } catch (NoSuchFieldException e) {
        m = c.getConstructor().newInstance();
      }
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("no module " + typeName, e);
    }
    found.put(typeName, m);
    return m;
  }
}
