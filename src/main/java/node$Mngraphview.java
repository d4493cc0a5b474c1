/*
 * Builds node graph view objects for Scheme callers. makeNodeGraphview gives each view a fresh
 * node$Mngraphview$frame holding that view's size limits, flags and graph editor slot, builds an
 * object graph view over the 'nodes table with the frame's lambda$Fn1, then wraps it in a new
 * object whose ten messages are the frame's other lambdas. Loading the class creates $instance and
 * two ModuleMethods, then runs the module body, which runs the required modules. Calls through
 * those ModuleMethods reach this class's match and apply methods, which pick the Java method by
 * selector.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.LList;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;
import gnu.mapping.DynamicLocation;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lib.kawa.hashtable;
import kawa.lib.numbers;
import kawa.standard.require;

/**
 * Kawa module of the node graph view: an object graph view of the story's 'nodes table whose
 * nodes show their name and text, with the story's links as lines between them. Its own messages
 * (the methods of node$Mngraphview$frame) stand over those of the object graph view it is made
 * from.
 */
public class node$Mngraphview extends ModuleBody implements Runnable, RunnableModule {
  /**
   * Each named module is found with require.find and run in the listed order. The static
   * initializer calls this method, so these modules are run as soon as this class is first
   * initialized.
   */
  public final void run(CallContext $ctx) {
    String[] modules = { "objects", "datatable", "config$Mnoptions", "graph$Mneditor",
      "graphics$Mnkawa", "color", "list$Mnhelpers" };
    for (String module : modules)
      ((Runnable) require.find(module)).run();
  }

