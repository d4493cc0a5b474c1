/*
 * Predicate closing over one line object: lambda$Fn36 (selector 32, exactly one argument) answers
 * true only when its argument is that very object.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.PropertySet;

public class graph$Mneditor$frame7$1graph$Mneditor$frame8 extends ModuleBody {
   Object line;
   graph$Mneditor$frame7 staticLink;
   final ModuleMethod lambda$Fn36;

   public graph$Mneditor$frame7$1graph$Mneditor$frame8() {
      ModuleMethod method = new ModuleMethod(this, 32, null, 4097);
      ((PropertySet)method).setProperty("source-location", "/Users/jdoe/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:376");
      this.lambda$Fn36 = method;
   }

   boolean matchesLine(Object candidate) {
      // Compares by reference identity, not equals, so a distinct object with the same contents
      // does not match.
      return this.line == candidate;
   }

   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      if (proc.selector == 32) {
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value1, context);
      }
   }

   public void apply(CallContext context) {
      switch (context.pc) {
         default:
            ModuleMethod.applyError();
      }
   }

   public Object apply1(ModuleMethod method, Object argument) {
      // The Java boolean is boxed to Boolean.TRUE or Boolean.FALSE because Scheme code treats only
      // Boolean.FALSE as false.
      return method.selector == 32 ? (this.matchesLine(argument) ? Boolean.TRUE : Boolean.FALSE) : super.apply1(method, argument);
   }
}
