/*
 * Holds the state of one reader pane and the procedures Kawa calls on it. Each handler is a
 * ModuleMethod whose selector routes it through match1/match2 and apply1/apply2 to one Java
 * method. The pane's work is done by messages sent with ask to htpane$Mnobj, the underlying
 * hypertext pane, and by lookups in the shared node and link tables of reader$Mnpane. init sets up
 * that pane, its key listener and its mouse-over callback. setNode then formats a node's content,
 * replaces the text, styles its links and marks the node visited.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.slib.srfi69;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.text.DefaultStyledDocument;

import kawa.lib.rnrs.hashtables;

/**
 * One reader pane: a read-only hypertext pane that shows a node with the links whose rules
 * would fire styled (followed ones in the followed-link style), marks the node visited, and on
 * mouse-over shows the hand cursor and the destination in a tooltip.
 */
public class reader$Mnpane$frame extends ModuleBody
{
  Object htpane$Mnobj;
  Object custom$Mncursors;
  Object hover$Mnlinks;
  Object hover$Mnclick;
  Object current$Mncursor$Mnimage;
  /**
   * Static, so one value is shared by every reader pane; lambda20 writes it.
   */
  static Object bg$Mnchange = Boolean.FALSE;
  /**
   * Selectors 1 to 7 are the one-argument handlers that match1 and apply1 accept, and 8 to 13 the
   * two-argument ones for match2 and apply2; a new selector needs a case in both its match and
   * apply method.
   */
  ModuleMethod handle$Mnkeypressed = new ModuleMethod(this, 1, null, 4097);
  ModuleMethod handle$Mnkeytyped = new ModuleMethod(this, 2, null, 4097);
  ModuleMethod handle$Mnkeyreleased = new ModuleMethod(this, 3, null, 4097);
  final ModuleMethod initHandler = new ModuleMethod(this, 4, null, 4097);
  final ModuleMethod highlightLinksHandler = new ModuleMethod(this, 5, null, 4097);
  final ModuleMethod addAnywhereNodeLinksHandler = new ModuleMethod(this, 6, null, 4097);
  final ModuleMethod addNodesInHandLinksHandler = new ModuleMethod(this, 7, null, 4097);
  ModuleMethod mouseover$Mncallback = new ModuleMethod(this, 8, null, 8194);
  final ModuleMethod setNodeHandler = new ModuleMethod(this, 9, null, 8194);
  final ModuleMethod settextHandler = new ModuleMethod(this, 10, null, 8194);
  final ModuleMethod setCustomCursorsHandler = new ModuleMethod(this, 11, null, 8194);
  final ModuleMethod setHoverLinksHandler = new ModuleMethod(this, 12, null, 8194);
  final ModuleMethod setHoverClickHandler = new ModuleMethod(this, 13, null, 8194);

  /**
   * Turns the message string into a symbol for objects.ask$V, which answers #f when obj is #f and
   * throws IllegalArgumentException when neither obj nor any of its parents has a method for the
   * message.
   */
  static Object ask(Object obj, String message, Object... args)
  {
    return objects.ask$V(obj, Symbol.valueOf(message), args);
  }

  /**
   * The reader's text is read-only, so keys do nothing.
   */
  Object ignoreKey(Object keyEvent)
  {
    return Values.empty;
  }

  Object init(Object self)
  {
    ask(this.htpane$Mnobj, "init");
    Component pane = (Component) ask(this.htpane$Mnobj, "getcomponent");
    // All three key handlers go to ignoreKey, so typing cannot change the text.
    events.addKeylistener(pane, events.makeKeylistener(this.handle$Mnkeypressed, this.handle$Mnkeytyped, this.handle$Mnkeyreleased));
    // The pane later calls this with two arguments, whether the pointer is over a link and the
    // link's ID, which match2 and apply2 route to mouseover.
    ask(this.htpane$Mnobj, "set-mouseover-callback!", this.mouseover$Mncallback);
    return ask(this.htpane$Mnobj, "set-track-links!", Boolean.TRUE);
  }

  Object setNode(Object self, Object nodeID)
  {
    // The formatter is read from its location on each call, so a rebinding takes effect at the
    // next node shown.
    Object node = datatable.get(reader$Mnpane.NODES, nodeID);
    Object text = ((Procedure) reader$Mnpane.FORMAT_NODE_TEXT_LOC.get()).apply1(ask(node, "content"));
    // The node ID must be set before highlight-links, which reads it back from the pane rather
    // than taking it as an argument.
    ask(this.htpane$Mnobj, "set-nodeID!", nodeID);
    // Goes through self so that settext resets the index tables before the pane's text is
    // replaced.
    ask(self, "settext", text);
    ask(self, "highlight-links");
    return ask(node, "set-visited!", Boolean.TRUE);
  }

