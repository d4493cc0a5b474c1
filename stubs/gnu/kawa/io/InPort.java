// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.io;

/** A character input port that can look one character ahead. */
public class InPort extends java.io.PushbackReader {
  public InPort(java.io.Reader in) { super(in); }

  /** The next character without taking it, or -1 at the end. */
  public int peek() {
    try {
      int c = read();
      if (c >= 0) unread(c);
      return c;
    } catch (java.io.IOException e) {
      throw new RuntimeException(e);
    }
  }

  public int next() {
    try {
      return read();
    } catch (java.io.IOException e) {
      throw new RuntimeException(e);
    }
  }
}
