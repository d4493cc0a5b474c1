/*
 * Draws a node's label on a Graphics context and then builds its wrapped text lines, using state
 * that drawNode in the enclosing frame copies in: dc, x, y, colours, name and text$Mnheight.
 * getExtent and getExtentAlt both measure name with getTextExtent. Through the two callWithValues
 * pairs in drawNode, their four results become the arguments of drawText and of renderWithValues.
 * renderWithValues builds the next frame, which reads this frame's new$Mnnode and the$Mnnode.
 * Selectors 9 to 12 route the lambdas to these methods.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Graphics;

import kawa.standard.call_with_values;

public class node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3 extends ModuleBody
{
  /**
   * the$Mnnode and new$Mnnode are filled in by drawNode and read by the inner frame from
   * renderWithValues through its staticLink.
   */
  Object the$Mnnode;
  Object new$Mnnode;
  Object bg$Mncolor;
  Object text$Mncolor;
  Object y;
  Object x;
  Object text$Mnheight;
  Object name;
  Object dc;
  /**
   * Selectors 9 and 11 take no arguments and 10 and 12 take four; apply0, apply4, match0 and
   * match4 map each selector to its method.
   */
  final ModuleMethod lambda$Fn22 = new ModuleMethod(this, 9, null, 0);
  final ModuleMethod lambda$Fn23 = new ModuleMethod(this, 10, null, 16388);
  final ModuleMethod lambda$Fn24 = new ModuleMethod(this, 11, null, 0);
  final ModuleMethod lambda$Fn25 = new ModuleMethod(this, 12, null, 16388);
  
  Object getExtent()
  {
    return graphics$Mnkawa.getTextExtent(this.dc, this.name, this.text$Mnheight);
  }
  
  void drawText(Object tw, Object th, Object td, Object ta) throws Throwable
  {
    Graphics graphics;
    // dc must force to a java.awt.Graphics, otherwise WrongType reports drawtext argument 0.
    Object forcedDc = Promise.force(this.dc, Graphics.class);
    try {
      graphics = (Graphics)forcedDc;
    } catch (ClassCastException e) {
      throw new WrongType(e, "drawtext", 0, forcedDc);
    }
    // The horizontal position is x minus tw times Lit93, narrowed to int with intValue; a
    // non-number result raises WrongType for argument 1.
    Object left = Promise.force(AddOp.$Mn.apply2(this.x, MultiplyOp.$St.apply2(tw, node$Mngraphview.Lit93)));
    int x;
    try {
      x = ((Number)left).intValue();
    } catch (ClassCastException e) {
      throw new WrongType(e, "drawtext", 1, left);
    }
    // The vertical position is y minus Lit94 plus th times Lit95, so it shifts with the measured
    // height th.
    Object top = Promise.force(AddOp.$Pl.apply2(AddOp.$Mn.apply2(this.y, node$Mngraphview.Lit94), MultiplyOp.$St.apply2(th, node$Mngraphview.Lit95)));
    int y;
    try {
      y = ((Number)top).intValue();
    } catch (ClassCastException e) {
      throw new WrongType(e, "drawtext", 2, top);
    }
    Object text$Mncolor = this.text$Mncolor;
    Object bg$Mncolor = this.bg$Mncolor;
    // The name may already have been shortened by drawNode; it must force to a CharSequence before
    // it is drawn.
    Object forcedName = Promise.force(this.name, CharSequence.class);
    CharSequence nameText;
    try {
      nameText = (CharSequence)forcedName;
    } catch (ClassCastException e) {
      throw new WrongType(e, "drawtext", 5, forcedName);
    }
    graphics$Mnkawa.drawtext(graphics, x, y, text$Mncolor, bg$Mncolor, nameText);
  }
  
  Object getExtentAlt()
  {
    return graphics$Mnkawa.getTextExtent(this.dc, this.name, this.text$Mnheight);
  }
  
  /**
   * th and ta from the extent are stored on the new frame as x$1 and x, and the frame's staticLink
   * points here. callWithValues then runs askNewNode and passes its two results to wordWrapLines.
   */
  Object renderWithValues(Object tw, Object th, Object td, Object ta) throws Throwable
  {
    node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4 textFrame = new node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4();
    textFrame.staticLink = this;
    node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4 frame = textFrame;
    textFrame.x$1 = th;
    textFrame.x = ta;
    return call_with_values.callWithValues(frame.lambda$Fn26, frame.lambda$Fn27);
  }
  
  /**
   * This generic entry reports an apply error whatever ctx.pc holds; calls go through the selector
   * switches instead.
   */
  public void apply(CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }
  
  public Object apply0(ModuleMethod method)
  {
    switch (method.selector)
    {
    case 9: 
      return getExtent();
    case 11: 
      return getExtentAlt();
    }
    return super.apply0(method);
  }
  
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    case 10: 
      drawText(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 12: 
      return renderWithValues(arg1, arg2, arg3, arg4);
    }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }
  
  public int match0(ModuleMethod method, CallContext ctx)
  {
    switch (method.selector)
    {
    case 9: 
      ctx.proc = method;
      ctx.pc = 0;
      return 0;
    case 11: 
      ctx.proc = method;
      ctx.pc = 0;
      return 0;
    }
    return super.match0(method, ctx);
  }
  
  /**
   * Selectors 10 and 12 keep all four arguments in ctx.value1 to value4 with pc 4 and return 0 to
   * accept the call.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (method.selector)
    {
    case 10: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = method;
      ctx.pc = 4;
      return 0;
    case 12: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = method;
      ctx.pc = 4;
      return 0;
    }
    return super.match4(method, arg1, arg2, arg3, arg4, ctx);
  }
}
