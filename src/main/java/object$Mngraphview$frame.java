/*
 * Holds one graph editor in field c and exposes operations on it as procedures: building the
 * editor, adding, deleting, naming, selecting and colouring nodes, adding, renaming and deleting
 * lines, and reading or setting view options such as zoom. Each operation is a ModuleMethod whose
 * selector number routes a call through a matchK method, which stores the arguments in a
 * CallContext, and through an applyK method, which calls the matching Java method. Node and line
 * operations send message symbols to c through objects.ask$V and look nodes up by the string form
 * of their numeric ID. initEditor must run first, since the other operations read c. Node objects
 * for naming and for saving positions come from the data table keyed by tableID.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqv;
import gnu.kawa.functions.NumberCompare;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.standard.Scheme;
import kawa.standard.call_with_values;

/**
 * Each instance holds its own editor and settings, and every procedure it hands out is bound to
 * that instance through its ModuleMethod.
 */
public class object$Mngraphview$frame extends ModuleBody {
  /**
   * Ignores all three arguments and returns true; it is reached through custom$Mntab$Mndraw,
   * selector 18.
   */
  public static Boolean lambda1customTabDraw(Object dc, Object type, Object showQu) {
    return Boolean.TRUE;
  }
  
  /**
   * Stored by setLineDrawProc and returned unchanged by getLineDrawProc.
   */
  Object line$Mndraw$Mnproc;
  /**
   * Optional display-name builder: nodeDisplayName calls it with the table entry only when it is a
   * procedure, and otherwise asks the entry for its NAME.
   */
  Object make$Mndisplayname;
  /**
   * Key of the data table from which nodeDisplayName and getAllNodePositions read node objects.
   */
  Object tableID;
  /**
   * The argument-count word packs minimum plus maximum times 4096, so 12291 means exactly three
   * arguments; selector 18 is routed by match3 and apply3 to lambda1customTabDraw.
   */
  Procedure custom$Mntab$Mndraw = new ModuleMethod(this, 18, object$Mngraphview.CUSTOM_TAB_DRAW, 12291);
  /**
   * When this holds a procedure, initEditor calls it with the new editor right after creating it.
   */
  Object set$Mnmouse$Mnevent$Mncallback;
  /**
   * Callback handed to createGraphEditor along with the size fields below.
   */
  Object graph$Mncallback;
  /**
   * Height h and width w are passed to createGraphEditor in w, h order.
   */
  Object h;
  Object w;
  /**
   * The editor built by initEditor; all node, line and view operations send their messages to it,
   * and most view getters and setters first compare it with Boolean.FALSE.
   */
  Object c;
  
  /**
   * Replaces c with a new editor built from w, h, graph$Mncallback and GENERIC, then passes it to
   * the mouse-event callback if that is a procedure; returns the callback's result or
   * Values.empty. Calling it again replaces the earlier editor in c.
   */
  Object initEditor(Object self)
  {
    c = graph$Mneditor.createGraphEditor(w, h, graph$Mncallback, 
      object$Mngraphview.GENERIC);
    return misc.isProcedure(set$Mnmouse$Mnevent$Mncallback) ? ((Procedure) Scheme.applyToArgs).apply2(set$Mnmouse$Mnevent$Mncallback, 
      c) : Values.empty;
  }
  
  /**
   * Returns the editor's GET_CANVAS reply, or #f while c is #f.
   */
  Object queryEditor(Object self) {
    return c != Boolean.FALSE ? objects.ask$V(c, object$Mngraphview.GET_CANVAS, new Object[0]) : Boolean.FALSE;
  }
  
  /**
   * Returns whatever c currently holds, with no check.
   */
  Object getEditor(Object self) {
    return c;
  }
  
  /**
   * Prints a trace line to the current output port, then draws a solid line. newLinkID must be a
   * Number (a promise is forced first) and becomes its string form, so 12 becomes "12", before
   * serving as the line ID.
   */
  Object updateLinkDisplay(Object self, Object name, Object fromNodeID, Object toNodeID, Object newLinkID)
  {
    ports.display("update link display ");
    ports.newline();
    return lambda6createLine(name, 
      fromNodeID, toNodeID, numbers.number$To$String((Number) Promise.force(newLinkID, Number.class)));
  }
  
