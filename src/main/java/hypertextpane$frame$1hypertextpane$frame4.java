import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/**
 * Undo and redo procedures for moving a link's bounds. old-start and old-end hold the previous
 * values. The single new-val is sent by both redo methods.
 */
public class hypertextpane$frame$1hypertextpane$frame4 extends ModuleBody
{
  Object old$Mnend;
  Object new$Mnval;
  Object old$Mnstart;
  Object linkID;
  Object thislink;
  final ModuleMethod lambda$Fn45;
  final ModuleMethod lambda$Fn46;
  final ModuleMethod lambda$Fn47;
  final ModuleMethod lambda$Fn48;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame4()
  {
    // Selectors 10 to 13 must match the cases in match0 and apply0.
    ModuleMethod localModuleMethod = new ModuleMethod(this, 10, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:296");
    this.lambda$Fn45 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 11, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:304");
    this.lambda$Fn46 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 12, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:318");
    this.lambda$Fn47 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 13, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:324");
    this.lambda$Fn48 = localModuleMethod;
  }

  /**
   * The link is looked up again by linkID on every call, and thislink is overwritten each time.
   * The Lit45 message is sent with old-start. The redo of the start uses the same message with
   * new-val.
   */
  Object undoLinkStart()
  {
    this.thislink = datatable.get(hypertextpane.Lit43, this.linkID);
    Object message = hypertextpane.Lit45;
    Object[] args = new Object[1];
    args[0] = this.old$Mnstart;
    return objects.ask$V(this.thislink, message, args);
  }

  Object redoLinkStart()
  {
    this.thislink = datatable.get(hypertextpane.Lit43, this.linkID);
    Object message = hypertextpane.Lit45;
    Object[] args = new Object[1];
    args[0] = this.new$Mnval;
    return objects.ask$V(this.thislink, message, args);
  }

  /**
   * The Lit47 message is shared by the undo and redo of the end. Only the argument differs:
   * old-end here, new-val in redoLinkEnd.
   */
  Object undoLinkEnd()
  {
    this.thislink = datatable.get(hypertextpane.Lit43, this.linkID);
    Object message = hypertextpane.Lit47;
    Object[] args = new Object[1];
    args[0] = this.old$Mnend;
    return objects.ask$V(this.thislink, message, args);
  }

  Object redoLinkEnd()
  {
    this.thislink = datatable.get(hypertextpane.Lit43, this.linkID);
    Object message = hypertextpane.Lit47;
    Object[] args = new Object[1];
    args[0] = this.new$Mnval;
    return objects.ask$V(this.thislink, message, args);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector) {
    case 13 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 12 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 11 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 10 : 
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
   * Selector 10 undoes the start and 11 redoes it. Selector 12 undoes the end and 13 redoes it.
   * Each returns the result of ask.
   */
  public Object apply0(ModuleMethod method)
  {
    switch (method.selector) {
    case 13 : 
      return redoLinkEnd();
    case 12 : 
      return undoLinkEnd();
    case 11 : 
      return redoLinkStart();
    case 10 : 
      return undoLinkStart();
    }
    return super.apply0(method);
  }
}
