/*
 * Builds hypertext pane objects: each maker fills a new hypertextpane$frame with sizes, callbacks
 * and default state, then returns a message table that binds message names to that frame's
 * procedures, so every pane keeps its own state. The read-only maker goes through the same path,
 * turns undo tracking off and binds a different init. Each character's link action and ID are kept
 * as attributes under two keys that the static helpers read and write. The module itself
 * dispatches two zero-argument procedures.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.math.IntNum;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;

import kawa.lib.kawa.hashtable;
import kawa.standard.require;

/**
 * Kawa module of the hypertext pane: a text pane whose links (records in the 'links table, with a
 * start and an exclusive end index) are styled, follow edits and run an action when chosen. The
 * pane's state and methods are hypertextpane$frame; the makers give an object its messages.
 */
public class hypertextpane extends ModuleBody implements Runnable, RunnableModule {
  /**
   * Runs the body of each required module, in this order.
   */
  public final void run(CallContext $ctx) {
    String[] modules = { "objects", "datatable", "text", "events", "undo", "links", "miscutils", "color", "graphics$Mnkawa" };
    for (String module : modules)
      ((Runnable) require.find(module)).run();
  }

  public static final Object Lit0 = IntNum.make(1);
  public static final SimpleSymbol Lit1 = Symbol.valueOf("ok");
  public static final Object Lit2 = IntNum.make(0);
  /** The mouse-event types of a click and of a move, as events makes them. */
  public static final Object Lit3 = Symbol.valueOf("clicked");
  public static final Object Lit4 = Symbol.valueOf("moved");
  /**
   * Names of link record fields and setters, as symbols.
   */
  public static final Object Lit21 = Symbol.valueOf("start-index");
  public static final Object Lit22 = Symbol.valueOf("end-index");
  public static final Object Lit23 = Symbol.valueOf("ID");
  public static final Object Lit43 = Symbol.valueOf("links");
  public static final SimpleSymbol Lit44 = Symbol.valueOf("start");
  public static final Object Lit45 = Symbol.valueOf("set-start-index!");
  public static final SimpleSymbol Lit46 = Symbol.valueOf("end");
  public static final Object Lit47 = Symbol.valueOf("set-end-index!");
  public static final Object Lit48 = Symbol.valueOf("cursor-handler");
  public static final Object Lit49 = Symbol.valueOf("key-press-handler");
  public static final Object Lit50 = Symbol.valueOf("key-type-handler");
  public static final Object Lit51 = Symbol.valueOf("key-release-handler");
  public static final Object Lit52 = Symbol.valueOf("documentfilter-insert-string-handler");
  public static final Object Lit53 = Symbol.valueOf("documentfilter-remove-handler");
  public static final Object Lit54 = Symbol.valueOf("documentfilter-replace-handler");
  public static final Object Lit55 = Symbol.valueOf("document-insert-handler");
  public static final Object Lit56 = Symbol.valueOf("document-remove-handler");
  public static final Object Lit57 = Symbol.valueOf("document-changed-handler");
  public static final Object Lit58 = Symbol.valueOf("the-mousecallback");

  /** The keys under which a linked character keeps its link's action and ID. */
  static final Object LINK_ACTION = Symbol.valueOf("link-action");
  static final Object LINK_ID = Symbol.valueOf("link-ID");

  /**
   * Reads the link-action attribute of the character element covering pos; Swing returns null when
   * that element has no such key.
   */
  public static Object getAttributeLinkActionPos(DefaultStyledDocument doc, int pos) {
    return doc.getCharacterElement(pos).getAttributes().getAttribute(LINK_ACTION);
  }

  /**
   * Same lookup for the link ID; a null result means no link ID is set on that character.
   */
  public static Object getAttributeLinkIDPos(DefaultStyledDocument doc, int pos) {
    return doc.getCharacterElement(pos).getAttributes().getAttribute(LINK_ID);
  }

