/*
 * Draws one graph node and queries it, exposing two Kawa procedures over the node values held in
 * its fields. Selector 4 (lambda$Fn19, no arguments) runs askNode, and selector 5 (lambda$Fn20,
 * exactly two arguments, dw and dh) runs drawNode. Kawa first calls match0 or match2 to store the
 * method and arguments in the CallContext, then apply0 or apply2 to dispatch on the same selector.
 * drawNode reads x, y, dc, bg$Mncolor and both flags directly, so they must hold the node's values
 * before it is invoked.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.Values;

import java.awt.Graphics;

public class node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame2 extends ModuleBody
{
  /**
   * Any value other than Boolean.FALSE counts as true and picks dark grey for the second fill.
   */
  Object is$Mnanywhere;
  Object y;
  Object x;
  /**
   * Forced and cast to Graphics at every drawing call.
   */
  Object dc;
  Object bg$Mncolor;
  Object color_2;
  /**
   * Same truth rule: anything but Boolean.FALSE makes the outline red instead of bg$Mncolor.
   */
  Object selected$Qu;
  Object this$Mnnode;
  node$Mngraphview$frame$1node$Mngraphview$frame0 staticLink;
  final ModuleMethod lambda$Fn19 = new ModuleMethod(this, 4, null, 0);
  /**
   * 8194 packs a minimum and a maximum argument count of 2 (2 | 2 << 12).
   */
  final ModuleMethod lambda$Fn20 = new ModuleMethod(this, 5, null, 8194);
  
  Object  askNode()
  {
      // Sends message Lit45 to this$Mnnode with no arguments and returns its answer.
      return  objects.ask$V(this$Mnnode, node$Mngraphview.Lit45, new Object[] {});
  }
  
  // Draws the node's outline, body and bevelled edges centred on (x, y).
  void  drawNode(Object dw, Object dh)
  {
      if (selected$Qu != Boolean.FALSE)
          color_2 = color.red$Mncolor;
      else
          color_2 = bg$Mncolor;
        
    Procedure minus = AddOp.$Mn;
    Procedure plus = AddOp.$Pl;
    Procedure divide = DivideOp.$Sl;
    // Painted first, in color_2, so the later fills cover its middle. Beyond the dw and dh terms,
    // its corners also subtract Lit56 and add Lit59, leaving a rim of that colour.
    graphics$Mnkawa.rectangleFill$V((Graphics)Promise.force(dc, Graphics.class), minus.apply2(minus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit55)), node$Mngraphview.Lit56), minus.apply2(minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit57)), node$Mngraphview.Lit56), plus.apply2(plus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit58)), node$Mngraphview.Lit59), plus.apply2(plus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit60)), node$Mngraphview.Lit59), color_2, node$Mngraphview.Lit3, new Object[] {});
    // Both y coordinates are y minus a dh fraction, so this strip lies on one side of the centre.
    graphics$Mnkawa.rectangleFill$V((Graphics)Promise.force(dc, Graphics.class), minus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit61)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit62)), plus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit63)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit64)), (is$Mnanywhere != Boolean.FALSE?color.dark$Mngrey$Mncolor:color.grey$Mncolor), node$Mngraphview.Lit3, new Object[] {});
    graphics$Mnkawa.rectangleFill$V((Graphics)Promise.force(dc, Graphics.class), minus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit65)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit66)), plus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit67)), plus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit68)), color.white$Mnsmoke$Mncolor, node$Mngraphview.Lit3, new Object[] {});
    // The lines come after all the fills so none of them is painted over; the white ones here and
    // the black ones after give the bevel.
    graphics$Mnkawa.drawline$V((Graphics)Promise.force(dc, Graphics.class), minus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit69)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit70)), minus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit71)), plus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit72)), color.white$Mncolor, node$Mngraphview.Lit3, new Object[] {});
    graphics$Mnkawa.drawline$V((Graphics)Promise.force(dc, Graphics.class), minus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit73)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit74)), plus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit75)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit76)), color.white$Mncolor, node$Mngraphview.Lit3, new Object[] {});
    graphics$Mnkawa.drawline$V((Graphics)Promise.force(dc, Graphics.class), minus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit77)), minus.apply2(plus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit78)), node$Mngraphview.Lit79), plus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit80)), minus.apply2(plus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit81)), node$Mngraphview.Lit82), color.black$Mncolor, node$Mngraphview.Lit3, new Object[] {});
    graphics$Mnkawa.drawline$V((Graphics)Promise.force(dc, Graphics.class), plus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit83)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit84)), plus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit85)), minus.apply2(plus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit86)), node$Mngraphview.Lit87), color.black$Mncolor, node$Mngraphview.Lit3, new Object[] {});
    // Like the grey strip's, both y ends are y minus a dh fraction.
    graphics$Mnkawa.drawline$V((Graphics)Promise.force(dc, Graphics.class), minus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit88)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit89)), plus.apply2(x, divide.apply2(dw, node$Mngraphview.Lit90)), minus.apply2(y, divide.apply2(dh, node$Mngraphview.Lit91)), color.black$Mncolor, node$Mngraphview.Lit3, new Object[] {});
  }
  
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    // Returning 0 reports a match; other selectors fall through to ModuleBody's handling.
    if (method.selector == 4)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }
  
  @Override
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    // Kept in the context until apply2 passes them to drawNode as dw and dh.
    if (method.selector == 5)
    {
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, value1, value2, context);
  }
  
  /**
   * Always ends in ModuleMethod.applyError; the procedures run through apply0 and apply2 instead.
   */
  public void apply(CallContext context)
  {
    int pc = context.pc;
    ModuleMethod.applyError();
  }
  
  @Override
  public Object apply0(ModuleMethod method)
  {
    if (method.selector == 4)
      return askNode();
    return super.apply0(method);
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2)
  {
    // Drawing has no result, so the caller gets Values.empty.
    if (method.selector == 5)
    {
        drawNode(value1, value2);
        return Values.empty;
    }
    return super.apply2(method, value1, value2);
  }
}
