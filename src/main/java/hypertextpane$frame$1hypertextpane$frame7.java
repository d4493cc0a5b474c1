import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;

import kawa.lib.lists;
import kawa.lib.ports;

public class hypertextpane$frame$1hypertextpane$frame7 extends ModuleBody
{
  Object deleted$Mnlink$Mnbound;
  Object len;
  Object start;
  final ModuleMethod lambda$Fn52;
  hypertextpane$frame staticLink;

  public hypertextpane$frame$1hypertextpane$frame7()
  {
    ModuleMethod localModuleMethod = new ModuleMethod(this, 16, null, 0);
    localModuleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:378");
    this.lambda$Fn52 = localModuleMethod;
  }

  /**
   * First resets the range from start for len characters to the no-link style. Then it restores
   * the link style on each (start end) bound in deleted-link-bound. It returns one Values.empty
   * per element, in input order.
   */
  LList formatLinks()
  {
    ports.display("link text formating ");
    ports.newline();
    // If the-doc is not a DefaultStyledDocument, this raises WrongType naming set-text-style.
    Object doc = Promise.force(this.staticLink.theDoc, DefaultStyledDocument.class);
    DefaultStyledDocument document;
    try
    {
      document = (DefaultStyledDocument)doc;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "set-text-style", 0, doc);
    }
    text.setTextStyle(document, links.style$Mnnolink, this.start, this.len, Boolean.TRUE);
    // restore link style on each remaining link bound (start end)
    Object remaining = this.deleted$Mnlink$Mnbound;
    Object result = LList.Empty;
    for (;;)
    {
      // The loop stops only at LList.Empty. A tail that is not a Pair raises WrongType instead.
      if (remaining == LList.Empty) {
        break;
      }
      Object forced = Promise.force(remaining, Pair.class);
      Pair pair;
      try
      {
        pair = (Pair)forced;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "arg0", -2, forced);
      }
      remaining = pair.getCdr();
      Object boundLst = pair.getCar();
      ports.display("   bound-lst ");
      ports.display(boundLst);
      ports.newline();
      Values value;
      // An empty bound is skipped for styling but still adds an entry to the result.
      if (!lists.isNull(boundLst))
      {
        Object linkDoc = Promise.force(this.staticLink.theDoc, DefaultStyledDocument.class);
        DefaultStyledDocument linkDocument;
        try
        {
          linkDocument = (DefaultStyledDocument)linkDoc;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "set-text-style", 0, linkDoc);
        }
        SimpleAttributeSet style = links.style$Mnlink;
        Object forcedBound = Promise.force(boundLst, Pair.class);
        Pair boundPair;
        try
        {
          boundPair = (Pair)forcedBound;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "car", 1, forcedBound);
        }
        Object boundStart = lists.car(boundPair);
        Procedure minus = AddOp.$Mn;
        Object boundEnd = lists.cadr(boundLst);
        Object forcedBound2 = Promise.force(boundLst, Pair.class);
        Pair boundPair2;
        try
        {
          boundPair2 = (Pair)forcedBound2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "car", 1, forcedBound2);
        }
        // The length is end minus start, so the bound (12 20) styles 8 characters from 12.
        text.setTextStyle(linkDocument, style, boundStart, minus.apply2(boundEnd, lists.car(boundPair2)), Boolean.TRUE);
        value = Values.empty;
      }
      else
      {
        value = Values.empty;
      }
      result = Pair.make(value, result);
    }
    // Elements are prepended while looping, so the result is reversed to restore input order.
    return LList.reverseInPlace(result);
  }

  static Boolean alwaysFalse()
  {
    return Boolean.FALSE;
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    if (method.selector == 16)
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
    if (method.selector == 16) {
      return formatLinks();
    }
    return super.apply0(method);
  }
}
