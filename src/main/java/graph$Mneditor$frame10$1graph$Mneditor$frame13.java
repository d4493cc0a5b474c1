/*
 * Does the same search as has-in-tab, but over out-tabs. findTab is called with each out-tab
 * entry, asks the tab for its 'name, and stores the tab in tab$Mnto$Mnreturn when that name equals
 * tabname.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.kawa.functions.IsEqual;
import gnu.mapping.Values;

/**
 * has-out-tab: the walk over the node's out-tabs that finds the tab of a name.
 */
public class graph$Mneditor$frame10$1graph$Mneditor$frame13 extends ModuleBody
{
  graph$Mneditor$frame10 staticLink;
  Object tabname;
  Object tab$Mnto$Mnreturn;
  final ModuleMethod lambda$Fn87 = new ModuleMethod(this, 57, null, 8194);

  /**
   * Keeps the tab whose name is tabname.
   */
  Object findTab(Object key, Object tab)
  {
    // A matching tab overwrites any earlier match, so duplicates leave the last one visited; when
    // nothing matches, the field keeps whatever it held before.
    if (IsEqual.apply(objects.ask$V(tab, graph$Mneditor.Lit73, new Object[0]), this.tabname))
      this.tab$Mnto$Mnreturn = tab;
    return Values.empty;
  }

  public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx)
  {
    if (!(proc.selector == 57))
      return super.match2(proc, a1, a2, ctx);
    ctx.value1 = a1;
    ctx.value2 = a2;
    ctx.proc = proc;
    ctx.pc = 2;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply2(ModuleMethod proc, Object a1, Object a2)
  {
    if (proc.selector == 57)
      return findTab(a1, a2);
    return super.apply2(proc, a1, a2);
  }
}
