/*
 * Builds the graph editor's objects as message tables. Each create function fills a new frame with
 * the object's starting state, makes an empty object with objects.newObject$V, and stores a
 * procedure bound to that frame under each message symbol, so every message reaches that one
 * frame's state. Behaviour shared by all objects of a kind (node show, tab selected?, the obj-type
 * answers, set-text-height, before-rename and node width) lives here as static ModuleMethods,
 * dispatched by the match and apply overrides at the end. Loading the class calls run, which loads
 * the modules the frames call into.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.AddOp;
import gnu.kawa.slib.srfi69;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lib.kawa.hashtable;
import kawa.lib.numbers;
import kawa.standard.require;

/**
 * Kawa module of the graph editor: it makes the editor, node, tab and line objects whose state and
 * methods are the graph$Mneditor$frame classes, by giving each object its messages. Every method
 * takes the object itself first. The LitN constants are the messages, tags and measures the frames
 * use.
 */
public class graph$Mneditor extends ModuleBody implements Runnable, RunnableModule {
  public final void run(CallContext $ctx) {
    // Loads the modules in this order when the class initialises, before any create function can
    // run; the frames send their messages through objects and measure text through
    // graphics$Mnkawa.
    String[] modules = { "objects", "graphics$Mnkawa", "color", "myhashtable", "math" };
    // A module that require.find does not answer as a Runnable makes this cast throw.
    for (String module : modules)
      ((Runnable) require.find(module)).run();
  }

  /** The text height of node names and labels. */
  public static Object text$Mnheight = IntNum.make(12);
  /** The smallest node box. */
  public static Object node$Mnwidth = IntNum.make(60);
  /**
   * Smallest node height. nodeHeight lifts the padded text height to at least this value, and
   * scroll-to-node frames a rectangle twice this tall around the node.
   */
  public static Object node$Mnheight = IntNum.make(30);
  /** The fill of nodes and tab squares. */
  public static Object default$Mnnode$Mncolor = LList.list3(IntNum.make(220), IntNum.make(220), IntNum.make(220));
  /** Space around a node's name inside its box. */
  static final IntNum PADDING = IntNum.make(10);

