// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib.kawa;

/** regex-split: the pieces of a string between the matches of a regular expression. */
public class regex {
  public static gnu.lists.LList regexSplit(Object re, CharSequence str) {
    return gnu.lists.LList.makeList(java.util.regex.Pattern.compile(re.toString()).split(str, -1), 0);
  }
}
