/*
 * Closure behind one Window-menu item: window$Mnmenu.refresh sets window for each item and gives
 * bringToFrontProc to its action listener, and apply1 brings that window to the front.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import javax.swing.JFrame;

/**
 * The action of one Window menu entry: (lambda (event) (bring-to-front window)).
 */
public class window$Mnmenu$frame extends ModuleBody
{
  /**
   * Set once after construction and cast to JFrame on each call.
   */
  Object window;
  final ModuleMethod bringToFrontProc = new ModuleMethod(this, 1, null, 4097);

  public int match1(ModuleMethod proc, Object event, CallContext ctx)
  {
    if (proc.selector != 1)
      return super.match1(proc, event, ctx);
    ctx.value1 = event;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod proc, Object event)
  {
    if (proc.selector != 1)
      return super.apply1(proc, event);
    frame.bringToFront((JFrame) window);
    return Values.empty;
  }
}
