/*
 * Runs a Swing text pane that edits the text of one node and keeps that node's stored link bounds,
 * link styles and clickable link attributes in step with each edit, posting undoable edits as it
 * goes. Swing events enter through the handler procedures that initialize attaches. The document
 * filter caches the text about to be inserted or removed and opens a compound edit. The document
 * listener then shifts link bounds and closes that compound edit, while the caret and mouse
 * handlers detect whole-link selections, run link actions and drive the new-link button callback.
 * Shared flags (trackLinks, trackUndoableEdits, trackDirty, breakLink, replaceEvent,
 * handlingLinkSelection) switch these reactions off during programmatic changes such as settext
 * and addlink, and outside callers reach the property methods through ModuleMethod objects that
 * the match and apply methods route by selector.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.slib.srfi1;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.append;

/**
 * Each instance is the shared state of one pane. Every handler and property method reads and
 * writes the fields below, and every ModuleMethod field points back to this object, so a call
 * through any of them acts on the same editor, document and flags. Edits are posted by applying
 * htpPostEdit, htpBeginUpdate and htpEndUpdate to the undo manager given to init, so those
 * procedures need to be set before an undo manager is in use.
 */
public class hypertextpane$frame extends ModuleBody
{

  /**
   * Preferred pane height. initialize forces it, casts it to Number and passes its int value to
   * setComponentPreferredSize, so a value that is not a number raises WrongType there.
   */
  Object height;

  /**
   * Preferred pane width, used by initialize in the same way as height.
   */
  Object width;

  /**
   * Procedure applied to undoManager, undoAction and redoAction whenever
   * lambda14endCompoundUndoableEvent closes a compound edit. It is set by setEndUpdateProp.
   */
  Object htpEndUpdate;

  /**
   * Procedure applied to undoManager alone when lambda7startCompoundUndoableEvent opens a compound
   * edit. It is set by setBeginUpdateProp.
   */
  Object htpBeginUpdate;

  /**
   * Raw event of the latest mouse move over link text, returned by getLastMouseMoveProp. It is
   * updated only while mouseOverCallback is a procedure.
   */
  Object lastMouseMove;

  /**
   * On mouse-move events the mouse handler calls this with a link flag and the link ID at the
   * pointer. It is skipped unless it is a procedure.
   */
  Object mouseOverCallback;

  /**
   * Set by init. lambda93reEditNode calls it with a node ID when it is a procedure.
   */
  Object reEditNodeCallback;

  /**
   * Passed, together with redoAction, to htpEndUpdate each time a compound edit closes.
   */
  Object undoAction;

  /**
   * Passed after undoAction to htpEndUpdate.
   */
  Object redoAction;

  /**
   * Boolean.FALSE turns undo posting off. Any other value is handed to htpPostEdit, htpBeginUpdate
   * and htpEndUpdate, and must then be a compoundundomanager. The filter and insert handlers cast
   * it to read its locked state, and that state decides whether link bounds follow an edit.
   */
  Object undoManager;

  /**
   * Procedure applied to undoManager and an edit to post every undoable edit made here, including
   * raw document change events. It is set by setPostEditProp.
   */
  Object htpPostEdit;

  /**
   * lambda5checkEnableNewlink calls this with Boolean.TRUE or Boolean.FALSE when it is a
   * procedure.
   */
  Object enableNewLinkButtonCallback;

  /**
   * lambda20afterDelete calls this with a link ID when a deletion covers that link completely.
   */
  Object deleteLinkCallback;

  /**
   * lambda2handleLinkSelection calls this with Boolean.FALSE when the selection is not exactly one
   * link. It is skipped unless it is a procedure.
   */
  Object selectLinkCallback;

  /**
   * Boolean.TRUE only while lambda1cursorHandler runs its link handling. setTextSelectionProp
   * changes the selection only when this is Boolean.FALSE, so any selection request made by a link
   * action or callback during that window is dropped.
   */
  Boolean handlingLinkSelection;

  /**
   * Message sent through objects.ask$V to the current node record to get its list of link IDs.
   * Every link walk in this class uses it.
   */
  Object getLinksMethod;

  /**
   * Message sent to a node in loadNode to obtain the text that goes into the pane.
   */
  Object getTextMethod;

  /**
   * Table name passed with theNodeId to datatable.get to fetch the current node record.
   */
  Object nodeListName;

  /**
   * ID of the node being edited. loadNode sets it and clear resets it to Boolean.FALSE. The
   * compound-edit helper frames copy it when they are made, so a later change does not alter edits
   * already posted.
   */
  Object theNodeId;

  /**
   * Set to Boolean.TRUE by the filter replace handler and to Boolean.FALSE by the insert and
   * remove filter handlers. While it is Boolean.TRUE, lambda27documentRemoveHandler leaves the
   * compound edit open, and lambda22documentInsertHandler closes it.
   */
  Boolean replaceEvent;

  /**
   * Boolean.TRUE only while the key-press handler inserts its link-breaking space. During that
   * time lambda18styleToUse gives the new text the no-link style.
   */
  Boolean breakLink;

  /**
   * When this is Boolean.FALSE, the caret handler, the insert handler and lambda20afterDelete
   * leave link bounds and link selection alone. lambda49settext and the link-breaking key press
   * turn it off around their own text changes and then set it to Boolean.TRUE.
   */
  Object trackLinks;

  /**
   * List of (offset removed-text length), filled by the filter remove and replace handlers before
   * the document changes. lambda27documentRemoveHandler reads it to build the undo edit and then
   * empties it.
   */
  Object removeCache;

  /**
   * List that starts with (offset text length), filled by the filter insert and replace handlers
   * and consumed by lambda22documentInsertHandler. The plain insert path adds the attribute set as
   * a fourth element, but the consumer reads only the first three.
   */
  Object insertCache;

  /**
   * When this is Boolean.FALSE, no compound edit is opened and the document handlers post nothing.
   * settext, addlink and setLinkStyleProp save it, clear it and then put the saved value back.
   */
  Object trackUndoableEdits;

  /**
   * Gate for markDirty. lambda49settext clears it while loading text and sets it to Boolean.TRUE
   * afterwards.
   */
  Object trackDirty;

  /**
   * Dirty flag returned by isDirty. markDirty sets it and lambda37clearDirty$Ex clears it.
   */
  Boolean dirty;

  /**
   * Applied with no arguments after markDirty or clearDirty changes the flag. Any value other than
   * Boolean.FALSE is applied.
   */
  Object updateDirtyCallback;

  /**
   * Styled document of theEditor, fetched once in initialize. Link IDs, link actions and link
   * styles are all read from its character attributes.
   */
  Object theDoc;

  /**
   * Text pane created in initialize. Every listener, filter and selection call goes through it.
   */
  Object theEditor;

  /**
   * Selector 21, which apply1 routes to lambda1cursorHandler. initialize wraps it in the caret
   * listener.
   */
  Procedure cursorHandler = new ModuleMethod(this, 21, hypertextpane.Lit48, 4097);

  /**
   * Selector 22, routed to lambda6keyPressHandler. initialize wraps it with the next two
   * procedures in one key listener.
   */
  Procedure keyPressHandler;

  /**
   * Selector 23, routed to lambda15keyTypeHandler.
   */
  Procedure keyTypeHandler;

  /**
   * Selector 24, routed to lambda16keyReleaseHandler.
   */
  Procedure keyReleaseHandler;

  /**
   * Selector 25, which match4 and apply4 route to lambda17documentFilterInsertStringHandler with
   * four arguments.
   */
  Procedure documentFilterInsertStringHandler;

  /**
   * Selector 26, which match3 and apply3 route to lambda19documentFilterRemoveHandler with three
   * arguments.
   */
  Procedure documentFilterRemoveHandler;

  /**
   * Selector 27, which matchN and applyN route to lambda21documentFilterReplaceHandler with five
   * arguments.
   */
  Procedure documentFilterReplaceHandler;

  /**
   * Selector 28, routed to lambda22documentInsertHandler. It forms the document listener together
   * with the next two procedures.
   */
  Procedure documentInsertHandler;

  /**
   * Selector 29, routed to lambda27documentRemoveHandler.
   */
  Procedure documentRemoveHandler;

  /**
   * Selector 30, routed to lambda30documentChangedHandler.
   */
  Procedure documentChangedHandler;

  /**
   * Selector 31, routed to lambda31theMousecallback. The mouse listener and the mouse-motion
   * listener share it.
   */
  Procedure theMouseCallback;

  /**
   * Selectors 32 to 65 map the proc fields, in order, to the property methods, which take the
   * calling object as their first argument and ignore it. This one is selector 32 and runs
   * initialize.
   */
  final ModuleMethod proc1174;

  /**
   * Selector 33, routed to isDirty.
   */
  final ModuleMethod proc1177;

  /**
   * Selector 34, routed to markDirty.
   */
  final ModuleMethod proc1179;

  /**
   * Selector 35, routed to clearDirtyProp.
   */
  final ModuleMethod proc1181;

  /**
   * Selector 36, routed to setTrackLinksProp with two arguments.
   */
  final ModuleMethod proc1183;

  /**
   * Selector 37, routed to setTrackUndoableEditsProp.
   */
  final ModuleMethod proc1185;

  /**
   * Selector 38, routed to getSelStartProp.
   */
  final ModuleMethod proc1187;

  /**
   * Selector 39, routed to getSelEndProp.
   */
  final ModuleMethod proc1189;

  /**
   * Selector 40, routed to getTextProp.
   */
  final ModuleMethod proc1191;

  /**
   * Selector 41, routed to getSelectedText.
   */
  final ModuleMethod proc1193;

  /**
   * Selector 42, routed to getTextSectionRange with three arguments.
   */
  final ModuleMethod proc1195;

  /**
   * Selector 43, routed to setTextProp.
   */
  final ModuleMethod proc1198;

  /**
   * Selector 44, routed to setTextSelectionProp with three arguments.
   */
  final ModuleMethod proc1201;

  /**
   * Selector 45, routed to setLinksProp.
   */
  final ModuleMethod proc1204;

  /**
   * Selector 46, routed to addLinkProp.
   */
  final ModuleMethod proc1207;

  /**
   * Selector 47, routed to setLinkStyleProp.
   */
  final ModuleMethod proc1210;

  /**
   * Selector 48, routed to getEditorProp.
   */
  final ModuleMethod proc1216;

  /**
   * Selector 49, routed to getDocProp.
   */
  final ModuleMethod proc1218;

  /**
   * Selector 50, routed to setNodeIdProp.
   */
  final ModuleMethod proc1220;

  /**
   * Selector 51, routed to getNodeIdProp.
   */
  final ModuleMethod proc1223;

  /**
   * Selector 52, routed to loadNode.
   */
  final ModuleMethod proc1226;

  /**
   * Selector 53, routed to clear.
   */
  final ModuleMethod proc1229;

  /**
   * Selector 54, routed to setMouseOverCallbackProp.
   */
  final ModuleMethod proc1231;

  /**
   * Selector 55, routed to setUpdateDirtyCallbackProp.
   */
  final ModuleMethod proc1234;

  /**
   * Selector 56, routed to getLastMouseMoveProp.
   */
  final ModuleMethod proc1237;

  /**
   * Selector 57, routed to setBackgroundColorProp.
   */
  final ModuleMethod proc1239;

  /**
   * Selector 58, routed to setBackgroundImageProp.
   */
  final ModuleMethod proc1242;

  /**
   * Selector 59, which matchN and applyN route to init with five arguments.
   */
  final ModuleMethod proc1245;

  /**
   * Selector 60, routed to clearBackgroundImageProp.
   */
  final ModuleMethod proc1248;