  /**
   * Many LitN constants hold equal values (several 2, 2.0, 0.5 and 4). Each is a separate constant
   * that the frames refer to by its own name, so changing one leaves the others as they are.
   */
  public static final Object Lit3 = IntNum.make(8);
  public static final Object Lit4 = IntNum.make(8);
  public static final Object Lit7 = IntNum.make(10);
  /**
   * Answered by obj-type for lines, and also the second element of the (head line) entry that
   * every editor's links list starts with.
   */
  public static final Object Lit10 = Symbol.valueOf("line");
  public static final Object Lit11 = Symbol.valueOf("get-data");
  public static final Object Lit12 = Symbol.valueOf("set-data");
  public static final Object Lit15 = Symbol.valueOf("select");
  public static final Object Lit16 = Symbol.valueOf("deselect");
  public static final Object Lit17 = Symbol.valueOf("get-source");
  public static final Object Lit18 = Symbol.valueOf("get-target");
  public static final Object Lit19 = Symbol.valueOf("set-target!");
  public static final Object Lit20 = Symbol.valueOf("show");
  public static final Object Lit21 = Symbol.valueOf("hide");
  /**
   * Sent by locate-tab to each tab together with the click type, cx and cy; an answer other than
   * #f counts as a hit.
   */
  public static final Object Lit22 = Symbol.valueOf("hit");
  public static final Object Lit23 = LList.makeList(new Object[] { Symbol.valueOf("select") }, 0);
  public static final Object Lit24 = Symbol.valueOf("get-buffer");
  /**
   * Sent by scroll-to-node and layout-all to read a node's position.
   */
  public static final Object Lit25 = Symbol.valueOf("get-position");
  public static final Object Lit26 = DFloNum.make(2.0);
  public static final Object Lit27 = DFloNum.make(2.0);
  public static final Object Lit28 = DFloNum.make(2.0);
  public static final Object Lit29 = DFloNum.make(2.0);
  public static final Object Lit30 = DFloNum.make(2.0);
  public static final Object Lit31 = DFloNum.make(2.0);
  /**
   * An exact 2, so locate-tab's half sizes stay exact rationals when a width or height is odd.
   */
  public static final Object Lit32 = IntNum.make(2);
  public static final Object Lit33 = DFloNum.make(2.0);
  public static final Object Lit34 = Symbol.valueOf("set-custom-line-draw");
  public static final Object Lit35 = Symbol.valueOf("set-id");
  public static final Object Lit37 = Symbol.valueOf("get-anchor");
  public static final Object Lit38 = Symbol.valueOf("solid");
  public static final Object Lit39 = DFloNum.make(2.0);
  public static final Object Lit40 = DFloNum.make(2.0);
  public static final Object Lit41 = DFloNum.make(2.0);
  public static final Object Lit42 = DFloNum.make(2.0);
  public static final Object Lit43 = DFloNum.make(2.0);
  public static final Object Lit44 = DFloNum.make(2.0);
  public static final Object Lit45 = DFloNum.make(2.0);
  public static final Object Lit46 = DFloNum.make(2.0);
  public static final Object Lit47 = DFloNum.make(0.5);
  public static final Object Lit48 = DFloNum.make(0.5);
  public static final Object Lit49 = Symbol.valueOf("tab");
  public static final Object Lit51 = Symbol.valueOf("add-line");
  public static final Object Lit52 = Symbol.valueOf("line-del");
  public static final Object Lit53 = Symbol.valueOf("get-lines");
  public static final Object Lit54 = Symbol.valueOf("has-lines?");
  /**
   * The setters that custom-node-add and layout-all send to move a node, together with Lit58.
   */
  public static final Object Lit57 = Symbol.valueOf("set-x!");
  public static final Object Lit58 = Symbol.valueOf("set-y!");
  public static final SimpleSymbol Lit59 = Symbol.valueOf("in");
  public static final Object Lit60 = IntNum.make(4);
  public static final Object Lit61 = IntNum.make(4);
  public static final Object Lit62 = IntNum.make(0);
  public static final Object Lit63 = LList.makeList(new Object[] { Symbol.valueOf("select") }, 0);
  public static final Object Lit64 = IntNum.make(4);
  public static final Object Lit65 = IntNum.make(4);
  public static final Object Lit66 = IntNum.make(4);
  public static final Object Lit67 = IntNum.make(4);
  public static final Object Lit68 = LList.makeList(new Object[] { Symbol.valueOf("connect") }, 0);
  public static final Object Lit69 = IntNum.make(4);
  public static final Object Lit70 = IntNum.make(4);
  public static final Object Lit71 = IntNum.make(4);
  public static final Object Lit72 = IntNum.make(4);
  /**
   * Sent by has-in-tab and has-out-tab to read each tab's name; Lit111 holds a symbol of the same
   * name.
   */
  public static final Object Lit73 = Symbol.valueOf("name");
  public static final Object Lit74 = Symbol.valueOf("set-draw-func");
  public static final SimpleSymbol Lit75 = Symbol.valueOf("out");
  public static final Object Lit76 = DFloNum.make(0.5);
  public static final Object Lit77 = DFloNum.make(0.5);
  public static final Object Lit78 = DFloNum.make(0.5);
  public static final Object Lit79 = DFloNum.make(0.5);
  public static final Object Lit80 = IntNum.make(4);
  public static final Object Lit81 = IntNum.make(4);
  public static final Object Lit82 = IntNum.make(4);
  public static final Object Lit83 = IntNum.make(4);
  public static final Object Lit84 = IntNum.make(4);
  public static final Object Lit85 = IntNum.make(4);
  public static final Object Lit86 = IntNum.make(4);
  public static final Object Lit87 = IntNum.make(4);
  public static final Object Lit88 = IntNum.make(4);
  public static final Object Lit89 = IntNum.make(4);
  public static final Object Lit90 = IntNum.make(4);
  public static final Object Lit91 = IntNum.make(4);
  public static final Object Lit92 = IntNum.make(4);
  public static final Object Lit93 = IntNum.make(4);
  public static final Object Lit94 = IntNum.make(4);
  public static final Object Lit95 = IntNum.make(4);
  /**
   * The type answer of every node, given by nodeTypeProc.
   */
  public static final Object Lit96 = Symbol.valueOf("node");
  public static final Object Lit100 = IntNum.make(2);
  public static final Object Lit101 = IntNum.make(2);
  public static final Object Lit102 = Symbol.valueOf("stacked");
  public static final Object Lit103 = IntNum.make(6);
  public static final Object Lit104 = IntNum.make(2);
  public static final Object Lit105 = IntNum.make(2);
  public static final Object Lit106 = IntNum.make(2);
  public static final Object Lit107 = IntNum.make(6);
  public static final Object Lit108 = IntNum.make(6);
  public static final Object Lit109 = IntNum.make(3);
  public static final Object Lit110 = IntNum.make(3);
  public static final Object Lit111 = Symbol.valueOf("name");
  public static final Object Lit112 = DFloNum.make(0.5);
  public static final Object Lit113 = DFloNum.make(0.35);
  /**
   * custom-node-add compares x and y against this with strict less-than, so only values below 0
   * move a node.
   */
  public static final IntNum Lit114 = IntNum.make(0);
  public static final Object Lit115 = Symbol.valueOf("draw");
  public static final Object Lit116 = Symbol.valueOf("my-refresh");
  public static final Object Lit117 = Symbol.valueOf("get-id");
  public static final Object Lit119 = Symbol.valueOf("before-rename");
  public static final Object Lit120 = Symbol.valueOf("layout");
  public static final Object Lit127 = Symbol.valueOf("snap-to-grid?");
  public static final Object Lit128 = IntNum.make(20);
  public static final Object Lit129 = DFloNum.make(0.5);
  public static final Object Lit130 = DFloNum.make(0.5);
  public static final Object Lit131 = IntNum.make(24);
  public static final Object Lit132 = IntNum.make(32);
  public static final Object Lit133 = DFloNum.make(0.5);
  public static final Object Lit134 = DFloNum.make(0.5);
  public static final Object Lit135 = IntNum.make(24);
  public static final Object Lit136 = IntNum.make(32);
  public static final Object Lit137 = IntNum.make(20);
  public static final Object Lit138 = IntNum.make(2);
  public static final Object Lit139 = IntNum.make(4);
  public static final Object Lit140 = IntNum.make(2);
  public static final Object Lit141 = IntNum.make(4);
  /**
   * Sent by custom-node-add to get the new node's width and height.
   */
  public static final Object Lit143 = Symbol.valueOf("get-size");
  public static final Object Lit144 = Symbol.valueOf("in-count");
  public static final Object Lit145 = Symbol.valueOf("out-count");
  public static final Object Lit146 = Symbol.valueOf("tab-in-ref");
  public static final Object Lit147 = Symbol.valueOf("tab-out-ref");
  public static final Object Lit152 = Symbol.valueOf("in-connected?");
  public static final Object Lit153 = Symbol.valueOf("out-connected?");
  public static final Object Lit158 = LList.makeList(new Object[] { Symbol.valueOf("select"), Symbol.valueOf("connect") }, 0);
  public static final Object Lit165 = Symbol.valueOf("set-node-color");
  public static final Object Lit166 = Symbol.valueOf("set-text-color");
  public static final Object Lit167 = Symbol.valueOf("refresh-node");
  public static final Object Lit173 = DFloNum.make(0.5);
  public static final Object Lit174 = DFloNum.make(0.5);
  public static final Object Lit175 = IntNum.make(24);
  public static final Object Lit176 = IntNum.make(32);
  public static final Object Lit177 = Symbol.valueOf("my-refresh");
  public static final Object Lit178 = DFloNum.make(0.5);
  public static final Object Lit179 = DFloNum.make(0.5);
  public static final Object Lit180 = IntNum.make(24);
  public static final Object Lit181 = IntNum.make(32);
  public static final Object Lit182 = IntNum.make(2);
  public static final Object Lit183 = IntNum.make(4);
  public static final Object Lit184 = IntNum.make(2);
  public static final Object Lit185 = IntNum.make(4);
  public static final Object Lit186 = IntNum.make(2);
  public static final Object Lit187 = IntNum.make(2);
  public static final Object Lit188 = IntNum.make(2);
  public static final Object Lit189 = IntNum.make(2);
  public static final Object Lit190 = IntNum.make(2);
  public static final Object Lit191 = IntNum.make(2);
  public static final Object Lit192 = IntNum.make(2);
  public static final Object Lit193 = IntNum.make(2);
  public static final Object Lit194 = IntNum.make(2);
  public static final Object Lit195 = IntNum.make(2);
  public static final Object Lit196 = IntNum.make(2);
  public static final Object Lit197 = IntNum.make(2);
  public static final Object Lit198 = IntNum.make(2);
  public static final Object Lit199 = IntNum.make(2);
  public static final Object Lit200 = IntNum.make(2);
  public static final Object Lit201 = IntNum.make(2);
  public static final Object Lit202 = IntNum.make(2);
  public static final Object Lit203 = IntNum.make(2);
  public static final Object Lit204 = IntNum.make(1);
  public static final Object Lit205 = IntNum.make(2);
  public static final Object Lit206 = IntNum.make(2);
  public static final Object Lit207 = IntNum.make(1);
  public static final Object Lit208 = IntNum.make(2);
  public static final Object Lit209 = IntNum.make(2);
  public static final Object Lit210 = IntNum.make(2);
  public static final Object Lit211 = IntNum.make(2);
  public static final Object Lit212 = IntNum.make(1);
  /**
   * First element of the single entry a new editor's links list holds; line-del's test compares
   * entry heads against a line ID.
   */
  public static final Object Lit215 = Symbol.valueOf("head");
  public static final Object Lit216 = Symbol.valueOf("before-line-del");
  public static final Object Lit217 = Symbol.valueOf("after-line-del");
  public static final Object Lit223 = Symbol.valueOf("obj-type");
  public static final Object Lit225 = Symbol.valueOf("get-event-handler");
  public static final Object Lit240 = Symbol.valueOf("before-clear");
  public static final Object Lit241 = Symbol.valueOf("after-clear");
  public static final Object Lit243 = Symbol.valueOf("before-node-add");
  /**
   * Inexact halves used by custom-node-add, so the x and y it sets are floats: width 80 gives
   * 40.0.
   */
  public static final Object Lit244 = DFloNum.make(0.5);
  public static final Object Lit245 = DFloNum.make(0.5);
  public static final Object Lit246 = Symbol.valueOf("after-node-add");
  public static final Object Lit252 = Symbol.valueOf("before-line-add");
  public static final Object Lit253 = Symbol.valueOf("after-line-add");
  public static final Object Lit269 = Symbol.valueOf("on-size");
  public static final Object Lit276 = IntNum.make(1);
  public static final Object Lit284 = Symbol.valueOf("custom-node-add");
  public static final Object Lit286 = DFloNum.make(0.5);
  public static final Object Lit287 = DFloNum.make(0.5);
  public static final Object Lit288 = DFloNum.make(0.5);
  public static final Object Lit289 = DFloNum.make(0.5);
  public static final Object Lit290 = DFloNum.make(0.5);
  public static final Object Lit291 = DFloNum.make(0.5);
  public static final Object Lit292 = Symbol.valueOf("before-node-del");
  public static final Object Lit293 = Symbol.valueOf("after-node-del");
  public static final Object Lit294 = IntNum.make(400);
  public static final IntNum Lit295 = IntNum.make(50);
  public static final Object Lit296 = DFloNum.make(0.5);
  public static final Object Lit297 = DFloNum.make(0.5);
  public static final Object Lit298 = Symbol.valueOf("custom-node");
  public static final Object Lit299 = Symbol.valueOf("select-node");

