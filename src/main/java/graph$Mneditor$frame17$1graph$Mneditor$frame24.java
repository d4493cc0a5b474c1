/*
 * Holds one node with its x and y and offers two procedures over it: selector 123 runs queryNode,
 * which sends Lit143 to the node, and selector 124 runs adjustPosition with two values.
 * adjustPosition sends the node Lit57 with a scaled width when x is below Lit114, and Lit58 with a
 * scaled, padded height when y is below Lit114. The x, y and node fields must be set before either
 * procedure runs, since both read them.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.functions.NumberCompare;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

import kawa.lib.kawa.hashtable;

public class graph$Mneditor$frame17$1graph$Mneditor$frame24 extends ModuleBody
{
  Object y;
  Object x;
  hashtable.HashTable node;
  graph$Mneditor$frame17 staticLink;

  Object adjustPosition (Object width, Object height)
  {

    // The x test and the y test are independent, so both messages can be sent. The result of the x
    // branch is discarded, and the method returns only what the y branch yields, or Values.empty
    // when y is not below Lit114.
    if (NumberCompare.$Ls(this.x, graph$Mneditor.Lit114))objects.ask$V(this.node, graph$Mneditor.Lit57, new Object[] { ((Procedure )gnu.kawa.functions.MultiplyOp.$St).apply2( width, graph$Mneditor.Lit244)});
    // The height gets Lit4 added twice before the Lit245 scale, the same padding placeNode gives
    // box heights.
    return NumberCompare.$Ls(this.y,graph$Mneditor.Lit114)?objects.ask$V(this.node,graph$Mneditor.Lit58,new Object[]
    { ((Procedure )MultiplyOp.$St).apply2( graph$Mneditor.Lit245, ((Procedure )AddOp.$Pl).apply2( ((Procedure )AddOp.$Pl).apply2( height,graph$Mneditor.Lit4),graph$Mneditor.Lit4))}):Values.empty;
  }

  /**
   * A matching selector stores the procedure and a pc of 0 or 2 in ctx and returns 0; any other
   * selector falls through to ModuleBody.
   */
  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    if (proc.selector == 123)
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
    if (proc.selector == 124)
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
    if (moduleMethod.selector == 123)
      return queryNode();
    return super.apply0(moduleMethod);
  }

  public Object apply2 (ModuleMethod moduleMethod, Object object, Object object2)
  {
    if (moduleMethod.selector == 124)
      return adjustPosition(object, object2);
    return super.apply2(moduleMethod, object, object2);
  }

  /**
   * Whatever pc match0 or match2 stored, this method raises the error through
   * ModuleMethod.applyError.
   */
  public void apply (CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }

  final ModuleMethod lambda$Fn134 = new ModuleMethod(this, 123, null, 0);
  final ModuleMethod lambda$Fn135 = new ModuleMethod(this, 124, null, 8194);

  Object queryNode ()
  {
    return objects.ask$V(this.node,graph$Mneditor.Lit143,new Object[0]);
  }
}