  Object highlightLinks(Object self)
  {
    Object node = datatable.get(reader$Mnpane.NODES, ask(this.htpane$Mnobj, "get-nodeID"));
    DefaultStyledDocument doc = (DefaultStyledDocument) ask(this.htpane$Mnobj, "getdocument");
    for (Object l = ask(node, "links"); l instanceof Pair; l = ((Pair) l).getCdr())
      {
        Object linkID = ((Pair) l).getCar();
        Object link = datatable.get(reader$Mnpane.LINKS, linkID);
        // Skips an ID whose table lookup gives #f, and any link for which isLinkHasAction with #t
        // is false.
        if (link == Boolean.FALSE || !reader$Mnpane.isLinkHasAction(linkID, Boolean.TRUE))
          continue;
        ask(this.htpane$Mnobj, "addlink", link);
        // Followed links get the followed style over end-index minus start-index characters from
        // start-index; with start 10 and end 15 that is 5 characters from 10, merged with the
        // existing attributes because replace is #f.
        if (ask(link, "followed?") != Boolean.FALSE)
          text.setTextStyle(doc, links.style$Mnfollowed$Mnlink, ask(link, "start-index"),
              AddOp.$Mn.apply2(ask(link, "end-index"), ask(link, "start-index")), Boolean.FALSE);
      }
    return Values.empty;
  }

  /**
   * Appends a line with the name of each node, styled as a link, and keeps its range in
   * start-indices and end-indices under the node's ID.
   */
  Object addNodeLinks(Object nodes)
  {
    // Each name goes on its own line at the end. With a document of length 20 and the name "Cave",
    // the newline makes it 21, the name runs from 21 to 25, and 4 characters from 21 get the link
    // style.
    DefaultStyledDocument doc = (DefaultStyledDocument) ask(this.htpane$Mnobj, "getdocument");
    for (Object l = nodes; l instanceof Pair; l = ((Pair) l).getCdr())
      {
        Object id = ((Pair) l).getCar();
        Object name = ask(datatable.get(reader$Mnpane.NODES, id), "name");
        text.setTextInsert(doc, "\n", text.getTextLength(doc));
        int start = text.getTextLength(doc);
        text.setTextInsert(doc, name, start);
        // Ranges are kept by node ID in the tables that settext replaces whenever the text
        // changes.
        hashtables.hashtableSet$Ex(reader$Mnpane.start$Mnindices, id, start);
        hashtables.hashtableSet$Ex(reader$Mnpane.end$Mnindices, id, text.getTextLength(doc));
        text.setTextStyle(doc, links.style$Mnlink, start, text.getTextLength(doc) - start, Boolean.FALSE);
      }
    return Values.empty;
  }

  /**
   * The anywhere nodes other than the one shown, as links at the end of the text.
   */
  Object addAnywhereNodeLinks(Object self)
  {
    // IDs are gathered in reverse and reversed again before use, so the links keep the table's
    // order.
    Object ids = LList.Empty;
    Object nodes = datatable.getList(reader$Mnpane.NODES);
    // A #f from getList counts as no nodes; each entry is an (ID . node) pair.
    for (Object l = nodes == Boolean.FALSE ? LList.Empty : nodes; l instanceof Pair; l = ((Pair) l).getCdr())
      {
        Pair entry = (Pair) ((Pair) l).getCar();
        // The node now shown, compared by IsEqual, gets no link to itself.
        if (ask(entry.getCdr(), "anywhere?") != Boolean.FALSE && !IsEqual.apply(entry.getCar(), ask(this.htpane$Mnobj, "get-nodeID")))
          ids = Pair.make(entry.getCar(), ids);
      }
    return addNodeLinks(LList.reverseInPlace(ids));
  }

  /**
   * The nodes in the reader's hand, as links at the end of the text: a story here puts none in
   * hand.
   */
  Object addNodesInHandLinks(Object self)
  {
    return addNodeLinks(LList.Empty);
  }

  Object settext(Object self, Object newText)
  {
    // New tables for each text, so ranges recorded for earlier text are dropped.
    reader$Mnpane.start$Mnindices = srfi69.makeHashTable();
    reader$Mnpane.end$Mnindices = srfi69.makeHashTable();
    return ask(this.htpane$Mnobj, "settext", newText);
  }