  /**
   * The symbol nodes; makeNodeGraphview passes it as the last argument to makeObjectGraphview.
   */
  public static final Object Lit0 = Symbol.valueOf("nodes");
  public static final Object Lit1 = Symbol.valueOf("get-buffer");
  public static final IntNum Lit2 = IntNum.make(0);
  public static final Object Lit3 = Symbol.valueOf("solid");
  public static final Object Lit4 = Symbol.valueOf("name");
  public static final Object Lit5 = Symbol.valueOf("ID");
  public static final Object Lit6 = Symbol.valueOf("init");
  public static final Object Lit7 = Symbol.valueOf("set-make-displayname-callback!");
  public static final Object Lit8 = Symbol.valueOf("get-graph-editor");
  public static final Object Lit9 = Symbol.valueOf("set-allow-overlap!");
  public static final Object Lit10 = Symbol.valueOf("set-snap-to-grid!");
  public static final Object Lit11 = Symbol.valueOf("set-text-height");
  public static final Object Lit12 = IntNum.make(12);
  public static final Object Lit13 = Symbol.valueOf("set-bgdraw!");
  public static final Object Lit15 = Symbol.valueOf("links");
  public static final Object Lit16 = Symbol.valueOf("set-allow-repaint!");
  public static final Object Lit17 = Symbol.valueOf("get-x");
  public static final Object Lit18 = Symbol.valueOf("get-y");
  public static final Object Lit19 = Symbol.valueOf("layout-all");
  public static final Object Lit22 = Symbol.valueOf("refresh");
  public static final Object Lit24 = Symbol.valueOf("node-get-by-data");
  public static final Object Lit25 = Symbol.valueOf("set-style");
  public static final Object Lit26 = LList.list1(Symbol.valueOf("stacked"));
  public static final Object Lit27 = LList.list1(Symbol.valueOf("plain"));
  public static final Object Lit31 = Symbol.valueOf("rename-node");
  public static final Object Lit32 = Symbol.valueOf("rule-lst");
  public static final Object Lit33 = Symbol.valueOf("rename-line");
  public static final Object Lit34 = Symbol.valueOf("rules");
  public static final SimpleSymbol Lit35 = Symbol.valueOf("create-line");
  public static final Object Lit37 = Symbol.valueOf("tab-out-ref");
  public static final Object Lit38 = Symbol.valueOf("get-lines");
  public static final Object Lit39 = Symbol.valueOf("get-source");
  public static final Object Lit40 = Symbol.valueOf("get-target");
  public static final Object Lit41 = Symbol.valueOf("get-id");
  public static final Object Lit42 = Symbol.valueOf("line-del");
  public static final PairWithPosition Lit43 = PairWithPosition.make(Symbol.valueOf("stacked"), LList.Empty, "node-graphview", 0);
  public static final PairWithPosition Lit44 = PairWithPosition.make(Symbol.valueOf("plain"), LList.Empty, "node-graphview", 0);
  public static final Object Lit45 = Symbol.valueOf("get-size");
  public static final Object Lit46 = IntNum.make(10);
  public static final Object Lit47 = IntNum.make(10);
  public static final Object Lit48 = IntNum.make(150);
  public static final Object Lit49 = Symbol.valueOf("custom-node-add");
  public static final Object Lit50 = Symbol.valueOf("custom-tab-incr");
  public static final Object Lit51 = Symbol.valueOf("in");
  public static final Object Lit52 = Symbol.valueOf("out");
  public static final Object Lit53 = Symbol.valueOf("set-draw");
  public static final Object Lit54 = Symbol.valueOf("anywhere?");
  public static final Object Lit55 = IntNum.make(2);
  public static final Object Lit56 = IntNum.make(2);
  public static final Object Lit57 = IntNum.make(2);
  public static final Object Lit58 = IntNum.make(2);
  public static final Object Lit59 = IntNum.make(2);
  public static final Object Lit60 = IntNum.make(2);
  public static final Object Lit61 = IntNum.make(2);
  public static final Object Lit62 = IntNum.make(2);
  public static final Object Lit63 = IntNum.make(2);
  public static final Object Lit64 = IntNum.make(6);
  public static final Object Lit65 = IntNum.make(2);
  public static final Object Lit66 = IntNum.make(6);
  public static final Object Lit67 = IntNum.make(2);
  public static final Object Lit68 = IntNum.make(2);
  public static final Object Lit69 = IntNum.make(2);
  public static final Object Lit70 = IntNum.make(2);
  public static final Object Lit71 = IntNum.make(2);
  public static final Object Lit72 = IntNum.make(2);
  public static final Object Lit73 = IntNum.make(2);
  public static final Object Lit74 = IntNum.make(2);
  public static final Object Lit75 = IntNum.make(2);
  public static final Object Lit76 = IntNum.make(2);
  public static final Object Lit77 = IntNum.make(2);
  public static final Object Lit78 = IntNum.make(2);
  public static final Object Lit79 = IntNum.make(1);
  public static final Object Lit80 = IntNum.make(2);
  public static final Object Lit81 = IntNum.make(2);
  public static final Object Lit82 = IntNum.make(1);
  public static final Object Lit83 = IntNum.make(2);
  public static final Object Lit84 = IntNum.make(2);
  public static final Object Lit85 = IntNum.make(2);
  public static final Object Lit86 = IntNum.make(2);
  public static final Object Lit87 = IntNum.make(1);
  public static final Object Lit88 = IntNum.make(2);
  public static final Object Lit89 = IntNum.make(6);
  public static final Object Lit90 = IntNum.make(2);
  public static final Object Lit91 = IntNum.make(6);
  public static final Object Lit92 = Symbol.valueOf("set-node-text-draw");
  public static final Object Lit93 = DFloNum.make(0.5);
  public static final Object Lit94 = IntNum.make(8);
  public static final Object Lit95 = IntNum.make(0);
  public static final Object Lit96 = IntNum.make(2);
  public static final Object Lit97 = DFloNum.make(0.9);
  public static final Object Lit98 = IntNum.make(8);
  public static final Object Lit99 = IntNum.make(1);
  public static final Object Lit100 = Symbol.valueOf("content");
  public static final Object Lit101 = LList.list1("");
  public static final Object Lit102 = IntNum.make(1);
  public static final Object Lit103 = IntNum.make(14);
  public static final Object Lit104 = IntNum.make(3);
  public static final Object Lit105 = LList.list1("");
  public static final Object Lit106 = Symbol.valueOf("show");
  public static final Object Lit107 = Symbol.valueOf("use-alt-destination");
  public static final Object Lit108 = Symbol.valueOf("set-emph-height");
  public static final IntNum Lit109 = IntNum.make(4);
  public static final Object Lit110 = Symbol.valueOf("bgdraw");
  public static final Object Lit111 = Symbol.valueOf("make-displayname");
  public static final Object Lit112 = Symbol.valueOf("custom-tab-draw");

  /** The module-wide tab-in and tab-out cells that adding a node sets. */
  public static final Location loc$tab$Mnin = DynamicLocation.getInstance(Symbol.valueOf("tab-in"), null);
  public static final Location loc$tab$Mnout = DynamicLocation.getInstance(Symbol.valueOf("tab-out"), null);

  /**
   * Symbol.valueOf interns the name, so the same message string always gives the same key; a later
   * put with an equal message replaces the earlier method on that object.
   */
  static void put(hashtable.HashTable obj, String message, Object method) {
    objects.objPut(obj, Symbol.valueOf(message), method);
  }

