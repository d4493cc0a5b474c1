/*
 * Finds a selectable object at a point among a set of nodes. select$Mnnode$Fn198 (selector 143) is
 * applied to each (name, node) pair. It asks the node for a hit via Lit22 with type, x and y, and
 * if the answer is not false it asks the hit for its kind via Lit223. The first hit whose kind is
 * one of four literals is kept in obj for the caller to read afterwards.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame36 extends ModuleBody {
   Object x;
   Object y;
   Object type;
   /**
    * Must hold Boolean.FALSE before the search for any hit to be stored; once set to a hit, it is
    * never replaced.
    */
   Object obj;
   graph$Mneditor$frame17 staticLink;
   final ModuleMethod select$Mnnode$Fn198 = new ModuleMethod(this, 143, graph$Mneditor.Lit299, 8194);

   // Remembers the first hit of one of the selectable kinds.
   public void lambda225selectNode(Object name, Object node) {
      Object selected = objects.ask$V(node, graph$Mneditor.Lit22, new Object[]{this.type, this.x, this.y});
      // Only Boolean.FALSE counts as a miss; any other answer, null included, is treated as a hit
      // and asked for its kind.
      if (selected != Boolean.FALSE) {
         Object selectedType = objects.ask$V(selected, graph$Mneditor.Lit223, new Object[0]);
         // Checking obj before the kind comparisons makes the first qualifying hit win; later hits
         // are still computed but ignored.
         if (this.obj == Boolean.FALSE) {
            // All four kinds are stored the same way. A hit of any other kind leaves obj false, so
            // later nodes can still supply the selection.
            if (IsEqual.apply(selectedType, graph$Mneditor.Lit96)) {
               this.obj = selected;
            } else if (IsEqual.apply(selectedType, graph$Mneditor.Lit49)) {
               this.obj = selected;
            } else if (IsEqual.apply(selectedType, graph$Mneditor.Lit10)) {
               this.obj = selected;
            } else if (IsEqual.apply(selectedType, graph$Mneditor.Lit298)) {
               this.obj = selected;
            }
         }
      }

   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      if (proc.selector == 143) {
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
      if (method.selector == 143) {
         this.lambda225selectNode(first, second);
         return Values.empty;
      } else {
         return super.apply2(method, first, second);
      }
   }
}
