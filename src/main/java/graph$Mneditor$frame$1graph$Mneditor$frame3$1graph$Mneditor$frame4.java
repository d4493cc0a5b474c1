/*
 * Draws an edge line from a start point stored in x$1 and x to an end point passed to drawLine.
 * The line is red when the outer selected$Qu flag is set and black otherwise. askTarget sends
 * Lit37 to the target in the enclosing object. The ModuleMethod overrides expose askTarget as
 * selector 7 with no arguments and drawLine as selector 8 with two.
 */
import java.awt.Graphics;

public class graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame4 extends gnu.expr.ModuleBody
{
  Object x;
  @gnu.expr.SourceName(name="x") Object x$1;
  graph$Mneditor$frame$1graph$Mneditor$frame3 staticLink;

  public graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame4()
  {
  }
  final gnu.expr.ModuleMethod lambda$Fn24 = new gnu.expr.ModuleMethod(this, 7, null, 0);

  Object askTarget ()
  {
    return objects.ask$V(staticLink.target, graph$Mneditor.Lit37, new Object[]{});
  }

  /**
   * 8194 is 2<<12 | 2, meaning exactly two arguments: targetX and targetY.
   */
  final gnu.expr.ModuleMethod lambda$Fn25 = new gnu.expr.ModuleMethod(this, 8, null, 8194);
  void drawLine (Object targetX, Object targetY)
  {
  boolean selected;
  // Scheme truth applies: every value except Boolean.FALSE counts as selected, and that includes
  // null.
  selected = (staticLink.selected$Qu != Boolean.FALSE);

    if (selected)
      {
  // dc is forced, in case it is a promise, and cast to Graphics. x$1 then x give the start point,
  // so their order matters. Both branches pass Lit38 and differ only in color.
  graphics$Mnkawa.drawline$V(( Graphics) gnu.mapping.Promise.force(staticLink.dc, Graphics.class), x$1, x, targetX, targetY, color.red$Mncolor, graph$Mneditor.Lit38, new Object[]{}); }

    else {
  graphics$Mnkawa.drawline$V(( Graphics) gnu.mapping.Promise.force(staticLink.dc, Graphics.class), x$1, x, targetX, targetY, color.black$Mncolor, graph$Mneditor.Lit38, new Object[]{}); }

  }



  public int match0 (gnu.expr.ModuleMethod proc, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 7) {
      ctx.proc = proc;
      ctx.pc = 0;
      return 0; }

    else {
      return super.match0(proc, ctx);
    }

  }

  public int match2 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 8) {
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0; }

    else {
      return super.match2(proc, arg1, arg2, ctx);
    }

  }

  public void apply (gnu.mapping.CallContext ctx)
  {
    switch(ctx.pc) {

    default:
      gnu.expr.ModuleMethod.applyError();
    }

  }

  public Object apply0 (gnu.expr.ModuleMethod proc)
  {
    if (proc.selector == 7) {
      return askTarget(); }

    else {
      return super.apply0(proc);
    }

  }

  public Object apply2 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2)
  {
    if (proc.selector == 8) {
      drawLine(arg1, arg2);
      // drawLine returns nothing, so the dispatcher replies with the empty multiple-values object.
      return  gnu.mapping.Values.empty; }

    else {
      return super.apply2(proc, arg1, arg2);
    }

  }

}
