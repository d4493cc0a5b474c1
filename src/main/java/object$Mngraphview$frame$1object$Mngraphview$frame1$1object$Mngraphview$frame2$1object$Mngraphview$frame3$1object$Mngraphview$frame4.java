/*
 * Middle link in the edge-drawing chain. This frame keeps the destination node's two position
 * values in x and y. Its producer asks the source node for its size, and its consumer receives
 * those two size values. drawLine builds the next frame, links it back here, stores the source
 * size in it, and runs that frame's producer and consumer through call-with-values, which draws
 * the edge.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3$1object$Mngraphview$frame4 extends ModuleBody
{
  @SourceName(name="x")
  Object x;
  Object y;
  /**
   * Outer frame whose own staticLink supplies src-node. The inner frame reads the destination
   * position from x and y here.
   */
  object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3 staticLink;

 Object srcNodeOf ()
 {
   // Two frames out is where src-node lives.
   return objects.ask$V(this.staticLink.staticLink.src$Mnnode, object$Mngraphview.GET_SIZE, new Object[0]);
 }

 Object drawLine (Object x, Object y)
 {
   object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3$1object$Mngraphview$frame4$1object$Mngraphview$frame5 drawFrame = new object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3$1object$Mngraphview$frame4$1object$Mngraphview$frame5();
   // Must be set before callWithValues, because the inner frame reaches the nodes, positions and
   // drawing settings through it.
   drawFrame.staticLink = this;
   drawFrame.x = x;
   drawFrame.y = y;
   // The inner frame's result is returned unchanged.
   return call_with_values.callWithValues(drawFrame.producer, drawFrame.consumer);
 }

  /**
   * Selector 5 runs srcNodeOf with no arguments. Selector 6 runs drawLine and needs exactly two,
   * so the size reply must be two values.
   */
  final ModuleMethod producer = new ModuleMethod(this, 5, null, 0);
  final ModuleMethod consumer = new ModuleMethod(this, 6, null, 8194);

public Object apply2(ModuleMethod method, Object value1, Object value2)
{
  switch (method.selector)
  {
  case 6:
    return drawLine(value1, value2);
  }
  return super.apply2(method, value1, value2);
}

public int match0(ModuleMethod method, CallContext context)
{
  switch (method.selector)
  {
  case 5:
    context.proc = method;
    context.pc = 0;
    return 0;
  }
  return super.match0(method, context);
}

public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
{
  switch (method.selector)
  {
  case 6:
    context.value1 = value1;
    context.value2 = value2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }
  return super.match2(method, value1, value2, context);
}

public void apply(CallContext context)
{
  switch (context.pc)
  {
  default:
   ModuleMethod.applyError();
  }
}

public Object apply0(ModuleMethod method)
{
  switch (method.selector)
  {
  case 5:
    return srcNodeOf();
  }
  return super.apply0(method);
}

}
