// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.kawa.lispexpr;

import gnu.mapping.Procedure;

/** Coercions to Scheme types; a value of the wrong type is a ClassCastException. */
public class LangObjType {
  public static gnu.math.RealNum coerceRealNum(Object o) { return gnu.math.RealNum.of(o); }

  public static Class coerceToClass(Object o) { return (Class) o; }

  public static Procedure coerceToProcedure(Object o) { return (Procedure) o; }

  public static Procedure coerceToProcedureOrNull(Object o) { return o instanceof Procedure ? (Procedure) o : null; }
}
