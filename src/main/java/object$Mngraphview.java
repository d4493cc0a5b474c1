/*
 * Builds graph-view objects for a Kawa Scheme object system. makeObjectGraphview fills a fresh
 * frame with the size, two callbacks and a table ID, then stores that frame's closures in a new
 * object under symbol keys such as init, add-node and clear, so the methods of one view read and
 * write the same frame. Scheme calls reach the class through two ModuleMethods: selector 50 for
 * make-object-graphview and selector 49 for populate-graph, which match1/matchN accept and
 * apply1/applyN dispatch. Loading the class creates the single module instance, sets up these
 * procedures and two dynamic locations, then runs the objects, datatable, math, strings and color
 * modules.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.DynamicLocation;
import gnu.mapping.Promise;
import gnu.mapping.PropertySet;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;

import kawa.lib.kawa.hashtable;
import kawa.standard.require;

public class object$Mngraphview extends ModuleBody implements RunnableModule {
  /**
   * Symbols from Symbol.valueOf serve as the method keys passed to objects.objPut; a key's
   * spelling is the name under which that method is stored, so changing one changes the object's
   * interface.
   */
  final static SimpleSymbol INIT = gnu.mapping.Symbol.valueOf("init");
  final static SimpleSymbol GENERIC = gnu.mapping.Symbol.valueOf("generic");
  final static SimpleSymbol GET_COMPONENT = gnu.mapping.Symbol.valueOf("get-component");
  final static SimpleSymbol GET_CANVAS = gnu.mapping.Symbol.valueOf("get-canvas");
  final static SimpleSymbol GET_GRAPH_EDITOR = gnu.mapping.Symbol.valueOf("get-graph-editor");
  final static SimpleSymbol UPDATE_LINK_DISPLAY = gnu.mapping.Symbol.valueOf("update-link-display");
  final static SimpleSymbol CREATE_LINE = gnu.mapping.Symbol.valueOf("create-line");
  final static SimpleSymbol RENAME_LINE = gnu.mapping.Symbol.valueOf("rename-line");
  final static SimpleSymbol GET_LINE_BY_ID = gnu.mapping.Symbol.valueOf("get-line-by-ID");
  final static SimpleSymbol LINE_RENAME = gnu.mapping.Symbol.valueOf("line-rename");
  final static SimpleSymbol DEL_LINE = gnu.mapping.Symbol.valueOf("del-line");
  final static SimpleSymbol NODE_GET_BY_DATA = gnu.mapping.Symbol.valueOf("node-get-by-data");
  final static SimpleSymbol TAB_OUT_REF = gnu.mapping.Symbol.valueOf("tab-out-ref");
  /**
   * Exact integer zero as a Kawa IntNum, held as a shared constant.
   */
  final static gnu.math.IntNum ZERO = gnu.math.IntNum.make(0);
  final static SimpleSymbol TAB_IN_REF = gnu.mapping.Symbol.valueOf("tab-in-ref");
  final static SimpleSymbol LINE_DEL = gnu.mapping.Symbol.valueOf("line-del");
  final static SimpleSymbol ADD_NODE = gnu.mapping.Symbol.valueOf("add-node");
  final static SimpleSymbol NODE_ADD = gnu.mapping.Symbol.valueOf("node-add");
  /**
   * A one-element Scheme list holding the symbol hidden-tabs, carrying a source file name and
   * position with it.
   */
  final static gnu.lists.PairWithPosition HIDDEN_TABS = gnu.lists.PairWithPosition.make(gnu.mapping.Symbol.valueOf("hidden-tabs"), gnu.lists.LList.Empty, "/Users/developer/Documents/Projects/hypedyn.git/src/common/object-graphview.scm", 278606);
  final static SimpleSymbol GET_SIZE = gnu.mapping.Symbol.valueOf("get-size");
  final static SimpleSymbol CUSTOM_TAB_INCR = gnu.mapping.Symbol.valueOf("custom-tab-incr");
  final static SimpleSymbol IN = gnu.mapping.Symbol.valueOf("in");
  final static SimpleSymbol OUT = gnu.mapping.Symbol.valueOf("out");
  final static SimpleSymbol RENAME_NODE = gnu.mapping.Symbol.valueOf("rename-node");
  final static SimpleSymbol NAME = gnu.mapping.Symbol.valueOf("name");
  final static SimpleSymbol SET_NAME = gnu.mapping.Symbol.valueOf("set-name");
  final static SimpleSymbol SET_MAKE_DISPLAYNAME_CALLBACK = gnu.mapping.Symbol.valueOf("set-make-displayname-callback!");
  final static SimpleSymbol DEL_NODE = gnu.mapping.Symbol.valueOf("del-node");
  final static SimpleSymbol NODE_DEL = gnu.mapping.Symbol.valueOf("node-del!");
  final static SimpleSymbol SELECT_NODE = gnu.mapping.Symbol.valueOf("select-node");
  final static SimpleSymbol SET_SELECTED = gnu.mapping.Symbol.valueOf("set-selected!");
  /**
   * Exact integer minus one, an IntNum like ZERO above.
   */
  final static gnu.math.IntNum MINUS_ONE = gnu.math.IntNum.make(-1);
  final static SimpleSymbol SCROLL_TO_NODE = gnu.mapping.Symbol.valueOf("scroll-to-node");
  final static SimpleSymbol SET_NODE_COLOUR = gnu.mapping.Symbol.valueOf("set-node-colour");
  final static SimpleSymbol SET_NODE_COLOR = gnu.mapping.Symbol.valueOf("set-node-color");
  final static SimpleSymbol REFRESH_NODE = gnu.mapping.Symbol.valueOf("refresh-node");
  final static SimpleSymbol CLEAR = gnu.mapping.Symbol.valueOf("clear");
  final static SimpleSymbol POPULATE_GRAPH = gnu.mapping.Symbol.valueOf("populate-graph");
  final static SimpleSymbol OK = gnu.mapping.Symbol.valueOf("ok");
  final static SimpleSymbol STORE_NODE_POSITIONS = gnu.mapping.Symbol.valueOf("store-node-positions");
  final static SimpleSymbol STORE_NODE_POSITION = gnu.mapping.Symbol.valueOf("store-node-position");
  final static SimpleSymbol ALLOW_OVERLAP = gnu.mapping.Symbol.valueOf("allow-overlap?");
  final static SimpleSymbol SET_ALLOW_OVERLAP = gnu.mapping.Symbol.valueOf("set-allow-overlap!");
  final static SimpleSymbol SNAP_TO_GRID = gnu.mapping.Symbol.valueOf("snap-to-grid?");
  final static SimpleSymbol SET_SNAP_TO_GRID = gnu.mapping.Symbol.valueOf("set-snap-to-grid!");
  final static SimpleSymbol GET_ZOOMFACTOR = gnu.mapping.Symbol.valueOf("get-zoomfactor");
  final static SimpleSymbol SET_ZOOMFACTOR = gnu.mapping.Symbol.valueOf("set-zoomfactor!");
  final static SimpleSymbol ON_SIZE = gnu.mapping.Symbol.valueOf("on-size");
  final static SimpleSymbol SET_ALLOW_REPAINT = gnu.mapping.Symbol.valueOf("set-allow-repaint!");
  final static SimpleSymbol REFRESH = gnu.mapping.Symbol.valueOf("refresh");
  final static SimpleSymbol MY_ON_PAINT = gnu.mapping.Symbol.valueOf("my-on-paint");
  final static SimpleSymbol LAYOUT_ALL = gnu.mapping.Symbol.valueOf("layout-all");
  final static SimpleSymbol HANDLE_RESIZE = gnu.mapping.Symbol.valueOf("handle-resize");
  final static SimpleSymbol SET_LINE_DRAW_PROC = gnu.mapping.Symbol.valueOf("set-line-draw-proc!");
  final static SimpleSymbol GET_LINE_DRAW_PROC = gnu.mapping.Symbol.valueOf("get-line-draw-proc");
  final static SimpleSymbol GET_NODE = gnu.mapping.Symbol.valueOf("get-node");
  final static SimpleSymbol GET_SELECTED = gnu.mapping.Symbol.valueOf("get-selected?");
  final static SimpleSymbol GET_POSITION = gnu.mapping.Symbol.valueOf("get-position");
  /**
   * Double-precision Kawa numbers; several constants hold equal values (2, 90, 0.5) as separate
   * instances, so comparing two of them by reference would not match even though their values are
   * equal.
   */
  final static DFloNum TWO_1 = DFloNum.make(2);
  final static DFloNum TWO_2 = DFloNum.make(2);
  final static DFloNum TWO_3 = DFloNum.make(2);
  final static DFloNum TWO_4 = DFloNum.make(2);
  final static SimpleSymbol SOLID = gnu.mapping.Symbol.valueOf("solid");
  final static DFloNum TEN = DFloNum.make(10);
  final static DFloNum FOUR = DFloNum.make(4);
  final static DFloNum NINETY_1 = DFloNum.make(90);
  final static DFloNum NINETY_2 = DFloNum.make(90);
  final static DFloNum NINETY_3 = DFloNum.make(90);
  final static DFloNum NINETY_4 = DFloNum.make(90);
  final static DFloNum TWELVE = DFloNum.make(12);
  final static DFloNum TWO_5 = DFloNum.make(2);
  final static DFloNum TWO_6 = DFloNum.make(2);
  final static DFloNum TWO_7 = DFloNum.make(2);
  final static DFloNum TWO_8 = DFloNum.make(2);
  final static DFloNum TWO_9 = DFloNum.make(2);
  final static DFloNum TWO_10 = DFloNum.make(2);
  final static DFloNum TWO_11 = DFloNum.make(2);
  final static DFloNum TWO_12 = DFloNum.make(2);
  /**
   * Exact integer 2, unlike the inexact DFloNum twos above.
   */
  final static gnu.math.IntNum TWO = gnu.math.IntNum.make(2);
  final static DFloNum HALF_1 = DFloNum.make(0.5);
  final static DFloNum HALF_2 = DFloNum.make(0.5);
  final static SimpleSymbol SET_X = gnu.mapping.Symbol.valueOf("set-x!");
  final static SimpleSymbol GET_X = gnu.mapping.Symbol.valueOf("get-x");
  final static SimpleSymbol SET_Y = gnu.mapping.Symbol.valueOf("set-y!");
  final static SimpleSymbol GET_Y = gnu.mapping.Symbol.valueOf("get-y");
  final static SimpleSymbol CUSTOM_TAB_DRAW = gnu.mapping.Symbol.valueOf("custom-tab-draw");
  final static SimpleSymbol TAB_IN = gnu.mapping.Symbol.valueOf("tab-in");
  final static SimpleSymbol TAB_OUT = gnu.mapping.Symbol.valueOf("tab-out");
  /**
   * Shared by every view rather than held per frame: built with selector 49 in the static
   * initializer and stored under populate-graph in each new object.
   */
  static final ModuleMethod POPULATE_GRAPH_PROC;
  final static SimpleSymbol LINE_DRAW = gnu.mapping.Symbol.valueOf("line-draw");
  final static SimpleSymbol DASHED = gnu.mapping.Symbol.valueOf("dashed");
  final static SimpleSymbol LINE_ADD_WITH_NAME_AND_ID = gnu.mapping.Symbol.valueOf("line-add-with-name-and-ID");
  final static SimpleSymbol DEFAULT = gnu.mapping.Symbol.valueOf("default");
  /**
   * Public procedure bound to make-object-graphview with selector 50, dispatched through matchN
   * and applyN.
   */
  public static final ModuleMethod make$Mnobject$Mngraphview;
  final static SimpleSymbol MAKE_OBJECT_GRAPHVIEW_NAME = gnu.mapping.Symbol.valueOf("make-object-graphview");
  /**
   * Dynamic locations for the tab-out and tab-in symbols, fetched once when the class loads.
   */
  static final gnu.mapping.Location TAB_OUT_LOCATION;
  static final gnu.mapping.Location TAB_IN_LOCATION;
  /**
   * The single module instance made in the static initializer; both ModuleMethods are built with
   * it as their module body.
   */
  public static object$Mngraphview $instance;

  public object$Mngraphview() {
    // Each construction registers itself with ModuleInfo; the static initializer is the one place
    // in this class that constructs it.
    ModuleInfo.register(this);
  }

  /**
   * Stores all five arguments in the frame without checking or converting them, so width and
   * height may be any object.
   */
  public static hashtable.HashTable makeObjectGraphview(Object width, Object height, Object graphCallback, Object setMouseEventCallback, Object tableID) {
    // One frame per call: its fields and lambda$Fn closures hold the state of this view, so
    // separate calls get separate frames and callbacks.
    final object$Mngraphview$frame frame = new object$Mngraphview$frame();
    frame.w = width;
    frame.h = height;
    frame.graph$Mncallback = graphCallback;
    frame.set$Mnmouse$Mnevent$Mncallback = setMouseEventCallback;
    frame.tableID = tableID;
    // A new named parent object-graphview is made on each call, and the view object is created
    // with that parent as its only argument.
    final hashtable.HashTable parent = objects.newMakeNamedObject("object-graphview");
    final hashtable.HashTable object = objects.newObject$V(new Object[]{parent});
    final hashtable.HashTable result = object;
    // These fields start as Scheme false rather than Java null; c, the editor, is made by init.
    frame.c = Boolean.FALSE;
    frame.make$Mndisplayname = Boolean.FALSE;
    frame.line$Mndraw$Mnproc = Boolean.FALSE;
    frame.custom$Mntab$Mndraw = frame.custom$Mntab$Mndraw;
    // Methods are installed only after the frame fields above are set, so a closure run later sees
    // these starting values; every key here maps to a closure of this frame except populate-graph.
    objects.objPut(result, INIT, frame.lambda$Fn1);
    objects.objPut(result, GET_COMPONENT, frame.lambda$Fn2);
    objects.objPut(result, GET_GRAPH_EDITOR, frame.lambda$Fn3);
    objects.objPut(result, UPDATE_LINK_DISPLAY, frame.lambda$Fn4);
    objects.objPut(result, CREATE_LINE, frame.lambda$Fn5);
    objects.objPut(result, RENAME_LINE, frame.lambda$Fn6);
    objects.objPut(result, DEL_LINE, frame.lambda$Fn7);
    objects.objPut(result, ADD_NODE, frame.lambda$Fn8);
    objects.objPut(result, RENAME_NODE, frame.lambda$Fn11);
    objects.objPut(result, SET_MAKE_DISPLAYNAME_CALLBACK, frame.lambda$Fn12);
    objects.objPut(result, DEL_NODE, frame.lambda$Fn13);
    objects.objPut(result, SELECT_NODE, frame.lambda$Fn14);
    objects.objPut(result, SET_NODE_COLOUR, frame.lambda$Fn15);
    objects.objPut(result, REFRESH_NODE, frame.lambda$Fn16);
    objects.objPut(result, CLEAR, frame.lambda$Fn17);
    // populate-graph is the same static ModuleMethod for every view, so unlike the other entries
    // it carries no frame state; a one-argument call goes through match1 and apply1 to
    // object$Mngraphview$frame.getType.
    objects.objPut(result, POPULATE_GRAPH, POPULATE_GRAPH_PROC);
    objects.objPut(result, STORE_NODE_POSITIONS, frame.lambda$Fn19);
    objects.objPut(result, STORE_NODE_POSITION, frame.lambda$Fn20);
    objects.objPut(result, ALLOW_OVERLAP, frame.lambda$Fn21);
    objects.objPut(result, SET_ALLOW_OVERLAP, frame.lambda$Fn22);
    objects.objPut(result, SNAP_TO_GRID, frame.lambda$Fn23);
    objects.objPut(result, SET_SNAP_TO_GRID, frame.lambda$Fn24);
    objects.objPut(result, GET_ZOOMFACTOR, frame.lambda$Fn25);
    objects.objPut(result, SET_ZOOMFACTOR, frame.lambda$Fn26);
    objects.objPut(result, SET_ALLOW_REPAINT, frame.lambda$Fn27);
    objects.objPut(result, REFRESH, frame.lambda$Fn28);
    objects.objPut(result, LAYOUT_ALL, frame.lambda$Fn29);
    objects.objPut(result, HANDLE_RESIZE, frame.lambda$Fn30);
    objects.objPut(result, SET_LINE_DRAW_PROC, frame.lambda$Fn31);
    objects.objPut(result, GET_LINE_DRAW_PROC, frame.lambda$Fn32);
    return result;
  }

  /**
   * Accepts a one-argument call for selector 49 by filling the call context and returning 0; any
   * other selector defers to ModuleBody.
   */
  public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 49: {
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        // pc records which arity path matched: 1 here, 5 in matchN.
        callContext.pc = 1;
        return 0;
      }
      default: {
        return super.match1(moduleMethod, arg1, callContext);
      }
    }
  }

  /**
   * Any call that reaches this override ends in ModuleMethod.applyError.
   */
  public void apply(CallContext callContext) {
    int pc = callContext.pc;
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod moduleMethod, Object arg1) {
    switch (moduleMethod.selector) {
      // Example: calling populate-graph with one value x returns
      // object$Mngraphview$frame.getType(x).
      case 49: {
        return object$Mngraphview$frame.getType(arg1);
      }
      default: {
        return super.apply1(moduleMethod, arg1);
      }
    }
  }

  /**
   * Matches a variable-length call for selector 50 by storing the whole argument array in the
   * context.
   */
  public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 50: {
        callContext.values = args;
        callContext.proc = moduleMethod;
        callContext.pc = 5;
        return 0;
      }
      default: {
        return super.matchN(moduleMethod, args, callContext);
      }
    }
  }

  public Object applyN(ModuleMethod moduleMethod, Object[] args) {
    switch (moduleMethod.selector) {
      case 50: {
        // Positional mapping: args[0] width, args[1] height, args[2] graph callback, args[3]
        // mouse-event callback, args[4] table ID; the five-argument arity declared for selector 50
        // is what keeps these indexes in range.
        return makeObjectGraphview(args[0], args[1], args[2], args[3], args[4]);
      }
      default: {
        return super.applyN(moduleMethod, args);
      }
    }
  }

  // Runs the modules this one requires.
  public void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    // Each required module is looked up by name, forced to a Runnable and run, in the order
    // objects, datatable, math, strings, color; an exception in one stops the modules after it.
    Object result = Promise.force(require.find("objects"), Runnable.class);
    Runnable runnable;
    try {
      runnable = (Runnable) result;
    } catch (ClassCastException e) {
      // A result that is not a Runnable is reported as WrongType for argument 1 of Runnable.run.
      throw new WrongType(e, "java.lang.Runnable.run()", 1, result);
    }
    runnable.run();
    result = Promise.force(require.find("datatable"), Runnable.class);
    try {
      runnable = (Runnable) result;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, result);
    }
    runnable.run();
    result = Promise.force(require.find("math"), Runnable.class);
    try {
      runnable = (Runnable) result;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, result);
    }
    runnable.run();
    result = Promise.force(require.find("strings"), Runnable.class);
    try {
      runnable = (Runnable) result;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, result);
    }
    runnable.run();
    result = Promise.force(require.find("color"), Runnable.class);
    try {
      runnable = (Runnable) result;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, result);
    }
    runnable.run();
  }

  static {
    // The instance must exist before the ModuleMethods below, which take it as their module body.
    object$Mngraphview.$instance = new object$Mngraphview();
    object$Mngraphview $instance = object$Mngraphview.$instance;
    // The second argument is the property of the location; null means the plain symbol with no
    // property.
    TAB_IN_LOCATION = DynamicLocation.getInstance(object$Mngraphview.TAB_IN, null);
    TAB_OUT_LOCATION = DynamicLocation.getInstance(object$Mngraphview.TAB_OUT, null);
    ((PropertySet) (POPULATE_GRAPH_PROC = new ModuleMethod($instance, 49, null, 4097)))
            .setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/object-graphview.scm:339");
    // The last argument packs arity as maximum shifted left 12 bits plus minimum: 4097 for
    // populate-graph is 0x1001, exactly one argument, and 20485 here is 0x5005, exactly five.
    make$Mnobject$Mngraphview = new ModuleMethod($instance, 50, object$Mngraphview.MAKE_OBJECT_GRAPHVIEW_NAME, 20485);
    // Runs the required modules last, after every static field has been set.
    $instance.run();
  }
}
