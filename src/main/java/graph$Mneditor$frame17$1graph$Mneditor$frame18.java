/*
 * Supplies the predicate that line-del uses to pick entries out of the editor's links list:
 * isThisLink answers whether an entry's first element equals ID.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.kawa.functions.IsEqual;
import gnu.lists.Pair;

import kawa.lib.lists;

/**
 * line-del: the test that picks the links entry (id line) of the deleted line.
 */
public class graph$Mneditor$frame17$1graph$Mneditor$frame18 extends ModuleBody
{
  graph$Mneditor$frame17 staticLink;
  Object ID;
  final ModuleMethod lambda$Fn107 = new ModuleMethod(this, 105, null, 4097);

  boolean isThisLink(Object entry)
  {
    // Each entry must be a pair or the cast fails. The (head line) entry that links starts with
    // matches only if ID equals the symbol head.
    return IsEqual.apply(lists.car((Pair) entry), this.ID);
  }

  public int match1(ModuleMethod proc, Object a1, CallContext ctx)
  {
    if (!(proc.selector == 105))
      return super.match1(proc, a1, ctx);
    ctx.value1 = a1;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod proc, Object a1)
  {
    if (proc.selector == 105)
      return isThisLink(a1);
    return super.apply1(proc, a1);
  }
}
