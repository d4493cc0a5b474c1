// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.lists;

/** A Scheme string: equal by its characters to any CharSequence holding the same ones. */
public class FString implements CharSequence {
  private final StringBuilder data;

  public FString(String s) { data = new StringBuilder(s); }

  public int length() { return data.length(); }
  public char charAt(int i) { return data.charAt(i); }
  public CharSequence subSequence(int a, int b) { return data.substring(a, b); }
  public String toString() { return data.toString(); }
  public int hashCode() { return toString().hashCode(); }
  public boolean equals(Object o) { return o instanceof FString && o.toString().equals(toString()); }
}
