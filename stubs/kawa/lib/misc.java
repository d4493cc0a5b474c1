// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package kawa.lib;

import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

/** procedure?, null-environment, symbol conversions and values. */
public class misc {
  private static final Environment nullEnv = new Environment();

  public static boolean isProcedure(Object x) { return x instanceof Procedure; }
  public static Environment nullEnvironment(Object version) { return nullEnv; }
  public static gnu.mapping.SimpleSymbol string$To$Symbol(CharSequence s) { return gnu.mapping.Symbol.valueOf(s.toString()); }
  public static String symbol$To$String(gnu.mapping.Symbol s) { return s.toString(); }

  public static Object values(Object... vals) {
    return vals.length == 1 ? vals[0] : vals.length == 0 ? Values.empty : new Values(vals);
  }
}
