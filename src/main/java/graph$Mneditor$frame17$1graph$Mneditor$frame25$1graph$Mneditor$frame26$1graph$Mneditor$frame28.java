/*
 * Handles one other node, index j, during the overlap scan. iterateNodes creates this frame, sets
 * j and bnode, and calls callWithValues with emptyProc, which runs queryBnode to send Lit25 to
 * bnode, and placeProc, which runs openNode with the two returned values. openNode builds the
 * innermost frame holding that pair and hands off to placeNode the same way.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.math.IntNum;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame28 extends ModuleBody
{
  /**
   * j is the node's key in the nodes table and bnode is the entry found there. The innermost frame
   * reads bnode to move the node and j to call layout again.
   */
  IntNum j;
  Object bnode;
  graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame27 staticLink;

  Object openNode (Object x, Object y)
  {
    graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame28$1graph$Mneditor$frame29 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame28$1graph$Mneditor$frame29();
    frame.staticLink = this;
    frame.xArg = x;
    frame.yArg = y;
    // The inner frame is linked and given x and y before callWithValues, because placeNode reads
    // them as soon as it runs.
    return call_with_values.callWithValues(frame.emptyProc, frame.placeProc);
  }

  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    if (proc.selector == 127)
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
    if (proc.selector == 128)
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
    if (moduleMethod.selector == 127)
      return queryBnode();
    return super.apply0(moduleMethod);
  }

  public Object apply2 (ModuleMethod moduleMethod, Object object, Object object2)
  {
    if (moduleMethod.selector == 128)
      return openNode(object, object2);
    return super.apply2(moduleMethod, object, object2);
  }

  public void apply (CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }

  final ModuleMethod emptyProc = new ModuleMethod(this, 127, null, 0);
  final ModuleMethod placeProc = new ModuleMethod(this, 128, null, 8194);

  /**
   * Sends Lit25, where the inner queryBnode sends Lit143, so this frame gets the pair openNode
   * takes and the inner frame gets the pair placeNode takes.
   */
  Object queryBnode ()
  {
    return objects.ask$V(this.bnode,graph$Mneditor.Lit25,new Object[0]);
  }
}
