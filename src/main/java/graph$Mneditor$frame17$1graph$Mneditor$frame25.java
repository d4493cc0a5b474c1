/*
 * Holds the current node (anode), its index id, the count n that bounds the scan, and a link to
 * the frame whose nodes table is searched. callWithValues runs queryAnode, which sends Lit25 to
 * anode, and passes its two results to openInner. openInner builds the scanning frame with them as
 * x and y and hands off to that frame's own query and iterateNodes. The fields must be set before
 * either procedure is used.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.math.IntNum;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame25 extends ModuleBody
{
  Object id;
  IntNum n;
  Object anode;
  graph$Mneditor$frame17 staticLink;

  Object openInner (Object x, Object y)
  {
    graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26();
    frame.staticLink = this;
    frame.xArg = x;
    frame.yArg = y;
    // Returns whatever the nested callWithValues returns, which is the Values.empty produced by
    // iterateNodes.
    return call_with_values.callWithValues(frame.emptyProc, frame.placeProc);
  }

  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    if (proc.selector == 131)
      {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
    return super.match0(proc, ctx);
  }

  public int match2 (ModuleMethod proc, Object arg1, Object arg2,
                     CallContext ctx)
  {
    if (proc.selector == 132)
      {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
    return super.match2(proc, arg1, arg2, ctx);
  }

  public Object apply0 (ModuleMethod moduleMethod)
  {
    if (moduleMethod.selector == 131)
      return queryAnode();
    return super.apply0(moduleMethod);
  }

  public Object apply2 (ModuleMethod moduleMethod, Object object, Object object2)
  {
    if (moduleMethod.selector == 132)
      return openInner(object, object2);
    return super.apply2(moduleMethod, object, object2);
  }

  public void apply (CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }

  /**
   * Selector 131 produces values through queryAnode and 132 consumes them through openInner.
   */
  final ModuleMethod lambda$Fn177 = new ModuleMethod(this, 131, null, 0);
  final ModuleMethod lambda$Fn178 = new ModuleMethod(this, 132, null, 8194);

  Object queryAnode ()
  {
    return objects.ask$V(this.anode,graph$Mneditor.Lit25,new Object[0]);
  }
}
