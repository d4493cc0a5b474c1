/*
 * Holds one node captured by the enclosing frame30 and runs a two-stage multiple-values pipeline
 * on it. valuesThunk (selector 135) sends the node the Lit25 message with no arguments.
 * call_with_values then passes the two resulting values to valuesConsumer (selector 136), which
 * stores them in a fresh frame32 and runs that frame's own thunk and consumer pair. match0 and
 * match2 record the procedure and its arguments in the CallContext, and apply0 and apply2 dispatch
 * on the selector.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame30$1graph$Mneditor$frame31 extends ModuleBody {
   Object node;
   graph$Mneditor$frame17$1graph$Mneditor$frame30 staticLink;
   final ModuleMethod valuesThunk = new ModuleMethod(this, 135, null, 0);
   /**
    * Declared with exactly two arguments, matching match2, so the Lit25 answer produced by
    * valuesThunk must yield exactly two values.
    */
   final ModuleMethod valuesConsumer = new ModuleMethod(this, 136, null, 8194);

   Object askNode() {
      return objects.ask$V(this.node, graph$Mneditor.Lit25, new Object[0]);
   }

   Object bindAndCall(Object first, Object second) {
      graph$Mneditor$frame17$1graph$Mneditor$frame30$1graph$Mneditor$frame31$1graph$Mneditor$frame32 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame30$1graph$Mneditor$frame31$1graph$Mneditor$frame32();
      frame.staticLink = this;
      // The first value lands in x$1 and the second in x, not the other way round; the new frame's
      // lambda$Fn190 and lambda$Fn191 then run as thunk and consumer, and their result is
      // returned.
      frame.x$1 = first;
      frame.x = second;
      return call_with_values.callWithValues(frame.lambda$Fn190, frame.lambda$Fn191);
   }

   public int match0(ModuleMethod proc, CallContext context) {
      if (proc.selector == 135) {
         context.proc = proc;
         context.pc = 0;
         return 0;
      } else {
         return super.match0(proc, context);
      }
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      if (proc.selector == 136) {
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
      return method.selector == 135 ? this.askNode() : super.apply0(method);
   }

   public Object apply2(ModuleMethod method, Object first, Object second) {
      return method.selector == 136 ? this.bindAndCall(first, second) : super.apply2(method, first, second);
   }
}