  /**
   * Only changes the given attribute set; the document changes only once that set is applied to
   * text.
   */
  public static void setAttributeLinkAction(SimpleAttributeSet attributes, Object proc) {
    attributes.addAttribute(LINK_ACTION, proc);
  }

  public static void setAttributeLinkID(SimpleAttributeSet attributes, Object id) {
    attributes.addAttribute(LINK_ID, id);
  }

  /**
   * Binds a message name, as a symbol, to a method of the pane object.
   */
  static void put(hashtable.HashTable obj, String message, Object method) {
    objects.objPut(obj, Symbol.valueOf(message), method);
  }

  /**
   * Shared by both makers: the frame passed in becomes the pane's whole state, so passing one
   * frame to two calls would make both objects share state.
   */
  static hashtable.HashTable make(hypertextpane$frame f, Object w, Object h, Object selectlinkCallback, Object deletelinkCallback,
      Object enableNewlinkCallback, Object getTextMethod, Object getLinksMethod, Object nodelistName) {
    f.width = w;
    f.height = h;
    f.selectLinkCallback = selectlinkCallback;
    f.deleteLinkCallback = deletelinkCallback;
    f.enableNewLinkButtonCallback = enableNewlinkCallback;
    f.getTextMethod = getTextMethod;
    f.getLinksMethod = getLinksMethod;
    f.nodeListName = nodelistName;
    // Editor, document, node and undo handles all start as #f; the read-only init shows that the
    // pane's own init must run before theEditor is used.
    f.theEditor = f.theDoc = f.theNodeId = f.undoManager = f.undoAction = f.redoAction = Boolean.FALSE;
    f.reEditNodeCallback = f.mouseOverCallback = f.updateDirtyCallback = f.lastMouseMove = Boolean.FALSE;
    f.breakLink = f.replaceEvent = f.handlingLinkSelection = f.dirty = Boolean.FALSE;
    f.insertCache = f.removeCache = LList.Empty;
    // Link, undo and dirty tracking start on; the read-only maker switches undo tracking off
    // afterwards.
    f.trackLinks = f.trackUndoableEdits = f.trackDirty = Boolean.TRUE;
    // The default edit hooks are the compound undo manager's post-edit, begin-update and
    // end-update procedures.
    f.htpPostEdit = undo.compoundundomanager$Mnpostedit;
    f.htpBeginUpdate = undo.compoundundomanager$Mnbeginupdate;
    f.htpEndUpdate = undo.compoundundomanager$Mnendupdate;
    // A new object per pane; each put below binds one message to a procedure of this frame.
    hashtable.HashTable obj = objects.newObject$V(new Object[0]);
    // makeHypertextpaneReadonly puts its own init after this one.
    put(obj, "init", f.proc1174);
    put(obj, "dirty?", f.proc1177);
    put(obj, "set-dirty!", f.proc1179);
    put(obj, "clear-dirty!", f.proc1181);
    put(obj, "set-track-links!", f.proc1183);
    put(obj, "set-track-undoable-edits!", f.proc1185);
    put(obj, "getselstart", f.proc1187);
    put(obj, "getselend", f.proc1189);
    put(obj, "gettext", f.proc1191);
    put(obj, "get-selected-text", f.proc1193);
    put(obj, "get-text-section", f.proc1195);
    put(obj, "settext", f.proc1198);
    put(obj, "set-selection", f.proc1201);
    put(obj, "setlinks", f.proc1204);
    put(obj, "addlink", f.proc1207);
    put(obj, "removelink", f.proc1210);
    put(obj, "getcomponent", f.proc1216);
    put(obj, "getdocument", f.proc1218);
    put(obj, "set-nodeID!", f.proc1220);
    put(obj, "get-nodeID", f.proc1223);
    put(obj, "set-node!", f.proc1226);
    put(obj, "clear", f.proc1229);
    put(obj, "set-mouseover-callback!", f.proc1231);
    put(obj, "set-update-dirty-callback!", f.proc1234);
    put(obj, "get-last-mousemove", f.proc1237);
    put(obj, "set-background-color", f.proc1239);
    put(obj, "set-background-image", f.proc1242);
    put(obj, "set-undo-manager!", f.proc1245);
    put(obj, "clear-background-image", f.proc1248);
    put(obj, "set-post-edit!", f.proc1251);
    put(obj, "set-begin-update!", f.proc1255);
    put(obj, "set-end-update!", f.proc1259);
    put(obj, "check-enable-newlink", f.proc1264);
    put(obj, "links-in-selection", f.proc1268);
    return obj;
  }

