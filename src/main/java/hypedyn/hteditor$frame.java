import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Values;

import kawa.lib.kawa.regex;
import kawa.lib.numbers;

/**
 * One node editor window: a hypertext pane on a node, whose text goes back into the node as it
 * changes, with a New Link button that the pane enables when the selection can become a link.
 */
public class hteditor$frame extends ModuleBody
{
  Object nodeID;
  Object htpane;
  javax.swing.JFrame window;
  javax.swing.JButton newLinkButton;
  final ModuleMethod enableNewLinkProc = new ModuleMethod(this, 1, null, 4097);
  final ModuleMethod storeTextProc = new ModuleMethod(this, 2, null, 4097);
  final ModuleMethod newLinkProc = new ModuleMethod(this, 3, null, 4097);
  final ModuleMethod ignoreProc = new ModuleMethod(this, 4, null, 4097);

  Object enableNewLink(Object enable)
  {
    this.newLinkButton.setEnabled(enable != Boolean.FALSE);
    return Values.empty;
  }

  /**
   * The pane's text goes into its node, and the node map shows it.
   */
  Object storeText(Object documentEvent)
  {
    hteditor.ask(datatable.get(hteditor.NODES, this.nodeID), "set-content!", hteditor.ask(this.htpane, "gettext"));
    return hteditor.ask(hteditor.node$Mnlist, "update-emphasis", this.nodeID);
  }

  /**
   * The New Link command: asks for the destination node, then links the selection to it.
   */
  Object newLink(Object actionEvent)
  {
    Object choices = LList.Empty;
    Object nodes = datatable.getList(hteditor.NODES);
    for (Object l = nodes == Boolean.FALSE ? LList.Empty : nodes; l instanceof Pair; l = ((Pair) l).getCdr())
      {
        Pair entry = (Pair) ((Pair) l).getCar();
        choices = Pair.make(kawa.lib.strings.stringAppend(new Object[] { numbers.number$To$String((Number) entry.getCar()), ":", hteditor.ask(entry.getCdr(), "name") }).toString(), choices);
      }
    Object choice = dialog.makeInputDialogboxMultiple(this.window, "Link to node", "New Link", LList.reverseInPlace(choices));
    if (choice == null)
      return Values.empty;
    return hteditor.makeLink(this, numbers.string$To$Number((CharSequence) ((Pair) regex.regexSplit(":", (CharSequence) choice)).getCar()));
  }

  Object ignore(Object event)
  {
    return Values.empty;
  }

  public int match1(ModuleMethod proc, Object a1, CallContext ctx)
  {
    if (!(proc.selector == 1 || proc.selector == 2 || proc.selector == 3 || proc.selector == 4))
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
    if (proc.selector == 1)
      return enableNewLink(a1);
    if (proc.selector == 2)
      return storeText(a1);
    if (proc.selector == 3)
      return newLink(a1);
    if (proc.selector == 4)
      return ignore(a1);
    return super.apply1(proc, a1);
  }
}
