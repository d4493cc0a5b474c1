/*
 * Tests whether the point (cx, cy) held two levels up falls inside a label box sized by the text
 * extent of data, and on a hit sends Lit15 to self. The enclosing class's withHit creates this
 * object, sets staticLink, px and py, then passes textExtentProc to call-with-values so that its
 * result values become hitProc's four arguments. Fields are reached outward through staticLink:
 * one level for the other px and py, two for cx, cy, dc and self, three for data. The match and
 * apply overrides route each ModuleMethod to its Java method by selector number.
 */
import kawa.lib.numbers;

public class graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1$1graph$Mneditor$frame2 extends gnu.expr.ModuleBody
{
  Object py;
  @gnu.expr.SourceName(name="x") Object px;
  graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1 staticLink;

  public graph$Mneditor$frame$1graph$Mneditor$frame0$1graph$Mneditor$frame1$1graph$Mneditor$frame2()
  {
  }
  /**
   * Selector 1 with arity 0, because call-with-values invokes the producer with no arguments.
   */
  final gnu.expr.ModuleMethod textExtentProc = new gnu.expr.ModuleMethod(this, 1, null, 0);

  /**
   * Uses the dc from two levels up and data from three levels up, with the shared text height, so
   * the extent matches the text that gets drawn.
   */
  Object textExtent ()
  {
    return graphics$Mnkawa.getTextExtent(staticLink.staticLink.dc,
							     staticLink.staticLink.staticLink.data,
							     graph$Mneditor.text$Mnheight);
  }

  /**
   * Selector 2; 16388 is 4<<12 | 4, which means exactly four arguments, so textExtent's values
   * must supply four.
   */
  final gnu.expr.ModuleMethod hitProc = new gnu.expr.ModuleMethod(this, 2, null, 16388);
  Object hit (Object w, Object h, Object text_w, Object text_h)
  {
  // Selects self when (cx, cy) falls inside the text box placed between the two points.
  boolean inside;
  // The horizontal test is a chain low <= cx <= high. Both bounds scale |px + staticLink.px| by a
  // constant and shift it by a share of w, and high adds w once more. With px 10 and the outer px
  // 30 the sum is 40; with px -70 it is |-40|, also 40, so the sign of the sum does not change the
  // box.
  if (gnu.kawa.functions.NumberCompare.$Ls$Eq$V(gnu.kawa.functions.AddOp.$Mn.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(px, this.staticLink.px), Number.class)), graph$Mneditor.Lit26), gnu.kawa.functions.DivideOp.$Sl.apply2(w, graph$Mneditor.Lit27)),  staticLink.staticLink.cx,  gnu.kawa.functions.AddOp.$Pl.apply2(w,  gnu.kawa.functions.AddOp.$Mn.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(px, this.staticLink.px), Number.class)), graph$Mneditor.Lit28), gnu.kawa.functions.DivideOp.$Sl.apply2(w, graph$Mneditor.Lit29))), new Object[0]))
    {
// Reached only when the x test passes, so a horizontal miss skips the y test with py and h.
inside = gnu.kawa.functions.NumberCompare.$Ls$Eq$V(gnu.kawa.functions.AddOp.$Mn.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(py, this.staticLink.py), Number.class)), graph$Mneditor.Lit30), gnu.kawa.functions.DivideOp.$Sl.apply2(h, graph$Mneditor.Lit31)),
   staticLink.staticLink.cy,  gnu.kawa.functions.AddOp.$Pl.apply2(h,  gnu.kawa.functions.AddOp.$Mn.apply2(gnu.kawa.functions.DivideOp.$Sl.apply2(numbers.abs((Number) gnu.mapping.Promise.force(gnu.kawa.functions.AddOp.$Pl.apply2(py, this.staticLink.py), Number.class)), graph$Mneditor.Lit32), gnu.kawa.functions.DivideOp.$Sl.apply2(h, graph$Mneditor.Lit33))), new Object[0]); }

    else {
      inside = false;
    }

    if (inside)
      {
  // On a hit self is sent Lit15 before being returned, so the caller receives the hit object; on a
  // miss it receives Boolean false.
  objects.ask$V(staticLink.staticLink.self, graph$Mneditor.Lit15, new Object[]{}); return  staticLink.staticLink.self; }

    else { return false; }
  }



  /**
   * Only selector 1 accepts zero arguments here: the procedure goes into ctx and pc records the
   * argument count 0. Any other selector is left to ModuleBody.
   */
  public int match0 (gnu.expr.ModuleMethod proc, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 1) {
      ctx.proc = proc;
      ctx.pc = 0;
      return 0; }

    else {
      return super.match0(proc, ctx);
    }

  }

  /**
   * For selector 2 the four arguments are parked in ctx.value1 to value4, with pc 4 recording the
   * count.
   */
  public int match4 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, gnu.mapping.CallContext ctx)
  {
    if (proc.selector == 2) {
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0; }

    else {
      return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }

  }

  public void apply (gnu.mapping.CallContext ctx)
  {
    switch(ctx.pc) {

    default:
      gnu.expr.ModuleMethod.applyError();
    }

  }

  /**
   * Selector 1 runs textExtent. Every other selector is passed up, as in apply4 for selector 2.
   */
  public Object apply0 (gnu.expr.ModuleMethod proc)
  {
    if (proc.selector == 1) {
      return textExtent(); }

    else {
      return super.apply0(proc);
    }

  }

  public Object apply4 (gnu.expr.ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    if (proc.selector == 2) {
      return hit(arg1, arg2, arg3, arg4); }

    else {
      return super.apply4(proc, arg1, arg2, arg3, arg4);
    }

  }

}
