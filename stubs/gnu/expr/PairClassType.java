// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.expr;

/** A class type bound to the frame (static link) whose closures it makes. */
public class PairClassType extends gnu.bytecode.ClassType {
  private final Object staticLink;

  private PairClassType(Object staticLink) { this.staticLink = staticLink; }

  public static PairClassType make(Class t1, Class t2, Object staticLink) { return new PairClassType(staticLink); }

  public static Object extractStaticLink(gnu.bytecode.ClassType type) { return ((PairClassType) type).staticLink; }
}
