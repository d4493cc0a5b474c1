/*
 * Middle stage of the per-node height calculation. It holds a node passed in by frame33.
 * valuesThunk (selector 140) sends the node the Lit25 message, and valuesConsumer (selector 141)
 * takes the two values it yields, copies them into a new frame35 as firstX and secondX, and runs
 * that frame's thunk and consumer with call_with_values. The nested call's result, Values.empty
 * from frame35's apply2, becomes this consumer's result.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame33$1graph$Mneditor$frame34 extends ModuleBody {
   Object node;
   graph$Mneditor$frame17$1graph$Mneditor$frame33 staticLink;
   final ModuleMethod valuesThunk = new ModuleMethod(this, 140, null, 0);
   final ModuleMethod valuesConsumer = new ModuleMethod(this, 141, null, 8194);

   Object askNode() {
      return objects.ask$V(this.node, graph$Mneditor.Lit25, new Object[0]);
   }

   Object bindAndCall(Object first, Object second) {
      graph$Mneditor$frame17$1graph$Mneditor$frame33$1graph$Mneditor$frame34$1graph$Mneditor$frame35 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame33$1graph$Mneditor$frame34$1graph$Mneditor$frame35();
      // staticLink lets frame35 reach this node and, one hop further, the height held in frame33.
      frame.staticLink = this;
      frame.firstX = first;
      frame.secondX = second;
      return call_with_values.callWithValues(frame.valuesThunk, frame.valuesConsumer);
   }

   public int match0(ModuleMethod proc, CallContext context) {
      if (proc.selector == 140) {
         context.proc = proc;
         context.pc = 0;
         return 0;
      } else {
         return super.match0(proc, context);
      }
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      if (proc.selector == 141) {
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
            // No pc value is handled, so a call through the generic CallContext path always ends
            // in applyError; apply0 and apply2 are the working entry points.
            ModuleMethod.applyError();
      }
   }

   public Object apply0(ModuleMethod method) {
      return method.selector == 140 ? this.askNode() : super.apply0(method);
   }

   public Object apply2(ModuleMethod method, Object first, Object second) {
      return method.selector == 141 ? this.bindAndCall(first, second) : super.apply2(method, first, second);
   }
}
