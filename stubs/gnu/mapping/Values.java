// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.mapping;

/** Multiple values; empty is the result of a procedure that returns none. */
public class Values {
  public static final Values empty = new Values(new Object[0]);
  private final Object[] values;

  public Values(Object[] values) { this.values = values; }

  public Object[] getValues() { return values; }

  public static void writeValues(Object value, gnu.lists.Consumer out) {
    if (value instanceof Values) for (Object v : ((Values) value).values) out.writeObject(v);
    else out.writeObject(value);
  }
}
