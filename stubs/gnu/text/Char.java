// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.text;

/** A Scheme character, equal to another of the same code point. */
public class Char {
  private static final Char[] small = new Char[256];
  private final int value;

  private Char(int value) { this.value = value; }

  public static Char make(int c) {
    if (c < 0 || c >= small.length) return new Char(c);
    if (small[c] == null) small[c] = new Char(c);
    return small[c];
  }

  public static int castToCharacter(Object o) {
    return o instanceof Character ? (Character) o : ((Char) o).value;
  }

  public static char castToChar(Object o) { return (char) castToCharacter(o); }

  public static String toScmReadableString(int c) {
    return c == ' ' ? "#\\space" : c == '\n' ? "#\\newline" : "#\\" + new String(Character.toChars(c));
  }

  public int intValue() { return value; }
  public boolean equals(Object o) { return o instanceof Char && ((Char) o).value == value; }
  public int hashCode() { return value; }
  public String toString() { return new String(Character.toChars(value)); }
}
