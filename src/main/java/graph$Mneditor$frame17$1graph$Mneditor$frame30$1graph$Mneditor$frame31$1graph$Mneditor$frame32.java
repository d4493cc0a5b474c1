/*
 * Grows a running width held two frames out. Selector 133 runs queryNode, which sends Lit143 to
 * the node held one frame out. Selector 134 runs updateWidth, which scales its first value by
 * Lit296, adds x$1 and keeps the larger of that sum and the stored width; its second value is
 * ignored.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

import kawa.lib.numbers;

public class graph$Mneditor$frame17$1graph$Mneditor$frame30$1graph$Mneditor$frame31$1graph$Mneditor$frame32 extends ModuleBody
{
  Object x;

  @SourceName(name="x")
  Object x$1;
  graph$Mneditor$frame17$1graph$Mneditor$frame30$1graph$Mneditor$frame31 staticLink;

  void updateWidth (Object width, Object _height)
  {
    // numbers.max means the width never shrinks. With 50 stored and x$1 plus the scaled width
    // equal to 40, it stays 50; if that sum is 70, it becomes 70.
    Object result = numbers.max(new Object[] {this.staticLink.staticLink.width, ((Procedure )AddOp.$Pl).apply2( this.x$1,((Procedure )MultiplyOp.$St).apply2( width, graph$Mneditor.Lit296))});
    this.staticLink.staticLink.width = result;
  }

  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    if (proc.selector == 133)
      {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
    return super.match0(proc, ctx);
  }

  public int match2 (ModuleMethod proc, Object arg1, Object arg2,
                     CallContext ctx)
  {
    if (proc.selector == 134)
      {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
    return super.match2(proc, arg1, arg2, ctx);
  }

  public Object apply0 (ModuleMethod moduleMethod)
  {
    if (moduleMethod.selector == 133)
      return queryNode();
    return super.apply0(moduleMethod);
  }

  public Object apply2 (ModuleMethod moduleMethod, Object object, Object object2)
  {
    if (moduleMethod.selector == 134)
      {
        // updateWidth returns nothing, so the procedure yields Values.empty.
        updateWidth(object, object2);
        return Values.empty;
      }
    return super.apply2(moduleMethod, object, object2);
  }

  public void apply (CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }

  final ModuleMethod lambda$Fn190 = new ModuleMethod(this, 133, null, 0);
  final ModuleMethod lambda$Fn191 = new ModuleMethod(this, 134, null, 8194);

  Object queryNode ()
  {
    return objects.ask$V(this.staticLink.node,graph$Mneditor.Lit143,new Object[0]);
  }
}
