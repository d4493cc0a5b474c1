import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

import kawa.lib.misc;
import kawa.lib.ports;
import kawa.standard.Scheme;

/**
 * Holds the link id for the single clickback procedure, selector 9.
 */
public class hypertextpane$frame$1hypertextpane$frame3 extends ModuleBody
{
  Object this$MnlinkID;
  final ModuleMethod lambda$Fn44;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame3()
  {
    ModuleMethod localModuleMethod = new ModuleMethod(this, 9, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:230");
    this.lambda$Fn44 = localModuleMethod;
  }

  /**
   * Logs the id, then calls selectlink-callback with that id as its only argument. It does so only
   * if the callback is a procedure. Otherwise it returns Values.empty, so an unset callback does
   * nothing.
   */
  Object fireClickback()
  {
    ports.display("clickback ***********");
    ports.display(this.this$MnlinkID);
    ports.newline();
    Object linkID = this.this$MnlinkID;
    ports.display("clickback in hypertext pane ");
    ports.newline();
    Object result;
    if (misc.isProcedure(this.staticLink.selectLinkCallback)) {
      // Whatever the callback returns is passed back unchanged.
      result = ((Procedure)Scheme.applyToArgs).apply2(this.staticLink.selectLinkCallback, linkID);
    } else {
      result = Values.empty;
    }
    return result;
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    if (method.selector == 9)
    {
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
    if (method.selector == 9) {
      return fireClickback();
    }
    return super.apply0(method);
  }
}