  /**
   * Turns the message name into a symbol, so the messages stored here match the symbol constants
   * the frames send with objects.ask$V, such as "get-position" and Lit25.
   */
  static void put(hashtable.HashTable obj, String message, Object method) {
    objects.objPut(obj, Symbol.valueOf(message), method);
  }

  /**
   * Bindings for function create-graph-editor: an editor of the given size whose events go to
   * graph-callback (#f for none), with its canvas made.
   */
  public static Object createGraphEditor(Object w, Object h, Object graphCallback, Object appSymbol) {
    // The frame holds all of one editor's state; each procedure registered below is a field of
    // this frame, so they all read and change the same values.
    graph$Mneditor$frame17 f = new graph$Mneditor$frame17();
    f.width = w;
    f.height = h;
    f.callback = graphCallback;
    f.user$Mnapp = appSymbol;
    f.nodes = srfi69.makeHashTable();
    f.custom$Mnnodes$Mnhash = srfi69.makeHashTable();
    // links starts as a one-element list whose entry is (head line), not as an empty list.
    f.links = LList.list1(LList.list2(Lit215, Lit10));
    f.max$Mnid = IntNum.make(0);
    // The chained assignment sets all five fields to #f: nothing is selected, hovered or drawn as
    // background yet.
    f.selected$Mnnode = f.selected$Mnline = f.mouse$Mnovered = f.bgdraw = f.oldtx = Boolean.FALSE;
    f.zoomfactor = IntNum.make(1);
    f.allow$Mnrepaint = f.allow$Mnoverlap = Boolean.TRUE;
    f.snap$Mnto$Mngrid = Boolean.FALSE;
    // Each editor gets its own mouse handler manager, with a handler table of its own.
    f.mhm = makeMouseHandlerManager();
    hashtable.HashTable obj = objects.newObject$V(new Object[0]);
    put(obj, "get-selected-node", f.lambda$Fn120);
    put(obj, "set-selected!", f.lambda$Fn121);
    put(obj, "select-node", f.lambda$Fn122);
    put(obj, "scroll-to-node", f.lambda$Fn123);
    put(obj, "layout", f.lambda$Fn128);
    put(obj, "layout-all", f.lambda$Fn129);
    put(obj, "clear", f.lambda$Fn132);
    put(obj, "node-add", f.lambda$Fn133);
    put(obj, "node-del!", f.lambda$Fn136);
    put(obj, "node-get-by-name", f.lambda$Fn137);
    put(obj, "node-get-by-data", f.lambda$Fn138);
    put(obj, "walk-nodes", f.lambda$Fn139);
    put(obj, "remove-node-lines", f.lambda$Fn140);
    put(obj, "line-add", f.lambda$Fn141);
    put(obj, "line-add-with-name-and-ID", f.lambda$Fn142);
    put(obj, "get-line-by-ID", f.lambda$Fn143);
    put(obj, "get-line-by-name", f.lambda$Fn144);
    put(obj, "line-rename", f.lambda$Fn145);
    put(obj, "move-line-dst", f.lambda$Fn146);
    put(obj, "line-del", f.lambda$Fn147);
    put(obj, "set-selected-line", f.lambda$Fn148);
    put(obj, "get-selected-line", f.lambda$Fn149);
    put(obj, "begin-paint", f.lambda$Fn150);
    put(obj, "end-paint", f.lambda$Fn151);
    put(obj, "my-on-paint", f.lambda$Fn152);
    put(obj, "get-buffer", f.lambda$Fn153);
    put(obj, "get-canvas", f.lambda$Fn154);
    put(obj, "my-refresh", f.lambda$Fn155);
    put(obj, "line-append-link", f.lambda$Fn156);
    put(obj, "get-mouse-overed", f.lambda$Fn157);
    put(obj, "set-mouse-overed!", f.lambda$Fn158);
    put(obj, "get-application-symbol", f.lambda$Fn159);
    put(obj, "get-links", f.lambda$Fn160);
    put(obj, "on-size", f.lambda$Fn161);
    put(obj, "set-bgdraw!", f.lambda$Fn162);
    put(obj, "set-zoomfactor!", f.lambda$Fn163);
    put(obj, "get-zoomfactor", f.lambda$Fn164);
    put(obj, "graph->canvas", f.lambda$Fn165);
    put(obj, "canvas->graph", f.lambda$Fn166);
    put(obj, "zoomed?", f.lambda$Fn167);
    put(obj, "set-allow-overlap!", f.lambda$Fn168);
    put(obj, "allow-overlap?", f.lambda$Fn169);
    put(obj, "set-snap-to-grid!", f.lambda$Fn170);
    put(obj, "snap-to-grid?", f.lambda$Fn171);
    put(obj, "set-allow-repaint!", f.lambda$Fn172);
    put(obj, "get-mhm", f.lambda$Fn173);
    put(obj, "find-clicked", f.lambda$Fn174);
    put(obj, "get-callback", f.lambda$Fn175);
    put(obj, "custom-node-add", f.custom$Mnnode$Mnadd$Fn108);
    // Unlike the other messages, this one is a single static procedure shared by every editor,
    // handing the editor object as self to frame17.setTextHeight.
    put(obj, "set-text-height", setTextHeightProc);
    // Called only after every message is in place, so the editor object is complete when
    // createCanvas receives it.
    f.createCanvas(obj);
    return obj;
  }

