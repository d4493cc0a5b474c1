// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib;

/** file-exists?. */
public class files {
  public static final gnu.mapping.Procedure file$Mnexists$Qu = new gnu.mapping.Procedure() {
    public Object apply1(Object path) { return new java.io.File(path.toString()).exists(); }
  };
}
