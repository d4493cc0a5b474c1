/*
 * Holds the state for one edge draw: the drawing context, the source and target objects, their
 * nodes, the line colour and the label data. The caller chains two pairs of ModuleMethods with
 * call-with-values. The source node's position goes to srcScope, which passes drawing to a further
 * frame, and the source object's position goes to label, which starts the label chain. Each child
 * frame gets this object as staticLink and reads its fields, so those fields must be filled before
 * either chain runs.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2 extends ModuleBody
{
  /**
   * lambda37lineDraw fills these fields. The painter frame two links below reads dc and data.
   */
  Object data;
  Object target;
  Object source;
  Pair line$Mncolor;
  Object dc;
  Object show$Qu;
  Object dst$Mnnode;
  Object src$Mnnode;
  object$Mngraphview$frame$1object$Mngraphview$frame1 staticLink;
  final ModuleMethod askSrcNodeMethod = new ModuleMethod(this, 13, null, 0);
  final ModuleMethod srcScopeMethod = new ModuleMethod(this, 14, null, 8194);
  final ModuleMethod askSourceMethod = new ModuleMethod(this, 15, null, 0);
  final ModuleMethod labelMethod = new ModuleMethod(this, 16, null, 8194);

  Object askSrcNode()
  {
    return objects.ask$V(this.src$Mnnode, object$Mngraphview.GET_POSITION, new Object[0]);
  }

  Object srcScope(Object x1, Object y1)
    throws Throwable
  {
    // The first coordinate goes into x$1 and the second into x, matching the new frame's field
    // names.
    object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3 srcFrame = new object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3();
    srcFrame.staticLink = this;
    srcFrame.x$1 = x1;
    srcFrame.x = y1;
    return call_with_values.callWithValues(srcFrame.lambda$Fn36, srcFrame.lambda$Fn37);
  }

  Object askSource()
  {
    return objects.ask$V(this.source, object$Mngraphview.GET_POSITION, new Object[0]);
  }

  /**
   * Receives the source object's position. The new frame then asks the target for its position
   * before painting.
   */
  Object label(Object x1, Object y1)
    throws Throwable
  {
    object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame6 labelStep = new object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame6();
    labelStep.staticLink = this;
    labelStep.x = x1;
    labelStep.y = y1;
    return call_with_values.callWithValues(labelStep.askTargetMethod, labelStep.createPainterMethod);
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    // Selectors 13 and 15 are the zero-argument asks, and 14 and 16 are the two-argument steps.
    // The match and apply switches must all list the same cases.
    switch (proc.selector)
      {
      case 13:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 15:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
    return super.match0(proc, ctx);
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 14:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 16:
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
    switch (proc.selector)
      {
      case 13:
        return askSrcNode();
      case 15:
        return askSource();
      }
    return super.apply0(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
    throws Throwable
  {
    switch (proc.selector)
      {
      case 14:
        return srcScope(arg1, arg2);
      case 16:
        return label(arg1, arg2);
      }
    return super.apply2(proc, arg1, arg2);
  }
}
