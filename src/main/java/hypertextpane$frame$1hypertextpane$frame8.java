import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.Values;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;

/**
 * Holds the node id. Selector 17 ends a compound undo and selector 18 starts a compound redo.
 */
public class hypertextpane$frame$1hypertextpane$frame8 extends ModuleBody
{
  Object undo$MnnodeID;
  final ModuleMethod lambda$Fn54;
  final ModuleMethod lambda$Fn55;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame8()
  {
    ModuleMethod localModuleMethod = new ModuleMethod(this, 17, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1106");
    this.lambda$Fn54 = localModuleMethod;
    localModuleMethod = new ModuleMethod(this, 18, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1110");
    this.lambda$Fn55 = localModuleMethod;
  }

  /**
   * Turns undoable-edit tracking back on once the undo has finished. startCompoundRedo turns it
   * off.
   */
  void endCompoundUndo()
  {
    Format.formatToWriter(null, "compound-undoable-edit end of undo~%~!", new Object[0]);
    this.staticLink.lambda40setTrackUndoableEdits$Ex(Boolean.TRUE);
  }

  void startCompoundRedo()
  {
    Format.formatToWriter(null, "compound-undoable-edit start of redo~%~!", new Object[0]);
    // Tracking is switched off before reEditNode, so the document changes reEditNode makes happen
    // untracked. This method does not switch tracking back on.
    this.staticLink.lambda40setTrackUndoableEdits$Ex(Boolean.FALSE);
    this.staticLink.lambda93reEditNode(this.undo$MnnodeID);
    Object doc = Promise.force(this.staticLink.theDoc, Document.class);
    // Only when the reloaded document has no text does it apply the no-link style, with Lit2 as
    // the start and Lit0 as the length.
    if (text.getTextLength((Document)doc) == 0)
    {
      SimpleAttributeSet style = links.style$Mnnolink;
      Object styleStart = hypertextpane.Lit2;
      Object styleLen = hypertextpane.Lit0;
      doc = Promise.force(this.staticLink.theDoc, DefaultStyledDocument.class);
      text.setTextStyle((DefaultStyledDocument)doc, style, styleStart, styleLen, Boolean.TRUE);
    }
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector) {
    case 18 : 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17 : 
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

  public Object apply0(ModuleMethod method)
  {
    switch (method.selector) {
    case 18 : 
      startCompoundRedo();
      return Values.empty;
    case 17 : 
      endCompoundUndo();
      return Values.empty;
    }
    return super.apply0(method);
  }
}