  /**
   * Over a link, the hand cursor (the custom one when custom cursors are on and an image is set)
   * and the name of the link's destination as a tooltip; elsewhere the default cursor.
   */
  Object mouseover(Object isLink, Object linkID)
  {
    JComponent pane = (JComponent) ask(this.htpane$Mnobj, "getcomponent");
    // Off a link, or with no link ID, the cursor goes back to the default and the tooltip is
    // cleared.
    if (isLink == Boolean.FALSE || linkID == null)
      {
        cursor.setCursorType(pane, reader$Mnpane.DEFAULT);
        pane.setToolTipText(null);
        return Values.empty;
      }
    // The custom image cursor is used only when the custom-cursors flag is not #f and an image is
    // set; otherwise the hand cursor.
    if (this.custom$Mncursors != Boolean.FALSE && this.current$Mncursor$Mnimage != Boolean.FALSE)
      cursor.setCustomCursor$Ex(pane, this.current$Mncursor$Mnimage.toString(), "link");
    else
      cursor.setCursorType(pane, reader$Mnpane.HAND);
    // The tooltip text is the destination node's name, made into line-broken HTML.
    Object destination = ask(datatable.get(reader$Mnpane.LINKS, linkID), "destination");
    pane.setToolTipText(reader$Mnpane.lineBrokenHtml(ask(datatable.get(reader$Mnpane.NODES, destination), "name")).toString());
    reader$Mnpane.showTooltip(pane);
    return Values.empty;
  }

  /**
   * These setters only store their flag; mouseover reads custom$Mncursors.
   */
  Object setCustomCursors(Object self, Object flag)
  {
    this.custom$Mncursors = flag;
    return Values.empty;
  }

  Object setHoverLinks(Object self, Object flag)
  {
    this.hover$Mnlinks = flag;
    return Values.empty;
  }

  Object setHoverClick(Object self, Object flag)
  {
    this.hover$Mnclick = flag;
    return Values.empty;
  }

  /**
   * reader-mouse-callback: a chosen link is followed (when follow-link? holds): it is marked
   * followed and its clicked-link rules fire.
   */
  static Object lambda1readerMouseCallback(Object linkID)
  {
    // Nothing happens for a #f link ID or while the follow-link? global is #f.
    if (linkID == Boolean.FALSE || reader$Mnpane.FOLLOW_LINK_LOC.get() == Boolean.FALSE)
      return Values.empty;
    ask(datatable.get(reader$Mnpane.LINKS, linkID), "set-followed!", Boolean.TRUE);
    // The link is marked followed first; then the clicked-link rules fire for that link.
    return reader$Mnpane.ruleCheckTrigger(reader$Mnpane.CLICKED_LINK, reader$Mnpane.LINK, linkID);
  }

  /**
   * set-bg-change!: whether node backgrounds change as the reader moves.
   */
  static void lambda20(Object self, Object val)
  {
    bg$Mnchange = val;
  }

  public int match1(ModuleMethod proc, Object a1, CallContext ctx)
  {
    // Stores the single argument in the context with pc 1 for the later apply1; any other selector
    // goes to the superclass.
    if (!(proc.selector == 1 || proc.selector == 2 || proc.selector == 3 || proc.selector == 4 || proc.selector == 5 || proc.selector == 6 || proc.selector == 7))
      return super.match1(proc, a1, ctx);
    ctx.value1 = a1;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx)
  {
    // The two-argument counterpart of match1: both arguments go into the context, with pc 2.
    if (!(proc.selector == 8 || proc.selector == 9 || proc.selector == 10 || proc.selector == 11 || proc.selector == 12 || proc.selector == 13))
      return super.match2(proc, a1, a2, ctx);
    ctx.value1 = a1;
    ctx.value2 = a2;
    ctx.proc = proc;
    ctx.pc = 2;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    // Any call through the generic apply entry ends in ModuleMethod.applyError.
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod proc, Object a1)
  {
    // Selectors 1 to 3 are the three key handlers and all three do the same thing.
    if (proc.selector == 1)
      return ignoreKey(a1);
    if (proc.selector == 2)
      return ignoreKey(a1);
    if (proc.selector == 3)
      return ignoreKey(a1);
    if (proc.selector == 4)
      return init(a1);
    if (proc.selector == 5)
      return highlightLinks(a1);
    if (proc.selector == 6)
      return addAnywhereNodeLinks(a1);
    if (proc.selector == 7)
      return addNodesInHandLinks(a1);
    return super.apply1(proc, a1);
  }

  public Object apply2(ModuleMethod proc, Object a1, Object a2)
  {
    // For mouseover the first argument is the is-link flag; for the others it is the pane object
    // itself.
    if (proc.selector == 8)
      return mouseover(a1, a2);
    if (proc.selector == 9)
      return setNode(a1, a2);
    if (proc.selector == 10)
      return settext(a1, a2);
    if (proc.selector == 11)
      return setCustomCursors(a1, a2);
    if (proc.selector == 12)
      return setHoverLinks(a1, a2);
    if (proc.selector == 13)
      return setHoverClick(a1, a2);
    return super.apply2(proc, a1, a2);
  }
}
