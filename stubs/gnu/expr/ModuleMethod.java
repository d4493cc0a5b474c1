// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.expr;

import gnu.mapping.Procedure;

/**
 * A procedure of a module, called through the module's applyK/applyN by selector. numArgs is
 * min | (max << 12), max -1 meaning any number; a max above 4 goes through applyN.
 */
public class ModuleMethod extends Procedure {
  public ModuleBody module;
  public int selector;
  protected int numArgs;
  private final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public static Object applyError() { throw new Error("internal error - bad selector"); }

  private int check(int n) {
    int min = numArgs & 0xfff, max = numArgs >> 12;
    if (n < min || (max >= 0 && n > max))
      throw new IllegalArgumentException("call to " + this + " has wrong number of arguments (" + n + ")");
    return max;
  }

  private boolean viaN(int n) {
    int max = check(n);
    return max < 0 || max > 4;
  }

  public Object apply0() { return viaN(0) ? module.applyN(this, new Object[0]) : module.apply0(this); }
  public Object apply1(Object a) { return viaN(1) ? module.applyN(this, new Object[] {a}) : module.apply1(this, a); }
  public Object apply2(Object a, Object b) {
    return viaN(2) ? module.applyN(this, new Object[] {a, b}) : module.apply2(this, a, b);
  }
  public Object apply3(Object a, Object b, Object c) {
    return viaN(3) ? module.applyN(this, new Object[] {a, b, c}) : module.apply3(this, a, b, c);
  }
  public Object apply4(Object a, Object b, Object c, Object d) {
    return viaN(4) ? module.applyN(this, new Object[] {a, b, c, d}) : module.apply4(this, a, b, c, d);
  }

  public Object applyN(Object[] a) {
    if (viaN(a.length)) return module.applyN(this, a);
    switch (a.length) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, a[0]);
      case 2: return module.apply2(this, a[0], a[1]);
      case 3: return module.apply3(this, a[0], a[1], a[2]);
      default: return module.apply4(this, a[0], a[1], a[2], a[3]);
    }
  }

  public String toString() { return "#<procedure " + (name != null ? name : selector) + ">"; }
}
