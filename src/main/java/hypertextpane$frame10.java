/*
 * Wraps a hypertext pane frame so that its init also turns off editing of the text component.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import javax.swing.text.JTextComponent;

/**
 * The init of a read-only hypertext pane: the pane's own init, then its text is made read-only.
 */
public class hypertextpane$frame10 extends ModuleBody
{
  hypertextpane$frame pane;
  final ModuleMethod initProc = new ModuleMethod(this, 1, null, 4097);

  Object initReadonly(Object self)
  {
    // The pane's own init runs first; before it, theEditor still holds the #f that make set, and
    // the cast would fail.
    this.pane.initialize(self);
    ((JTextComponent) this.pane.theEditor).setEditable(false);
    return Values.empty;
  }

  public int match1(ModuleMethod proc, Object self, CallContext ctx)
  {
    if (proc.selector != 1)
      return super.match1(proc, self, ctx);
    ctx.value1 = self;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod proc, Object self)
  {
    // Only selector 1, initProc, is handled here.
    return proc.selector == 1 ? initReadonly(self) : super.apply1(proc, self);
  }
}
