// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

public abstract class PropertySet {
  private java.util.Map<Object, Object> properties;

  public void setProperty(Object key, Object value) {
    if (properties == null) properties = new java.util.HashMap<>();
    properties.put(key, value);
  }
}
