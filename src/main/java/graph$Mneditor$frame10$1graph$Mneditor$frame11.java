/*
 * Measures and draws the text of a graph node for an enclosing frame10. textExtent measures the
 * node's name in the drawing context at the editor's text height. drawText draws the node's text,
 * which it asks from self with the Lit111 message. It reads the position, text color and custom
 * drawer through staticLink. Selector 54 exposes textExtent with no arguments, and selector 55
 * exposes drawText with four.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Graphics;

import kawa.lib.misc;
import kawa.standard.Scheme;

public class graph$Mneditor$frame10$1graph$Mneditor$frame11 extends ModuleBody
{
  Object dc;
  Object self;
  /**
   * Must be assigned before either procedure runs; both methods read node position, name, color
   * and drawer from it.
   */
  graph$Mneditor$frame10 staticLink;
  final ModuleMethod lambda$Fn56 = new ModuleMethod(this, 54, null, 0);
  final ModuleMethod lambda$Fn57 = new ModuleMethod(this, 55, null, 16388);

  Object textExtent()
  {
    return graphics$Mnkawa.getTextExtent(this.dc, this.staticLink.name, graph$Mneditor.text$Mnheight);
  }

  // Uses the custom node text drawer when one is set, otherwise draws the text itself.
  Object drawText(Object width, Object height, Object descent, Object extra)
  {
    Object rtn;
    // Unlike the line drawer, which is compared with Boolean.FALSE, this choice uses a procedure
    // test, so any non-procedure value selects the built-in path.
    if (misc.isProcedure(this.staticLink.custom$Mnnode$Mntext$Mndraw))
    {
      // The custom drawer gets twelve arguments: drawer, context, x, y, the four measurement
      // values, text color, background color, node text and text height.
      rtn = Scheme.applyToArgs.applyN(new Object[] { this.staticLink.custom$Mnnode$Mntext$Mndraw, this.dc, this.staticLink.x, this.staticLink.y, width, height, descent, extra, this.staticLink.text$Mncolor, color.bg$Mncolor, objects.ask$V(this.self, graph$Mneditor.Lit111, new Object[0]), graph$Mneditor.text$Mnheight });
    }
    else
    {
      // Forcing resolves a possibly lazy value. A failed cast becomes a WrongType error naming
      // drawtext and argument index 0, the position of this value in the drawtext call.
      Object forcedDc = Promise.force(this.dc, Graphics.class);
      Graphics graphics;
      try
      {
        graphics = (Graphics)forcedDc;
      }
      catch (ClassCastException cce)
      {
        throw new WrongType(cce, "drawtext", 0, forcedDc);
      }
      // The left edge is x minus width scaled by Lit112. intValue truncates, so a Double such as
      // 12.7 becomes 12.
      Object forcedX = Promise.force(AddOp.$Mn.apply2(this.staticLink.x, MultiplyOp.$St.apply2(width, graph$Mneditor.Lit112)));
      int textX;
      try
      {
        textX = ((Number)forcedX).intValue();
      }
      catch (ClassCastException cce)
      {
        throw new WrongType(cce, "drawtext", 1, forcedX);
      }
      // The baseline is y plus height scaled by Lit113, truncated to an int the same way.
      Object forcedY = Promise.force(AddOp.$Pl.apply2(this.staticLink.y, MultiplyOp.$St.apply2(height, graph$Mneditor.Lit113)));
      int textY;
      try
      {
        textY = ((Number)forcedY).intValue();
      }
      catch (ClassCastException cce)
      {
        throw new WrongType(cce, "drawtext", 2, forcedY);
      }
      Object textColor = this.staticLink.text$Mncolor;
      Pair bgColor = color.bg$Mncolor;
      // Forced as a CharSequence; a failure reports index 5, the text's position among the six
      // drawtext arguments.
      Object forcedText = Promise.force(objects.ask$V(this.self, graph$Mneditor.Lit111, new Object[0]), CharSequence.class);
      CharSequence text;
      try
      {
        text = (CharSequence)forcedText;
      }
      catch (ClassCastException cce)
      {
        throw new WrongType(cce, "drawtext", 5, forcedText);
      }
      graphics$Mnkawa.drawtext(graphics, textX, textY, textColor, bgColor, text);
      // The built-in path returns zero values; descent and extra are used only by the custom
      // drawer.
      rtn = Values.empty;
    }
    return rtn;
  }

  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    if (paramModuleMethod.selector == 54)
    {
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    }
    return super.match0(paramModuleMethod, paramCallContext);
  }

  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext)
  {
    if (paramModuleMethod.selector == 55)
    {
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.value4 = paramObject4;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 4;
      return 0;
    }
    return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
  }

  public void apply(CallContext paramCallContext)
  {
    int pc = paramCallContext.pc;
    ModuleMethod.applyError();
  }

  public Object apply0(ModuleMethod paramModuleMethod)
  {
    if (paramModuleMethod.selector == 54) {
      return textExtent();
    }
    return super.apply0(paramModuleMethod);
  }

  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
  {
    if (paramModuleMethod.selector == 55) {
      return drawText(paramObject1, paramObject2, paramObject3, paramObject4);
    }
    return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
  }
}
