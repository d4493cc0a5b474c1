/*
 * Draws an edge label. It measures data, fills a background box, and then writes data in red on
 * the background color over that box. The box and text positions come from the sums of two
 * coordinate pairs: this object's x$1 and x, and the same-named fields one level up. dc and data
 * come from two levels up. textExtent and drawLabel are exposed as selectors 9 and 10, and
 * drawLabel takes four arguments shaped like a text extent, of which w and h size the box.
 */
import java.awt.Graphics;

import kawa.lib.numbers;

public class graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame5$1graph$Mneditor$frame6 extends gnu.expr.ModuleBody
{
  Object x;
  @gnu.expr.SourceName(name="x") Object x$1;
  graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame5 staticLink;

  public graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame5$1graph$Mneditor$frame6()
  {
  }
  final gnu.expr.ModuleMethod lambda$Fn30 = new gnu.expr.ModuleMethod(this, 9, null, 0);

  /**
   * This is the same measurement as the hit test, but dc and data here sit two levels up instead
   * of three.
   */
  Object textExtent ()
  {
    return graphics$Mnkawa.getTextExtent(staticLink.staticLink.dc,
							     staticLink.staticLink.data,
							     graph$Mneditor.text$Mnheight);
  }

  /**
   * 16388 is 4<<12 | 4, so exactly four arguments.
   */
  final gnu.expr.ModuleMethod lambda$Fn31 = new gnu.expr.ModuleMethod(this, 10, null, 16388);
  void drawLabel (Object w, Object h, Object text_w, Object text_h)
  {
    // rectangleFill gets four numbers. On each axis the base is |sum of the two levels'
    // coordinates| divided by a constant: the first pair subtracts a share of w or h, and the
    // second pair adds one. For example, x$1 = 120 and the outer x$1 = 80 give |200| / Lit39 - w /
    // Lit40 as the first value. A sum of -200 gives the same result because of abs.
    graphics$Mnkawa.rectangleFill$V(( Graphics) gnu.mapping.Promise.force(staticLink.staticLink.dc, Graphics.class),  gnu.kawa.functions.AddOp.$Mn.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(x$1, this.staticLink.x$1), Number.class)), graph$Mneditor.Lit39), gnu.kawa.functions.DivideOp.$Sl.apply2(w, graph$Mneditor.Lit40)),  gnu.kawa.functions.AddOp.$Mn.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(x, this.staticLink.x), Number.class)), graph$Mneditor.Lit41), gnu.kawa.functions.DivideOp.$Sl.apply2(h, graph$Mneditor.Lit42)),  gnu.kawa.functions.AddOp.$Pl.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(x$1, this.staticLink.x$1), Number.class)), graph$Mneditor.Lit43), gnu.kawa.functions.DivideOp.$Sl.apply2(w, graph$Mneditor.Lit44)),  gnu.kawa.functions.AddOp.$Pl.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(x, this.staticLink.x), Number.class)), graph$Mneditor.Lit45), gnu.kawa.functions.DivideOp.$Sl.apply2(h, graph$Mneditor.Lit46)), color.bg$Mncolor, graph$Mneditor.Lit38, new Object[]{});
    {
 // The text is drawn after the fill so that the fill does not cover it. Both bases divide by
 // Lit32. The horizontal offset subtracts w times Lit47 and the vertical one adds h times Lit48.
 // Each position is converted with intValue because drawtext takes int coordinates, and data is
 // forced to a CharSequence.
 graphics$Mnkawa.drawtext(( Graphics) gnu.mapping.Promise.force(staticLink.staticLink.dc, Graphics.class), ((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Mn.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(x$1, this.staticLink.x$1), Number.class)), graph$Mneditor.Lit32), gnu.kawa.functions.MultiplyOp.$St.apply2(w, graph$Mneditor.Lit47)))).intValue(), ((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(x, this.staticLink.x), Number.class)), graph$Mneditor.Lit32), gnu.kawa.functions.MultiplyOp.$St.apply2(h, graph$Mneditor.Lit48)))).intValue(), color.red$Mncolor, color.bg$Mncolor,  (CharSequence) gnu.mapping.Promise.force(staticLink.staticLink.data, CharSequence.class)); }

  }



  public int match0 (gnu.expr.ModuleMethod proc, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 9) {
      ctx.proc = proc;
      ctx.pc = 0;
      return 0; }

    else {
      return super.match0(proc, ctx);
    }

  }

  /**
   * For selector 10 the four arguments are parked in ctx.value1 to value4 and pc is set to 4.
   * Other selectors go to ModuleBody.
   */
  public int match4 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 10) {
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0; }

    else {
      return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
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
    if (proc.selector == 9) {
      return textExtent(); }

    else {
      return super.apply0(proc);
    }

  }

  public Object apply4 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    if (proc.selector == 10) {
      drawLabel(arg1, arg2, arg3, arg4);
      // drawLabel yields no value, so the empty values object is the reply.
      return  gnu.mapping.Values.empty; }

    else {
      return super.apply4(proc, arg1, arg2, arg3, arg4);
    }

  }

}
