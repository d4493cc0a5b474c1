/*
 * Draws one edge between two nodes, clipped to the node boxes, and puts a filled arrowhead at its
 * target end. This frame holds the source node's two size values in x and y. The producer returns
 * the destination node's size, and the consumer, drawEdge, takes those two values. drawEdge reads
 * the source point from two frames up and the target point from the link frame, and it gets
 * dashing, visibility, colour and the Graphics context from outer frames through the staticLink
 * chain. The line is moved edge to edge along the axis with the larger gap, drawn, and then capped
 * with a triangle.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.lispexpr.LangObjType;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.RealNum;

import java.awt.Graphics;

import kawa.lib.numbers;

public class object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3$1object$Mngraphview$frame4$1object$Mngraphview$frame5 extends ModuleBody
{

  /**
   * Source node size values, stored by the frame that creates this one before its producer and
   * consumer run.
   */
  @SourceName(name="x")
  Object x;
  Object y;
  object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3$1object$Mngraphview$frame4 staticLink;

 Object dstNodeOf ()
 {
   return objects.ask$V(this.staticLink.staticLink.staticLink.dst$Mnnode, object$Mngraphview.GET_SIZE, new Object[0]);
 }

 /**
  * The parameters x and y are the destination node's size values. They shadow the source-size
  * fields of the same names, which are read through this.
  */
 void drawEdge (Object x, Object y)
 {
   // sx comes from the outer frame's x$1 and sy from its x. tx and ty are the destination position
   // held by the link frame.
   Object sx = this.staticLink.staticLink.x$1;
   Object sy = this.staticLink.staticLink.x;
   Object tx = this.staticLink.x;
   Object ty = this.staticLink.y;
   Object srcHalfWidth = DivideOp.$Sl.apply2(this.x, object$Mngraphview.TWO_1);
   Object srcHalfHeight = DivideOp.$Sl.apply2(this.y, object$Mngraphview.TWO_2);
   Object dstHalfWidth = DivideOp.$Sl.apply2(x, object$Mngraphview.TWO_3);
   Object dstHalfHeight = DivideOp.$Sl.apply2(y, object$Mngraphview.TWO_4);
   // AddOp.$Mn subtracts, so dx becomes |sx - tx|. A non-numeric difference raises WrongType
   // reported against abs.
   Object diffX = Promise.force(AddOp.$Mn.apply2(sx, tx), Number.class);
   Number numberX;
   try
   {
     numberX = (Number) diffX;
   }
   catch (ClassCastException cce)
   {
     throw new WrongType(cce, "abs", 1, diffX);
   }
   Number dx = numbers.abs(numberX);
   Object diffY = Promise.force(AddOp.$Mn.apply2(sy, ty), Number.class);
   Number numberY;
   try
   {
     numberY = (Number) diffY;
   }
   catch (ClassCastException cce)
   {
     throw new WrongType(cce, "abs", 1, diffY);
   }
   Number dy = numbers.abs(numberY);
   // Move the end points from the node centres to the facing node edges.
   if (NumberCompare.$Gr(dx, dy))
   {
     // The gap in x is larger, so the ends move horizontally. Example: sx 10, srcHalfWidth 5, tx
     // 50, dstHalfWidth 5 gives 15 < 45, so sx becomes 15 and tx becomes 45. When the boxes
     // overlap in x, neither test passes and the original points are kept.
     if (NumberCompare.$Ls(AddOp.$Pl.apply2(sx, srcHalfWidth), AddOp.$Mn.apply2(tx, dstHalfWidth)))
     {
       sx = AddOp.$Pl.apply2(sx, srcHalfWidth);
       tx = AddOp.$Mn.apply2(tx, dstHalfWidth);
     }
     // This test uses the already moved sx and tx, which reduce back to the original points. After
     // the first branch, with non-negative sizes, it therefore never fires as well. It handles a
     // source that lies to the right of the target.
     if (NumberCompare.$Gr(AddOp.$Mn.apply2(sx, srcHalfWidth), AddOp.$Pl.apply2(tx, dstHalfWidth)))
     {
       sx = AddOp.$Mn.apply2(sx, srcHalfWidth);
       tx = AddOp.$Pl.apply2(tx, dstHalfWidth);
     }
   }
   else
   {
     // Ties between dx and dy land here, so equal gaps move the ends vertically, using the same
     // two tests on y with the half-heights.
     if (NumberCompare.$Ls(AddOp.$Pl.apply2(sy, srcHalfHeight), AddOp.$Mn.apply2(ty, dstHalfHeight)))
     {
       sy = AddOp.$Pl.apply2(sy, srcHalfHeight);
       ty = AddOp.$Mn.apply2(ty, dstHalfHeight);
     }
     if (NumberCompare.$Gr(AddOp.$Mn.apply2(sy, srcHalfHeight), AddOp.$Pl.apply2(ty, dstHalfHeight)))
     {
       sy = AddOp.$Mn.apply2(sy, srcHalfHeight);
       ty = AddOp.$Pl.apply2(ty, dstHalfHeight);
     }
   }
   // Anything other than Boolean.FALSE counts as true. There are four cases: dashed or solid, each
   // drawn in line-color when show? holds and in white-color otherwise.
   if (this.staticLink.staticLink.staticLink.staticLink.line$Mndashed$Qu != Boolean.FALSE)
   {
     if (this.staticLink.staticLink.staticLink.show$Qu != Boolean.FALSE)
     {
       // dc is forced and must be a java.awt.Graphics. Otherwise WrongType names draw-dashed-line,
       // or drawline in the solid cases.
       Object dc = Promise.force(this.staticLink.staticLink.staticLink.dc, Graphics.class);
       Graphics canvas;
       try
       {
         canvas = (Graphics) dc;
       }
       catch (ClassCastException cce)
       {
         throw new WrongType(cce, "draw-dashed-line", 0, dc);
       }
       graphics$Mnkawa.drawDashedLine$V(canvas, sx, sy, tx, ty, this.staticLink.staticLink.staticLink.line$Mncolor, new Object[0]);
     }
     else
     {
       Object dc = Promise.force(this.staticLink.staticLink.staticLink.dc, Graphics.class);
       Graphics canvas;
       try
       {
         canvas = (Graphics) dc;
       }
       catch (ClassCastException cce)
       {
         throw new WrongType(cce, "draw-dashed-line", 0, dc);
       }
       graphics$Mnkawa.drawDashedLine$V(canvas, sx, sy, tx, ty, color.white$Mncolor, new Object[0]);
     }
   }
   else if (this.staticLink.staticLink.staticLink.show$Qu != Boolean.FALSE)
   {
     Object dc = Promise.force(this.staticLink.staticLink.staticLink.dc, Graphics.class);
     Graphics canvas;
     try
     {
       canvas = (Graphics) dc;
     }
     catch (ClassCastException cce)
     {
       throw new WrongType(cce, "drawline", 0, dc);
     }
     // Solid lines pass the SOLID style, while the dashed calls take no style argument.
     graphics$Mnkawa.drawline$V(canvas, sx, sy, tx, ty, this.staticLink.staticLink.staticLink.line$Mncolor, object$Mngraphview.SOLID, new Object[0]);
   }
   else
   {
     Object dc = Promise.force(this.staticLink.staticLink.staticLink.dc, Graphics.class);
     Graphics canvas;
     try
     {
       canvas = (Graphics) dc;
     }
     catch (ClassCastException cce)
     {
       throw new WrongType(cce, "drawline", 0, dc);
     }
     graphics$Mnkawa.drawline$V(canvas, sx, sy, tx, ty, color.white$Mncolor, object$Mngraphview.SOLID, new Object[0]);
   }
   // Arrowhead at the target end of the line.
   Object angle = math.angleFromXAxis(sx, sy, tx, ty);
   // basex, basey is the base of the arrowhead: TEN units back from the tip (tx, ty) along the
   // line's angle, forced, coerced to RealNum and rounded.
   Object basexValue = Promise.force(AddOp.$Mn.apply2(tx, MultiplyOp.$St.apply2(object$Mngraphview.TEN, graphics.Cosine(angle))), RealNum.class);
   RealNum basexReal;
   try
   {
     basexReal = LangObjType.coerceRealNum(basexValue);
   }
   catch (ClassCastException cce)
   {
     throw new WrongType(cce, "round", 1, basexValue);
   }
   RealNum basex = numbers.round(basexReal);
   Object baseyValue = Promise.force(AddOp.$Mn.apply2(ty, MultiplyOp.$St.apply2(object$Mngraphview.TEN, graphics.Sine(angle))), RealNum.class);
   RealNum baseyReal;
   try
   {
     baseyReal = LangObjType.coerceRealNum(baseyValue);
   }
   catch (ClassCastException cce)
   {
     throw new WrongType(cce, "round", 1, baseyValue);
   }
   RealNum basey = numbers.round(baseyReal);
   // x1, y1 and x3, y3 sit FOUR units to either side of the base, at the angle minus and plus the
   // NINETY constants. A coercion failure raises WrongType naming round.
   Object x1Value = Promise.force(AddOp.$Pl.apply2(basex, MultiplyOp.$St.apply2(object$Mngraphview.FOUR, graphics.Cosine(AddOp.$Mn.apply2(angle, object$Mngraphview.NINETY_1)))), RealNum.class);
   RealNum x1Real;
   try
   {
     x1Real = LangObjType.coerceRealNum(x1Value);
   }
   catch (ClassCastException cce)
   {
     throw new WrongType(cce, "round", 1, x1Value);
   }
   RealNum x1 = numbers.round(x1Real);
   Object y1Value = Promise.force(AddOp.$Pl.apply2(basey, MultiplyOp.$St.apply2(object$Mngraphview.FOUR, graphics.Sine(AddOp.$Mn.apply2(angle, object$Mngraphview.NINETY_2)))), RealNum.class);
   RealNum y1Real;
   try
   {
     y1Real = LangObjType.coerceRealNum(y1Value);
   }
   catch (ClassCastException cce)
   {
     throw new WrongType(cce, "round", 1, y1Value);
   }
   RealNum y1 = numbers.round(y1Real);
   // The tip of the triangle is the moved target end itself, so the arrow touches the destination
   // box edge.
   Object x2 = tx;
   Object y2 = ty;
   Object x3Value = Promise.force(AddOp.$Pl.apply2(basex, MultiplyOp.$St.apply2(object$Mngraphview.FOUR, graphics.Cosine(AddOp.$Pl.apply2(angle, object$Mngraphview.NINETY_3)))), RealNum.class);
   RealNum x3Real;
   try
   {
     x3Real = LangObjType.coerceRealNum(x3Value);
   }
   catch (ClassCastException cce)
   {
     throw new WrongType(cce, "round", 1, x3Value);
   }
   RealNum x3 = numbers.round(x3Real);
   Object y3Value = Promise.force(AddOp.$Pl.apply2(basey, MultiplyOp.$St.apply2(object$Mngraphview.FOUR, graphics.Sine(AddOp.$Pl.apply2(angle, object$Mngraphview.NINETY_4)))), RealNum.class);
   RealNum y3Real;
   try
   {
     y3Real = LangObjType.coerceRealNum(y3Value);
   }
   catch (ClassCastException cce)
   {
     throw new WrongType(cce, "round", 1, y3Value);
   }
   RealNum y3 = numbers.round(y3Real);
   // The triangle is filled in line-color, using dc from the same outer frame as the line.
   graphics$Mnkawa.drawfilledtriangle(this.staticLink.staticLink.staticLink.dc, x1, y1, x2, y2, x3, y3, this.staticLink.staticLink.staticLink.line$Mncolor);
 }

  /**
   * producer (selector 3) returns the destination node's GET_SIZE reply, which must be two values
   * to suit consumer (selector 4), the two-argument drawEdge.
   */
  final ModuleMethod producer = new ModuleMethod(this, 3, null, 0);
  final ModuleMethod consumer = new ModuleMethod(this, 4, null, 8194);

public Object apply2(ModuleMethod method, Object value1, Object value2)
{
  switch (method.selector)
  {
  case 4:
    drawEdge(value1, value2);
    // drawEdge returns nothing, so the consumer yields no values.
    return Values.empty;
  }
  return super.apply2(method, value1, value2);
}

public int match0(ModuleMethod method, CallContext context)
{
  switch (method.selector)
  {
  case 3:
    context.proc = method;
    context.pc = 0;
    return 0;
  }
  return super.match0(method, context);
}

public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
{
  switch (method.selector)
  {
  case 4:
    context.value1 = value1;
    context.value2 = value2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }
  return super.match2(method, value1, value2, context);
}

public void apply(CallContext context)
{
  switch (context.pc)
  {
  default:
   ModuleMethod.applyError();
  }
}

public Object apply0(ModuleMethod method)
{
  switch (method.selector)
  {
  case 3:
    return dstNodeOf();
  }
  return super.apply0(method);
}

}
