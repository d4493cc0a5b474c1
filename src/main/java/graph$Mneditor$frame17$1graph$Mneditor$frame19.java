/*
 * Places a new custom node. querySize asks the node for its 'get-size, and adjustPosition takes
 * the width and height, then moves the node when its x or y was negative.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.functions.NumberCompare;

/**
 * custom-node-add: moves the new custom node right or down, by its size, when it was placed
 * at a negative x or y.
 */
public class graph$Mneditor$frame17$1graph$Mneditor$frame19 extends ModuleBody
{
  graph$Mneditor$frame17 staticLink;
  Object x;
  Object y;
  Object custom$Mnnode;
  final ModuleMethod lambda$Fn109 = new ModuleMethod(this, 106, null, 0);
  final ModuleMethod lambda$Fn110 = new ModuleMethod(this, 107, null, 8194);

  Object querySize()
  {
    return objects.ask$V(this.custom$Mnnode, graph$Mneditor.Lit143, new Object[0]);
  }

  Object adjustPosition(Object width, Object height)
  {
    // Tests the x held in this frame, not the node's current x. The test is strictly less than 0,
    // so a node at x = 0 is left alone.
    if (NumberCompare.$Ls(this.x, graph$Mneditor.Lit114))
      objects.ask$V(this.custom$Mnnode, graph$Mneditor.Lit57, new Object[] { MultiplyOp.$St.apply2(width, graph$Mneditor.Lit244) });
    if (NumberCompare.$Ls(this.y, graph$Mneditor.Lit114))
      objects.ask$V(this.custom$Mnnode, graph$Mneditor.Lit58, new Object[] { MultiplyOp.$St.apply2(graph$Mneditor.Lit245, AddOp.$Pl.apply2(AddOp.$Pl.apply2(height, graph$Mneditor.Lit4), graph$Mneditor.Lit4)) });
    return this.custom$Mnnode;
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    if (!(proc.selector == 106))
      return super.match0(proc, ctx);
    ctx.proc = proc;
    ctx.pc = 0;
    return 0;
  }

  public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx)
  {
    if (!(proc.selector == 107))
      return super.match2(proc, a1, a2, ctx);
    ctx.value1 = a1;
    ctx.value2 = a2;
    ctx.proc = proc;
    ctx.pc = 2;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply0(ModuleMethod proc)
  {
    if (proc.selector == 106)
      return querySize();
    return super.apply0(proc);
  }

  public Object apply2(ModuleMethod proc, Object a1, Object a2)
  {
    if (proc.selector == 107)
      return adjustPosition(a1, a2);
    return super.apply2(proc, a1, a2);
  }
}