  /**
   * Bindings for function create-node: a node with the given ID, data and name, centred at (x, y).
   */
  public static hashtable.HashTable createNode(Object id, Object data, Object name, Object x, Object y, Object editor, Object style) {
    // The node's frame: each node message below is bound to this frame, except show, before-rename
    // and obj-type, which use shared procedures.
    graph$Mneditor$frame10 f = new graph$Mneditor$frame10();
    f.id = id;
    f.data = data;
    f.name = name;
    f.x = x;
    f.y = y;
    f.editor = editor;
    f.style = style;
    // Both tab tables start empty; locate-tab later reads them by integer keys from 0 up to their
    // size.
    f.tab$Mnin = srfi69.makeHashTable();
    f.tab$Mnout = srfi69.makeHashTable();
    f.node$Mncolor = default$Mnnode$Mncolor;
    f.text$Mncolor = color.black$Mncolor;
    f.visible$Qu = f.is$Mnselected$Qu = f.custom$Mndraw = f.custom$Mnnode$Mntext$Mndraw = Boolean.FALSE;
    // Starts at 0, so a new node's height is just the padded text height, floored at node-height.
    f.emph$Mnheight = IntNum.make(0);
    hashtable.HashTable obj = objects.newObject$V(new Object[0]);
    put(obj, "draw", f.draw$Fn55);
    put(obj, "hide", f.hide);
    // show goes through the shared nodeShowProc, which passes the node object and one argument to
    // the static frame10.lambda63show.
    put(obj, "show", nodeShowProc);
    put(obj, "set-node-color", f.set$Mnnode$Mncolor$Fn59);
    put(obj, "set-text-color", f.set$Mntext$Mncolor$Fn60);
    put(obj, "refresh-node", f.refresh$Mnnode$Fn61);
    put(obj, "update-size", f.lambda$Fn62);
    put(obj, "get-data", f.lambda$Fn63);
    put(obj, "set-data", f.lambda$Fn64);
    put(obj, "get-id", f.lambda$Fn65);
    put(obj, "name", f.lambda$Fn66);
    put(obj, "set-name", f.lambda$Fn67);
    // A hook that accepts the call and does nothing; it answers no values whatever it is given.
    put(obj, "before-rename", ignoreProc);
    put(obj, "get-x", f.lambda$Fn68);
    put(obj, "get-y", f.lambda$Fn69);
    put(obj, "get-style", f.lambda$Fn70);
    put(obj, "get-visible", f.lambda$Fn71);
    put(obj, "get-selected?", f.lambda$Fn72);
    put(obj, "set-style", f.lambda$Fn73);
    put(obj, "visible?", f.lambda$Fn74);
    put(obj, "set-x!", f.lambda$Fn75);
    put(obj, "set-y!", f.lambda$Fn76);
    put(obj, "set-emph-height", f.lambda$Fn77);
    put(obj, "get-position", f.lambda$Fn78);
    put(obj, "get-size", f.lambda$Fn79);
    put(obj, "in-count", f.lambda$Fn80);
    put(obj, "out-count", f.lambda$Fn81);
    put(obj, "tab-in-ref", f.lambda$Fn82);
    put(obj, "tab-out-ref", f.lambda$Fn83);
    put(obj, "has-in-tab", f.lambda$Fn84);
    put(obj, "has-out-tab", f.lambda$Fn86);
    put(obj, "get-tab-in", f.lambda$Fn88);
    put(obj, "get-tab-out", f.lambda$Fn89);
    put(obj, "in-connected?", f.lambda$Fn90);
    put(obj, "out-connected?", f.lambda$Fn91);
    put(obj, "decr-in", f.lambda$Fn92);
    put(obj, "decr-out", f.lambda$Fn93);
    put(obj, "incr-in", f.lambda$Fn94);
    put(obj, "incr-out", f.lambda$Fn95);
    put(obj, "hit", f.lambda$Fn96);
    put(obj, "set-draw", f.lambda$Fn99);
    put(obj, "set-node-text-draw", f.lambda$Fn100);
    put(obj, "set-size", f.lambda$Fn101);
    put(obj, "custom-tab-incr", f.lambda$Fn102);
    put(obj, "obj-type", nodeTypeProc);
    // Runs after all messages are stored, so the node's size is worked out once, from its name,
    // before the node is returned.
    f.updateSize(obj);
    return obj;
  }

