/*
 * Final stage of a height calculation for one node. It holds two values, firstX and secondX, taken
 * from the parent frame34. valuesThunk (selector 138) sends the parent's node the Lit143 message,
 * and valuesConsumer (selector 139) takes the two resulting values and raises the height stored
 * two staticLink hops up, in frame33. Neither firstX nor the consumer's first argument is used.
 * apply2 returns Values.empty because the update yields nothing.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

import kawa.lib.numbers;

public class graph$Mneditor$frame17$1graph$Mneditor$frame33$1graph$Mneditor$frame34$1graph$Mneditor$frame35 extends ModuleBody {
   /**
    * Annotated with the source name x; only secondX, not this field, feeds the height calculation.
    */
   @SourceName(
      name = "x"
   )
   Object firstX;
   Object secondX;
   graph$Mneditor$frame17$1graph$Mneditor$frame33$1graph$Mneditor$frame34 staticLink;
   final ModuleMethod valuesThunk = new ModuleMethod(this, 138, null, 0);
   final ModuleMethod valuesConsumer = new ModuleMethod(this, 139, null, 8194);

   Object askStaticNode() {
      // Reads the node through staticLink, since this frame keeps only the two values derived from
      // it and not the node itself.
      return objects.ask$V(this.staticLink.node, graph$Mneditor.Lit143, new Object[0]);
   }

   // Grows the enclosing height to cover this node's extent.
   void updateHeight(Object first, Object second) {
      // The candidate extent is secondX + ((second + Lit4) + Lit4) * Lit297, computed with the
      // generic Kawa + and * procedures. numbers.max keeps the larger of it and the current
      // height, so the height never shrinks. After every node has been processed it equals the
      // largest candidate, or its starting value if that is larger.
      this.staticLink.staticLink.height = numbers.max(new Object[]{this.staticLink.staticLink.height, ((Procedure)AddOp.$Pl).apply2(this.secondX, ((Procedure)MultiplyOp.$St).apply2(((Procedure)AddOp.$Pl).apply2(((Procedure)AddOp.$Pl).apply2(second, graph$Mneditor.Lit4), graph$Mneditor.Lit4), graph$Mneditor.Lit297))});
   }

   public int match0(ModuleMethod proc, CallContext context) {
      if (proc.selector == 138) {
         context.proc = proc;
         context.pc = 0;
         return 0;
      } else {
         return super.match0(proc, context);
      }
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      if (proc.selector == 139) {
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      } else {
         return super.match2(proc, value1, value2, context);
      }
   }

   public void apply(CallContext context) {
      switch (context.pc) {
         default:
            ModuleMethod.applyError();
      }
   }

   public Object apply0(ModuleMethod method) {
      return method.selector == 138 ? this.askStaticNode() : super.apply0(method);
   }

   public Object apply2(ModuleMethod method, Object first, Object second) {
      if (method.selector == 139) {
         this.updateHeight(first, second);
         return Values.empty;
      } else {
         return super.apply2(method, first, second);
      }
   }
}
