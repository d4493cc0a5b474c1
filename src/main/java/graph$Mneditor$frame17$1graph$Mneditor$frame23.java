/*
 * Re-applies each node's position during layout-all. queryPosition reads the node's 'get-position,
 * and snap sends the same x and y back through 'set-x! and 'set-y!, so any adjustment those
 * setters make lands on the node's current position.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/**
 * layout-all with snap to grid: sets a node's position again, which snaps it.
 */
public class graph$Mneditor$frame17$1graph$Mneditor$frame23 extends ModuleBody
{
  graph$Mneditor$frame17 staticLink;
  Object anode;
  final ModuleMethod lambda$Fn130 = new ModuleMethod(this, 110, null, 0);
  final ModuleMethod lambda$Fn131 = new ModuleMethod(this, 111, null, 8194);

  Object queryPosition()
  {
    return objects.ask$V(this.anode, graph$Mneditor.Lit25, new Object[0]);
  }

  Object snap(Object x, Object y)
  {
    // x is sent before y, and snap returns whatever 'set-y! answers; both setters are called even
    // when the values are unchanged.
    objects.ask$V(this.anode, graph$Mneditor.Lit57, new Object[] { x });
    return objects.ask$V(this.anode, graph$Mneditor.Lit58, new Object[] { y });
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    if (!(proc.selector == 110))
      return super.match0(proc, ctx);
    ctx.proc = proc;
    ctx.pc = 0;
    return 0;
  }

  public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx)
  {
    if (!(proc.selector == 111))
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
    if (proc.selector == 110)
      return queryPosition();
    return super.apply0(proc);
  }

  public Object apply2(ModuleMethod proc, Object a1, Object a2)
  {
    if (proc.selector == 111)
      return snap(a1, a2);
    return super.apply2(proc, a1, a2);
  }
}