  /**
   * Bindings for function create-tab: a tab of type 'in or 'out on the node, at (x, y), with an
   * optional name.
   */
  public static hashtable.HashTable createTab$V(Object x, Object y, Object type, Object node, Object editor, Object[] optName) {
    graph$Mneditor$frame7 f = new graph$Mneditor$frame7();
    f.x = x;
    f.y = y;
    f.type = type;
    f.node = node;
    f.editor = editor;
    // Only the first optional argument is used as the name, and extra ones are ignored; with none
    // the tab is unnamed (#f), and then a by-name lookup that compares with a name never matches
    // it.
    f.name = optName.length > 0 ? optName[0] : Boolean.FALSE;
    // A new tab has no lines: lines starts as the empty list.
    f.lines = LList.Empty;
    f.visible$Qu = f.custom$Mntab$Mndraw = Boolean.FALSE;
    hashtable.HashTable obj = objects.newObject$V(new Object[0]);
    put(obj, "clear-lines", f.lambda$Fn33);
    put(obj, "add-line", f.lambda$Fn34);
    put(obj, "line-del", f.lambda$Fn35);
    // Every tab shares this procedure, which answers through frame7.alwaysFalse whatever tab it is
    // sent to.
    put(obj, "selected?", tabSelectedProc);
    put(obj, "get-lines", f.lambda$Fn37);
    put(obj, "has-lines?", f.lambda$Fn38);
    put(obj, "visible?", f.lambda$Fn39);
    put(obj, "get-type", f.lambda$Fn40);
    put(obj, "get-node", f.lambda$Fn41);
    put(obj, "set-x!", f.lambda$Fn42);
    put(obj, "set-y!", f.lambda$Fn43);
    put(obj, "get-position", f.lambda$Fn44);
    put(obj, "get-anchor", f.lambda$Fn45);
    put(obj, "show", f.lambda$Fn46);
    put(obj, "hide", f.lambda$Fn47);
    put(obj, "hit", f.lambda$Fn48);
    put(obj, "name", f.lambda$Fn49);
    put(obj, "set-draw-func", f.lambda$Fn50);
    put(obj, "obj-type", tabTypeProc);
    return obj;
  }

