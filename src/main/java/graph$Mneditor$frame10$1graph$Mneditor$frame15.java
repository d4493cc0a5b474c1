/*
 * Measures the node's name: nameExtent asks graphics$Mnkawa for the text extent of the name drawn
 * on dc at text-height, and lambda$Fn103 exposes it as a procedure of no arguments through
 * selector 60.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/**
 * get-real-width: the extent of the node's name, for graph-editor's node width.
 */
public class graph$Mneditor$frame10$1graph$Mneditor$frame15 extends ModuleBody
{
  graph$Mneditor$frame10 staticLink;
  /**
   * dc is a field of this frame rather than an argument, so it has to hold the drawing context
   * before the procedure is called.
   */
  Object dc;
  final ModuleMethod lambda$Fn103 = new ModuleMethod(this, 60, null, 0);

  Object nameExtent()
  {
    return graphics$Mnkawa.getTextExtent(this.dc, this.staticLink.name, graph$Mneditor.text$Mnheight);
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    if (!(proc.selector == 60))
      return super.match0(proc, ctx);
    ctx.proc = proc;
    ctx.pc = 0;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply0(ModuleMethod proc)
  {
    if (proc.selector == 60)
      return nameExtent();
    return super.apply0(proc);
  }
}
