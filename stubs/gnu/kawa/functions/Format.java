// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.functions;

/** format with ~a (display), ~% (newline) and ~! (flush); a null destination is standard output. */
public class Format {
  public static void formatToWriter(java.io.Writer dst, Object format, Object... args) {
    String f = format.toString();
    StringBuilder out = new StringBuilder();
    int arg = 0;
    for (int i = 0; i < f.length(); i++) {
      char c = f.charAt(i);
      if (c != '~' || i + 1 == f.length()) {
        out.append(c);
        continue;
      }
      char d = f.charAt(++i);
      if (d == 'a') out.append(kawa.lib.ports.displayString(args[arg++]));
      else if (d == '%') out.append('\n');
    }
    try {
      if (dst == null) {
        System.out.print(out);
        System.out.flush();
      } else {
        dst.write(out.toString());
        dst.flush();
      }
    } catch (java.io.IOException e) {
      throw new RuntimeException(e);
    }
  }
}
