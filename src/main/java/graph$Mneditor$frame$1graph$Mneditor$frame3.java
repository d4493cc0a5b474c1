/*
 * Holds a snapshot of one line's drawing state and runs two call-with-values chains over it. The
 * drawing state is the drawing context, both endpoints, the selection flag and the line data. Each
 * ask method sends a message to the source endpoint with no arguments. Each receive method stores
 * the two returned values in a new inner frame that links back here, then hands that frame's
 * procedure pair to call-with-values. The owner fills the fields first and then runs the value
 * pair before the alt pair. Selectors 13 to 16 route the four procedures through match0, match2,
 * apply0 and apply2.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class graph$Mneditor$frame$1graph$Mneditor$frame3 extends ModuleBody
{
  /**
   * Copied in by the owner before any procedure runs; inner frames read these fields through their
   * staticLink.
   */
  Object dc;
  Object source;
  Object target;
  Boolean selected$Qu;
  Object data;
  /**
   * Selectors 13 and 15 are zero-argument producers and 14 and 16 are two-argument consumers; each
   * number must match its case in the match and apply switches.
   */
  final ModuleMethod askSourceValueProc = new ModuleMethod(this, 13, null, 0);
  final ModuleMethod receiveSourceValueProc = new ModuleMethod(this, 14, null, 8194);
  final ModuleMethod askSourceAltProc = new ModuleMethod(this, 15, null, 0);
  final ModuleMethod receiveSourceAltProc = new ModuleMethod(this, 16, null, 8194);

  Object askSourceValue()
  {
    return objects.ask$V(this.source, graph$Mneditor.Lit37, new Object[0]);
  }

  Object receiveSourceValue(Object first, Object second)
  {
    graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame4 innerFrame = new graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame4();
    innerFrame.staticLink = this;
    innerFrame.x$1 = first;
    innerFrame.x = second;
    return call_with_values.callWithValues(innerFrame.lambda$Fn24, innerFrame.lambda$Fn25);
  }

  Object askSourceAlt()
  {
    // Uses the same Lit25 message that the frame5 step later sends to the target, so both
    // endpoints are queried alike.
    return objects.ask$V(this.source, graph$Mneditor.Lit25, new Object[0]);
  }

  Object receiveSourceAlt(Object first, Object second)
  {
    // The frame5 step asks the target and receives its two values in turn, nesting a third frame
    // under it.
    graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame5 innerFrame = new graph$Mneditor$frame$1graph$Mneditor$frame3$1graph$Mneditor$frame5();
    innerFrame.staticLink = this;
    innerFrame.x$1 = first;
    innerFrame.x = second;
    return call_with_values.callWithValues(innerFrame.askTargetProc, innerFrame.receiveProc);
  }

  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    switch (paramModuleMethod.selector)
    {
    // A matched zero-argument call records the procedure with pc 0 and returns 0; any other
    // selector is left to the superclass.
    case 13:
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 15:
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    }
    return super.match0(paramModuleMethod, paramCallContext);
  }

  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext)
  {
    switch (paramModuleMethod.selector)
    {
    // Both consumers store their two arguments in value1 and value2 and set pc to 2, the argument
    // count.
    case 14:
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 16:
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
    switch (paramModuleMethod.selector)
    {
    case 13:
      return askSourceValue();
    case 15:
      return askSourceAlt();
    }
    return super.apply0(paramModuleMethod);
  }

  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2)
  {
    switch (paramModuleMethod.selector)
    {
    case 14:
      return receiveSourceValue(paramObject1, paramObject2);
    case 16:
      return receiveSourceAlt(paramObject1, paramObject2);
    }
    return super.apply2(paramModuleMethod, paramObject1, paramObject2);
  }
}
