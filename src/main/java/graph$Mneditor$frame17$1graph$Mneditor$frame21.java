/*
 * Scrolls the editor to a node. queryPosition asks the node for its 'get-position, and scrollTo
 * converts that position to canvas coordinates and has scrollpane bring a rectangle around it into
 * view.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * scroll-to-node: scrolls the canvas so that the node is in view.
 */
public class graph$Mneditor$frame17$1graph$Mneditor$frame21 extends ModuleBody
{
  graph$Mneditor$frame17 staticLink;
  Object node;
  final ModuleMethod lambda$Fn124 = new ModuleMethod(this, 108, null, 0);
  final ModuleMethod lambda$Fn125 = new ModuleMethod(this, 109, null, 8194);

  Object queryPosition()
  {
    return objects.ask$V(this.node, graph$Mneditor.Lit25, new Object[0]);
  }

  Object scrollTo(Object x, Object y)
  {
    // The editor frame's graph-to-canvas conversion is applied to each coordinate on its own, then
    // intValue drops any fraction.
    int cx = this.staticLink.lambda149graph$To$Canvas(x).intValue();
    int cy = this.staticLink.lambda149graph$To$Canvas(y).intValue();
    int w = ((Number) graph$Mneditor.node$Mnwidth).intValue(), h = ((Number) graph$Mneditor.node$Mnheight).intValue();
    // The rectangle is centred on the point and is twice the default node size, not the node's own
    // size: a point at (300, 200) gives (240, 170, 120, 60). glcanvas must be a JComponent for the
    // cast.
    scrollpane.scrollRectToVisible((JComponent) this.staticLink.glcanvas, new Rectangle(cx - w, cy - h, w + w, h + h));
    return Values.empty;
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    if (!(proc.selector == 108))
      return super.match0(proc, ctx);
    ctx.proc = proc;
    ctx.pc = 0;
    return 0;
  }

  public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx)
  {
    if (!(proc.selector == 109))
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
    if (proc.selector == 108)
      return queryPosition();
    return super.apply0(proc);
  }

  public Object apply2(ModuleMethod proc, Object a1, Object a2)
  {
    if (proc.selector == 109)
      return scrollTo(a1, a2);
    return super.apply2(proc, a1, a2);
  }
}
