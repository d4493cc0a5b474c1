import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

/**
 * Holds the same three edit values as frame1, but with the roles swapped: selector 7 removes and
 * selector 8 inserts.
 */
public class hypertextpane$frame$1hypertextpane$frame2 extends ModuleBody
{
  Object event$Mnlen;
  Object event$Mnstring;
  Object event$Mnoffset;
  final ModuleMethod lambda$Fn7;
  final ModuleMethod lambda$Fn8;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame2()
  {
    ModuleMethod localModuleMethod = new ModuleMethod(this, 7, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:930");
    this.lambda$Fn7 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 8, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:933");
    this.lambda$Fn8 = localModuleMethod;
  }

  /**
   * Passes the arguments in offset, string, length order, the same order insertUndoEdit uses.
   */
  void removeUndoEdit()
  {
    this.staticLink.lambda26removeUndo(this.event$Mnoffset, this.event$Mnstring, this.event$Mnlen);
  }

  void insertUndoEdit()
  {
    this.staticLink.lambda24insertUndo(this.event$Mnoffset, this.event$Mnstring, this.event$Mnlen);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector) {
    case 8 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 7 : 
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
   * Both selectors return Values.empty.
   */
  public Object apply0(ModuleMethod method)
  {
    switch (method.selector) {
    case 8 : 
      insertUndoEdit();
      return Values.empty;
    case 7 : 
      removeUndoEdit();
      return Values.empty;
    }
    return super.apply0(method);
  }
}