  /**
   * Bindings for function make-node-graphview: a view of w by h whose nodes can be dragged within
   * max-w by max-h, reporting its events to graph-callback; use-emph makes a node taller with its
   * text, and is-anywhere shows the nodes without their links.
   */
  public static hashtable.HashTable makeNodeGraphview(Object w, Object h, Object maxW, Object maxH, Object graphCallback, Object useEmph, Object isAnywhere) {
    // Each call makes its own frame, so every view has separate max-w, max-h, use-emph,
    // is-anywhere and graph editor values, shared by all the methods put on that view's object
    // below.
    node$Mngraphview$frame f = new node$Mngraphview$frame();
    f.max$Mnw = maxW;
    f.max$Mnh = maxH;
    f.use$Mnemph = useEmph;
    f.is$Mnanywhere = isAnywhere;
    // The graph editor slot starts as #f (Boolean.FALSE) for each new view.
    f.the$Mngraph$Mneditor = Boolean.FALSE;
    // The parent is built first because the new object below needs it; w, h and graph-callback
    // pass through unchanged, and maxW and maxH stay only in this frame.
    f.parent$Mnobj = object$Mngraphview.makeObjectGraphview(w, h, graphCallback, f.lambda$Fn1, Lit0);
    // The parent view is the only argument to newObject$V; the messages put afterwards are all
    // stored on this new object, not on the parent.
    hashtable.HashTable obj = objects.newObject$V(new Object[] { f.parent$Mnobj });
    // Messages are put in a fixed order, lambda$Fn2 through lambda$Fn11, one per message name.
    put(obj, "init", f.lambda$Fn2);
    put(obj, "populate-graph", f.lambda$Fn3);
    put(obj, "add-node", f.lambda$Fn4);
    put(obj, "repaint", f.lambda$Fn5);
    put(obj, "update-alt-text", f.lambda$Fn6);
    put(obj, "update-emphasis", f.lambda$Fn7);
    put(obj, "get-graph-size", f.lambda$Fn8);
    put(obj, "link-names", f.lambda$Fn9);
    put(obj, "create-line", f.lambda$Fn10);
    put(obj, "del-node-lines", f.lambda$Fn11);
    return obj;
  }

  /**
   * Bindings for function generate-link-name: the name a link or rule shows, with its ID when the
   * story shows IDs.
   */
  public static Object generateLinkName(Object name, Object id) {
    // The test is by identity with Boolean.FALSE, so any other result, including a non-Boolean
    // value, counts as showing IDs.
    if (config$Mnoptions.isShow$MnIDs() == Boolean.FALSE)
      return name;
    // With IDs shown, name "start" and id 3 give "start (3)". number$To$String uses base 10, and
    // id must be a Number or the cast fails.
    return kawa.lib.strings.stringAppend(new Object[] { name, " (", numbers.number$To$String((Number) id), ")" });
  }

  static final SimpleSymbol CREATE_NODE_WRAPPER = Symbol.valueOf("create-node-wrapper");
  static final SimpleSymbol MAKE_NODE_GRAPHVIEW = Symbol.valueOf("make-node-graphview");
  public static final ModuleMethod create$Mnnode$Mnwrapper$Fn12;
  public static final ModuleMethod make$Mnnode$Mngraphview;
  public static node$Mngraphview $instance;

  static {
    // Selectors 1 (one argument, apply1) and 2 (seven, applyN) are this module's own; the
    // frame's are its own as well.
    $instance = new node$Mngraphview();
    // In numArgs the low 12 bits hold the minimum argument count and the bits above hold the
    // maximum. So 4097 = 1 + 1×4096 means exactly one argument, and for selector 2, 28679 = 7 +
    // 7×4096 means exactly seven.
    create$Mnnode$Mnwrapper$Fn12 = new ModuleMethod($instance, 1, CREATE_NODE_WRAPPER, 4097);
    make$Mnnode$Mngraphview = new ModuleMethod($instance, 2, MAKE_NODE_GRAPHVIEW, 28679);
    // The body runs only after both ModuleMethods exist, so they are set before the required
    // modules are run.
    $instance.run();
  }

  public node$Mngraphview() {
    ModuleInfo.register(this);
  }

  /**
   * Only selector 1 is handled here; every other selector goes to the superclass. Setting pc to 1
   * makes the call go to apply1 with the node stored in value1. Returning 0 reports a match.
   */
  public int match1(ModuleMethod proc, Object node, CallContext ctx) {
    if (proc.selector != 1)
      return super.match1(proc, node, ctx);
    ctx.value1 = node;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  /**
   * Only selector 2 is handled here. Setting pc to 5 makes the call go to applyN with the whole
   * argument array kept in values.
   */
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
    if (proc.selector != 2)
      return super.matchN(proc, args, ctx);
    ctx.values = args;
    ctx.proc = proc;
    ctx.pc = 5;
    return 0;
  }

  public void apply(CallContext ctx) {
    ModuleMethod.applyError();
  }

  /**
   * Selector 1 forwards the node to the frame's static createNodeWrapper method. That method uses
   * no view state, so one wrapper procedure can serve every view.
   */
  public Object apply1(ModuleMethod proc, Object node) {
    return proc.selector == 1 ? node$Mngraphview$frame.lambda19createNodeWrapper(node) : super.apply1(proc, node);
  }

  /**
   * The seven arguments go to makeNodeGraphview by position: w, h, max-w, max-h, graph-callback,
   * use-emph, is-anywhere.
   */
  public Object applyN(ModuleMethod proc, Object[] a) {
    return proc.selector == 2 ? makeNodeGraphview(a[0], a[1], a[2], a[3], a[4], a[5], a[6]) : super.applyN(proc, a);
  }
}