  /**
   * Bindings for function create-line: a line from the source tab to the target tab.
   */
  public static hashtable.HashTable createLine(Object srcTab, Object dstTab, Object editor) {
    graph$Mneditor$frame f = new graph$Mneditor$frame();
    f.source = srcTab;
    f.target = dstTab;
    f.editor = editor;
    // A new line starts with no data, no ID, no custom drawing, and neither visible nor selected.
    f.data = f.ID = f.custom$Mnline$Mndraw = f.visible$Qu = Boolean.FALSE;
    f.selected$Qu = Boolean.FALSE;
    hashtable.HashTable obj = objects.newObject$V(new Object[0]);
    put(obj, "get-data", f.lambda$Fn1);
    put(obj, "set-data", f.lambda$Fn2);
    put(obj, "visible?", f.lambda$Fn3);
    put(obj, "selected?", f.lambda$Fn4);
    put(obj, "select", f.lambda$Fn5);
    put(obj, "deselect", f.lambda$Fn6);
    put(obj, "get-source", f.lambda$Fn7);
    put(obj, "get-target", f.lambda$Fn8);
    put(obj, "set-target!", f.lambda$Fn9);
    put(obj, "show", f.lambda$Fn10);
    put(obj, "hide", f.lambda$Fn11);
    put(obj, "hit", f.lambda$Fn12);
    put(obj, "set-custom-line-draw", f.lambda$Fn19);
    put(obj, "set-id", f.lambda$Fn20);
    put(obj, "get-id", f.lambda$Fn21);
    put(obj, "obj-type", lineTypeProc);
    return obj;
  }

