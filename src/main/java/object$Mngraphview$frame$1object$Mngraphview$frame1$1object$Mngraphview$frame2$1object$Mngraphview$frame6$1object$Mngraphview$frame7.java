/*
 * Draws an edge's label. It holds the target node's position in x and y, measures the label text
 * on the shared drawing context, then fills a background box and writes the text at a point
 * computed from both endpoints. The context and text come from the frame two staticLink steps up,
 * and the source position from the frame one step up. getTextExtentMethod and drawMethod are
 * chained with call-with-values, so the values textExtent returns become drawLabel's arguments.
 * match0/match4 and apply0/apply4 route these two methods by selector.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.Values;

import java.awt.Graphics;

import kawa.lib.numbers;

public class object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame6$1object$Mngraphview$frame7 extends ModuleBody
{

  /**
   * These fields hold the target x and y, which the creating frame sets. It must also set
   * staticLink before either method runs, because both methods read through it.
   */
  @SourceName(name="x")
  Object x;
  Object y;
  object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame6 staticLink;
  /**
   * Selector 9 takes no arguments and selector 10 takes four. These numbers must agree with the
   * checks in match0, match4, apply0 and apply4.
   */
  final ModuleMethod getTextExtentMethod = new ModuleMethod(this, 9, null, 0);
  final ModuleMethod drawMethod = new ModuleMethod(this, 10, null, 16388);

  /**
   * Measures the label text, which is the data of the frame two links up, on that frame's dc with
   * the TWELVE constant. The resulting values become drawLabel's arguments.
   */
  Object textExtent()
  {
    return graphics$Mnkawa.getTextExtent(staticLink.staticLink.dc, staticLink.staticLink.data, object$Mngraphview.TWELVE);
  }

  // Paints the label's background box, then its text in red.
  void drawLabel(Object x, Object y, Object width, Object labelH)
    throws Throwable
  {
    Object labelX1;
    Object labelY1;
    Object labelX2;
    Object labelY2;
    int x1;
    int y1;
    Graphics dc;
    CharSequence str;

    // Each operand is forced with Promise.force before it is cast to Graphics, Number or
    // CharSequence, so lazy values held in the shared frames are resolved first.
    dc = (Graphics)Promise.force(staticLink.staticLink.dc, Graphics.class);
    // For the box corners, the absolute value of the target-plus-source sum is divided by a
    // constant. The first two measured values, also divided, are then subtracted for the top-left
    // corner and added for the bottom-right corner.
    labelX1 = AddOp.$Mn.apply2(DivideOp.$Sl.apply2(numbers.abs((Number)Promise.force(AddOp.$Pl.apply2(this.x, staticLink.x), Number.class)), object$Mngraphview.TWO_5), DivideOp.$Sl.apply2(x, object$Mngraphview.TWO_6));
    labelY1 = AddOp.$Mn.apply2(DivideOp.$Sl.apply2(numbers.abs((Number)Promise.force(AddOp.$Pl.apply2(this.y, staticLink.y), Number.class)), object$Mngraphview.TWO_7), DivideOp.$Sl.apply2(y, object$Mngraphview.TWO_8));
    labelX2 = AddOp.$Pl.apply2(DivideOp.$Sl.apply2(numbers.abs((Number)Promise.force(AddOp.$Pl.apply2(this.x, staticLink.x), Number.class)), object$Mngraphview.TWO_9), DivideOp.$Sl.apply2(x, object$Mngraphview.TWO_10));
    labelY2 = AddOp.$Pl.apply2(DivideOp.$Sl.apply2(numbers.abs((Number)Promise.force(AddOp.$Pl.apply2(this.y, staticLink.y), Number.class)), object$Mngraphview.TWO_11), DivideOp.$Sl.apply2(y, object$Mngraphview.TWO_12));
    graphics$Mnkawa.rectangleFill$V(dc, labelX1, labelY1, labelX2, labelY2, color.bg$Mncolor, object$Mngraphview.SOLID, new Object[0]);
    // dc is forced again from the frame instead of being reused. The text anchor is the same
    // scaled endpoint sum, offset by the measured values times HALF_1 and HALF_2, and intValue
    // truncates it to int.
    dc = (Graphics)Promise.force(staticLink.staticLink.dc, Graphics.class);
    x1 = ((Number)Promise.force(AddOp.$Mn.apply2(DivideOp.$Sl.apply2(numbers.abs((Number)Promise.force(AddOp.$Pl.apply2(this.x, staticLink.x), Number.class)), object$Mngraphview.TWO), MultiplyOp.$St.apply2(x, object$Mngraphview.HALF_1)))).intValue();
    y1 = ((Number)Promise.force(AddOp.$Pl.apply2(DivideOp.$Sl.apply2(numbers.abs((Number)Promise.force(AddOp.$Pl.apply2(this.y, staticLink.y), Number.class)), object$Mngraphview.TWO), MultiplyOp.$St.apply2(y, object$Mngraphview.HALF_2)))).intValue();
    str = (CharSequence)Promise.force(staticLink.staticLink.data, CharSequence.class);
    graphics$Mnkawa.drawtext(dc, x1, y1, color.red$Mncolor, color.bg$Mncolor, str);
  }

  /**
   * Accepts a zero-argument call only for selector 9 and records the procedure in ctx with pc 0.
   * Any other selector goes to ModuleBody.
   */
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    if (proc.selector == 9)
      {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
    return super.match0(proc, ctx);
  }

  /**
   * Selector 10 needs exactly four arguments. They are stored in value1 to value4, and pc is set
   * to that count.
   */
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    if (proc.selector == 10)
      {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      }
    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }

  public void apply(CallContext ctx)
    throws Throwable
  {
    int select = ctx.pc;
    ModuleMethod.applyError();
  }

  public Object apply0(ModuleMethod proc)
    throws Throwable
  {
    if (proc.selector == 9)
      return textExtent();
    return super.apply0(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    // drawLabel returns nothing, so this call yields Values.empty.
    if (proc.selector == 10)
      {
        drawLabel(arg1, arg2, arg3, arg4);
        return Values.empty;
      }
    return super.apply4(proc, arg1, arg2, arg3, arg4);
  }
}
