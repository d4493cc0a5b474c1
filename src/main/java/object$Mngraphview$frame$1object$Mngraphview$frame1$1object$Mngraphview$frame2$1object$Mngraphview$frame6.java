/*
 * Links the source position to label drawing. The frame above creates it with the source node's x
 * and y, and it asks the target object for its position, which it hands to createPainter.
 * createPainter builds the painter frame linked back to this one, stores the target coordinates in
 * it, and runs that frame's measure and draw steps through call-with-values. The match and apply
 * overrides map selectors 11 and 12 to these two methods.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame6 extends ModuleBody
{

  @SourceName(name="x")
  Object x;
  Object y;
  object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2 staticLink;
  final ModuleMethod askTargetMethod = new ModuleMethod(this, 11, null, 0);
  final ModuleMethod createPainterMethod = new ModuleMethod(this, 12, null, 8194);

  /**
   * Sends GET_POSITION to the target stored in the parent frame. Its result becomes
   * createPainter's two arguments.
   */
  Object askTarget()
  {
    return objects.ask$V(staticLink.target, object$Mngraphview.GET_POSITION, new Object[0]);
  }

  Object createPainter(Object x, Object y)
    throws Throwable
  {
    // staticLink must be set before callWithValues, because both painter methods read dc, data and
    // the source coordinates through it.
    object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame6$1object$Mngraphview$frame7 painter = new object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame6$1object$Mngraphview$frame7();
    painter.staticLink = this;
    painter.x = x;
    painter.y = y;
    return call_with_values.callWithValues(painter.getTextExtentMethod, painter.drawMethod);
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    if (proc.selector == 11)
      {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
    return super.match0(proc, ctx);
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    if (proc.selector == 12)
      {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
    return super.match2(proc, arg1, arg2, ctx);
  }

  public void apply(CallContext ctx)
    throws Throwable
  {
    int select = ctx.pc;
    ModuleMethod.applyError();
  }

  public Object apply0(ModuleMethod proc)
    throws Throwable
  {
    if (proc.selector == 11)
      return askTarget();
    return super.apply0(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
    throws Throwable
  {
    if (proc.selector == 12)
      return createPainter(arg1, arg2);
    return super.apply2(proc, arg1, arg2);
  }
}
