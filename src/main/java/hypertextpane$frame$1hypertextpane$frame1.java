import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

/**
 * Captures the offset, string and length of one edit. Selector 5 replays it as an insert and
 * selector 6 as a removal.
 */
public class hypertextpane$frame$1hypertextpane$frame1 extends ModuleBody
{
  Object event$Mnlen;
  Object event$Mnstring;
  Object event$Mnoffset;
  final ModuleMethod lambda$Fn5;
  final ModuleMethod lambda$Fn6;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame1()
  {
    ModuleMethod localModuleMethod = new ModuleMethod(this, 5, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:882");
    this.lambda$Fn5 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 6, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:884");
    this.lambda$Fn6 = localModuleMethod;
  }

  /**
   * Passes the arguments in offset, string, length order; removeUndoEdit uses the same order.
   */
  void insertUndoEdit()
  {
    this.staticLink.lambda24insertUndo(this.event$Mnoffset, this.event$Mnstring, this.event$Mnlen);
  }

  void removeUndoEdit()
  {
    this.staticLink.lambda26removeUndo(this.event$Mnoffset, this.event$Mnstring, this.event$Mnlen);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector) {
    case 6 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 5 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }

  public void apply(CallContext context)
  {
    int i = context.pc;
    ModuleMethod.applyError();
  }

  /**
   * Both selectors return Values.empty, so callers get no value from either direction.
   */
  public Object apply0(ModuleMethod method)
  {
    switch (method.selector) {
    case 6 : 
      removeUndoEdit();
      return Values.empty;
    case 5 : 
      insertUndoEdit();
      return Values.empty;
    }
    return super.apply0(method);
  }
}
