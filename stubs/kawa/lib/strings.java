// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib;

import gnu.lists.FString;
import gnu.lists.LList;

/** The string procedures the program uses. */
public class strings {
  public static LList string$To$List(CharSequence s) {
    Object[] chars = s.codePoints().mapToObj(gnu.text.Char::make).toArray();
    return LList.makeList(chars, 0);
  }

  public static FString stringAppend(Object... args) {
    StringBuilder b = new StringBuilder();
    for (Object a : args) b.append((CharSequence) a);
    return new FString(b.toString());
  }

  public static int stringLength(CharSequence s) { return s.length(); }
  public static CharSequence substring(CharSequence s, int start, int end) { return s.subSequence(start, end); }
  public static char stringRef(CharSequence s, int k) { return s.charAt(k); }
}