  /**
   * The editor's mouse handler manager: 'get-event-handler answers the procedure the canvas gives
   * its mouse events to, which hands each to the handler set for its type with
   * 'set-mouse-handler! (type handler).
   */
  static hashtable.HashTable makeMouseHandlerManager() {
    // Only two messages are stored. The procedure that actually handles events, eventHandlerProc,
    // is reached through 'get-event-handler, not sent as a message.
    graph$Mneditor$frame37 f = new graph$Mneditor$frame37();
    f.handlers = srfi69.makeHashTable();
    hashtable.HashTable obj = objects.newObject$V(new Object[0]);
    put(obj, "get-event-handler", f.getEventHandlerProc);
    put(obj, "set-mouse-handler!", f.setMouseHandlerProc);
    return obj;
  }

  /**
   * The width of a node from the extent of its name: the name and its padding, at least
   * node-width.
   */
  static Object nodeWidth(Object width, Object height, Object descent, Object leading) {
    // Width is the name's width plus padding on both sides, at least node-width. A name 25 wide
    // gives max(60, 45) = 60, and one 70 wide gives 90. Height, descent and leading are ignored.
    return numbers.max(node$Mnwidth, AddOp.$Pl.apply2(width, AddOp.$Pl.apply2(PADDING, PADDING)));
  }

