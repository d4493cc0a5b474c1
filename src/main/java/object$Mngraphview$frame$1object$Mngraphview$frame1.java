/*
 * Supplies the edge-drawing procedure registered under LINE_DRAW. It copies the call's arguments
 * into a new per-edge frame, resolves the source and target nodes, and picks red or black. It then
 * runs the node-scope step and the label step in that order. Calls arrive as argument arrays
 * through matchN and applyN under selector 17.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class object$Mngraphview$frame$1object$Mngraphview$frame1 extends ModuleBody
{
  Boolean line$Mndashed$Qu;
  final ModuleMethod line$Mndraw$Fn33 = new ModuleMethod(this, 17, object$Mngraphview.LINE_DRAW, 24582);

  public Object lambda37lineDraw(Object dc, Object source, Object target, Object selected$Qu, Object show$Qu, Object data)
    throws Throwable
  {
    // A new frame for each call keeps one edge's state apart from any other draw in progress.
    object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2 lineEnds = new object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2();
    lineEnds.staticLink = this;
    lineEnds.dc = dc;
    lineEnds.source = source;
    lineEnds.target = target;
    lineEnds.show$Qu = show$Qu;
    lineEnds.data = data;
    lineEnds.src$Mnnode = objects.ask$V(lineEnds.source, object$Mngraphview.GET_NODE, new Object[0]);
    lineEnds.dst$Mnnode = objects.ask$V(lineEnds.target, object$Mngraphview.GET_NODE, new Object[0]);
    // The colour follows the source node's own selection state, not the passed-in flag.
    Object selected$Qu2 = objects.ask$V(lineEnds.src$Mnnode, object$Mngraphview.GET_SELECTED, new Object[0]);
    lineEnds.line$Mncolor = selected$Qu2 != Boolean.FALSE ? color.red$Mncolor : color.black$Mncolor;
    // This result is discarded; the procedure returns the value of the label chain.
    call_with_values.callWithValues(lineEnds.askSrcNodeMethod, lineEnds.srcScopeMethod);
    return call_with_values.callWithValues(lineEnds.askSourceMethod, lineEnds.labelMethod);
  }

  @Override
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx)
  {
    if (proc.selector == 17)
      {
        // The whole array is kept, and applyN reads indexes 0 through 5, so the array must hold at
        // least six entries.
        ctx.values = args;
        ctx.proc = proc;
        ctx.pc = 5;
        return 0;
      }
    return super.matchN(proc, args, ctx);
  }

  public void apply(CallContext ctx)
    throws Throwable
  {
    int select = ctx.pc;
    ModuleMethod.applyError();
  }

  @Override
  public Object applyN(ModuleMethod proc, Object[] args)
    throws Throwable
  {
    if (proc.selector == 17)
      return lambda37lineDraw(args[0], args[1], args[2], args[3], args[4], args[5]);
    return super.applyN(proc, args);
  }
}