  /**
   * Selector 61, routed to setPostEditProp.
   */
  final ModuleMethod proc1251;

  /**
   * Selector 62, routed to setBeginUpdateProp.
   */
  final ModuleMethod proc1255;

  /**
   * Selector 63, routed to setEndUpdateProp.
   */
  final ModuleMethod proc1259;

  /**
   * Selector 64, routed to checkEnableNewLinkProp.
   */
  final ModuleMethod proc1264;

  /**
   * Selector 65, routed to linksInSelectionProp with three arguments.
   */
  final ModuleMethod proc1268;

  /**
   * Builds every procedure with this object as its module, so each call comes back to the match
   * and apply methods below, which switch on the selector. Each selector from 21 to 65 has a case
   * in exactly one match method. The unnamed procedures also get a source-location property. The
   * cursorHandler field initializer runs before this body.
   */
  public hypertextpane$frame()
  {
    keyPressHandler = new ModuleMethod(this, 22, hypertextpane.Lit49, 4097);
    keyTypeHandler = new ModuleMethod(this, 23, hypertextpane.Lit50, 4097);
    keyReleaseHandler = new ModuleMethod(this, 24, hypertextpane.Lit51, 4097);
    documentFilterInsertStringHandler = new ModuleMethod(this, 25,
        hypertextpane.Lit52, 16388);
    documentFilterRemoveHandler = new ModuleMethod(this, 26,
        hypertextpane.Lit53, 12291);
    documentFilterReplaceHandler = new ModuleMethod(this, 27,
        hypertextpane.Lit54, 20485);
    documentInsertHandler = new ModuleMethod(this, 28, hypertextpane.Lit55, 4097);
    documentRemoveHandler = new ModuleMethod(this, 29, hypertextpane.Lit56, 4097);
    documentChangedHandler = new ModuleMethod(this, 30, hypertextpane.Lit57, 4097);
    theMouseCallback = new ModuleMethod(this, 31, hypertextpane.Lit58, 4097);

    ModuleMethod moduleMethod;
    moduleMethod = new ModuleMethod(this, 32, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1174");
    this.proc1174 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 33, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1177");
    this.proc1177 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 34, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1179");
    this.proc1179 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 35, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1181");
    this.proc1181 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 36, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1183");
    this.proc1183 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 37, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1185");
    this.proc1185 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 38, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1187");
    this.proc1187 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 39, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1189");
    this.proc1189 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 40, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1191");
    this.proc1191 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 41, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1193");
    this.proc1193 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 42, null, 12291);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1195");
    this.proc1195 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 43, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1198");
    this.proc1198 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 44, null, 12291);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1201");
    this.proc1201 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 45, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1204");
    this.proc1204 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 46, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1207");
    this.proc1207 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 47, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1210");
    this.proc1210 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 48, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1216");
    this.proc1216 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 49, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1218");
    this.proc1218 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 50, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1220");
    this.proc1220 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 51, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1223");
    this.proc1223 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 52, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1226");
    this.proc1226 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 53, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1229");
    this.proc1229 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 54, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1231");
    this.proc1231 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 55, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1234");
    this.proc1234 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 56, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1237");
    this.proc1237 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 57, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1239");
    this.proc1239 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 58, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1242");
    this.proc1242 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 59, null, 20485);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1245");
    this.proc1245 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 60, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1248");
    this.proc1248 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 61, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1251");
    this.proc1251 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 62, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1255");
    this.proc1255 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 63, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1259");
    this.proc1259 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 64, null, 4097);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1264");
    this.proc1264 = moduleMethod;

    moduleMethod = new ModuleMethod(this, 65, null, 12291);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1268");
    this.proc1268 = moduleMethod;
  }

  /**
   * Turns the caret event into selStart no greater than selEnd using min and max, so a selection
   * dragged right to left is treated like one dragged left to right. Only while link tracking is
   * on, it then decides whether the selection spans exactly one link, runs the link selection
   * step, and refreshes the new-link button. The event is forced and cast again before each
   * helper, so a wrong type is reported under that helper's name.
   */
  public Object lambda1cursorHandler(Object inEvent)
  {
    Object value = Promise.force(inEvent, CaretEvent.class);
    CaretEvent event;
    try
      {
        event = (CaretEvent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-cursor-pos", 0, value);
      }
    int iStart = text.getCursorPos(event);
    value = Promise.force(inEvent, CaretEvent.class);
    CaretEvent event2;
    try
      {
        event2 = (CaretEvent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-selection-end", 0, value);
      }
    int iEnd = text.getSelectionEnd(event2);
    Object selStart = numbers.min(new Object[] { iStart, iEnd });
    Object selEnd = numbers.max(new Object[] { iStart, iEnd });
    // With link tracking off the handler does nothing, and neither callback fires.
    if (trackLinks != Boolean.FALSE)
      {
        // Set before any callback can run and cleared right after, so setTextSelectionProp ignores
        // selection changes asked for by a link action or by selectLinkCallback.
        handlingLinkSelection = Boolean.TRUE;
        // Both ends must lie on link boundaries: the start where a link begins and the end just
        // past where one ends. They can still belong to two adjacent links, and the ID comparison
        // below rules that out.
        boolean bounded = lambda3isStartOfLink(selStart)
            && lambda4isEndOfLink(selEnd);
        Boolean isLink;
        if (bounded)
          {
            // the selection covers exactly one link when both ends carry the same link ID
            Object leftID = Promise.force(theDoc,
                DefaultStyledDocument.class);
            DefaultStyledDocument document;
            try
              {
                document = (DefaultStyledDocument) leftID;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "get-attribute-linkID-pos", 0,
                    leftID);
              }
            Object index = Promise.force(selStart);
            int iIndex;
            try
              {
                iIndex = ((Number) index).intValue();
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "get-attribute-linkID-pos", 1,
                    index);
              }
            leftID = hypertextpane.getAttributeLinkIDPos(document,
                iIndex);
            Object rightID = Promise.force(theDoc,
                DefaultStyledDocument.class);
            DefaultStyledDocument document2;
            try
              {
                document2 = (DefaultStyledDocument) rightID;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "get-attribute-linkID-pos", 0,
                    rightID);
              }
            // The right-hand ID is read at selEnd minus the constant Lit0, the same position
            // lambda4isEndOfLink checks for link style.
            index = Promise.force(AddOp.$Mn.apply2(selEnd,
                hypertextpane.Lit0));
            int iIndex2;
            try
              {
                iIndex2 = ((Number) index).intValue();
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "get-attribute-linkID-pos", 1,
                    index);
              }
            rightID = hypertextpane.getAttributeLinkIDPos(document2,
                iIndex2);
            // IsEqual compares the two IDs by value, so equal IDs held in separate objects still
            // count as one link.
            isLink = IsEqual.apply(leftID, rightID) ? Boolean.TRUE
                : Boolean.FALSE;
          }
        else
          isLink = Boolean.FALSE;
        // A selection that is not a link also passes through here, so selectLinkCallback is told
        // Boolean.FALSE.
        lambda2handleLinkSelection(isLink, selStart);
        handlingLinkSelection = Boolean.FALSE;
        // Runs after the flag is cleared, and its result becomes the handler's result.
        return lambda5checkEnableNewlink(selStart, selEnd);
      }
    else
      return Values.empty;
  }

  /**
   * For a link, reads the link-action attribute that lambda78setClickback stored at pos and
   * applies it with no arguments. Otherwise it tells selectLinkCallback that no link is selected.
   * The caret handler calls this with the selection start and the mouse handler with the clicked
   * position.
   */
  public Object lambda2handleLinkSelection(Object isLink, Object pos)
  {
    Object result;
    if (isLink != Boolean.FALSE)
      {
        Object handler = Promise.force(theDoc,
            DefaultStyledDocument.class);
        DefaultStyledDocument document;
        try
          {
            document = (DefaultStyledDocument) handler;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-attribute-linkAction-pos", 0,
                handler);
          }
        Object index = Promise.force(pos);
        int iIndex;
        try
          {
            iIndex = ((Number) index).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-attribute-linkAction-pos", 1,
                index);
          }
        handler = hypertextpane.getAttributeLinkActionPos(document,
            iIndex);
        // If pos carries no action, miscutils.isIsNull accepts the looked-up value and nothing
        // runs.
        if (miscutils.isIsNull(handler) == Boolean.FALSE)
          result = ((Procedure) Scheme.applyToArgs).apply1(handler);
        else
          result = Values.empty;
      }
    else
      {
        if (misc.isProcedure(selectLinkCallback))
          result = ((Procedure) Scheme.applyToArgs)
              .apply2(selectLinkCallback, Boolean.FALSE);
        else
          result = Values.empty;
      }
    return result;
  }

  /**
   * True when pos lies inside the text, carries link or followed-link style, and either equals
   * Lit2 or has a link action different from the one at pos minus Lit0. An empty document, or a
   * pos at or past the end, gives false before any attribute is read.
   */
  public boolean lambda3isStartOfLink(Object pos)
  {
    Object value = Promise.force(theDoc, Document.class);
    Document doc;
    try
      {
        doc = (Document) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-length", 0, value);
      }
    int iLen = text.getTextLength(doc);
    if (iLen <= 0)
      return false;
    if (!NumberCompare.$Ls(pos, iLen))
      return false;
    if (!lambda32isIsLink(pos))
      return false;
    // Equality with Lit2 returns true without reading a neighbouring attribute.
    if (NumberCompare.$Eq(pos, hypertextpane.Lit2))
      return true;
    // a link starts here when the previous character belongs to another link action
    Object prevAction = Promise.force(theDoc, DefaultStyledDocument.class);
    DefaultStyledDocument document;
    try
      {
        document = (DefaultStyledDocument) prevAction;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-attribute-linkAction-pos", 0,
            prevAction);
      }
    Object index = Promise.force(AddOp.$Mn.apply2(pos, hypertextpane.Lit0));
    int iIndex;
    try
      {
        iIndex = ((Number) index).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-attribute-linkAction-pos", 1, index);
      }
    prevAction = hypertextpane.getAttributeLinkActionPos(document, iIndex);
    Object currentAction = Promise.force(theDoc,
        DefaultStyledDocument.class);
    DefaultStyledDocument document2;
    try
      {
        document2 = (DefaultStyledDocument) currentAction;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-attribute-linkAction-pos", 0,
            currentAction);
      }
    index = Promise.force(pos);
    int iIndex2;
    try
      {
        iIndex2 = ((Number) index).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-attribute-linkAction-pos", 1, index);
      }
    currentAction = hypertextpane.getAttributeLinkActionPos(document2,
        iIndex2);
    // Compares with != on references, whereas lambda4isEndOfLink compares with IsEqual. The same
    // action object on both sides means the same link continues.
    return prevAction != currentAction;
  }

  /**
   * True when the character at pos minus Lit0 is link text and pos is either the end of the
   * document or followed by a character with a different link action under IsEqual. pos must be
   * greater than Lit2, and an empty document gives false.
   */
  public boolean lambda4isEndOfLink(Object pos)
  {
    Object value = Promise.force(theDoc, Document.class);
    Document doc;
    try
      {
        doc = (Document) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-length", 0, value);
      }
    int iLen = text.getTextLength(doc);
    if (iLen <= 0)
      return false;
    if (!NumberCompare.$Gr(pos, hypertextpane.Lit2))
      return false;
    // The link test uses pos minus Lit0, not pos itself, because pos names the boundary after the
    // link. A caret or selection end sitting there therefore counts as being at the link's end.
    if (!lambda32isIsLink(AddOp.$Mn.apply2(pos, hypertextpane.Lit0)))
      return false;
    // At the document end there is no following character to compare, so the end is confirmed.
    if (NumberCompare.$Eq(pos, iLen))
      return true;
    // a link ends here when the next character belongs to another link action
    Object lastPos = AddOp.$Mn.apply2(pos, hypertextpane.Lit0);
    Object prevAction = Promise.force(theDoc, DefaultStyledDocument.class);
    DefaultStyledDocument document;
    try
      {
        document = (DefaultStyledDocument) prevAction;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-attribute-linkAction-pos", 0,
            prevAction);
      }
    Object index = Promise.force(lastPos);
    int iIndex;
    try
      {
        iIndex = ((Number) index).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-attribute-linkAction-pos", 1, index);
      }
    prevAction = hypertextpane.getAttributeLinkActionPos(document, iIndex);
    Object currentAction = Promise.force(theDoc,
        DefaultStyledDocument.class);
    DefaultStyledDocument document2;
    try
      {
        document2 = (DefaultStyledDocument) currentAction;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-attribute-linkAction-pos", 0,
            currentAction);
      }
    index = Promise.force(pos);
    int iIndex2;
    try
      {
        iIndex2 = ((Number) index).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-attribute-linkAction-pos", 1, index);
      }
    currentAction = hypertextpane.getAttributeLinkActionPos(document2,
        iIndex2);
    return !IsEqual.apply(prevAction, currentAction);
  }

  /**
   * Decides whether the new-link button should be enabled for the selection and reports the answer
   * through enableNewLinkButtonCallback. The helper frame holds both bounds so its predicate
   * lambda$Fn51 can test each link ID of the current node. Any true answer from the predicate, or
   * a collapsed selection where start equals end, disables the button. With no links, only the
   * collapsed-selection test applies.
   */
  public Object lambda5checkEnableNewlink(Object selStartArg, Object selEndArg)
  {
    Object selEnd = selEndArg;
    Object selStart = selStartArg;
    hypertextpane$frame$1hypertextpane$frame6 frame = new hypertextpane$frame$1hypertextpane$frame6();
    frame.staticLink = this;
    frame.sel$Mnstart = selStart;
    frame.sel$Mnend = selEnd;
    // The node record is looked up again on every call, so links added or removed since the last
    // call are taken into account.
    Object theNodeRecord = datatable.get(nodeListName, theNodeId);
    Object overlap = srfi1.any$V(frame.lambda$Fn51,
        objects.ask$V(theNodeRecord, getLinksMethod, new Object[0]),
        new Object[0]);
    // no new link over an existing one or over an empty selection
    boolean disable = overlap != Boolean.FALSE ? true
        : NumberCompare.$Eq(selStart, selEnd);
    if (disable)
      {
        if (misc.isProcedure(enableNewLinkButtonCallback))
          return ((Procedure) Scheme.applyToArgs)
              .apply2(enableNewLinkButtonCallback, Boolean.FALSE);
        else
          return Values.empty;
      }
    else
      {
        if (misc.isProcedure(enableNewLinkButtonCallback))
          return ((Procedure) Scheme.applyToArgs)
              .apply2(enableNewLinkButtonCallback, Boolean.TRUE);
        else
          return Values.empty;
      }
  }

  /**
   * Acts only on Ctrl+Space or Ctrl+forward-slash while the caret is collapsed at the end of a
   * link. In that case it inserts one space outside the link, so text typed next falls outside it.
   * Every other key press returns Values.empty with no side effects.
   */
  public Object lambda6keyPressHandler(Object ev)
  {
    Object obj = Promise.force(ev, KeyEvent.class);
    KeyEvent keyEvent;
    try
      {
        keyEvent = (KeyEvent) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "ctrl-key-modifier?", 0, obj);
      }
    if (!events.isCtrlKeyModifier(keyEvent))
      return Values.empty;
    obj = Promise.force(ev, KeyEvent.class);
    KeyEvent keyEvent2;
    try
      {
        keyEvent2 = (KeyEvent) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "space-key-event?", 0, obj);
      }
    // Either key works: the slash test runs only when the space test fails.
    if (!events.isSpaceKeyEvent(keyEvent2))
      {
        obj = Promise.force(ev, KeyEvent.class);
        KeyEvent keyEvent3;
        try
          {
            keyEvent3 = (KeyEvent) obj;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "forward-slash-key-event?", 0, obj);
          }
        if (!events.isForwardSlashKeyEvent(keyEvent3))
          return Values.empty;
      }

    obj = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-selstart", 0, obj);
      }
    Object selStart = text.getTextSelstart(editor);
    obj = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor2;
    try
      {
        editor2 = (JTextComponent) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-selend", 0, obj);
      }
    Object selEnd = text.getTextSelend(editor2);
    // A non-empty selection is left alone, so the shortcut never replaces selected text.
    if (NumberCompare.$Eq(selStart, selEnd))
      {
        if (lambda4isEndOfLink(selStart))
          {
            // insert an unlinked space after the link to break out of it
            hypertextpane$frame$1hypertextpane$frame0 frame = new hypertextpane$frame$1hypertextpane$frame0();
            frame.staticLink = this;
            frame.pos = selStart;
            // The whole break is one compound edit, so a single undo removes the space and
            // restores the link bounds. Without an undo manager, or with tracking off, nothing is
            // posted, as in startCompoundUndoableEvent.
            boolean undoable = undoManager != Boolean.FALSE && trackUndoableEdits != Boolean.FALSE;
            lambda7startCompoundUndoableEvent("End Linktext Extend");
            // These output lines, and the three like them below, write trackUndoableEdits to the
            // default output port and change no state.
            ports.display("track undoable flag1 ");
            ports.display(trackUndoableEdits);
            ports.newline();
            // Link tracking is off during the insert so the document insert handler does not shift
            // the links itself. The explicit adjust call below does that once, with breakLink set.
            lambda8setTrackLinks$Ex(Boolean.FALSE);
            breakLink = Boolean.TRUE;
            if (undoable)
            ((Procedure) Scheme.applyToArgs).apply3(htpPostEdit,
                undoManager, undo.makeUndoableEdit("Before Break Link",
                    frame.lambda$Fn1, frame.lambda$Fn2));
            ports.display("track undoable flag2 ");
            ports.display(trackUndoableEdits);
            ports.newline();
            obj = Promise.force(theDoc, Document.class);
            Document doc;
            try
              {
                doc = (Document) obj;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "set-text-insert", 0, obj);
              }
            // The filter insert handler runs inside this call while breakLink is still
            // Boolean.TRUE, so the space gets the no-link style.
            text.setTextInsert(doc, " ", frame.pos);
            ports.display("track undoable flag3 ");
            ports.display(trackUndoableEdits);
            ports.newline();
            breakLink = Boolean.FALSE;
            lambda8setTrackLinks$Ex(Boolean.TRUE);
            // With breakLink Boolean.TRUE the link ending at pos does not grow over the space,
            // while links starting at or after pos move right by Lit0.
            lambda11adjustLinksInsert(frame.pos, hypertextpane.Lit0, Boolean.TRUE);
            if (undoable)
            ((Procedure) Scheme.applyToArgs).apply3(htpPostEdit,
                undoManager, undo.makeUndoableEdit("After Break Link",
                    frame.lambda$Fn3, frame.lambda$Fn4));
            ports.display("track undoable flag4 ");
            ports.display(trackUndoableEdits);
            ports.newline();
            return undoable ? lambda14endCompoundUndoableEvent("End Linktext Extend") : Values.empty;
          }
        else
          return Values.empty;
      }
    else
      return Values.empty;
  }

  /**
   * Opens a compound edit only when an undo manager exists and undo tracking is on. It applies
   * htpBeginUpdate to the manager and posts a marker edit named undoName, whose two procedures
   * come from a helper frame holding the current node ID. Otherwise nothing is posted and
   * Values.empty is returned. Each filter handler calls this before changing text, and
   * lambda14endCompoundUndoableEvent closes it.
   */
  public Object lambda7startCompoundUndoableEvent(String undoName)
  {
    hypertextpane$frame$1hypertextpane$frame8 frame = new hypertextpane$frame$1hypertextpane$frame8();
    frame.staticLink = this;
    if (undoManager != Boolean.FALSE && trackUndoableEdits != Boolean.FALSE)
      {
        ((Procedure) Scheme.applyToArgs).apply2(htpBeginUpdate,
            undoManager);
        frame.undo$MnnodeID = theNodeId;
        return ((Procedure) Scheme.applyToArgs).apply3(
            htpPostEdit, undoManager, undo.makeUndoableEdit(undoName,
                frame.lambda$Fn54, frame.lambda$Fn55));
      }
    else
      return Values.empty;
  }

  /**
   * Plain setter shared by settext, the key handler and setTrackLinksProp.
   */
  public void lambda8setTrackLinks$Ex(Object mode)
  {
    trackLinks = mode;
  }

  /**
   * Two-argument form used for ordinary inserts, with link breaking off.
   */
  public LList lambda11adjustLinksInsert(Object insStart, Object addLen)
  {
    return lambda11adjustLinksInsert(insStart, addLen, Boolean.FALSE);
  }

  /**
   * Moves stored link bounds after addLen characters are inserted at insStart. For a link from 5
   * to 10 and 2 inserted characters: an insert at 3 gives 7 to 12, at 7 gives 5 to 12, at 10 gives
   * 5 to 12 (or keeps 5 to 10 when breakLink is set), and at 12 leaves the link alone. Each shift
   * goes through lambda80shiftLinkBoundary, which posts its own undo edit. The result holds one
   * entry per link, and callers in this class discard it.
   */
  public LList lambda11adjustLinksInsert(Object insStart, Object addLen,
      Object breakLink)
  {
    Object theNodeRecord = datatable.get(nodeListName, theNodeId);
    Object remaining = objects.ask$V(theNodeRecord, getLinksMethod,
        new Object[0]);
    Object acc = LList.Empty;
    for (;;)
      {
        if (remaining == LList.Empty)
          {
            return LList.reverseInPlace(acc);
          }
        Object temp;
        Object arg0 = Promise.force(remaining, Pair.class);
        Pair arg00;
        try
          {
            arg00 = (Pair) arg0;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "arg0", -2, arg0);
          }
        remaining = arg00.getCdr();
        Object l = arg00.getCar();
        Object linkRec = datatable.get(hypertextpane.Lit43, l);
        // A link ID with no record in the Lit43 table is skipped.
        if (linkRec == Boolean.FALSE)
          temp = Values.empty;
        else
          {
            Object oldStart = objects.ask$V(linkRec, hypertextpane.Lit21,
                new Object[0]);
            Object oldEnd = objects.ask$V(linkRec, hypertextpane.Lit22,
                new Object[0]);
            // Equality counts as before the link. Text typed at a link's start therefore moves the
            // link instead of joining it, which matches the no-link style that lambda18styleToUse
            // gives text there.
            if (NumberCompare.$Ls$Eq(insStart, oldStart))
              {
                // insertion before the link: move the whole link
                lambda80shiftLinkBoundary(l, hypertextpane.Lit44,
                    AddOp.$Pl.apply2(oldStart, addLen));
                temp = lambda80shiftLinkBoundary(l, hypertextpane.Lit46,
                    AddOp.$Pl.apply2(oldEnd, addLen));
              }
            else if (NumberCompare.$Ls(oldStart, insStart)
                && NumberCompare.$Ls(insStart, oldEnd))
              temp = lambda80shiftLinkBoundary(l, hypertextpane.Lit46,
                  AddOp.$Pl.apply2(oldEnd, addLen));
            else if (NumberCompare.$Eq(oldEnd, insStart))
              {
                // typing at the end extends the link unless it is being broken
                if (breakLink == Boolean.FALSE)
                  temp = lambda80shiftLinkBoundary(l, hypertextpane.Lit46,
                      AddOp.$Pl.apply2(oldEnd, addLen));
                else
                  temp = Values.empty;
              }
            else if (NumberCompare.$Ls(oldEnd, insStart))
              temp = Boolean.FALSE;
            else
              temp = Values.empty;
          }
        acc = Pair.make(temp, acc);
      }
  }

  /**
   * Posts a closing marker edit named undoName, again holding the current node ID, then applies
   * htpEndUpdate to undoManager, undoAction and redoAction. Unlike the opener it checks neither
   * undoManager nor trackUndoableEdits, so callers check both first; the key handler and the two
   * document handlers do.
   */
  public Object lambda14endCompoundUndoableEvent(String undoName)
  {
    hypertextpane$frame$1hypertextpane$frame9 frame = new hypertextpane$frame$1hypertextpane$frame9();
    frame.staticLink = this;
    frame.undo$MnnodeID = theNodeId;
    ((Procedure) Scheme.applyToArgs).apply3(htpPostEdit,
        undoManager,
        undo.makeUndoableEdit(undoName, frame.lambda$Fn56, frame.lambda$Fn57));
    return ((Procedure) Scheme.applyToArgs).apply4(htpEndUpdate,
        undoManager, undoAction, redoAction);
  }

  /**
   * Key typing and key release need no handling. Both handlers return the constant symbol Lit1.
   */
  public static SimpleSymbol lambda15keyTypeHandler(Object ev)
  {
    return hypertextpane.Lit1;
  }

  public static SimpleSymbol lambda16keyReleaseHandler(Object ev)
  {
    return hypertextpane.Lit1;
  }

  /**
   * First step of a typed or pasted insert. It clears replaceEvent, caches the offset, text,
   * length and requested attributes for the insert handler's undo edit, opens the Typing compound
   * edit, and then inserts through the bypass using the attributes from lambda18styleToUse instead
   * of attr. The document insert handler fired by that bypass call adjusts the links and closes
   * the compound edit. The handler returns Boolean.FALSE.
   */
  public Boolean lambda17documentFilterInsertStringHandler(Object fb, Object offset,
      Object string, Object attr)
  {
    replaceEvent = Boolean.FALSE;

    Object value = Promise.force(string, CharSequence.class);
    CharSequence sequence;
    try
      {
        sequence = (CharSequence) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "string-length", 1, value);
      }
    insertCache = LList.list4(offset, string, strings.stringLength(sequence),
        attr);
    lambda7startCompoundUndoableEvent("Typing");

    value = Promise.force(fb, DocumentFilter.FilterBypass.class);
    DocumentFilter.FilterBypass bypass;
    try
      {
        bypass = (DocumentFilter.FilterBypass) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "filter-bypass-insert", 0, value);
      }
    // The style is chosen before the bypass changes the document, so it reflects the characters
    // around offset as they were.
    events.filterBypassInsert(bypass, offset, string, lambda18styleToUse(offset));
    return Boolean.FALSE;
  }

  /**
   * Picks the attributes for text inserted at offset. While a link is being broken, it uses the
   * no-link style. At a link end or strictly inside a link, it copies the attributes of the
   * character at offset minus Lit0, carrying that character's link attributes into the new text.
   * Everywhere else, including a link start and Lit2, it uses the no-link style.
   */
  public AttributeSet lambda18styleToUse(Object offset)
  {
    AttributeSet style;
    if (breakLink != Boolean.FALSE)
      style = links.style$Mnnolink;
    else
      {
        // inside or at the end of a link the new text takes the link's attributes
        boolean inLink = lambda4isEndOfLink(offset)
            || (lambda32isIsLink(offset) && !lambda3isStartOfLink(offset));
        if (inLink && !NumberCompare.$Eq(offset, hypertextpane.Lit2))
          {
            Object value = Promise.force(theDoc,
                DefaultStyledDocument.class);
            DefaultStyledDocument document;
            try
              {
                document = (DefaultStyledDocument) value;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "get-attributes-pos", 0, value);
              }
            value = Promise.force(AddOp.$Mn.apply2(offset,
                hypertextpane.Lit0));
            int iValue;
            try
              {
                iValue = ((Number) value).intValue();
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "get-attributes-pos", 1, value);
              }
            style = text.getAttributesPos(document, iValue);
          }
        else
          style = links.style$Mnnolink;
      }
    return style;
  }

  /**
   * Prepares a deletion. It opens the Typing compound edit, saves the text about to be removed,
   * and updates link bounds through lambda20afterDelete unless the compound undo manager reports
   * itself locked. The filter runs before Swing changes the document, so the substring from offset
   * to offset plus len is still the doomed text; for offset 4 and len 3 that is characters 4 to 6.
   * This handler makes no bypass call and returns Boolean.TRUE.
   */
  public Boolean lambda19documentFilterRemoveHandler(Object fb, Object offset, Object len)
  {
    lambda7startCompoundUndoableEvent("Typing");
    Object value = Promise.force(text.getText(theEditor), CharSequence.class);
    CharSequence sequence;
    try
      {
        sequence = (CharSequence) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "substring", 1, value);
      }
    value = Promise.force(offset);
    int iOffset;
    try
      {
        iOffset = ((Number) value).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "substring", 2, value);
      }
    value = Promise.force(AddOp.$Pl.apply2(offset, len));
    int iEnd;
    try
      {
        iEnd = ((Number) value).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "substring", 3, value);
      }
    CharSequence removedString = strings.substring(sequence, iOffset, iEnd);
    // Without an undo manager, link bounds always follow the deletion.
    value = Promise.force(undoManager);
    if (value == Boolean.FALSE)
      lambda20afterDelete(offset, len);
    else
      {
        value = Promise.force(undoManager, compoundundomanager.class);
        compoundundomanager undomgr;
        try
          {
            undomgr = (compoundundomanager) value;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "compoundundomanager-locked?", 0, value);
          }
        if (!undo.isCompoundundomanagerLocked(undomgr))
          lambda20afterDelete(offset, len);
      }
    // Cleared here as well, so a removal that follows an earlier replace closes its own compound
    // edit.
    replaceEvent = Boolean.FALSE;
    removeCache = LList.list3(offset, removedString, len);
    return Boolean.TRUE;
  }

  /**
   * Updates every link of the current node for a deletion of len characters at offset. For a link
   * from 10 to 20: deleting 3 to 5 gives 8 to 18; 12 to 15 gives 10 to 17 with entry (12 15); 8 to
   * 14 gives 8 to 14 with entry (10 14); 15 to 25 gives 10 to 15 with entry (15 20); 5 to 25 gives
   * entry (10 20) and calls deleteLinkCallback. With link tracking off it returns Boolean.FALSE at
   * once.
   */
  public Object lambda20afterDelete(Object offset, Object len)
  {
    if (trackLinks != Boolean.FALSE)
      {
        hypertextpane$frame$1hypertextpane$frame7 frame = new hypertextpane$frame$1hypertextpane$frame7();
        frame.staticLink = this;
        frame.start = offset;
        frame.len = len;
        Object theNodeRecord = datatable.get(nodeListName, theNodeId);
        frame.deleted$Mnlink$Mnbound = LList.Empty;
        Object remaining = objects.ask$V(theNodeRecord, getLinksMethod,
            new Object[0]);
        Object acc = LList.Empty;
        for (;;)
          {
            if (remaining == LList.Empty)
              {
                LList.reverseInPlace(acc);
                // Posted only once, after the walk, so the frame's deleted-link-bound list holds
                // one entry per link when the edit is made.
                if (undoManager != Boolean.FALSE)
                  return ((Procedure) Scheme.applyToArgs).apply3(
                      htpPostEdit, undoManager, undo.makeUndoableEdit(
                          "link text formating", frame.lambda$Fn52,
                          hypertextpane.lambda$Fn53));
                else
                  return Values.empty;
              }
            Object arg0 = Promise.force(remaining, Pair.class);
            Pair arg00;
            try
              {
                arg00 = (Pair) arg0;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "arg0", -2, arg0);
              }
            remaining = arg00.getCdr();
            Object linkID = arg00.getCar();
            // The case tests below run in order and the first match wins. A deletion spanning
            // exactly the link counts as covering it.
            Object boundsSoFar = frame.deleted$Mnlink$Mnbound;
            Object delStart = frame.start;
            Object delLen = frame.len;
            Object linkDeleted = LList.Empty;
            Object thisLink = datatable.get(hypertextpane.Lit43, linkID);
            if (thisLink != Boolean.FALSE)
              {
                Object linkStart = objects.ask$V(thisLink, hypertextpane.Lit21,
                    new Object[0]);
                Object linkEnd = objects.ask$V(thisLink, hypertextpane.Lit22,
                    new Object[0]);
                Object delEnd = AddOp.$Pl.apply2(delStart, delLen);
                // An empty deletion changes nothing, whatever the link.
                if (NumberCompare.$Eq(delStart, delEnd))
                  linkDeleted = LList.Empty;
                else if (NumberCompare.$Eq(linkStart, linkEnd))
                  {
                    linkDeleted = LList.Empty;
                    // A link with equal start and end is reported on the output port and left
                    // unchanged.
                    ports.display("[ZERO LEN LINK BUG ALERT!!]");
                    ports.newline();
                  }
                else if (NumberCompare.$Ls$Eq(delEnd, linkStart))
                  {
                    // deletion before the link: move the whole link back
                    lambda80shiftLinkBoundary(linkID, hypertextpane.Lit44,
                        AddOp.$Mn.apply2(linkStart, delLen));
                    lambda80shiftLinkBoundary(linkID, hypertextpane.Lit46,
                        AddOp.$Mn.apply2(linkEnd, delLen));
                    // Deletions that end where the link begins also take this branch, since delEnd
                    // equals linkStart.
                    linkDeleted = LList.Empty;
                  }
                else if (NumberCompare.$Ls$Eq(linkEnd, delStart))
                  linkDeleted = LList.Empty;
                else if (NumberCompare.$Ls$Eq(delStart, linkStart)
                    && NumberCompare.$Ls$Eq(linkEnd, delEnd))
                  {
                    // the whole link was deleted
                    linkDeleted = LList.list2(linkStart, linkEnd);
                    // Only a full cover reports the link. Its stored bounds are not moved here.
                    if (misc.isProcedure(deleteLinkCallback))
                      ((Procedure) Scheme.applyToArgs).apply2(
                          deleteLinkCallback, linkID);
                  }
                else if (NumberCompare.$Ls$Eq(delEnd, linkEnd)
                    && NumberCompare.$Ls$Eq(linkStart, delStart))
                  {
                    // deletion inside the link
                    lambda85postClickbackResizeUndoable(linkID);
                    // The end moves back by the whole deleted length, because all of the deleted
                    // span was inside the link.
                    lambda80shiftLinkBoundary(linkID, hypertextpane.Lit46,
                        AddOp.$Mn.apply2(linkEnd, delLen), Boolean.TRUE);
                    linkDeleted = LList.list2(delStart, delEnd);
                  }
                else if (NumberCompare.$Ls(delStart, linkStart)
                    && NumberCompare.$Ls(linkStart, delEnd)
                    && NumberCompare.$Ls(delEnd, linkEnd))
                  {
                    // deletion overlaps the start of the link
                    lambda85postClickbackResizeUndoable(linkID);
                    // The link now starts where the deletion started, and its end keeps the
                    // surviving length, linkEnd minus delEnd, after that start.
                    lambda80shiftLinkBoundary(linkID, hypertextpane.Lit44,
                        delStart, Boolean.TRUE);
                    lambda80shiftLinkBoundary(linkID, hypertextpane.Lit46,
                        AddOp.$Pl.apply2(delStart,
                            AddOp.$Mn.apply2(linkEnd, delEnd)));
                    linkDeleted = LList.list2(linkStart, delEnd);
                  }
                else if (NumberCompare.$Ls(linkStart, delStart)
                    && NumberCompare.$Ls(delStart, linkEnd)
                    && NumberCompare.$Ls(linkEnd, delEnd))
                  {
                    // deletion overlaps the end of the link
                    lambda85postClickbackResizeUndoable(linkID);
                    // Only the end moves, to the deletion start; the link keeps its start and
                    // loses its tail.
                    lambda80shiftLinkBoundary(linkID, hypertextpane.Lit46,
                        delStart, Boolean.TRUE);
                    linkDeleted = LList.list2(delStart, linkEnd);
                  }
              }
            // An entry is appended for every link ID, even one with no record, so the list stays
            // aligned with the node's link order.
            frame.deleted$Mnlink$Mnbound = append.append$V(new Object[] {
                boundsSoFar, LList.list1(linkDeleted) });
            acc = Pair.make(Values.empty, acc);
          }
      }
    return Boolean.FALSE;
  }

  /**
   * Handles a replace, such as typing over a selection. It opens the Typing compound edit, updates
   * links for the removed span as a deletion, and sets replaceEvent so the remove event leaves the
   * compound edit open. It caches both the inserted text and the removed text, then applies the
   * change through the bypass. A len greater than Lit2 uses bypass replace; otherwise the call is
   * a plain bypass insert. The handler returns Boolean.FALSE.
   */
  public Boolean lambda21documentFilterReplaceHandler(Object fb, Object offset, Object len,
      Object string, Object attr)
  {
    lambda7startCompoundUndoableEvent("Typing");
    Object value = Promise.force(undoManager);
    if (value == Boolean.FALSE)
      lambda20afterDelete(offset, len);
    else
      {
        value = Promise.force(undoManager, compoundundomanager.class);
        compoundundomanager undomgr;
        try
          {
            undomgr = (compoundundomanager) value;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "compoundundomanager-locked?", 0, value);
          }
        if (!undo.isCompoundundomanagerLocked(undomgr))
          lambda20afterDelete(offset, len);
      }
    replaceEvent = Boolean.TRUE;
    value = Promise.force(string, CharSequence.class);
    CharSequence stringChars;
    try
      {
        stringChars = (CharSequence) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "string-length", 1, value);
      }
    // Unlike the plain insert cache, this one has no attribute element, and the consumer reads
    // only the first three elements.
    insertCache = LList.list3(offset, string, strings.stringLength(stringChars));
    value = Promise.force(text.getText(theEditor), CharSequence.class);
    try
      {
        stringChars = (CharSequence) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "substring", 1, value);
      }
    value = Promise.force(offset);
    int iOffset2;
    try
      {
        iOffset2 = ((Number) value).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "substring", 2, value);
      }
    int iEnd;
    value = Promise.force(AddOp.$Pl.apply2(offset, len));
    try
      {
        iEnd = ((Number) value).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "substring", 3, value);
      }
    // Read before the bypass call, while the old text is still in the document.
    CharSequence removedString = strings.substring(stringChars, iOffset2, iEnd);
    removeCache = LList.list3(offset, removedString, len);
    if (NumberCompare.$Gr(len, hypertextpane.Lit2))
      {
        value = Promise.force(fb, DocumentFilter.FilterBypass.class);
        DocumentFilter.FilterBypass bypass;
        try
          {
            bypass = (DocumentFilter.FilterBypass) value;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "filter-bypass-replace", 0, value);
          }
        events.filterBypassReplace(bypass, offset, len, string,
            lambda18styleToUse(offset));
      }
    else
      {
        value = Promise.force(fb, DocumentFilter.FilterBypass.class);
        DocumentFilter.FilterBypass bypass;
        try
          {
            bypass = (DocumentFilter.FilterBypass) value;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "filter-bypass-insert", 0, value);
          }
        events.filterBypassInsert(bypass, offset, string, lambda18styleToUse(offset));
      }
    return Boolean.FALSE;
  }

  /**
   * Second half of an insert, run after Swing has changed the document. It shifts links for the
   * inserted span when there is no undo manager or the manager is unlocked, and the event is an
   * undoable edit with link tracking on. Then, if undo posting is on, it turns insertCache into a
   * Typing edit from the cached offset, text and length, empties the cache, and closes the
   * compound edit the filter opened.
   */
  public Object lambda22documentInsertHandler(Object ev)
  {
    Object obj = Promise.force(ev, DocumentEvent.class);
    DocumentEvent docEvent;
    try
      {
        docEvent = (DocumentEvent) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-change-length", 0, obj);
      }
    int changeLength = text.getChangeLength(docEvent);
    obj = Promise.force(ev, DocumentEvent.class);
    DocumentEvent docEvent2;
    try
      {
        docEvent2 = (DocumentEvent) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-change-offset", 0, obj);
      }
    int changeOffset = text.getChangeOffset(docEvent2);
    obj = Promise.force(undoManager);
    boolean adjustLinks;
    if (obj == Boolean.FALSE)
      adjustLinks = true;
    else
      {
        obj = Promise.force(undoManager, compoundundomanager.class);
        compoundundomanager undomgr;
        try
          {
            undomgr = (compoundundomanager) obj;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "compoundundomanager-locked?", 0, obj);
          }
        adjustLinks = !undo.isCompoundundomanagerLocked(undomgr);
      }
    if (adjustLinks)
      {
        // The event itself is tested, because Swing document events can also be undoable edits.
        Object amUndoable = undo.isUndoableEdit(ev) ? Boolean.TRUE
            : Boolean.FALSE;
        if (trackLinks != Boolean.FALSE && amUndoable != Boolean.FALSE)
          lambda11adjustLinksInsert(changeOffset, changeLength);
      }
    // Without an undo manager, the cache is left as it is and no compound edit is closed.
    if (undoManager == Boolean.FALSE)
      return Values.empty;
    if (!undo.isUndoableEdit(ev) || trackUndoableEdits == Boolean.FALSE)
      return Values.empty;
    if (!lists.isNull(insertCache))
      {
        Object obj2 = Promise.force(insertCache, Pair.class);
        Pair arg00;
        try
          {
            arg00 = (Pair) obj2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "car", 1, obj2);
          }
        Object eventOffset = lists.car(arg00);
        Object eventString = lists.cadr(insertCache);
        Object eventLen = lists.caddr(insertCache);
        hypertextpane$frame$1hypertextpane$frame1 frame = new hypertextpane$frame$1hypertextpane$frame1();
        frame.staticLink = this;
        frame.event$Mnoffset = eventOffset;
        frame.event$Mnstring = eventString;
        frame.event$Mnlen = eventLen;
        ((Procedure) Scheme.applyToArgs).apply3(htpPostEdit,
            undoManager,
            undo.makeUndoableEdit("Typing", frame.lambda$Fn5, frame.lambda$Fn6));
      }
    // Emptied after every use, so a later edit never reuses this entry.
    insertCache = LList.Empty;
    return lambda14endCompoundUndoableEvent("Typing");
  }

  /**
   * Reverses a recorded insert: deletes eventLen characters at eventOffset and puts the caret
   * where the inserted text began.
   */
  public void lambda24insertUndo(Object eventOffset, Object eventString, Object eventLen)
  {
    Object obj = Promise.force(theDoc, Document.class);
    Document doc;
    try
      {
        doc = (Document) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-text-delete", 0, obj);
      }
    text.setTextDelete(doc, eventOffset, eventLen);
    obj = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-cursor-pos", 0, obj);
      }
    text.setCursorPos(editor, eventOffset);
  }

  /**
   * Reverses a recorded deletion: reinserts eventString at eventOffset and places the caret right
   * after it. For offset 4 and the text abc, the caret ends at 7. The caret position comes from
   * the string's length, not from eventLen.
   */
  public void lambda26removeUndo(Object eventOffset, Object eventString, Object eventLen)
  {
    Object obj = Promise.force(theDoc, Document.class);
    Document doc;
    try
      {
        doc = (Document) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-text-insert", 0, obj);
      }
    text.setTextInsert(doc, eventString, eventOffset);
    obj = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-cursor-pos", 0, obj);
      }
    Procedure addOp = AddOp.$Pl;
    obj = Promise.force(eventString, CharSequence.class);
    CharSequence sequence;
    try
      {
        sequence = (CharSequence) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "string-length", 1, obj);
      }
    text.setCursorPos(editor, addOp.apply2(eventOffset,
        strings.stringLength(sequence)));
  }

  /**
   * Second half of a deletion. With an undo manager, an undoable event and tracking on, it turns
   * removeCache into a Typing edit, empties the cache, and closes the compound edit unless the
   * removal is part of a replace. The filter handler has already moved the link bounds, so this
   * method does nothing with links.
   */
  public Object lambda27documentRemoveHandler(Object ev)
  {
    if (undoManager == Boolean.FALSE)
      return Values.empty;
    if (!undo.isUndoableEdit(ev) || trackUndoableEdits == Boolean.FALSE)
      return Values.empty;
    if (!lists.isNull(removeCache))
      {
        Object temp3 = Promise.force(removeCache, Pair.class);
        Pair arg00;
        try
          {
            arg00 = (Pair) temp3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "car", 1, temp3);
          }
        Object eventOffset = lists.car(arg00);
        Object storedString = lists.cadr(removeCache);
        Object removedLen = lists.caddr(removeCache);
        hypertextpane$frame$1hypertextpane$frame2 frame = new hypertextpane$frame$1hypertextpane$frame2();
        frame.staticLink = this;
        frame.event$Mnoffset = eventOffset;
        frame.event$Mnstring = storedString;
        frame.event$Mnlen = removedLen;
        ((Procedure) Scheme.applyToArgs).apply3(htpPostEdit,
            undoManager,
            undo.makeUndoableEdit("Typing", frame.lambda$Fn7, frame.lambda$Fn8));
      }
    removeCache = LList.Empty;
    // a replace finishes the compound edit in the insert handler
    if (replaceEvent == Boolean.FALSE)
      return lambda14endCompoundUndoableEvent("Typing");
    else
      return Values.empty;
  }

  /**
   * Attribute-only changes arrive here, and each one is posted to the undo manager as it is when
   * tracking is on. addlink and setLinkStyleProp turn tracking off first, so their restyling is
   * not posted through this path.
   */
  public Object lambda30documentChangedHandler(Object ev)
  {
    if (undoManager != Boolean.FALSE)
      {
        if (undo.isUndoableEdit(ev) && trackUndoableEdits != Boolean.FALSE)
          return ((Procedure) Scheme.applyToArgs).apply3(
              htpPostEdit, undoManager, ev);
      }
    return Values.empty;
  }

  /**
   * Maps the pointer to a text position and acts on two kinds of event. An event type identical to
   * Lit3 runs lambda2handleLinkSelection at that position. One identical to Lit4 reports the link
   * flag and the link ID under the pointer to mouseOverCallback. Each event first formats a trace
   * line with the position, type and link flag.
   */
  public Object lambda31theMousecallback(Object e)
  {
    Object value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) value;
      }
    catch (ClassCastException e2)
      {
        throw new WrongType(e2, "get-text-position-from-point", 0, value);
      }
    value = Promise.force(events.getMouseeventX(e));
    int iX;
    try
      {
        iX = ((Number) value).intValue();
      }
    catch (ClassCastException e2)
      {
        throw new WrongType(e2, "get-text-position-from-point", 1, value);
      }
    value = Promise.force(events.getMouseeventY(e));
    int iY;
    try
      {
        iY = ((Number) value).intValue();
      }
    catch (ClassCastException e2)
      {
        throw new WrongType(e2, "get-text-position-from-point", 2, value);
      }
    int pos = text.getTextPositionFromPoint(editor, iX, iY);
    Object eventType = events.getMouseeventType(e);
    boolean isLink = lambda32isIsLink(pos);
    Format.formatToWriter(null, "the-mousecallback: (~a, ~a, ~a)~%~!",
        new Object[] { pos, eventType, isLink ? Boolean.TRUE : Boolean.FALSE });
    Object result;
    if (eventType == hypertextpane.Lit3)
      result = lambda2handleLinkSelection(isLink ? Boolean.TRUE : Boolean.FALSE,
          pos);
    else if (eventType == hypertextpane.Lit4)
      {
        if (misc.isProcedure(mouseOverCallback))
          {
            // Only moves over link text update lastMouseMove; moves over plain text keep the
            // previous event.
            if (isLink)
              lastMouseMove = events.getMouseeventRawevent(e);
            Object docValue = Promise.force(theDoc,
                DefaultStyledDocument.class);
            DefaultStyledDocument document;
            try
              {
                document = (DefaultStyledDocument) docValue;
              }
            catch (ClassCastException e2)
              {
                throw new WrongType(e2, "get-attribute-linkID-pos", 0,
                    docValue);
              }
            // The link ID lookup also runs over plain text, and the callback receives whatever
            // attribute value that position holds.
            result = ((Procedure) Scheme.applyToArgs).apply3(mouseOverCallback,
                isLink ? Boolean.TRUE : Boolean.FALSE,
                hypertextpane.getAttributeLinkIDPos(document, pos));
          }
        else
          result = Values.empty;
      }
    else
      result = Values.empty;
    return result;
  }

  /**
   * True when the character at posArg carries the followed-link style or the plain link style. The
   * second check runs only if the first fails, and posArg must be a Number.
   */
  public boolean lambda32isIsLink(Object posArg)
  {
    Object obj = Promise.force(theDoc, DefaultStyledDocument.class);
    DefaultStyledDocument document;
    try
      {
        document = (DefaultStyledDocument) obj;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "check-has-attributes", 0, obj);
      }
    obj = Promise.force(posArg);
    int iPosArg;
    try
      {
        iPosArg = ((Number) obj).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "check-has-attributes", 1, obj);
      }
    if (text.checkHasAttributes(document, iPosArg,
        links.style$Mnfollowed$Mnlink))
      return true;
    else
      {
        obj = Promise.force(theDoc, DefaultStyledDocument.class);
        DefaultStyledDocument document2;
        try
          {
            document2 = (DefaultStyledDocument) obj;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "check-has-attributes", 0, obj);
          }
        obj = Promise.force(posArg);
        int iPosArg2;
        try
          {
            iPosArg2 = ((Number) obj).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "check-has-attributes", 1, obj);
          }
        return text.checkHasAttributes(document2, iPosArg2,
            links.style$Mnlink);
      }
  }

  /**
   * Creates the pane and its document, then attaches, in order: the caret listener, the document
   * listener (insert, remove, changed), the document filter (insert, remove, replace), the key
   * listener, the preferred size, and the mouse and mouse-motion listeners, which both use
   * theMouseCallback. width and height must already be numbers when this runs.
   */
  void initialize(Object self)
  {
    theEditor = text.makeTextpaneWithBackgroundImage();
    Object value = Promise.force(theEditor, JTextPane.class);
    JTextPane pane;
    try
      {
        pane = (JTextPane) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-textpane-doc", 0, value);
      }
    theDoc = text.getTextpaneDoc(pane);
    // Both setText calls happen before any listener or filter is attached, so the handlers never
    // see them.
    text.setText(theEditor, "\n");
    text.setText(theEditor, "");
    value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "add-caretlistener", 0, value);
      }
    events.addCaretlistener(editor, events.makeCaretlistener(cursorHandler));
    value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor2;
    try
      {
        editor2 = (JTextComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "add-documentlistener", 0, value);
      }
    events.addDocumentlistener(editor2,
        events.makeDocumentlistener(documentInsertHandler,
            documentRemoveHandler, documentChangedHandler));
    value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor3;
    try
      {
        editor3 = (JTextComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "add-documentfilter", 0, value);
      }
    // The filter handlers run before each change and the listener handlers after it. The caches
    // and the open and close of each compound edit depend on that order.
    events.addDocumentfilter(editor3,
        events.makeDocumentfilter(documentFilterInsertStringHandler,
            documentFilterRemoveHandler, documentFilterReplaceHandler));
    value = Promise.force(theEditor, Component.class);
    Component editorComponent;
    try
      {
        editorComponent = (Component) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "add-keylistener", 0, value);
      }
    events.addKeylistener(editorComponent,
        events.makeKeylistener(keyPressHandler, keyTypeHandler,
            keyReleaseHandler));
    value = Promise.force(theEditor, Component.class);
    Component editorComponent2;
    try
      {
        editorComponent2 = (Component) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-component-preferred-size", 0, value);
      }
    value = Promise.force(width);
    int iWidth;
    try
      {
        iWidth = ((Number) value).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-component-preferred-size", 1, value);
      }
    value = Promise.force(height);
    int iHeight;
    try
      {
        iHeight = ((Number) value).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-component-preferred-size", 2, value);
      }
    component.setComponentPreferredSize(editorComponent2, iWidth, iHeight);
    value = Promise.force(theEditor, Component.class);
    Component editorComponent3;
    try
      {
        editorComponent3 = (Component) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "add-mouselistener", 0, value);
      }
    events.addMouselistener(editorComponent3,
        events.makeMouselistener(theMouseCallback));
    value = Promise.force(theEditor, Component.class);
    Component editorComponent4;
    try
      {
        editorComponent4 = (Component) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "add-mousemotionlistener", 0, value);
      }
    events.addMousemotionlistener(editorComponent4,
        events.makeMousemotionlistener(theMouseCallback));
  }

  Boolean isDirty(Object self)
  {
    return dirty;
  }

  /**
   * Marks the pane dirty only while trackDirty is on, then applies updateDirtyCallback with no
   * arguments when it is not Boolean.FALSE. Returns the callback's result, or Values.empty.
   */
  Object markDirty(Object self)
  {
    Object temp;
    if (trackDirty != Boolean.FALSE)
      {
        dirty = Boolean.TRUE;
        if (updateDirtyCallback != Boolean.FALSE)
          temp = ((Procedure) Scheme.applyToArgs).apply1(updateDirtyCallback);
        else
          temp = Values.empty;
      }
    else
      temp = Values.empty;
    return temp;
  }

  Object clearDirtyProp(Object self)
  {
    return lambda37clearDirty$Ex();
  }

  /**
   * Clears dirty whatever trackDirty is, then notifies updateDirtyCallback the same way markDirty
   * does.
   */
  public Object lambda37clearDirty$Ex()
  {
    dirty = Boolean.FALSE;
    return (updateDirtyCallback != Boolean.FALSE) ? ((Procedure) Scheme.applyToArgs).apply1(updateDirtyCallback)
        : Values.empty;
  }

  void setTrackLinksProp(Object self, Object val)
  {
    lambda8setTrackLinks$Ex(val);
  }

  void setTrackUndoableEditsProp(Object self, Object val)
  {
    lambda40setTrackUndoableEdits$Ex(val);
  }

  public void lambda40setTrackUndoableEdits$Ex(Object mode)
  {
    trackUndoableEdits = mode;
  }

  Object getSelStartProp(Object self)
  {
    return lambda42getselstart();
  }

  /**
   * Reads the selection start from theEditor; lambda44getselend does the same for the end.
   */
  public Object lambda42getselstart()
  {
    Object value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-selstart", 0, value);
      }
    return text.getTextSelstart(editor);
  }

  Object getSelEndProp(Object self)
  {
    return lambda44getselend();
  }

  public Object lambda44getselend()
  {
    Object value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-selend", 0, value);
      }
    return text.getTextSelend(editor);
  }

  Object getTextProp(Object self)
  {
    return text.getText(theEditor);
  }

  /**
   * Returns the text starting at the selection start, with a length of end minus start. A
   * collapsed selection gives length 0.
   */
  String getSelectedText(Object self)
  {
    Object arg0 = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) arg0;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-section", 0, arg0);
      }
    arg0 = Promise.force(lambda42getselstart());
    int iStart;
    try
      {
        iStart = ((Number) arg0).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-section", 1, arg0);
      }
    Object arg2 = Promise.force(AddOp.$Mn.apply2(lambda44getselend(),
        lambda42getselstart()));
    int iLength;
    try
      {
        iLength = ((Number) arg2).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-section", 2, arg2);
      }
    return text.getTextSection(editor, iStart, iLength);
  }

  /**
   * Returns the text from start to end by passing end minus start as the length; start 3 and end 8
   * give five characters.
   */
  String getTextSectionRange(Object self, Object start, Object end)
  {
    Object arg0 = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) arg0;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-section", 0, arg0);
      }
    arg0 = Promise.force(start);
    int iStart;
    try
      {
        iStart = ((Number) arg0).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-section", 1, arg0);
      }
    arg0 = Promise.force(AddOp.$Mn.apply2(end, start));
    int iLength;
    try
      {
        iLength = ((Number) arg0).intValue();
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "get-text-section", 2, arg0);
      }
    return text.getTextSection(editor, iStart, iLength);
  }

  Object setTextProp(Object self, Object val)
  {
    return lambda49settext(val);
  }

  /**
   * Replaces the whole text without reacting to it. It turns off link, dirty and undo tracking,
   * resets the default style to no-link, sets the text, and collapses the selection at Lit2. It
   * then restores undo tracking to its saved value, turns link and dirty tracking on, and clears
   * the dirty flag. Link and dirty tracking end up Boolean.TRUE whatever they were before. Links
   * are not styled here; loadNode calls lambda52setlinks afterwards.
   */
  public Object lambda49settext(Object inText)
  {
    lambda8setTrackLinks$Ex(Boolean.FALSE);
    lambda77setTrackDirty$Ex(Boolean.FALSE);
    Object oldTrackUndoableEdits = trackUndoableEdits;
    lambda40setTrackUndoableEdits$Ex(Boolean.FALSE);
    Object value = Promise.force(theEditor, JTextPane.class);
    JTextPane pane;
    try
      {
        pane = (JTextPane) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-text-default-style", 0, value);
      }
    // The default style is reset before setText, so the new text starts without link attributes.
    text.setTextDefaultStyle(pane, links.style$Mnnolink, Boolean.TRUE);
    text.setText(theEditor, inText);
    value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-text-selection", 0, value);
      }
    text.setTextSelection(editor, hypertextpane.Lit2, hypertextpane.Lit2);
    lambda40setTrackUndoableEdits$Ex(oldTrackUndoableEdits);
    lambda8setTrackLinks$Ex(Boolean.TRUE);
    lambda77setTrackDirty$Ex(Boolean.TRUE);
    return lambda37clearDirty$Ex();
  }

  /**
   * Outside callers change the selection through this method. start and end go to setTextSelection
   * unchanged, and any caret event that follows runs lambda1cursorHandler.
   */
  void setTextSelectionProp(Object self, Object start, Object end)
  {
    if (handlingLinkSelection == Boolean.FALSE)
      {
        Object value = Promise.force(theEditor, JTextComponent.class);
        JTextComponent editor;
        try
          {
            editor = (JTextComponent) value;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-text-selection", 0, value);
          }
        text.setTextSelection(editor, start, end);
      }
  }

  LList setLinksProp(Object self, Object val)
  {
    return lambda52setlinks(val);
  }

  /**
   * Styles each link ID in inLinkList that has a record in the Lit43 table by calling
   * lambda54addlink, skipping unknown IDs. The returned list holds one Values.empty per ID.
   */
  public LList lambda52setlinks(Object inLinkList)
  {
    Object remaining = inLinkList;
    Object acc = LList.Empty;
    for (;;)
      {
        if (remaining == LList.Empty)
          {
            return LList.reverseInPlace(acc);
          }
        Object arg0 = Promise.force(remaining, Pair.class);
        Pair arg00;
        try
          {
            arg00 = (Pair) arg0;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "arg0", -2, arg0);
          }
        remaining = arg00.getCdr();
        Object l = arg00.getCar();
        Object linkRec = datatable.get(hypertextpane.Lit43, l);
        if (linkRec != Boolean.FALSE)
          lambda54addlink(linkRec);
        acc = Pair.make(Values.empty, acc);
      }
  }

  void addLinkProp(Object self, Object thisLink)
  {
    lambda54addlink(thisLink);
  }

  /**
   * Marks the span from the link's start to its end as link text. It applies the link style, then
   * overlays the link action and link ID through lambda78setClickback, with undo tracking off
   * meanwhile and restored afterwards. For start 5 and end 12, it styles 7 characters beginning at
   * 5. The ID comes from the record's Lit23 answer.
   */
  public void lambda54addlink(Object thisLink)
  {
    Object oldTrackUndoableEdits = trackUndoableEdits;
    lambda40setTrackUndoableEdits$Ex(Boolean.FALSE);

    Object startIndex = objects.ask$V(thisLink, hypertextpane.Lit21,
        new Object[0]);
    Object endIndex = objects.ask$V(thisLink, hypertextpane.Lit22, new Object[0]);
    Object len = AddOp.$Mn.apply2(endIndex, startIndex);
    Object thisLinkId = objects.ask$V(thisLink, hypertextpane.Lit23, new Object[0]);
    Object value = Promise.force(theDoc, DefaultStyledDocument.class);
    DefaultStyledDocument document;
    try
      {
        document = (DefaultStyledDocument) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-text-style", 0, value);
      }
    text.setTextStyle(document, links.style$Mnlink, startIndex, len,
        Boolean.TRUE);
    lambda78setClickback(thisLinkId, startIndex, len);
    lambda40setTrackUndoableEdits$Ex(oldTrackUndoableEdits);
  }

  /**
   * Removes addlink's styling from the link's span by applying the no-link style, with undo
   * tracking off meanwhile and then restored to its saved value.
   */
  void setLinkStyleProp(Object self, Object thisLink)
  {
    Object oldTrackUndoableEdits = trackUndoableEdits;
    lambda40setTrackUndoableEdits$Ex(Boolean.FALSE);

    Object startIndex = objects.ask$V(thisLink, hypertextpane.Lit21,
        new Object[0]);
    Object endIndex = objects.ask$V(thisLink, hypertextpane.Lit22, new Object[0]);
    Object len = AddOp.$Mn.apply2(endIndex, startIndex);
    objects.ask$V(thisLink, hypertextpane.Lit23, new Object[0]);
    Object value = Promise.force(theDoc, DefaultStyledDocument.class);
    DefaultStyledDocument document;
    try
      {
        document = (DefaultStyledDocument) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-text-style", 0, value);
      }
    text.setTextStyle(document, links.style$Mnnolink, startIndex, len,
        Boolean.TRUE);
    lambda40setTrackUndoableEdits$Ex(oldTrackUndoableEdits);
  }

  /**
   * Ignores its arguments and returns the constant symbol Lit1.
   */
  static SimpleSymbol renameLinkProp(Object self, Object linkId,
      Object newName)
  {
    return hypertextpane.Lit1;
  }

  Object getEditorProp(Object self)
  {
    return theEditor;
  }

  Object getDocProp(Object self)
  {
    return theDoc;
  }

  void setNodeIdProp(Object self, Object val)
  {
    lambda60setNodeID$Ex(val);
  }

  public void lambda60setNodeID$Ex(Object inNodeID)
  {
    theNodeId = inNodeID;
  }

  Object getNodeIdProp(Object self)
  {
    return theNodeId;
  }

  /**
   * Loads a node in a fixed order. The node ID comes first, so later link walks fetch the right
   * record. The text comes next, which resets styles and tracking flags. The links follow and
   * style text that now exists. Finally the caret moves to Lit2.
   */
  void loadNode(Object self, Object inNode)
  {
    lambda60setNodeID$Ex(objects.ask$V(inNode, hypertextpane.Lit23, new Object[0]));
    lambda49settext(objects.ask$V(inNode, getTextMethod, new Object[0]));
    lambda52setlinks(objects.ask$V(inNode, getLinksMethod, new Object[0]));
    Object value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-cursor-pos", 0, value);
      }
    text.setCursorPos(editor, hypertextpane.Lit2);
  }

  /**
   * Detaches the pane from any node by setting theNodeId to Boolean.FALSE. It empties the text
   * through lambda49settext, moves the caret to Lit2, and clears the dirty flag again, so a set
   * updateDirtyCallback is applied twice.
   */
  Object clear(Object self)
  {
    theNodeId = Boolean.FALSE;
    lambda49settext("");
    Object value = Promise.force(theEditor, JTextComponent.class);
    JTextComponent editor;
    try
      {
        editor = (JTextComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-cursor-pos", 0, value);
      }
    text.setCursorPos(editor, hypertextpane.Lit2);
    return lambda37clearDirty$Ex();
  }

  void setMouseOverCallbackProp(Object self, Object val)
  {
    mouseOverCallback = val;
  }

  void setUpdateDirtyCallbackProp(Object self, Object val)
  {
    updateDirtyCallback = val;
  }

  Object getLastMouseMoveProp(Object self)
  {
    return lastMouseMove;
  }

  /**
   * Converts val with color.makeColourFromList and sets the result as the pane background.
   * theEditor must be a JComponent.
   */
  void setBackgroundColorProp(Object self, Object val)
  {
    Object value = Promise.force(theEditor, JComponent.class);
    JComponent editor;
    try
      {
        editor = (JComponent) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-background-color", 0, value);
      }
    component.setBackgroundColor(editor, color.makeColourFromList(val));
  }

  /**
   * Forces fname to a String, passing null through as null, opens it with openImageFile, and sets
   * the result as the background image. theEditor must be a textpanewithbackgroundimage.
   */
  Object setBackgroundImageProp(Object self, Object fname)
  {
    Object value = Promise.force(theEditor, textpanewithbackgroundimage.class);
    textpanewithbackgroundimage pane;
    try
      {
        pane = (textpanewithbackgroundimage) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-textpane-background-image", 0, value);
      }
    Object name = Promise.force(fname, String.class);
    return text.setTextpaneBackgroundImage(pane,
        graphics$Mnkawa.openImageFile(name == null ? null : name.toString()));
  }

  /**
   * Stores the undo manager, the undo and redo actions that htpEndUpdate receives, and the re-edit
   * callback. Passing Boolean.FALSE as inUndoManager turns off undo posting and lets link bounds
   * follow every edit.
   */
  void init(Object self, Object inUndoManager, Object inUndoAction,
      Object inRedoAction, Object inReEditNodeCallback)
  {
    undoManager = inUndoManager;
    undoAction = inUndoAction;
    redoAction = inRedoAction;
    reEditNodeCallback = inReEditNodeCallback;
  }

  Object clearBackgroundImageProp(Object self)
  {
    Object value = Promise.force(theEditor, textpanewithbackgroundimage.class);
    textpanewithbackgroundimage pane;
    try
      {
        pane = (textpanewithbackgroundimage) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "clear-textpane-background-image", 0, value);
      }
    return text.clearTextpaneBackgroundImage(pane);
  }

  void setPostEditProp(Object self, Object proc)
  {
    htpPostEdit = proc;
  }

  void setBeginUpdateProp(Object self, Object proc)
  {
    htpBeginUpdate = proc;
  }

  void setEndUpdateProp(Object self, Object proc)
  {
    htpEndUpdate = proc;
  }

  /**
   * Refreshes the new-link button for the current selection, read from theEditor.
   */
  Object checkEnableNewLinkProp(Object self)
  {
    return lambda5checkEnableNewlink(lambda42getselstart(), lambda44getselend());
  }

  /**
   * Collects, in the node's link order, the IDs of links that lambda76checkLinkOverlap reports as
   * overlapping the range from selStart to selEnd. An empty link list gives the empty list.
   */
  Object linksInSelectionProp(Object self, Object selStart, Object selEnd)
  {
    Object theNodeRecord = datatable.get(nodeListName, theNodeId);
    Object result = LList.Empty;
    Object remaining = objects.ask$V(theNodeRecord, getLinksMethod,
        new Object[0]);
    Object acc = LList.Empty;
    for (;;)
      {
        if (remaining == LList.Empty)
          {
            LList.reverseInPlace(acc);
            return result;
          }
        Object arg0 = Promise.force(remaining, Pair.class);
        Pair arg00;
        try
          {
            arg00 = (Pair) arg0;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "arg0", -2, arg0);
          }
        remaining = arg00.getCdr();
        Object l = arg00.getCar();
        if (lambda76checkLinkOverlap(selStart, selEnd, l) != Boolean.FALSE)
          result = append.append$V(new Object[] { result, LList.list1(l) });
        acc = Pair.make(Values.empty, acc);
      }
  }

  /**
   * Overlap means the selection is not wholly before the link and the link is not wholly before
   * the selection; ends that only touch do not count. For a link from 5 to 10: a selection from 10
   * to 12 gives FALSE, 9 to 12 gives TRUE, and a caret at 7 (7 to 7) gives TRUE. A missing record
   * gives FALSE.
   */
  public static Boolean lambda76checkLinkOverlap(Object selStart, Object selEnd,
      Object linkId)
  {
    Object thisLink = datatable.get(hypertextpane.Lit43, linkId);
    if (thisLink != Boolean.FALSE)
      {
        Object startIndex = objects.ask$V(thisLink, hypertextpane.Lit21,
            new Object[0]);
        Object endIndex = objects.ask$V(thisLink, hypertextpane.Lit22,
            new Object[0]);
        boolean outside = NumberCompare.$Ls$Eq(selEnd, startIndex)
            || NumberCompare.$Ls$Eq(endIndex, selStart);
        return outside ? Boolean.FALSE : Boolean.TRUE;
      }
    return Boolean.FALSE;
  }

  public void lambda77setTrackDirty$Ex(Boolean mode)
  {
    trackDirty = mode;
  }

  /**
   * Builds an attribute set holding the link ID and a link action from a helper frame bound to
   * thisLinkID, then applies it to the span. It passes Boolean.FALSE where addlink passes
   * Boolean.TRUE. These are the attributes that lambda3isStartOfLink, lambda4isEndOfLink and
   * lambda2handleLinkSelection read back.
   */
  public void lambda78setClickback(Object thisLinkID, Object startIndex, Object len)
  {
    hypertextpane$frame$1hypertextpane$frame3 frame = new hypertextpane$frame$1hypertextpane$frame3();
    frame.staticLink = this;
    frame.this$MnlinkID = thisLinkID;
    SimpleAttributeSet linkAttributeSet = text.makeAttributeSet();
    hypertextpane.setAttributeLinkAction(linkAttributeSet, frame.lambda$Fn44);
    hypertextpane.setAttributeLinkID(linkAttributeSet, frame.this$MnlinkID);
    Object value = Promise.force(theDoc, DefaultStyledDocument.class);
    DefaultStyledDocument document;
    try
      {
        document = (DefaultStyledDocument) value;
      }
    catch (ClassCastException e)
      {
        throw new WrongType(e, "set-text-style", 0, value);
      }
    text.setTextStyle(document, linkAttributeSet, startIndex, len,
        Boolean.FALSE);
  }

  /**
   * Three-argument form, with clickbackResize set to Boolean.FALSE.
   */
  public Object lambda80shiftLinkBoundary(Object linkID, SimpleSymbol offsetfield,
      Object newval)
  {
    return lambda80shiftLinkBoundary(linkID, offsetfield, newval, Boolean.FALSE);
  }

  /**
   * Moves one boundary of a stored link. With Lit44 as offsetfield, it sets the start through the
   * Lit45 message; with Lit46, the end through Lit47; any other symbol changes nothing. The frame
   * keeps the old start and end, read before the change, plus newval for the edit. That edit is
   * posted whenever an undo manager exists, whatever trackUndoableEdits is.
   */
  public Object lambda80shiftLinkBoundary(Object linkID, SimpleSymbol offsetfield,
      Object newval, Object clickbackResize)
  {
    hypertextpane$frame$1hypertextpane$frame4 frame = new hypertextpane$frame$1hypertextpane$frame4();
    frame.staticLink = this;
    frame.linkID = linkID;
    frame.new$Mnval = newval;
    frame.thislink = datatable.get(hypertextpane.Lit43,
        frame.linkID);
    frame.old$Mnstart = objects.ask$V(frame.thislink,
        hypertextpane.Lit21, new Object[0]);
    frame.old$Mnend = objects.ask$V(frame.thislink,
        hypertextpane.Lit22, new Object[0]);
    if (frame.thislink != Boolean.FALSE)
      {
        if (IsEqual.apply(offsetfield, hypertextpane.Lit44))
          {
            objects.ask$V(frame.thislink,
                hypertextpane.Lit45,
                new Object[] { frame.new$Mnval });
            if (undoManager != Boolean.FALSE)
              ((Procedure) Scheme.applyToArgs).apply3(htpPostEdit,
                  undoManager,
                  undo.makeUndoableEdit(
                      "Shift link start", frame.lambda$Fn45,
                      frame.lambda$Fn46));
          }
        if (IsEqual.apply(offsetfield, hypertextpane.Lit46))
          {
            objects.ask$V(frame.thislink,
                hypertextpane.Lit47,
                new Object[] { frame.new$Mnval });
            if (undoManager != Boolean.FALSE)
              return ((Procedure) Scheme.applyToArgs).apply3(htpPostEdit,
                  undoManager,
                  undo.makeUndoableEdit(
                      "Shift link end", frame.lambda$Fn47,
                      frame.lambda$Fn48));
            return Values.empty;
          }
        else
          return Values.empty;
      }
    else
      return Values.empty;
  }

  /**
   * Posts a clickback-resize edit for the link, when there is an undo manager.
   */
  public Object lambda85postClickbackResizeUndoable(Object linkID)
  {
    if (undoManager == Boolean.FALSE)
      return Values.empty;
    // The helper frame keeps linkID for the edit's first procedure, while the second procedure
    // comes from the hypertextpane class.
    hypertextpane$frame$1hypertextpane$frame5 frame = new hypertextpane$frame$1hypertextpane$frame5();
    frame.staticLink = this;
    frame.linkID = linkID;
    ports.display("[posting clickback] ");
    ports.newline();

    return ((Procedure) Scheme.applyToArgs).apply3(htpPostEdit,
        undoManager,
        undo.makeUndoableEdit(
            "link clickback resize", frame.lambda$Fn49,
            hypertextpane.lambda$Fn50));
  }

  /**
   * Formats a message with the node ID and applies reEditNodeCallback to it, but only when the
   * callback is a procedure. Otherwise it returns Values.empty.
   */
  public Object lambda93reEditNode(Object inNodeID)
  {
    Object temp;
    if (misc.isProcedure(reEditNodeCallback))
      {
        Format.formatToWriter(null,
            "trying to re-edit node, nodeID=~a~%~!",
            (inNodeID instanceof Object[]) ? (Object[]) inNodeID
                : new Object[] { inNodeID });
        temp = ((Procedure) Scheme.applyToArgs).apply2(reEditNodeCallback,
            inNodeID);
      }
    else
      temp = Values.empty;
    return temp;
  }

  /**
   * Accepts one-argument calls for this class's selectors: it stores the argument and procedure in
   * callContext, sets pc to the argument count and returns 0 to accept. Other selectors fall
   * through to ModuleBody.
   */
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext)
  {
    switch (moduleMethod.selector) {
      case 21:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 22:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 23:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 24:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 28:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 29:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 30:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 31:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 32:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 33:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 34:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 35:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 38:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 39:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 40:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 41:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 48:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 49:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 51:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 53:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 56:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 60:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;

      case 64:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    return super.match1(moduleMethod, object, callContext);
  }

  /**
   * Same as match1 for two-argument selectors, storing both arguments.
   */
  public int match2(ModuleMethod moduleMethod, Object object, Object object2, CallContext callContext)
  {
    switch (moduleMethod.selector) {
      case 36:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 37:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 43:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 45:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 46:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 47:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 50:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 52:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 54:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 55:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 57:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 58:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 61:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 62:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;

      case 63:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
    }

    return super.match2(moduleMethod, object, object2, callContext);
  }

  /**
   * Same pattern for the three-argument selectors.
   */
  public int match3(ModuleMethod moduleMethod, Object object, Object object2, Object object3, CallContext callContext)
  {
    switch (moduleMethod.selector) {
      case 26:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.value3 = object3;
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;

      case 42:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.value3 = object3;
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;

      case 44:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.value3 = object3;
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;

      case 65:
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.value3 = object3;
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;
    }

    return super.match3(moduleMethod, object, object2, object3, callContext);
  }

  /**
   * Only selector 25, the filter insert handler, takes four arguments.
   */
  public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4, CallContext callContext)
  {
    if (moduleMethod.selector != 25)
      return super.match4(moduleMethod, object, object2, object3, object4, callContext);

    callContext.value1 = object;
    callContext.value2 = object2;
    callContext.value3 = object3;
    callContext.value4 = object4;
    callContext.proc = moduleMethod;
    callContext.pc = 4;
    return 0;
  }

  /**
   * Selectors 27 and 59 take five arguments, and the whole array is kept for applyN.
   */
  public int matchN(ModuleMethod moduleMethod, Object[] arrobject, CallContext callContext)
  {
    switch (moduleMethod.selector) {
      case 27:
        callContext.values = arrobject;
        callContext.proc = moduleMethod;
        callContext.pc = 5;
        return 0;

      case 59:
        callContext.values = arrobject;
        callContext.proc = moduleMethod;
        callContext.pc = 5;
        return 0;

    }

    return super.matchN(moduleMethod, arrobject, callContext);
  }

  /**
   * The generic apply path is not used by these selectors and reports an application error through
   * ModuleMethod.applyError.
   */
  public void apply(CallContext callContext)
  {
    int n = callContext.pc;
    ModuleMethod.applyError();
  }

  /**
   * Routes one-argument calls by selector. Targets that return nothing, such as initialize, give
   * Values.empty.
   */
  public Object apply1(ModuleMethod moduleMethod, Object object)
  {
    switch (moduleMethod.selector) {
      case 21:
        return lambda1cursorHandler(object);

      case 22:
        return lambda6keyPressHandler(object);

      case 23:
        return lambda15keyTypeHandler(object);

      case 24:
        return lambda16keyReleaseHandler(object);

      case 28:
        return lambda22documentInsertHandler(object);

      case 29:
        return lambda27documentRemoveHandler(object);

      case 30:
        return lambda30documentChangedHandler(object);

      case 31:
        return lambda31theMousecallback(object);

      case 32:
        initialize(object);
        return Values.empty;

      case 33:
        return isDirty(object);

      case 34:
        return markDirty(object);

      case 35:
        return clearDirtyProp(object);

      case 38:
        return getSelStartProp(object);

      case 39:
        return getSelEndProp(object);

      case 40:
        return getTextProp(object);

      case 41:
        return getSelectedText(object);

      case 48:
        return getEditorProp(object);

      case 49:
        return getDocProp(object);

      case 51:
        return getNodeIdProp(object);

      case 53:
        return clear(object);

      case 56:
        return getLastMouseMoveProp(object);

      case 60:
        return clearBackgroundImageProp(object);

      case 64:
        return checkEnableNewLinkProp(object);

    }

    return super.apply1(moduleMethod, object);
  }

  /**
   * Routes two-argument calls by selector. The first argument is the calling object, which the
   * property methods ignore.
   */
  public Object apply2(ModuleMethod moduleMethod, Object object, Object object2)
  {
    switch (moduleMethod.selector) {
      case 36:
        setTrackLinksProp(object, object2);
        return Values.empty;

      case 37:
        setTrackUndoableEditsProp(object, object2);
        return Values.empty;

      case 43:
        return setTextProp(object, object2);

      case 45:
        return setLinksProp(object, object2);

      case 46:
        addLinkProp(object, object2);
        return Values.empty;

      case 47:
        setLinkStyleProp(object, object2);
        return Values.empty;

      case 50:
        setNodeIdProp(object, object2);
        return Values.empty;

      case 52:
        loadNode(object, object2);
        return Values.empty;

      case 54:
        setMouseOverCallbackProp(object, object2);
        return Values.empty;

      case 55:
        setUpdateDirtyCallbackProp(object, object2);
        return Values.empty;

      case 57:
        setBackgroundColorProp(object, object2);
        return Values.empty;

      case 58:
        return setBackgroundImageProp(object, object2);

      case 61:
        setPostEditProp(object, object2);
        return Values.empty;

      case 62:
        setBeginUpdateProp(object, object2);
        return Values.empty;

      case 63:
        setEndUpdateProp(object, object2);
        return Values.empty;

    }

    return super.apply2(moduleMethod, object, object2);
  }

  /**
   * Routes three-argument calls, including the filter remove handler.
   */
  public Object apply3(ModuleMethod moduleMethod, Object object, Object object2, Object object3)
  {
    switch (moduleMethod.selector) {
      case 26:
        return lambda19documentFilterRemoveHandler(object, object2, object3);

      case 42:
        return getTextSectionRange(object, object2, object3);

      case 44:
        setTextSelectionProp(object, object2, object3);
        return Values.empty;

      case 65:
        return linksInSelectionProp(object, object2, object3);

    }

    return super.apply3(moduleMethod, object, object2, object3);
  }

  /**
   * Routes selector 25 to the filter insert handler; anything else goes to ModuleBody.
   */
  public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4)
  {
    if (moduleMethod.selector == 25)
      return lambda17documentFilterInsertStringHandler(object, object2, object3, object4);

    return super.apply4(moduleMethod, object, object2, object3, object4);
  }

  /**
   * Unpacks the five array elements in order for the replace handler and for init.
   */
  public Object applyN(ModuleMethod moduleMethod, Object[] arrobject)
  {
    switch (moduleMethod.selector) {
      case 27:
        return lambda21documentFilterReplaceHandler(arrobject[0], arrobject[1], arrobject[2], arrobject[3], arrobject[4]);

      case 59:
        init(arrobject[0], arrobject[1], arrobject[2], arrobject[3], arrobject[4]);
        return Values.empty;

    }

    return super.applyN(moduleMethod, arrobject);
  }
}