  /**
   * Bindings for function make-hypertextpane: a pane of w by h showing the text and links that a
   * node answers to get-text-method and get-links-method; selectlink-callback gets the ID of a
   * chosen link (#f when the caret leaves links), deletelink-callback the ID of a link whose text
   * is all deleted, enable-newlink-callback whether the selection can become a link.
   */
  public static Object makeHypertextpane(Object w, Object h, Object selectlinkCallback, Object deletelinkCallback,
      Object enableNewlinkCallback, Object getTextMethod, Object getLinksMethod, Object nodelistName) {
    // A new frame on each call, so no two panes share text, links or flags.
    return make(new hypertextpane$frame(), w, h, selectlinkCallback, deletelinkCallback, enableNewlinkCallback,
        getTextMethod, getLinksMethod, nodelistName);
  }

  /**
   * Bindings for function make-hypertextpane-readonly: the same pane, its text not editable.
   */
  public static Object makeHypertextpaneReadonly(Object w, Object h, Object selectlinkCallback, Object deletelinkCallback,
      Object enableNewlinkCallback, Object getTextMethod, Object getLinksMethod, Object nodelistName) {
    // The read-only wrapper holds the pane frame so that its init can call the pane's own
    // initialize.
    hypertextpane$frame10 readonly = new hypertextpane$frame10();
    readonly.pane = new hypertextpane$frame();
    hashtable.HashTable obj = make(readonly.pane, w, h, selectlinkCallback, deletelinkCallback, enableNewlinkCallback,
        getTextMethod, getLinksMethod, nodelistName);
    // Set after make because make turns undo tracking on for every pane.
    readonly.pane.trackUndoableEdits = Boolean.FALSE;
    // Put under the same init message that make already bound, so the object's init goes through
    // initReadonly.
    put(obj, "init", readonly.initProc);
    return obj;
  }

  /** The redo procedures of the "link clickback resize" and "link text formating" edits. */
  public static final ModuleMethod lambda$Fn50;
  public static final ModuleMethod lambda$Fn53;
  public static hypertextpane $instance;

  static {
    // Selectors 1 and 2 take no arguments (apply0).
    $instance = new hypertextpane();
    // Zero-argument procedures; selectors 1 and 2 are dispatched by match0 and apply0 below.
    lambda$Fn50 = new ModuleMethod($instance, 1, null, 0);
    lambda$Fn53 = new ModuleMethod($instance, 2, null, 0);
  }

  public hypertextpane() {
    // Registers this module instance with Kawa's module info.
    ModuleInfo.register(this);
  }

  /**
   * Accepts a zero-argument call only for selectors 1 and 2, with pc 0 marking the no-argument
   * path; any other selector goes to the superclass.
   */
  public int match0(ModuleMethod proc, CallContext ctx) {
    if (proc.selector != 1 && proc.selector != 2)
      return super.match0(proc, ctx);
    ctx.proc = proc;
    ctx.pc = 0;
    return 0;
  }

  public void apply(CallContext ctx) {
    ModuleMethod.applyError();
  }

  /**
   * Each selector returns the alwaysFalse result of its own helper class.
   */
  public Object apply0(ModuleMethod proc) {
    switch (proc.selector) {
    case 1:
      return hypertextpane$frame$1hypertextpane$frame5.alwaysFalse();
    case 2:
      return hypertextpane$frame$1hypertextpane$frame7.alwaysFalse();
    }
    return super.apply0(proc);
  }
}
