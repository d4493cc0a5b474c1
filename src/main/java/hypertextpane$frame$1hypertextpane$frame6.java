import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

public class hypertextpane$frame$1hypertextpane$frame6 extends ModuleBody
{
  Object sel$Mnend;
  Object sel$Mnstart;
  final ModuleMethod lambda$Fn51;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame6()
  {
    // 4097 is 1 | (1 << 12), which declares a minimum and a maximum of one argument.
    ModuleMethod localModuleMethod = new ModuleMethod(this, 15, null, 4097);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:555");
    this.lambda$Fn51 = localModuleMethod;
  }

  /**
   * Tests one link against the captured selection bounds, so the procedure can serve as a
   * one-argument predicate.
   */
  Boolean checkOverlap(Object link)
  {
    return hypertextpane$frame.lambda76checkLinkOverlap(this.sel$Mnstart, this.sel$Mnend, link);
  }

  /**
   * Stores the single argument in value1 and sets pc to 1 for the one-argument call.
   */
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    if (method.selector == 15)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }

  public void apply(CallContext context)
  {
    int i = context.pc;
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod method, Object value)
  {
    if (method.selector == 15) {
      return checkOverlap(value);
    }
    return super.apply1(method, value);
  }
}
