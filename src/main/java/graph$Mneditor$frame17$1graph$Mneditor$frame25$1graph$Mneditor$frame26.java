/*
 * Scans the nodes table for each node other than the current one and runs the overlap check
 * against it. openInner creates this frame with the current node's position. callWithValues then
 * runs queryAnode, which sends Lit143 to anode, and passes its two results to iterateNodes.
 * iterateNodes stores them in a size frame, and for each candidate index it builds a frame that
 * fetches that node's position and continues into placeNode.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.kawa.functions.NumberCompare;
import gnu.mapping.CallContext;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26 extends ModuleBody
{
  Object yArg;

  @SourceName(name="x")
  Object xArg;
  graph$Mneditor$frame17$1graph$Mneditor$frame25 staticLink;

  Object iterateNodes (Object width, Object height)
  {
    // One size frame is shared by every candidate frame built in the loop, so each overlap check
    // uses the same width and height for the current node.
    graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame27 sizeFrame = new graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame27();
    sizeFrame.staticLink = this;
    sizeFrame.xArg = width;
    sizeFrame.yArg = height;
    IntNum intNum;

    // Indices run from Lit114 up to, but not including, n of the enclosing frame; the loop stops
    // only when the counter equals n exactly.
    intNum = graph$Mneditor.Lit114;
    /* Check this node against every other existing node */
    while (!(IntNum.compare(intNum, this.staticLink.n) == 0)) {
          graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame28 frame1 = new graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame28();
          frame1.staticLink = sizeFrame;
          frame1.j = intNum;
          // The node's own index, id, is skipped so it is never compared with itself. A lookup
          // that returns the default false means there is no node at that index, and that index is
          // skipped too.
          if (!NumberCompare.$Eq((Object) frame1.j,this.staticLink.id)) {
            frame1.bnode = myhashtable.hashTableGet$V(this.staticLink.staticLink.nodes, frame1.j,new Object[] {Boolean.FALSE});
            if (!(frame1.bnode == Boolean.FALSE))call_with_values.callWithValues(frame1.emptyProc, frame1.placeProc);}

            // The counter advances from frame1.j on every pass, skipped indices included.
            intNum = IntNum.add(frame1.j, 1);
          }
    // Returns Values.empty whatever the checks did; any moves are made through messages sent to
    // the nodes.
    return Values.empty;
  }

  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    if (proc.selector == 129)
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
    if (proc.selector == 130)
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
    if (moduleMethod.selector == 129)
      return queryAnode();
    return super.apply0(moduleMethod);
  }

  public Object apply2 (ModuleMethod moduleMethod, Object object, Object object2)
  {
    if (moduleMethod.selector == 130)
      return iterateNodes(object, object2);
    return super.apply2(moduleMethod, object, object2);
  }

  public void apply (CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }

  final ModuleMethod emptyProc = new ModuleMethod(this, 129, null, 0);
  final ModuleMethod placeProc = new ModuleMethod(this, 130, null, 8194);

  Object queryAnode ()
  {
    return objects.ask$V(this.staticLink.anode,graph$Mneditor.Lit143,new Object[0]);
  }
}