  /**
   * The name given to lambda$Fn104, the only procedure of this module created with a name.
   */
  static final SimpleSymbol NODE_WIDTH = Symbol.valueOf("node-width");
  public static final ModuleMethod lambda$Fn104;
  static final ModuleMethod tabSelectedProc;
  static final ModuleMethod nodeShowProc;
  static final ModuleMethod setTextHeightProc;
  static final ModuleMethod nodeTypeProc;
  static final ModuleMethod tabTypeProc;
  static final ModuleMethod lineTypeProc;
  static final ModuleMethod ignoreProc;
  public static graph$Mneditor $instance;

  static {
    // Selectors from 200 on, apart from the frames' own: 200 node width (4 arguments), 201 and 204
    // to 206 one argument (apply1), 202, 203 and 207 two (apply2).
    $instance = new graph$Mneditor();
    // $instance has to exist before these, since each ModuleMethod is bound to it and dispatches
    // its calls back into this class's apply methods.
    lambda$Fn104 = new ModuleMethod($instance, 200, NODE_WIDTH, 16388);
    tabSelectedProc = new ModuleMethod($instance, 201, null, 4097);
    nodeShowProc = new ModuleMethod($instance, 202, null, 8194);
    setTextHeightProc = new ModuleMethod($instance, 203, null, 8194);
    nodeTypeProc = new ModuleMethod($instance, 204, null, 4097);
    tabTypeProc = new ModuleMethod($instance, 205, null, 4097);
    lineTypeProc = new ModuleMethod($instance, 206, null, 4097);
    ignoreProc = new ModuleMethod($instance, 207, null, 8194);
    // Runs last in the static initializer, after every shared procedure is assigned, so the
    // required modules load once, when the class initialises.
    $instance.run();
  }

  public graph$Mneditor() {
    // Registers the module with ModuleInfo whenever an instance is made, including $instance.
    ModuleInfo.register(this);
  }

  public int match1(ModuleMethod proc, Object a1, CallContext ctx) {
    // Accepts 201 and 204 to 206, the one-argument procedures; 203, for example, falls to super.
    if (proc.selector != 201 && (proc.selector < 204 || proc.selector > 206))
      return super.match1(proc, a1, ctx);
    ctx.value1 = a1;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx) {
    // Accepts exactly 202, 203 and 207, the shared procedures that take the object and one more
    // argument.
    if (proc.selector != 202 && proc.selector != 203 && proc.selector != 207)
      return super.match2(proc, a1, a2, ctx);
    ctx.value1 = a1;
    ctx.value2 = a2;
    ctx.proc = proc;
    ctx.pc = 2;
    return 0;
  }

  public int match4(ModuleMethod proc, Object a1, Object a2, Object a3, Object a4, CallContext ctx) {
    // Only the node width procedure (200) takes four arguments.
    if (proc.selector != 200)
      return super.match4(proc, a1, a2, a3, a4, ctx);
    ctx.value1 = a1;
    ctx.value2 = a2;
    ctx.value3 = a3;
    ctx.value4 = a4;
    ctx.proc = proc;
    ctx.pc = 4;
    return 0;
  }

  public void apply(CallContext ctx) {
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod proc, Object self) {
    // The three type answers never depend on self; they return the constant symbols node, tab and
    // line.
    switch (proc.selector) {
    case 201:
      return graph$Mneditor$frame7.alwaysFalse(self);
    case 204:
      return Lit96;
    case 205:
      return Lit49;
    case 206:
      return Lit10;
    }
    return super.apply1(proc, self);
  }

  public Object apply2(ModuleMethod proc, Object self, Object a2) {
    switch (proc.selector) {
    case 202:
      return graph$Mneditor$frame10.lambda63show(self, a2);
    case 203:
      // setTextHeight's result is discarded, so callers always get no values back.
      graph$Mneditor$frame17.setTextHeight(self, a2);
      return Values.empty;
    case 207:
      // before-rename lands here and is ignored for any arguments.
      return Values.empty;
    }
    return super.apply2(proc, self, a2);
  }

  public Object apply4(ModuleMethod proc, Object a1, Object a2, Object a3, Object a4) {
    if (proc.selector != 200)
      return super.apply4(proc, a1, a2, a3, a4);
    // The four arguments pass straight to nodeWidth, which uses only the first.
    return nodeWidth(a1, a2, a3, a4);
  }
}
