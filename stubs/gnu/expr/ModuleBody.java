// Stands in for the Kawa 2.x runtime (not served here): only the members this program calls.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * A compiled module or closure frame. run() runs the module body once; the applyK/applyN that a
 * subclass does not handle for a selector throw.
 */
public abstract class ModuleBody {
  private boolean runDone;

  public void run() {
    if (runDone) return;
    runDone = true;
    CallContext ctx = CallContext.getInstance();
    gnu.lists.Consumer saved = ctx.consumer;
    ctx.consumer = v -> {};
    try {
      run(ctx);
    } finally {
      ctx.consumer = saved;
    }
  }

  public void run(CallContext ctx) {}

  public void apply(CallContext ctx) throws Throwable { ModuleMethod.applyError(); }

  public int match0(ModuleMethod proc, CallContext ctx) { return -1; }
  public int match1(ModuleMethod proc, Object a1, CallContext ctx) { return -1; }
  public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx) { return -1; }
  public int match3(ModuleMethod proc, Object a1, Object a2, Object a3, CallContext ctx) { return -1; }
  public int match4(ModuleMethod proc, Object a1, Object a2, Object a3, Object a4, CallContext ctx) { return -1; }
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) { return -1; }

  public <T extends Throwable> Object apply0(ModuleMethod m) throws T { return badSelector(m); }
  public <T extends Throwable> Object apply1(ModuleMethod m, Object a1) throws T { return badSelector(m); }
  public <T extends Throwable> Object apply2(ModuleMethod m, Object a1, Object a2) throws T { return badSelector(m); }
  public <T extends Throwable> Object apply3(ModuleMethod m, Object a1, Object a2, Object a3) throws T { return badSelector(m); }
  public <T extends Throwable> Object apply4(ModuleMethod m, Object a1, Object a2, Object a3, Object a4) throws T {
    return badSelector(m);
  }
  public <T extends Throwable> Object applyN(ModuleMethod m, Object[] args) throws T { return badSelector(m); }

  private Object badSelector(ModuleMethod m) {
    throw new IllegalArgumentException("no such call of " + m + " in " + getClass().getName());
  }
}
