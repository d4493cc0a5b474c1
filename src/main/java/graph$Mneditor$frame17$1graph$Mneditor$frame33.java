/*
 * Holds a running height and exposes lambda$Fn192 (selector 142, exactly two arguments), which is
 * applied to an index and a node. The index is ignored, and the node is passed to a new frame34
 * whose thunk and consumer run through call_with_values. Inner frames update height in place
 * through two staticLink hops. After the lambda has been applied to a set of nodes, height holds
 * the largest extent found, or its starting value if that is larger.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.PropertySet;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame33 extends ModuleBody {
   Object height;
   final ModuleMethod lambda$Fn192;

   public graph$Mneditor$frame17$1graph$Mneditor$frame33() {
      // Built in the constructor so the source-location property can be attached before the final
      // field is set.
      ModuleMethod method = new ModuleMethod(this, 142, null, 8194);
      ((PropertySet)method).setProperty("source-location", "/Users/jdoe/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1468");
      this.lambda$Fn192 = method;
   }

   Object callWithNode(Object index, Object node) {
      graph$Mneditor$frame17$1graph$Mneditor$frame33$1graph$Mneditor$frame34 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame33$1graph$Mneditor$frame34();
      // Linking back to this frame is what lets frame35 replace height.
      frame.staticLink = this;
      frame.node = node;
      return call_with_values.callWithValues(frame.valuesThunk, frame.valuesConsumer);
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      if (proc.selector == 142) {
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

   public Object apply2(ModuleMethod method, Object first, Object second) {
      return method.selector == 142 ? this.callWithNode(first, second) : super.apply2(method, first, second);
   }
}
