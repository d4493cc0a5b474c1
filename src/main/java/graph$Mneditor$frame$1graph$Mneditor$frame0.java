/**
 * Stores the state for one hit test: self, the click coordinates cx and cy, and the drawing
 * context dc, with staticLink leading to the object that holds source, target and data. withPoint
 * puts its two arguments into a new inner object, then uses call-with-values to pass the values
 * askTarget gets from the target into that object's withHit. The result is self on a hit and false
 * otherwise. askSource sends the same message, Lit25, to the source. Selectors 5 and 6 dispatch to
 * askSource and withPoint.
 */
public class graph$Mneditor$frame$1graph$Mneditor$frame0 extends gnu.expr.ModuleBody
{
  Object self;
  Object cy;
  Object cx;
  Object dc;
  graph$Mneditor$frame staticLink;

  public graph$Mneditor$frame$1graph$Mneditor$frame0()
  {
  }
  final gnu.expr.ModuleMethod lambda$Fn13 = new gnu.expr.ModuleMethod(this, 5, null, 0);

  Object askSource ()
  {
    return objects.ask$V(staticLink.source, graph$Mneditor.Lit25, new Object[]{});
  }

  /**
   * 8194 is 2<<12 | 2, so exactly two coordinates.
   */
  final gnu.expr.ModuleMethod lambda$Fn14 = new gnu.expr.ModuleMethod(this, 6, null, 8194);
  Object withPoint (Object x, Object y)
  {
    graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1 lambda = new graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1();
    lambda.staticLink = this;
    lambda.px = x;
    lambda.py = y;

  return kawa.standard.call_with_values.callWithValues(lambda.askTargetProc, lambda.withHitProc);

  }



  public int match0 (gnu.expr.ModuleMethod proc, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 5) {
      ctx.proc = proc;
      ctx.pc = 0;
      return 0; }

    else {
      return super.match0(proc, ctx);
    }

  }

  public int match2 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 6) {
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
    if (proc.selector == 5) {
      return askSource(); }

    else {
      return super.apply0(proc);
    }

  }

  public Object apply2 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2)
  {
    if (proc.selector == 6) {
      return withPoint(arg1, arg2); }

    else {
      return super.apply2(proc, arg1, arg2);
    }

  }

}
