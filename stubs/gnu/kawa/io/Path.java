// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.io;

/** A file path, made from a File, a String, a URI or a Path. */
public abstract class Path {
  public abstract java.io.File toFile();

  public static Path valueOf(Object arg) {
    if (arg instanceof Path) return (Path) arg;
    java.io.File f = arg instanceof java.io.File ? (java.io.File) arg
        : arg instanceof java.net.URI ? new java.io.File((java.net.URI) arg) : new java.io.File(arg.toString());
    return new Path() {
      public java.io.File toFile() { return f; }
      public String toString() { return f.getPath(); }
    };
  }
}
