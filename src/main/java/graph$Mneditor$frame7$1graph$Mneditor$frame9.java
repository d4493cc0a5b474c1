import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Graphics;

public class graph$Mneditor$frame7$1graph$Mneditor$frame9 extends ModuleBody {
   Object dc;
   graph$Mneditor$frame7 staticLink;
   final ModuleMethod lambda$Fn51 = new ModuleMethod(this, 33, null, 0);
   final ModuleMethod lambda$Fn52 = new ModuleMethod(this, 34, null, 16388);
   final ModuleMethod lambda$Fn53 = new ModuleMethod(this, 35, null, 0);
   final ModuleMethod lambda$Fn54 = new ModuleMethod(this, 36, null, 16388);

   Object textExtentO() {
      Object drawContext = this.dc;
      return graphics$Mnkawa.getTextExtent(drawContext, "O", graph$Mneditor.text$Mnheight);
   }

   void drawO(Object textWidth, Object textHeight, Object descent, Object leading) {
      // dc is forced in case it is a promise and must end up as a java.awt.Graphics. A
      // ClassCastException becomes a WrongType naming drawtext argument 0, so the failure reads
      // like a bad argument to that call.
      Object forcedDc = Promise.force(this.dc, Graphics.class);

      Graphics graphics;
      try {
         graphics = (Graphics)forcedDc;
      } catch (ClassCastException e) {
         throw new WrongType(e, "drawtext", 0, forcedDc);
      }

      // The left edge is x - textWidth * Lit76 and the top is y + textHeight * Lit77, computed
      // with the generic arithmetic procedures and then forced. Each must be a Number, or
      // WrongType reports argument 1 or 2 respectively.
      Object left = Promise.force(((Procedure)AddOp.$Mn).apply2(this.staticLink.x, ((Procedure)MultiplyOp.$St).apply2(textWidth, graph$Mneditor.Lit76)));

      int leftValue;
      try {
         leftValue = ((Number)left).intValue();
      } catch (ClassCastException e) {
         throw new WrongType(e, "drawtext", 1, left);
      }

      Object top = Promise.force(((Procedure)AddOp.$Pl).apply2(this.staticLink.y, ((Procedure)MultiplyOp.$St).apply2(textHeight, graph$Mneditor.Lit77)));

      int topValue;
      try {
         topValue = ((Number)top).intValue();
      } catch (ClassCastException e) {
         throw new WrongType(e, "drawtext", 2, top);
      }

      graphics$Mnkawa.drawtext(graphics, leftValue, topValue, color.white$Mncolor, color.bg$Mncolor, "O");
   }

   Object textExtentI() {
      Object drawContext = this.dc;
      return graphics$Mnkawa.getTextExtent(drawContext, "I", graph$Mneditor.text$Mnheight);
   }

   void drawI(Object textWidth, Object textHeight, Object descent, Object leading) {
      Object forcedDc = Promise.force(this.dc, Graphics.class);

      Graphics graphics;
      try {
         graphics = (Graphics)forcedDc;
      } catch (ClassCastException e) {
         throw new WrongType(e, "drawtext", 0, forcedDc);
      }

      Object left = Promise.force(((Procedure)AddOp.$Mn).apply2(this.staticLink.x, ((Procedure)MultiplyOp.$St).apply2(textWidth, graph$Mneditor.Lit78)));

      int leftValue;
      try {
         leftValue = ((Number)left).intValue();
      } catch (ClassCastException e) {
         throw new WrongType(e, "drawtext", 1, left);
      }

      Object top = Promise.force(((Procedure)AddOp.$Pl).apply2(this.staticLink.y, ((Procedure)MultiplyOp.$St).apply2(textHeight, graph$Mneditor.Lit79)));

      int topValue;
      try {
         topValue = ((Number)top).intValue();
      } catch (ClassCastException e) {
         throw new WrongType(e, "drawtext", 2, top);
      }

      graphics$Mnkawa.drawtext(graphics, leftValue, topValue, color.white$Mncolor, color.bg$Mncolor, "I");
   }

   public int match0(ModuleMethod proc, CallContext context) {
      switch (proc.selector) {
         case 33:
            context.proc = proc;
            context.pc = 0;
            return 0;
         // Both thunk selectors share pc 0; only the stored proc tells them apart, and apply0
         // reads that through its selector.
         case 35:
            context.proc = proc;
            context.pc = 0;
            return 0;
         default:
            return super.match0(proc, context);
      }
   }

   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (proc.selector) {
         case 34:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         case 36:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         default:
            return super.match4(proc, value1, value2, value3, value4, context);
      }
   }

   public void apply(CallContext context) {
      switch (context.pc) {
         default:
            ModuleMethod.applyError();
      }
   }

   public Object apply0(ModuleMethod method) {
      switch (method.selector) {
         case 33:
            return this.textExtentO();
         case 35:
            return this.textExtentI();
         default:
            return super.apply0(method);
      }
   }

   /**
    * The draw methods return nothing, so Values.empty is returned to give the Scheme caller zero
    * values.
    */
   public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) {
      switch (method.selector) {
         case 34:
            this.drawO(first, second, third, fourth);
            return Values.empty;
         case 36:
            this.drawI(first, second, third, fourth);
            return Values.empty;
         default:
            return super.apply4(method, first, second, third, fourth);
      }
   }
}
