/*
 * First link shown in the edge-drawing chain. This frame holds the source point in x$1 and x. Its
 * zero-argument method asks the destination node for its position. Its two-argument method takes
 * those two values, builds the next frame with them, and hands off to that frame's producer and
 * consumer through call-with-values. The deeper frames read the source point back from here when
 * they draw the edge.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3 extends ModuleBody
{
  /**
   * Read by the drawing frame as the source y coordinate, while x$1 supplies the source x.
   */
  Object x;
  @SourceName(name="x")
  Object x$1;
  /**
   * Gives access to dst-node and, further out, to src-node, dc and the drawing flags.
   */
  object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2 staticLink;

 Object dstNodeOf ()
 {
   return objects.ask$V(this.staticLink.dst$Mnnode, object$Mngraphview.GET_POSITION, new Object[0]);
 }

 Object drawSegment (Object x, Object y)
 {
   object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3$1object$Mngraphview$frame4 renderFrame = new object$Mngraphview$frame$1object$Mngraphview$frame1$1object$Mngraphview$frame2$1object$Mngraphview$frame3$1object$Mngraphview$frame4();
   // Linking before the call lets the inner frames find this frame's source point and the outer
   // settings.
   renderFrame.staticLink = this;
   renderFrame.x = x;
   renderFrame.y = y;
   // The result of the whole chain is returned unchanged.
   return call_with_values.callWithValues(renderFrame.producer, renderFrame.consumer);
 }

  /**
   * Selector 7 runs dstNodeOf with no arguments. Selector 8 runs drawSegment and needs exactly two
   * arguments, so the position reply must be two values.
   */
  final ModuleMethod lambda$Fn36 = new ModuleMethod(this, 7, null, 0);
  final ModuleMethod lambda$Fn37 = new ModuleMethod(this, 8, null, 8194);

public Object apply2(ModuleMethod method, Object value1, Object value2)
{
  switch (method.selector)
  {
  case 8:
    return drawSegment(value1, value2);
  }
  return super.apply2(method, value1, value2);
}

public int match0(ModuleMethod method, CallContext context)
{
  switch (method.selector)
  {
  case 7:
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
  case 8:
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
  case 7:
    return dstNodeOf();
  }
  return super.apply0(method);
}

}
