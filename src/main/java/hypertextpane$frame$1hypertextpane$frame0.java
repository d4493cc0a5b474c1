import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.ports;

/**
 * Closure frame for four zero-argument procedures. It holds pos for the insert adjustment, and
 * staticLink is the enclosing frame whose state they read and change. Selectors 1 to 4 pick the
 * method in apply0.
 */
public class hypertextpane$frame$1hypertextpane$frame0 extends ModuleBody
{
  Object pos;
  final ModuleMethod lambda$Fn1;
  final ModuleMethod lambda$Fn2;
  final ModuleMethod lambda$Fn3;
  final ModuleMethod lambda$Fn4;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame0()
  {
    // Each selector passed here must match a case in match0 and apply0. The final 0 declares that
    // the procedure takes no arguments.
    ModuleMethod localModuleMethod = new ModuleMethod(this, 1, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:631");
    this.lambda$Fn1 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 2, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:634");
    this.lambda$Fn2 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 3, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:647");
    this.lambda$Fn3 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 4, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:651");
    this.lambda$Fn4 = localModuleMethod;
  }

  void logTrackState1()
  {
    ports.display("track?1 ");
    ports.display(this.staticLink.trackUndoableEdits);
    ports.newline();
  }

  /**
   * Turns link tracking off and sets break-link to TRUE together. enableLinkTracking reverses
   * both.
   */
  void disableLinkTracking()
  {
    this.staticLink.lambda8setTrackLinks$Ex(Boolean.FALSE);
    this.staticLink.breakLink = Boolean.TRUE;
  }

  void logTrackState2()
  {
    ports.display("track?2 ");
    ports.display(this.staticLink.trackUndoableEdits);
    ports.newline();
  }

  /**
   * Turns tracking back on and clears break-link before adjustLinksInsert runs at the captured
   * pos. The list it builds is returned to the caller.
   */
  LList enableLinkTracking()
  {
    this.staticLink.lambda8setTrackLinks$Ex(Boolean.TRUE);
    this.staticLink.breakLink = Boolean.FALSE;
    return this.staticLink.lambda11adjustLinksInsert(this.pos, hypertextpane.Lit0, Boolean.TRUE);
  }

  /**
   * Accepts a call with no arguments for selectors 1 to 4. Any other selector goes to super, which
   * reports the mismatch.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector) {
    case 4 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 3 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 2 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 1 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }

  /**
   * Calls through this generic entry point always raise applyError; this frame supports only the
   * selector-specific paths.
   */
  public void apply(CallContext context)
  {
    int i = context.pc;
    ModuleMethod.applyError();
  }

  /**
   * Selectors 1 to 3 return Values.empty. Only selector 4 returns a list.
   */
  public Object apply0(ModuleMethod method)
  {
    switch (method.selector) {
    case 4 : 
      return enableLinkTracking();
    case 3 : 
      logTrackState2();
      return Values.empty;
    case 2 : 
      disableLinkTracking();
      return Values.empty;
    case 1 : 
      logTrackState1();
      return Values.empty;
    }
    return super.apply0(method);
  }
}
