/*
 * Per-item frame whose lambda$Fn187 (selector 137, exactly two arguments) is applied to an index
 * and a node. The index is ignored, and the node is handed to a fresh frame31, whose thunk and
 * consumer run through call_with_values and whose result is returned. The width field is neither
 * read nor written in this class; inner frames can reach it through their staticLink.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.PropertySet;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame30 extends ModuleBody {
   Object width;
   final ModuleMethod lambda$Fn187;

   public graph$Mneditor$frame17$1graph$Mneditor$frame30() {
      // Created in the constructor rather than as a field initializer so the source-location
      // property can be set before the final field is assigned.
      ModuleMethod method = new ModuleMethod(this, 137, null, 8194);
      ((PropertySet)method).setProperty("source-location", "/Users/jdoe/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1456");
      this.lambda$Fn187 = method;
   }

   Object callWithNode(Object index, Object node) {
      // A new frame per call keeps each node's captured state apart, so repeated or nested calls
      // do not overwrite one another's node.
      graph$Mneditor$frame17$1graph$Mneditor$frame30$1graph$Mneditor$frame31 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame30$1graph$Mneditor$frame31();
      frame.staticLink = this;
      frame.node = node;
      return call_with_values.callWithValues(frame.valuesThunk, frame.valuesConsumer);
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      if (proc.selector == 137) {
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
      return method.selector == 137 ? this.callWithNode(first, second) : super.apply2(method, first, second);
   }
}