  /**
   * Four-argument form: style #f, which takes the solid branch.
   */
  public Object lambda6createLine(Object name, Object fromNodeID, Object toNodeID, Object ID) {
    return lambda6createLine(name, fromNodeID, toNodeID, ID, Boolean.FALSE);
  }
  
  /**
   * Looks up both endpoint nodes, takes out-tab ZERO of the source and in-tab ZERO of the target,
   * and asks c to add a named line with this ID and a draw procedure from
   * lambda36returnLineDrawProc. Returns the editor's reply, or Values.empty when no line is added.
   */
  public Object lambda6createLine(Object name, Object fromNodeID, Object toNodeID, Object ID, Object style) {
    Object gotoptr1 = Values.empty;
    // A target numerically equal to MINUS_ONE means no endpoint, so nothing is looked up or drawn;
    // the comparison requires toNodeID to be a number.
    if (!NumberCompare.$Eq(toNodeID, object$Mngraphview.MINUS_ONE)) {
      // Node lookup keys are strings, so both IDs must be Numbers to be converted; for example 5
      // looks up "5".
      Object fromNode = objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] { numbers.number$To$String((Number) Promise.force(fromNodeID, Number.class)) });
      Object toNode = objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] { numbers.number$To$String((Number) Promise.force(toNodeID, Number.class)) });
      Object fromTab = objects.ask$V(fromNode, object$Mngraphview.TAB_OUT_REF, new Object[] { object$Mngraphview.ZERO });
      Object toTab = objects.ask$V(toNode, object$Mngraphview.TAB_IN_REF, new Object[] { object$Mngraphview.ZERO });
      // the style picks a dashed or a solid line; any other style draws nothing
      if (IsEqv.apply(style, object$Mngraphview.DASHED)) {
        // Dashed branch: the draw procedure's frame gets its dashed flag set to true.
        gotoptr1 = objects.ask$V(this.c, object$Mngraphview.LINE_ADD_WITH_NAME_AND_ID, new Object[] {
          name, strings.toString(ID), fromTab, toTab, lambda36returnLineDrawProc(Boolean.TRUE) });
      } else if (IsEqv.apply(style, Boolean.FALSE) || IsEqv.apply(style, object$Mngraphview.DEFAULT)) {
        // Both #f and DEFAULT give the solid draw procedure.
        gotoptr1 = objects.ask$V(this.c, object$Mngraphview.LINE_ADD_WITH_NAME_AND_ID, new Object[] {
          name, strings.toString(ID), fromTab, toTab, lambda36returnLineDrawProc(Boolean.FALSE) });
      }
    }
    return gotoptr1;
  }
  
  /**
   * Same as the six-argument form with style #f.
   */
  Object createLineWithStyle(Object self, Object name, Object fromNodeID, Object toNodeID, Object newLinkIDString)
  {
    return createLineWithStyle(self, name, fromNodeID, toNodeID, newLinkIDString, Boolean.FALSE);
  }
  
  /**
   * Unlike updateLinkDisplay, newLinkIDString is not converted from a number; it goes straight to
   * strings.toString as the line ID.
   */
  Object createLineWithStyle(Object self, Object name, Object fromNodeID, Object toNodeID, Object newLinkIDString, Object style)
  {
    return lambda6createLine(name, fromNodeID, toNodeID, newLinkIDString, style);
  }
  
  /**
   * Reads lineID as a number and prints it back, so "007" becomes "7" and matches IDs stored in
   * number->string form; lineID must be a string or a promise of one.
   */
  Object renameLine(Object self, Object lineID, Object newName)
  {
    lineID = numbers.string$To$Number((CharSequence) Promise.force(lineID, CharSequence.class)).toString();
    
    // Renames only when GET_LINE_BY_ID returns something other than #f; otherwise returns
    // Values.empty.
    Object link = objects.ask$V(c, object$Mngraphview.GET_LINE_BY_ID, new Object[] { lineID });
    return link != Boolean.FALSE ? objects.ask$V(c, object$Mngraphview.LINE_RENAME, new Object[] { link, newName }) : Values.empty;
  }
  
  /**
   * Resolves both endpoint nodes and their tab ZERO, fetches the line by lineID as given, without
   * the normalising done in renameLine, then sends LINE_DEL to c with the line, both tabs and
   * lineID, and returns the editor's reply.
   */
  Object connectNodes(Object self, Object lineID, Object fromNodeID, Object toNodeID)
  {
    Object fromNode = objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] { numbers.number$To$String((Number) Promise.force(fromNodeID, Number.class)) });
    Object toNode = objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] { numbers.number$To$String((Number) Promise.force(toNodeID, Number.class)) });
    Object fromTab = objects.ask$V(fromNode, object$Mngraphview.TAB_OUT_REF, new Object[] { object$Mngraphview.ZERO });
    Object toTab = objects.ask$V(toNode, object$Mngraphview.TAB_IN_REF, new Object[] { object$Mngraphview.ZERO });
    Object link = objects.ask$V(this.c, object$Mngraphview.GET_LINE_BY_ID, new Object[] { lineID });
    return objects.ask$V(this.c, object$Mngraphview.LINE_DEL, new Object[] { link, fromTab, toTab, lineID });
  }
  
  /**
   * Adds a node with HIDDEN_TABS at x, y under the string form of newNodeID. If NODE_ADD returns a
   * node rather than #f, runs the node frame's lambda$Fn9 as producer and lambda$Fn10 as consumer
   * through call-with-values and returns their result.
   */
  Object addNode(Object self, Object newNodeID, Object name, Object x, Object y)
  {
    // closure frame shared with the procedures run on the new node
    object$Mngraphview$frame$1object$Mngraphview$frame0 nodeFrame = new object$Mngraphview$frame$1object$Mngraphview$frame0();
    // Links the node frame back to this frame so its procedures can reach the outer state.
    nodeFrame.staticLink = this;
    // x and y are stored in the node frame first and NODE_ADD reads them back from there, so the
    // add and the later procedures use the same coordinates.
    nodeFrame.x = x;
    nodeFrame.y = y;
    // The new node, or #f, is kept in the frame so the procedures run next can use it.
    nodeFrame.new$Mnnode = objects.ask$V(this.c, object$Mngraphview.NODE_ADD, new Object[] {
      numbers.number$To$String((Number) Promise.force(newNodeID, Number.class)), name, nodeFrame.x, nodeFrame.y, object$Mngraphview.HIDDEN_TABS });
    return nodeFrame.new$Mnnode != Boolean.FALSE ? call_with_values.callWithValues(nodeFrame.lambda$Fn9, nodeFrame.lambda$Fn10) : Values.empty;
  }
  
  /**
   * Looks up the graph node and the table entry for nodeID, builds a name from the entry, and
   * sends it to the graph node with SET_NAME, returning that reply.
   */
  Object nodeDisplayName(Object self, Object nodeID)
  {
    Object graphNode = objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] { numbers.number$To$String((Number) Promise.force(nodeID, Number.class)) });
    // The table is keyed by the raw nodeID, whereas the graph lookup above uses its string form.
    Object theNode = datatable.get(this.tableID, nodeID);
    // A custom name builder takes priority; without one, the entry's own NAME reply is used.
    Object theName = misc.isProcedure(this.make$Mndisplayname) ? ((Procedure) Scheme.applyToArgs).apply2(this.make$Mndisplayname, theNode) : objects.ask$V(theNode, object$Mngraphview.NAME, new Object[0]);
    return objects.ask$V(graphNode, object$Mngraphview.SET_NAME, new Object[] { theName });
  }
  
  /**
   * Setting a value that is not a procedure makes nodeDisplayName fall back to NAME.
   */
  void setDisplayNameMaker(Object self, Object inCallback) {
    this.make$Mndisplayname = inCallback;
  }
  
  /**
   * Looks up the node by the string form of nodeID and sends NODE_DEL for it to c, returning the
   * editor's reply.
   */
  Object nodeLabel(Object self, Object nodeID)
  {
    return objects.ask$V(this.c, object$Mngraphview.NODE_DEL, new Object[] {
      objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] { numbers.number$To$String((Number) Promise.force(nodeID, Number.class)) }) });
  }
  
  /**
   * The empty list clears the selection by selecting the string form of MINUS_ONE, without
   * scrolling. Any other nodeID must be a Number: it is selected, then scrolled into view, and the
   * scroll reply is returned.
   */
  Object setNodeSelected(Object self, Object nodeID)
  {
    Object gotoptr1;
    // This is an identity test against the empty list; a value such as #f goes to the numeric
    // branch and fails the Number cast.
    if (LList.Empty == nodeID) {
      gotoptr1 = objects.ask$V(this.c, object$Mngraphview.SET_SELECTED, new Object[] { numbers.number$To$String(object$Mngraphview.MINUS_ONE) });
    } else {
      // Selection happens before scrolling, and only the scroll reply is returned.
      objects.ask$V(this.c, object$Mngraphview.SET_SELECTED, new Object[] {
        numbers.number$To$String((Number) Promise.force(nodeID, Number.class)) });
      gotoptr1 = objects.ask$V(this.c, object$Mngraphview.SCROLL_TO_NODE, new Object[] {
        numbers.number$To$String((Number) Promise.force(nodeID, Number.class)) });
    }
    return gotoptr1;
  }
  
  /**
   * Sends the colour to the node with SET_NODE_COLOR, or returns Values.empty when no node has
   * that ID.
   */
  Object setNodeColour(Object self, Object nodeID, Object colour)
  {
    Object thisNode = objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] {
      numbers.number$To$String((Number) Promise.force(nodeID, Number.class)) });
    return thisNode != Boolean.FALSE ? objects.ask$V(thisNode, object$Mngraphview.SET_NODE_COLOR, new Object[] { colour }) : Values.empty;
  }
  
  /**
   * Sends REFRESH_NODE to the node, or returns Values.empty when no node has that ID.
   */
  Object refreshNode(Object self, Object nodeID)
  {
    Object thisNode = objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] {
      numbers.number$To$String((Number) Promise.force(nodeID, Number.class)) });
    return thisNode != Boolean.FALSE ? objects.ask$V(thisNode, object$Mngraphview.REFRESH_NODE, new Object[0]) : Values.empty;
  }
  
  /**
   * Sends CLEAR to the editor, or returns Values.empty when c is #f.
   */
  Object getFlag(Object self) {
    return this.c != Boolean.FALSE ? objects.ask$V(this.c, object$Mngraphview.CLEAR, new Object[0]) : Values.empty;
  }
  
  /**
   * Static and ignores self; returns the OK symbol.
   */
  static SimpleSymbol getType(Object self) {
    return object$Mngraphview.OK;
  }
  
  /**
   * Reads every (id . node) entry from the table, copies each graph node's position into it, and
   * returns the list of per-entry results, or Values.empty when the table lookup gives #f.
   */
  Object getAllNodePositions(Object self)
  {
    Object theNodes = datatable.getList(this.tableID);
    if (theNodes != Boolean.FALSE) {
      // store the position of every (id . node) entry, collecting the results in order
      Object list = theNodes;
      // Results are consumed onto the front and reversed at the end; entries ((1 . a) (2 . b))
      // build (r2 r1), which becomes (r1 r2), in table order.
      Object result = LList.Empty;
      while (list != LList.Empty) {
        // Each list cell and each entry must be a Pair; an improper list or a non-pair entry fails
        // the cast.
        Pair pair = (Pair) Promise.force(list, Pair.class);
        list = pair.getCdr();
        Object entry = pair.getCar();
        Object thisNodeID = lists.car((Pair) Promise.force(entry, Pair.class));
        Object thisNode = lists.cdr((Pair) Promise.force(entry, Pair.class));
        result = Pair.make(lambda22storeNodePosition(thisNodeID, thisNode), result);
      }
      return LList.reverseInPlace(result);
    }
    return Values.empty;
  }
  
  /**
   * Copies the graph node's GET_X and GET_Y into the data node with SET_X and SET_Y, returning the
   * SET_Y reply. When the graph has no node for that ID, the data node is left unchanged and
   * Values.empty is returned.
   */
  public Object lambda22storeNodePosition(Object inNodeID, Object inNode)
  {
    Object graphNode = objects.ask$V(this.c, object$Mngraphview.NODE_GET_BY_DATA, new Object[] { numbers.number$To$String((Number) Promise.force(inNodeID, Number.class)) });
    Object gotoptr1;
    if (graphNode != Boolean.FALSE) {
      objects.ask$V(inNode, object$Mngraphview.SET_X, new Object[] {
        objects.ask$V(graphNode, object$Mngraphview.GET_X, new Object[0]) });
      gotoptr1 = objects.ask$V(inNode, object$Mngraphview.SET_Y, new Object[] {
        objects.ask$V(graphNode, object$Mngraphview.GET_Y, new Object[0]) });
    } else {
      gotoptr1 = Values.empty; }
    return gotoptr1;
  }
  
  /**
   * Procedure form (selector 36) of lambda22storeNodePosition; self is unused.
   */
  Object storeNodePositionEntry(Object self, Object inNodeID, Object inNode)
  {
    return lambda22storeNodePosition(inNodeID, inNode);
  }
  
  /**
   * Returns the editor's ALLOW_OVERLAP reply, or c itself, which is #f, when there is no editor;
   * the setters return Values.empty instead.
   */
  Object getGraphFlag(Object self) {
    Object x = this.c;return x != Boolean.FALSE ? objects.ask$V(this.c, object$Mngraphview.ALLOW_OVERLAP, new Object[0]) : x;
  }
  
  /**
   * Passes inFlag to the editor's SET_ALLOW_OVERLAP.
   */
  Object setFlag1(Object self, Object inFlag) {
    return this.c != Boolean.FALSE ? objects.ask$V(this.c, 
      object$Mngraphview.SET_ALLOW_OVERLAP, new Object[] { inFlag }) : Values.empty;
  }
  
  /**
   * Same pattern as getGraphFlag for SNAP_TO_GRID, returning #f when c is #f.
   */
  Object getFlag2(Object self) {
    Object x = this.c;return x != Boolean.FALSE ? objects.ask$V(this.c, object$Mngraphview.SNAP_TO_GRID, new Object[0]) : x;
  }
  
  /**
   * Passes inFlag to the editor's SET_SNAP_TO_GRID.
   */
  Object setFlag2(Object self, Object inFlag) {
    return this.c != Boolean.FALSE ? objects.ask$V(this.c, 
      object$Mngraphview.SET_SNAP_TO_GRID, new Object[] { inFlag }) : Values.empty;
  }
  
  /**
   * Returns the editor's GET_ZOOMFACTOR reply, or Values.empty when c is #f.
   */
  Object getFlag3(Object self) {
    return this.c != Boolean.FALSE ? objects.ask$V(this.c, object$Mngraphview.GET_ZOOMFACTOR, new Object[0]) : Values.empty;
  }
  
  /**
   * Sets the zoom factor and then sends ON_SIZE, returning the ON_SIZE reply; ON_SIZE is always
   * sent after the new factor is in place.
   */
  Object setZoom(Object self, Object inZoom) {
    Object gotoptr1;
    if (this.c != Boolean.FALSE) {
      objects.ask$V(this.c, object$Mngraphview.SET_ZOOMFACTOR, new Object[] { inZoom });
      gotoptr1 = objects.ask$V(this.c, object$Mngraphview.ON_SIZE, new Object[0]);
    } else {
      gotoptr1 = Values.empty; }
    return gotoptr1;
  }
  
  /**
   * Passes inFlag to the editor's SET_ALLOW_REPAINT.
   */
  Object setFlag3(Object self, Object inFlag) {
    return this.c != Boolean.FALSE ? objects.ask$V(this.c, 
      object$Mngraphview.SET_ALLOW_REPAINT, new Object[] { inFlag }) : Values.empty;
  }
  
  /**
   * Sends MY_ON_PAINT to the editor, or returns Values.empty when c is #f.
   */
  Object getFlag4(Object self) {
    return this.c != Boolean.FALSE ? objects.ask$V(this.c, object$Mngraphview.MY_ON_PAINT, new Object[0]) : Values.empty;
  }
  
  /**
   * Sends LAYOUT_ALL to the editor, or returns Values.empty when c is #f.
   */
  Object getFlag5(Object self) {
    return this.c != Boolean.FALSE ? objects.ask$V(this.c, object$Mngraphview.LAYOUT_ALL, new Object[0]) : Values.empty;
  }
  
  /**
   * Sends ON_SIZE, the same message setZoom sends after a zoom change.
   */
  Object getFlag6(Object self)
  {
    return this.c != Boolean.FALSE ? objects.ask$V(this.c, object$Mngraphview.ON_SIZE, new Object[0]) : Values.empty;
  }
  
  /**
   * Stores any value; no check is made that it is a procedure.
   */
  void setLineDrawProc(Object self, Object inProc)
  {
    this.line$Mndraw$Mnproc = inProc;
  }
  
  Object getLineDrawProc(Object self) {
    return this.line$Mndraw$Mnproc;
  }
  
  /**
   * Each call makes a fresh frame holding the dashed flag and returns that frame's draw procedure,
   * so dashed and solid lines get separate procedures.
   */
  public static Procedure lambda36returnLineDrawProc(Boolean isLineDashed) {
    object$Mngraphview$frame$1object$Mngraphview$frame1 lineDrawFrame = new object$Mngraphview$frame$1object$Mngraphview$frame1();
    lineDrawFrame.line$Mndashed$Qu = isLineDashed;
    Procedure lineDraw = lineDrawFrame.line$Mndraw$Fn33;
    
    return lineDrawFrame.line$Mndraw$Fn33;
  }
  
  // procedures handed out to the graph view; each selector is dispatched by the apply methods below
  final ModuleMethod lambda$Fn1 = new ModuleMethod(this, 19, null, 4097);
  /**
   * Selectors 22, 23 and 27 take more than four arguments, so they go through matchN and applyN
   * with an argument array.
   */
  final ModuleMethod lambda$Fn2 = new ModuleMethod(this, 20, null, 4097);
  final ModuleMethod lambda$Fn3 = new ModuleMethod(this, 21, null, 4097);
  final ModuleMethod lambda$Fn4 = new ModuleMethod(this, 22, null, 20485);
  /**
   * 24581 is 5 + 6 × 4096, so selector 23 takes five or six arguments, the sixth being the
   * optional style.
   */
  final ModuleMethod lambda$Fn5 = new ModuleMethod(this, 23, null, 24581);
  final ModuleMethod lambda$Fn6 = new ModuleMethod(this, 25, null, 12291);
  /**
   * 16388 means exactly four arguments, matching the single selector handled by match4 and apply4.
   */
  final ModuleMethod lambda$Fn7 = new ModuleMethod(this, 26, null, 16388);
  final ModuleMethod lambda$Fn8 = new ModuleMethod(this, 27, null, 20485);
  final ModuleMethod lambda$Fn11 = new ModuleMethod(this, 28, null, 8194);
  final ModuleMethod lambda$Fn12 = new ModuleMethod(this, 29, null, 8194);
  final ModuleMethod lambda$Fn13 = new ModuleMethod(this, 30, null, 8194);
  final ModuleMethod lambda$Fn14 = new ModuleMethod(this, 31, null, 8194);
  final ModuleMethod lambda$Fn15 = new ModuleMethod(this, 32, null, 12291);
  final ModuleMethod lambda$Fn16 = new ModuleMethod(this, 33, null, 8194);
  final ModuleMethod lambda$Fn17 = new ModuleMethod(this, 34, null, 4097);
  final ModuleMethod lambda$Fn19 = new ModuleMethod(this, 35, null, 4097);
  final ModuleMethod lambda$Fn20 = new ModuleMethod(this, 36, null, 12291);
  final ModuleMethod lambda$Fn21 = new ModuleMethod(this, 37, null, 4097);
  final ModuleMethod lambda$Fn22 = new ModuleMethod(this, 38, null, 8194);
  final ModuleMethod lambda$Fn23 = new ModuleMethod(this, 39, null, 4097);
  final ModuleMethod lambda$Fn24 = new ModuleMethod(this, 40, null, 8194);
  final ModuleMethod lambda$Fn25 = new ModuleMethod(this, 41, null, 4097);
  final ModuleMethod lambda$Fn26 = new ModuleMethod(this, 42, null, 8194);
  final ModuleMethod lambda$Fn27 = new ModuleMethod(this, 43, null, 8194);
  final ModuleMethod lambda$Fn28 = new ModuleMethod(this, 44, null, 4097);
  final ModuleMethod lambda$Fn29 = new ModuleMethod(this, 45, null, 4097);
  final ModuleMethod lambda$Fn30 = new ModuleMethod(this, 46, null, 4097);
  final ModuleMethod lambda$Fn31 = new ModuleMethod(this, 47, null, 8194);
  final ModuleMethod lambda$Fn32 = new ModuleMethod(this, 48, null, 4097);
  
  /**
   * Accepts the one-argument selectors by storing the argument and procedure in the CallContext,
   * setting pc to the argument count and returning 0; any other selector goes to the ModuleBody
   * default.
   */
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) { switch (paramModuleMethod.selector) {
    case 19: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 20: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 21: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 34: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 35: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 37: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 39: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 41: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 44: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 45: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 46: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 48: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    }
    return super.match1(paramModuleMethod, paramObject, paramCallContext); }
  
  /**
   * Two-argument counterpart of match1; the selectors listed must match those in apply2.
   */
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
    case 28: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 29: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 30: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 31: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 33: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 38: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 40: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 42: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 43: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 47: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    }
    return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
  }
  
  /**
   * Three-argument counterpart; selector 18 is custom$Mntab$Mndraw.
   */
  public int match3(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
    case 18: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 3;
      return 0;
    case 25: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 3;
      return 0;
    case 32: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 3;
      return 0;
    case 36: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 3;
      return 0;
    }
    return super.match3(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramCallContext);
  }
  
  /**
   * Selector 26 is the only four-argument procedure.
   */
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
    if (paramModuleMethod.selector == 26) {
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.value4 = paramObject4;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 4;
      return 0;
    }
    return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
  }
  
  /**
   * For more than four arguments the whole array is stored in values, and pc is 5 for all three
   * selectors.
   */
  public int matchN(ModuleMethod paramModuleMethod, Object[] paramArrayOfObject, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
    case 22: 
      paramCallContext.values = paramArrayOfObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 5;
      return 0;
    case 23: 
      paramCallContext.values = paramArrayOfObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 5;
      return 0;
    case 27: 
      paramCallContext.values = paramArrayOfObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 5;
      return 0;
    }
    return super.matchN(paramModuleMethod, paramArrayOfObject, paramCallContext);
  }
  
  public void apply(CallContext paramCallContext) {
    int i = paramCallContext.pc;ModuleMethod.applyError();
  }
  
  /**
   * Direct one-argument dispatch, where each case passes its argument as self. Adding or
   * renumbering a selector means updating the matching matchK, this switch and the ModuleMethod
   * field together.
   */
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) { switch (paramModuleMethod.selector) {
    case 19: 
      return initEditor(paramObject);
    case 20: 
      return queryEditor(paramObject);
    case 21: 
      return getEditor(paramObject);
    case 34: 
      return getFlag(paramObject);
    case 35: 
      return getAllNodePositions(paramObject);
    case 37: 
      return getGraphFlag(paramObject);
    case 39: 
      return getFlag2(paramObject);
    case 41: 
      return getFlag3(paramObject);
    case 44: 
      return getFlag4(paramObject);
    case 45: 
      return getFlag5(paramObject);
    case 46: 
      return getFlag6(paramObject);
    case 48: 
      return getLineDrawProc(paramObject);
    }
    return super.apply1(paramModuleMethod, paramObject); }
  
  /**
   * The two void setters return Values.empty so that every call yields a value.
   */
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2) {
    switch (paramModuleMethod.selector) {
    case 28: 
      return nodeDisplayName(paramObject1, paramObject2);
    case 29: 
      setDisplayNameMaker(paramObject1, paramObject2);
      return Values.empty;
    case 30: 
      return nodeLabel(paramObject1, paramObject2);
    case 31: 
      return setNodeSelected(paramObject1, paramObject2);
    case 33: 
      return refreshNode(paramObject1, paramObject2);
    case 38: 
      return setFlag1(paramObject1, paramObject2);
    case 40: 
      return setFlag2(paramObject1, paramObject2);
    case 42: 
      return setZoom(paramObject1, paramObject2);
    case 43: 
      return setFlag3(paramObject1, paramObject2);
    case 47: 
      setLineDrawProc(paramObject1, paramObject2);
      return Values.empty;
    }
    return super.apply2(paramModuleMethod, paramObject1, paramObject2);
  }
  
  /**
   * Three-argument dispatch: custom tab drawing, line rename, node colour and storing one node
   * position.
   */
  public Object apply3(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3) {
    switch (paramModuleMethod.selector) {
    case 18: 
      return lambda1customTabDraw(paramObject1, paramObject2, paramObject3);
    case 25: 
      return renameLine(paramObject1, paramObject2, paramObject3);
    case 32: 
      return setNodeColour(paramObject1, paramObject2, paramObject3);
    case 36: 
      return storeNodePositionEntry(paramObject1, paramObject2, paramObject3);
    }
    return super.apply3(paramModuleMethod, paramObject1, paramObject2, paramObject3);
  }
  
  /**
   * Selector 26 calls connectNodes with self, lineID and both node IDs.
   */
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) {
    if (paramModuleMethod.selector == 26) {
      return connectNodes(paramObject1, paramObject2, paramObject3, paramObject4);
    }
    return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
  }
  
  /**
   * Array dispatch: the index order is self followed by the parameters as declared.
   */
  public Object applyN(ModuleMethod paramModuleMethod, Object[] paramArrayOfObject) { switch (paramModuleMethod.selector) {
    case 22: 
      return updateLinkDisplay(paramArrayOfObject[0], paramArrayOfObject[1], paramArrayOfObject[2], paramArrayOfObject[3], paramArrayOfObject[4]);
    case 23: 
      {
        // the style argument is optional
        int i = paramArrayOfObject.length - 5;
        if (i <= 0) {
          return createLineWithStyle(paramArrayOfObject[0], paramArrayOfObject[1], paramArrayOfObject[2], paramArrayOfObject[3], paramArrayOfObject[4]);
        }
        return createLineWithStyle(paramArrayOfObject[0], paramArrayOfObject[1], paramArrayOfObject[2], paramArrayOfObject[3], paramArrayOfObject[4], paramArrayOfObject[5]);
      }
    case 27: 
      return addNode(paramArrayOfObject[0], paramArrayOfObject[1], paramArrayOfObject[2], paramArrayOfObject[3], paramArrayOfObject[4]);
    }
    return super.applyN(paramModuleMethod, paramArrayOfObject);
  }
  
  /**
   * Only sets source-location properties; selectors and arities are fixed by the field
   * initialisers, which run before this body.
   */
  public object$Mngraphview$frame() {
    this.lambda$Fn1.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:282");
    
    this.lambda$Fn2.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:284");
    
    this.lambda$Fn3.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:289");
    
    this.lambda$Fn4.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:292");
    
    this.lambda$Fn5.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:301");
    
    this.lambda$Fn6.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:310");
    
    this.lambda$Fn7.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:313");
    
    this.lambda$Fn8.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:316");
    
    this.lambda$Fn11.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:319");
    
    this.lambda$Fn12.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:322");
    
    this.lambda$Fn13.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:325");
    
    this.lambda$Fn14.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:328");
    
    this.lambda$Fn15.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:331");
    
    this.lambda$Fn16.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:334");
    
    this.lambda$Fn17.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:337");
    
    this.lambda$Fn19.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:341");
    
    this.lambda$Fn20.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:343");
    
    this.lambda$Fn21.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:346");
    
    this.lambda$Fn22.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:349");
    
    this.lambda$Fn23.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:352");
    
    this.lambda$Fn24.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:355");
    
    this.lambda$Fn25.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:358");
    
    this.lambda$Fn26.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:360");
    
    this.lambda$Fn27.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:363");
    
    this.lambda$Fn28.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:366");
    
    this.lambda$Fn29.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:369");
    
    this.lambda$Fn30.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:372");
    
    this.lambda$Fn31.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:375");
    
    this.lambda$Fn32.setProperty("source-location", "/Users/builder/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:378");
  }
}
