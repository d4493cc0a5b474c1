import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

/**
 * Holds the link id for the clickback procedure, selector 14.
 */
public class hypertextpane$frame$1hypertextpane$frame5 extends ModuleBody
{
  Object linkID;
  final ModuleMethod lambda$Fn49;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame5()
  {
    ModuleMethod localModuleMethod = new ModuleMethod(this, 14, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:341");
    this.lambda$Fn49 = localModuleMethod;
  }

  /**
   * Reads the link's current bounds through Lit21 and Lit22 and passes end minus start as the
   * length. For example, start 10 and end 25 register a clickback from 10 spanning 15 characters.
   */
  void applyClickback()
  {
    Object thisLink = datatable.get(hypertextpane.Lit43, this.linkID);
    Object linkStart = objects.ask$V(thisLink, hypertextpane.Lit21, new Object[0]);
    Object linkEnd = objects.ask$V(thisLink, hypertextpane.Lit22, new Object[0]);
    Object linkLen = AddOp.$Mn.apply2(linkEnd, linkStart);
    this.staticLink.lambda78setClickback(this.linkID, linkStart, linkLen);
  }

  static Boolean alwaysFalse()
  {
    return Boolean.FALSE;
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    if (method.selector == 14)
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
    if (method.selector == 14)
    {
      applyClickback();
      return Values.empty;
    }
    return super.apply0(method);
  }
}
