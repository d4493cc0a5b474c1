/*
 * Holds the values for one tab-placing step: x, y, the new node and a link to the enclosing frame.
 * The zero-argument method asks the new node for its size. The two-argument method asks the same
 * node for its in and out tab locations at x, y, using the enclosing frame's custom-tab-draw, and
 * stores them in TAB_IN_LOCATION and TAB_OUT_LOCATION. Both methods are reached through the
 * selector-based dispatch below.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

public class object$Mngraphview$frame$1object$Mngraphview$frame0 extends ModuleBody
{
  Object y;
  Object x;
  Object new$Mnnode;
  /**
   * Enclosing frame that supplies custom-tab-draw, so it must be set before the two-argument
   * method runs.
   */
  object$Mngraphview$frame staticLink;

 Object getNewNodeSize ()
 {
   return objects.ask$V(this.new$Mnnode, object$Mngraphview.GET_SIZE, new Object[0]);
 }

 void setTabs (Object width, Object height)
 {
   // The two asks differ only in the IN or OUT argument, so both tabs are placed from the same x,
   // y and custom-tab-draw.
   object$Mngraphview.TAB_IN_LOCATION.set(objects.ask$V(this.new$Mnnode, object$Mngraphview.CUSTOM_TAB_INCR, new Object[] {this.x, this.y, object$Mngraphview.IN, this.staticLink.custom$Mntab$Mndraw }));
   object$Mngraphview.TAB_OUT_LOCATION.set(objects.ask$V(this.new$Mnnode, object$Mngraphview.CUSTOM_TAB_INCR, new Object[] {this.x, this.y, object$Mngraphview.OUT, this.staticLink.custom$Mntab$Mndraw }));
 }

  /**
   * Selector 1 takes no arguments and routes to getNewNodeSize. Selector 2 takes two and routes to
   * setTabs.
   */
  final ModuleMethod lambda$Fn9 = new ModuleMethod(this, 1, null, 0);
  final ModuleMethod lambda$Fn10 = new ModuleMethod(this, 2, null, 8194);

public Object apply2(ModuleMethod method, Object value1, Object value2)
{
  switch (method.selector)
  {
  case 2:
    setTabs(value1, value2);
    // setTabs returns nothing, so this call yields no values.
    return Values.empty;
  }
  // Selectors this object does not own go to ModuleBody's default handling.
  return super.apply2(method, value1, value2);
}

public int match0(ModuleMethod method, CallContext context)
{
  switch (method.selector)
  {
  case 1:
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
  case 2:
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
  case 1:
    return getNewNodeSize();
  }
  return super.apply0(method);
}

}
