/*
 * Chains a second call-with-values step under a line-drawing frame. askTarget sends the Lit25
 * message, with no arguments, to the target held by the enclosing frame. receive puts the two
 * values it is given into a new inner frame, links that frame back here, and runs the inner
 * frame's two procedures through call-with-values. Selector 11 reaches askTarget through match0
 * and apply0, and selector 12 reaches receive through match2 and apply2.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame5 extends ModuleBody
{
  Object x;
  @SourceName(name="x")
  Object x$1;
  /**
   * The enclosing frame must be assigned before askTargetProc runs, because askTarget reads the
   * target through this link.
   */
  graph$Mneditor$frame$1graph$Mneditor$frame3 staticLink;
  final ModuleMethod askTargetProc = new ModuleMethod(this, 11, null, 0);
  /**
   * Selector 12 must match the case in match2 and apply2, or calls fall through to the superclass.
   */
  final ModuleMethod receiveProc = new ModuleMethod(this, 12, null, 8194);

  Object askTarget()
  {
    return objects.ask$V(this.staticLink.target, graph$Mneditor.Lit25, new Object[0]);
  }

  Object receive(Object first, Object second)
  {
    graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame5$1graph$Mneditor$frame6 innerFrame = new graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame5$1graph$Mneditor$frame6();
    // Link the inner frame before running its procedures, since they can only reach this frame's
    // values through staticLink.
    innerFrame.staticLink = this;
    // The first value goes into x$1 and the second into x, the same crossed order the outer frame
    // uses when it fills this one.
    innerFrame.x$1 = first;
    innerFrame.x = second;
    return call_with_values.callWithValues(innerFrame.lambda$Fn30, innerFrame.lambda$Fn31);
  }

  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    if (paramModuleMethod.selector == 11)
    {
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    }
    return super.match0(paramModuleMethod, paramCallContext);
  }

  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext)
  {
    if (paramModuleMethod.selector == 12)
    {
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    }
    return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
  }

  public void apply(CallContext paramCallContext)
  {
    int pc = paramCallContext.pc;
    ModuleMethod.applyError();
  }

  public Object apply0(ModuleMethod paramModuleMethod)
  {
    if (paramModuleMethod.selector == 11) {
      return askTarget();
    }
    return super.apply0(paramModuleMethod);
  }

  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2)
  {
    if (paramModuleMethod.selector == 12) {
      return receive(paramObject1, paramObject2);
    }
    return super.apply2(paramModuleMethod, paramObject1, paramObject2);
  }
}
