/**
 * Holds one point, px and py, for an edge hit test and links to the object that has self, the
 * click point and dc. askTarget sends Lit25 to the target kept two levels up. withHit takes two
 * coordinates, stores them together with this object in a new inner object, and then lets
 * call-with-values feed the text extent into that object's hit, so its result is whatever hit
 * returns: self or false. The match and apply overrides map selector 3 to askTarget and selector 4
 * to withHit.
 */
public class graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1 extends gnu.expr.ModuleBody
{
  Object py;
  @gnu.expr.SourceName(name="x") Object px;
  graph$Mneditor$frame$1graph$Mneditor$frame0 staticLink;

  public graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1()
  {
  }
  /**
   * Selector 3 with no arguments; the enclosing withPoint uses askTarget's reply values as
   * withHit's arguments.
   */
  final gnu.expr.ModuleMethod askTargetProc = new gnu.expr.ModuleMethod(this, 3, null, 0);

  Object askTarget ()
  {
    return objects.ask$V(staticLink.staticLink.target, graph$Mneditor.Lit25, new Object[]{});
  }

  /**
   * 8194 is 2<<12 | 2, so exactly two arguments.
   */
  final gnu.expr.ModuleMethod withHitProc = new gnu.expr.ModuleMethod(this, 4, null, 8194);
  Object withHit (Object x, Object y)
  {
    // A new object per call keeps each call's target point from overwriting another's.
    graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1$1graph$Mneditor$frame2 lambda = new graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1$1graph$Mneditor$frame2();
    // This must be set before call-with-values runs, because hit and textExtent reach dc, cx, cy,
    // self and data only through it.
    lambda.staticLink = this;
    lambda.px = x;
    lambda.py = y;

  return kawa.standard.call_with_values.callWithValues(lambda.textExtentProc, lambda.hitProc);

  }



  public int match0 (gnu.expr.ModuleMethod proc, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 3) {
      ctx.proc = proc;
      ctx.pc = 0;
      return 0; }

    else {
      return super.match0(proc, ctx);
    }

  }

  public int match2 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 4) {
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0; }

    else {
      return super.match2(proc, arg1, arg2, ctx);
    }

  }

  public void apply (gnu.mapping.CallContext ctx)
  {
    switch(ctx.pc) {

    default:
      gnu.expr.ModuleMethod.applyError();
    }

  }

  public Object apply0 (gnu.expr.ModuleMethod proc)
  {
    if (proc.selector == 3) {
      return askTarget(); }

    else {
      return super.apply0(proc);
    }

  }

  public Object apply2 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2)
  {
    if (proc.selector == 4) {
      return withHit(arg1, arg2); }

    else {
      return super.apply2(proc, arg1, arg2);
    }

  }

}
