/*
 * Computes a node's height in two steps. nameExtent measures the name the same way get-real-width
 * does, and nodeHeight takes the four parts of that extent but uses only the height. Each step is
 * wrapped as a ModuleMethod, one taking no arguments and one taking four.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.kawa.functions.AddOp;

import kawa.lib.numbers;

/**
 * get-real-height: the height of the node from the extent of its name, at least node-height,
 * plus its emphasis height.
 */
public class graph$Mneditor$frame10$1graph$Mneditor$frame16 extends ModuleBody
{
  graph$Mneditor$frame10 staticLink;
  Object dc;
  final ModuleMethod lambda$Fn105 = new ModuleMethod(this, 61, null, 0);
  final ModuleMethod lambda$Fn106 = new ModuleMethod(this, 62, null, 16388);

  Object nameExtent()
  {
    return graphics$Mnkawa.getTextExtent(this.dc, this.staticLink.name, graph$Mneditor.text$Mnheight);
  }

  Object nodeHeight(Object width, Object height, Object descent, Object leading)
  {
    // Padding is added once here, whereas nodeWidth adds it on both sides.
    Object textHeight = AddOp.$Pl.apply2(height, graph$Mneditor.PADDING);
    // For example, text height 12 gives 22, which is lifted to node-height 30; adding an emphasis
    // height of 0 gives 30. Text height 25 with emphasis 5 gives max(30, 35) + 5 = 40.
    return AddOp.$Pl.apply2(numbers.max(new Object[] { graph$Mneditor.node$Mnheight, textHeight }), this.staticLink.emph$Mnheight);
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    if (!(proc.selector == 61))
      return super.match0(proc, ctx);
    ctx.proc = proc;
    ctx.pc = 0;
    return 0;
  }

  public int match4(ModuleMethod proc, Object a1, Object a2, Object a3, Object a4, CallContext ctx)
  {
    if (!(proc.selector == 62))
      return super.match4(proc, a1, a2, a3, a4, ctx);
    ctx.value1 = a1;
    ctx.value2 = a2;
    ctx.value3 = a3;
    ctx.value4 = a4;
    ctx.proc = proc;
    ctx.pc = 4;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply0(ModuleMethod proc)
  {
    if (proc.selector == 61)
      return nameExtent();
    return super.apply0(proc);
  }

  public Object apply4(ModuleMethod proc, Object a1, Object a2, Object a3, Object a4)
  {
    if (proc.selector == 62)
      return nodeHeight(a1, a2, a3, a4);
    return super.apply4(proc, a1, a2, a3, a4);
  }
}
