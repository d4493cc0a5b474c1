/*
 * Holds the state and behaviour of one node in a graph editor, packaged as a Kawa ModuleBody whose
 * ModuleMethod objects are routed by selector number. The node keeps its position, size, colours,
 * style, data and two tables of tabs, tab$Mnin and tab$Mnout, keyed by consecutive integers, and
 * it paints itself on a Graphics context it asks the editor for. Several mutators (setName,
 * setStyle, setEmphHeight and the tab add and remove pair) share one order: hide the node, change
 * the state, recompute width or height, show it again, then ask the editor's Lit120 or Lit177
 * message. Adding or removing a tab widens the node so both tab rows fit and re-lays that row
 * across the box, while setX re-lays tabs horizontally and setY vertically. Callers reach each
 * Java method through a ModuleMethod whose selector the match and apply methods below send to it.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.lispexpr.LangObjType;
import gnu.kawa.slib.srfi69;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.PropertySet;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import gnu.math.RealNum;

import java.awt.Graphics;

import kawa.lib.kawa.hashtable;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.lib.rnrs.hashtables;
import kawa.standard.Scheme;
import kawa.standard.call_with_values;

/**
 * The fields below are shared by every method of one node instance; the frame objects created in
 * draw, in the width and height helpers, in hasInTab, hasOutTab and locateTab get this instance as
 * their staticLink, so the procedures they hold read and write these same fields.
 */
public class graph$Mneditor$frame10 extends ModuleBody
{
  /**
   * Display name; setName stores it and then recomputes width from the measured size, so name and
   * width change together there.
   */
  Object name;
  /**
   * In-side tabs keyed from the start index Lit114 up to size minus one; new tabs are stored at
   * key size and tabDecr deletes only key size minus one, which keeps the keys consecutive for the
   * size-bounded loops in this class.
   */
  hashtable.HashTable tab$Mnin;
  Object text$Mncolor;
  Object x;
  Object emph$Mnheight;
  /**
   * Last show flag passed to draw; setNodeColor, setTextColor and refreshNode hand it back to draw
   * so a repaint leaves the node shown or hidden as it was.
   */
  Object visible$Qu;
  /**
   * Box height used by every paint and tab-position formula; set from the measured height, from
   * setSize, or by setEmphHeight.
   */
  Object height;
  /**
   * Out-side tabs, kept under the same key rule as tab$Mnin.
   */
  hashtable.HashTable tab$Mnout;
  /**
   * Hide procedure, selector 64 with exactly two arguments, routed by apply2 to lambda64hide.
   */
  Procedure hide;
  Object node$Mncolor;
  /**
   * Box width used by painting and tab layout; tabIncr and tabDecr may raise it above the measured
   * width so the tab rows fit.
   */
  Object width;
  Object id;
  Object y;
  Object data;
  Object style;
  Object editor;
  /**
   * Last selected flag passed to draw, reused by the repaint helpers together with visible$Qu.
   */
  Object is$Mnselected$Qu;
  /**
   * Procedure stored by setNodeTextDraw.
   */
  Object custom$Mnnode$Mntext$Mndraw;
  /**
   * Procedure stored by setDraw; when it holds a procedure, draw calls it instead of painting the
   * built-in box.
   */
  Object custom$Mndraw;
  /**
   * Draw procedure, selector 63, registered under the name Lit115, which the show, hide and
   * repaint helpers send to self; 12291 packs three required arguments as (3 << 12) | 3.
   */
  final ModuleMethod draw$Fn55 = new ModuleMethod(this, 63, graph$Mneditor.Lit115, 12291);
  final ModuleMethod set$Mnnode$Mncolor$Fn59;
  final ModuleMethod set$Mntext$Mncolor$Fn60;
  final ModuleMethod refresh$Mnnode$Fn61;
  final ModuleMethod lambda$Fn62;
  final ModuleMethod lambda$Fn63;
  final ModuleMethod lambda$Fn64;
  final ModuleMethod lambda$Fn65;
  final ModuleMethod lambda$Fn66;
  final ModuleMethod lambda$Fn67;
  final ModuleMethod lambda$Fn68;
  final ModuleMethod lambda$Fn69;
  final ModuleMethod lambda$Fn70;
  final ModuleMethod lambda$Fn71;
  final ModuleMethod lambda$Fn72;
  final ModuleMethod lambda$Fn73;
  final ModuleMethod lambda$Fn74;
  final ModuleMethod lambda$Fn75;
  final ModuleMethod lambda$Fn76;
  final ModuleMethod lambda$Fn77;
  final ModuleMethod lambda$Fn78;
  final ModuleMethod lambda$Fn79;
  final ModuleMethod lambda$Fn80;
  final ModuleMethod lambda$Fn81;
  final ModuleMethod lambda$Fn82;
  final ModuleMethod lambda$Fn83;
  final ModuleMethod lambda$Fn84;
  final ModuleMethod lambda$Fn86;
  final ModuleMethod lambda$Fn88;
  final ModuleMethod lambda$Fn89;
  final ModuleMethod lambda$Fn90;
  final ModuleMethod lambda$Fn91;
  final ModuleMethod lambda$Fn92;
  final ModuleMethod lambda$Fn93;
  final ModuleMethod lambda$Fn94;
  final ModuleMethod lambda$Fn95;
  final ModuleMethod lambda$Fn96;
  final ModuleMethod lambda$Fn99;
  final ModuleMethod lambda$Fn100;
  final ModuleMethod lambda$Fn101;
  final ModuleMethod lambda$Fn102;

  /**
   * Each ModuleMethod pairs this body with a selector number and a packed argument count, (max <<
   * 12) | min: 4097 is exactly one argument, 8194 two, 12291 three, 16388 four, 20485 five, and
   * -4095 is (-1 << 12) | 1, at least one with no upper bound. Every selector made here needs a
   * matching case in the match and apply methods below, or the call falls through to the
   * ModuleBody defaults.
   */
  public graph$Mneditor$frame10()
  {
    this.hide = new ModuleMethod(this, 64, graph$Mneditor.Lit21, 8194);
    this.set$Mnnode$Mncolor$Fn59 = new ModuleMethod(this, 65, graph$Mneditor.Lit165, 8194);
    this.set$Mntext$Mncolor$Fn60 = new ModuleMethod(this, 66, graph$Mneditor.Lit166, 8194);
    this.refresh$Mnnode$Fn61 = new ModuleMethod(this, 67, graph$Mneditor.Lit167, 4097);
    // The source-location property attaches the Scheme source position to the procedure; the same
    // pattern repeats for every unnamed procedure below.
    ModuleMethod updateSizeMethod = new ModuleMethod(this, 68, null, 4097);
    ((PropertySet)updateSizeMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:830");
    this.lambda$Fn62 = updateSizeMethod;
    ModuleMethod getDataMethod = new ModuleMethod(this, 69, null, 4097);
    ((PropertySet)getDataMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:832");
    this.lambda$Fn63 = getDataMethod;
    ModuleMethod setDataMethod = new ModuleMethod(this, 70, null, 8194);
    ((PropertySet)setDataMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:834");
    this.lambda$Fn64 = setDataMethod;
    ModuleMethod getIdMethod = new ModuleMethod(this, 71, null, 4097);
    ((PropertySet)getIdMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:836");
    this.lambda$Fn65 = getIdMethod;
    ModuleMethod getNameMethod = new ModuleMethod(this, 72, null, 4097);
    ((PropertySet)getNameMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:838");
    this.lambda$Fn66 = getNameMethod;
    ModuleMethod setNameMethod = new ModuleMethod(this, 73, null, 8194);
    ((PropertySet)setNameMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:840");
    this.lambda$Fn67 = setNameMethod;
    ModuleMethod getXMethod = new ModuleMethod(this, 74, null, 4097);
    ((PropertySet)getXMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:850");
    this.lambda$Fn68 = getXMethod;
    ModuleMethod getYMethod = new ModuleMethod(this, 75, null, 4097);
    ((PropertySet)getYMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:852");
    this.lambda$Fn69 = getYMethod;
    ModuleMethod getStyleMethod = new ModuleMethod(this, 76, null, 4097);
    ((PropertySet)getStyleMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:854");
    this.lambda$Fn70 = getStyleMethod;
    ModuleMethod getVisibleMethod = new ModuleMethod(this, 77, null, 4097);
    ((PropertySet)getVisibleMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:856");
    this.lambda$Fn71 = getVisibleMethod;
    ModuleMethod getSelectedMethod = new ModuleMethod(this, 78, null, 4097);
    ((PropertySet)getSelectedMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:858");
    this.lambda$Fn72 = getSelectedMethod;
    ModuleMethod setStyleMethod = new ModuleMethod(this, 79, null, 8194);
    ((PropertySet)setStyleMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:860");
    this.lambda$Fn73 = setStyleMethod;
    ModuleMethod isVisibleMethod = new ModuleMethod(this, 80, null, 4097);
    ((PropertySet)isVisibleMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:867");
    this.lambda$Fn74 = isVisibleMethod;
    ModuleMethod setXMethod = new ModuleMethod(this, 81, null, 8194);
    ((PropertySet)setXMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:869");
    this.lambda$Fn75 = setXMethod;
    ModuleMethod setYMethod = new ModuleMethod(this, 82, null, 8194);
    ((PropertySet)setYMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:872");
    this.lambda$Fn76 = setYMethod;
    ModuleMethod setEmphHeightMethod = new ModuleMethod(this, 83, null, 8194);
    ((PropertySet)setEmphHeightMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:875");
    this.lambda$Fn77 = setEmphHeightMethod;
    ModuleMethod getPositionMethod = new ModuleMethod(this, 84, null, 4097);
    ((PropertySet)getPositionMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:878");
    this.lambda$Fn78 = getPositionMethod;
    ModuleMethod getSizeMethod = new ModuleMethod(this, 85, null, 4097);
    ((PropertySet)getSizeMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:880");
    this.lambda$Fn79 = getSizeMethod;
    ModuleMethod inCountMethod = new ModuleMethod(this, 86, null, 4097);
    ((PropertySet)inCountMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:883");
    this.lambda$Fn80 = inCountMethod;
    ModuleMethod outCountMethod = new ModuleMethod(this, 87, null, 4097);
    ((PropertySet)outCountMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:886");
    this.lambda$Fn81 = outCountMethod;
    ModuleMethod getInNodeMethod = new ModuleMethod(this, 88, null, 8194);
    ((PropertySet)getInNodeMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:889");
    this.lambda$Fn82 = getInNodeMethod;
    ModuleMethod getOutNodeMethod = new ModuleMethod(this, 89, null, 8194);
    ((PropertySet)getOutNodeMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:894");
    this.lambda$Fn83 = getOutNodeMethod;
    ModuleMethod hasInTabMethod = new ModuleMethod(this, 90, null, 8194);
    ((PropertySet)hasInTabMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:900");
    this.lambda$Fn84 = hasInTabMethod;
    ModuleMethod hasOutTabMethod = new ModuleMethod(this, 91, null, 8194);
    ((PropertySet)hasOutTabMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:908");
    this.lambda$Fn86 = hasOutTabMethod;
    ModuleMethod getTabInMethod = new ModuleMethod(this, 92, null, 4097);
    ((PropertySet)getTabInMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:915");
    this.lambda$Fn88 = getTabInMethod;
    ModuleMethod getTabOutMethod = new ModuleMethod(this, 93, null, 4097);
    ((PropertySet)getTabOutMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:917");
    this.lambda$Fn89 = getTabOutMethod;
    ModuleMethod isInConnectedMethod = new ModuleMethod(this, 94, null, 4097);
    ((PropertySet)isInConnectedMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:919");
    this.lambda$Fn90 = isInConnectedMethod;
    ModuleMethod isOutConnectedMethod = new ModuleMethod(this, 95, null, 4097);
    ((PropertySet)isOutConnectedMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:922");
    this.lambda$Fn91 = isOutConnectedMethod;
    ModuleMethod decrInMethod = new ModuleMethod(this, 96, null, 4097);
    ((PropertySet)decrInMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:925");
    this.lambda$Fn92 = decrInMethod;
    ModuleMethod decrOutMethod = new ModuleMethod(this, 97, null, 4097);
    ((PropertySet)decrOutMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:928");
    this.lambda$Fn93 = decrOutMethod;
    // incrIn and incrOut take self plus an optional tab name, hence -4095; applyN splits args[0]
    // off before calling them.
    ModuleMethod incrInMethod = new ModuleMethod(this, 98, null, -4095);
    ((PropertySet)incrInMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:931");
    this.lambda$Fn94 = incrInMethod;
    ModuleMethod incrOutMethod = new ModuleMethod(this, 99, null, -4095);
    ((PropertySet)incrOutMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:936");
    this.lambda$Fn95 = incrOutMethod;
    ModuleMethod locateTabMethod = new ModuleMethod(this, 100, null, 16388);
    ((PropertySet)locateTabMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:945");
    this.lambda$Fn96 = locateTabMethod;
    ModuleMethod setDrawMethod = new ModuleMethod(this, 101, null, 8194);
    ((PropertySet)setDrawMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:948");
    this.lambda$Fn99 = setDrawMethod;
    ModuleMethod setNodeTextDrawMethod = new ModuleMethod(this, 102, null, 8194);
    ((PropertySet)setNodeTextDrawMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:951");
    this.lambda$Fn100 = setNodeTextDrawMethod;
    ModuleMethod setSizeMethod = new ModuleMethod(this, 103, null, 12291);
    ((PropertySet)setSizeMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:958");
    this.lambda$Fn101 = setSizeMethod;
    // addTabNode takes five arguments, more than match4 covers, so matchN and applyN handle
    // selector 104.
    ModuleMethod addTabNodeMethod = new ModuleMethod(this, 104, null, 20485);
    ((PropertySet)addTabNodeMethod).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:962");
    this.lambda$Fn102 = addTabNodeMethod;
  }

  /**
   * Records show and selected in the node's fields, paints through custom$Mndraw or the built-in
   * box, runs the frame's call_with_values pair, and then shows or hides every tab to match show.
   * The result is Values.empty, so callers get no value back.
   */
  public Object lambda58draw(Object self, Object show, Object selected)
  {
    // The frame holds self and the dc for the two procedures given to call_with_values near the
    // end; its staticLink lets them reach this node's fields.
    graph$Mneditor$frame10$1graph$Mneditor$frame11 frame = new graph$Mneditor$frame10$1graph$Mneditor$frame11();
    frame.staticLink = this;
    frame.self = self;
    this.visible$Qu = show;
    this.is$Mnselected$Qu = selected;
    // Lit24 is the editor message that returns the drawing context; this class asks for it again
    // on each paint and each size measurement rather than keeping it.
    frame.dc = objects.ask$V(this.editor, graph$Mneditor.Lit24, new Object[0]);
    // A stored procedure replaces the built-in box and is called with dc, x, y, bg$Mncolor, the
    // selected flag and data; it is given bg$Mncolor even for a selected node, because the grey
    // choice below is made only on the built-in path.
    if (misc.isProcedure(this.custom$Mndraw))
    {
      ((Procedure)Scheme.applyToArgs).applyN(new Object[] { this.custom$Mndraw, frame.dc, this.x, this.y, color.bg$Mncolor, selected, this.data });
    }
    else
    {
      Object selected$Qu = selected;
      Object showNode = show;
      Object dc = objects.ask$V(this.editor, graph$Mneditor.Lit24, new Object[0]);
      Object bgcolor = Boolean.FALSE;
      // True only when show and selected are both non-#f: show #t with selected #t gives grey,
      // while show #t with selected #f, or show #f with anything, gives the background colour.
      if (showNode != Boolean.FALSE ? selected$Qu != Boolean.FALSE : showNode != Boolean.FALSE)
        bgcolor = color.grey$Mncolor;
      else
        bgcolor = color.bg$Mncolor;

      // Promise.force resolves a lazy dc before the cast, and a ClassCastException becomes a
      // WrongType error naming the Scheme procedure and argument index; the same guard precedes
      // every drawing call in this class. The fill runs from x minus width/Lit100 and y minus
      // height/Lit101 minus Lit4 down to y plus height/Lit106 plus Lit4, so Lit4 pads top and
      // bottom alike.
      Object forcedDc = Promise.force(dc, Graphics.class);
      Graphics graphics;
      try
      {
        graphics = (Graphics)forcedDc;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "rectangle-fill", 0, forcedDc);
      }
      // background; its right edge moves further out when the style draws extra squares
      graphics$Mnkawa.rectangleFill$V(graphics,
          ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.x, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit100)),
          ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.y, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit101)), graph$Mneditor.Lit4),
          lists.member(graph$Mneditor.Lit102, lambda59getStyle()) != Boolean.FALSE
              ? ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(graph$Mneditor.Lit103, this.x), ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit104))
              : ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(this.x, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit105)),
          ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(this.y, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit106)), graph$Mneditor.Lit4),
          bgcolor, graph$Mneditor.Lit38, new Object[0]);
      // The two extra squares sit at x plus Lit107 and x plus Lit109, raised by Lit108 and Lit110,
      // and are painted before the square at (x, y), so that square paints over any overlap.
      if (lists.member(graph$Mneditor.Lit102, lambda59getStyle()) != Boolean.FALSE)
      {
        lambda60drawnodesquare(dc, showNode, ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(this.x, graph$Mneditor.Lit107),
            ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.y, graph$Mneditor.Lit108));
        lambda60drawnodesquare(dc, showNode, ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(this.x, graph$Mneditor.Lit109),
            ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.y, graph$Mneditor.Lit110));
      }
      lambda60drawnodesquare(dc, showNode, this.x, this.y);
    }
    // call_with_values hands the values produced by the frame's first procedure to its second;
    // this runs on both the custom and the built-in path.
    call_with_values.callWithValues(frame.lambda$Fn56, frame.lambda$Fn57);
    IntNum i;
    IntNum current;
    Object tab;
    // Walk the in tabs from the start index up to the current size; each tab gets Lit20 when show
    // is true and Lit21, the name hide is registered under, when it is false.
    i = graph$Mneditor.Lit114;
    while (!(IntNum.compare(i, hashtables.hashtableSize(this.tab$Mnin)) == 0))
    {
      current = i;
      tab = myhashtable.hashTableGet$V(this.tab$Mnin, i, new Object[] { Boolean.FALSE });
      i = IntNum.add(current, 1);
      if (show != Boolean.FALSE)
        objects.ask$V(tab, graph$Mneditor.Lit20, new Object[0]);
      else
        objects.ask$V(tab, graph$Mneditor.Lit21, new Object[0]);
    }
    // The out tabs get the same messages; this loop's lookup passes no default value, unlike the
    // in loop.
    i = graph$Mneditor.Lit114;
    while (!(IntNum.compare(i, hashtables.hashtableSize(this.tab$Mnout)) == 0))
    {
      current = i;
      tab = myhashtable.hashTableGet$V(this.tab$Mnout, i, new Object[0]);
      i = IntNum.add(current, 1);
      if (show != Boolean.FALSE)
        objects.ask$V(tab, graph$Mneditor.Lit20, new Object[0]);
      else
        objects.ask$V(tab, graph$Mneditor.Lit21, new Object[0]);
    }
    return Values.empty;
  }

  /**
   * Returns the raw style; draw tests it with lists.member for Lit102, so style has to be a list
   * for that test to work.
   */
  public Object lambda59getStyle()
  {
    return this.style;
  }

  /**
   * Paints one square spanning bx minus width/Lit186 to bx plus width/Lit188 and by minus
   * height/Lit187 to by plus height/Lit189, filled with node$Mncolor when show is true and with
   * white when it is false, then draws four edge lines over the fill. The dc is forced and cast
   * again before each of the five drawing calls.
   */
  public void lambda60drawnodesquare(Object dc, Object show, Object bx, Object by)
  {
    if (show != Boolean.FALSE)
    {
      Object forcedDc = Promise.force(dc, Graphics.class);
      Graphics graphics;
      try
      {
        graphics = (Graphics)forcedDc;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "rectangle-fill", 0, forcedDc);
      }
      graphics$Mnkawa.rectangleFill$V(graphics,
          ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit186)),
          ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit187)),
          ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit188)),
          ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit189)),
          this.node$Mncolor, graph$Mneditor.Lit38, new Object[0]);
    }
    else
    {
      Object forcedDc = Promise.force(dc, Graphics.class);
      Graphics graphics;
      try
      {
        graphics = (Graphics)forcedDc;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "rectangle-fill", 0, forcedDc);
      }
      // A hidden node still gets a filled square, but in white with its own divisor constants, so
      // hiding paints over the old square rather than leaving it.
      graphics$Mnkawa.rectangleFill$V(graphics,
          ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit190)),
          ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit191)),
          ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit192)),
          ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit193)),
          color.white$Mncolor, graph$Mneditor.Lit38, new Object[0]);
    }
    // white left and top edges, black bottom and right edges
    Object forcedDc1 = Promise.force(dc, Graphics.class);
    Graphics graphics1;
    try
    {
      graphics1 = (Graphics)forcedDc1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "drawline", 0, forcedDc1);
    }
    // Left edge line, from the top to the bottom of the square at its left x.
    graphics$Mnkawa.drawline$V(graphics1,
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit194)),
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit195)),
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit196)),
        ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit197)),
        color.white$Mncolor, graph$Mneditor.Lit38, new Object[0]);
    Object forcedDc2 = Promise.force(dc, Graphics.class);
    Graphics graphics2;
    try
    {
      graphics2 = (Graphics)forcedDc2;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "drawline", 0, forcedDc2);
    }
    // Top edge line across the square at its upper y.
    graphics$Mnkawa.drawline$V(graphics2,
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit198)),
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit199)),
        ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit200)),
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit201)),
        color.white$Mncolor, graph$Mneditor.Lit38, new Object[0]);
    Object forcedDc3 = Promise.force(dc, Graphics.class);
    Graphics graphics3;
    try
    {
      graphics3 = (Graphics)forcedDc3;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "drawline", 0, forcedDc3);
    }
    // Bottom edge line; both of its y ends are moved from the lower edge by subtracting Lit204 and
    // Lit207.
    graphics$Mnkawa.drawline$V(graphics3,
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit202)),
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit203)), graph$Mneditor.Lit204),
        ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit205)),
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit206)), graph$Mneditor.Lit207),
        color.black$Mncolor, graph$Mneditor.Lit38, new Object[0]);
    Object forcedDc4 = Promise.force(dc, Graphics.class);
    Graphics graphics4;
    try
    {
      graphics4 = (Graphics)forcedDc4;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "drawline", 0, forcedDc4);
    }
    // Right edge line; its lower end is moved by subtracting Lit212 in the same way.
    graphics$Mnkawa.drawline$V(graphics4,
        ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit208)),
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit209)),
        ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(bx, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.width, graph$Mneditor.Lit210)),
        ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(by, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit211)), graph$Mneditor.Lit212),
        color.black$Mncolor, graph$Mneditor.Lit38, new Object[0]);
  }

  /**
   * Sends self the Lit115 draw message with show #t, keeping the caller's selected flag.
   */
  public static Object lambda63show(Object self, Object selected)
  {
    return objects.ask$V(self, graph$Mneditor.Lit115, new Object[] { Boolean.TRUE, selected });
  }

  /**
   * Reached through the hide field; it redraws with show #f, which paints the box in the
   * background colour, fills the square white and sends each tab Lit21.
   */
  public static Object lambda64hide(Object self, Object selected)
  {
    return objects.ask$V(self, graph$Mneditor.Lit115, new Object[] { Boolean.FALSE, selected });
  }

  /**
   * Stores the colour, repaints with the last visible and selected flags so neither changes, and
   * returns whatever the editor's Lit116 message returns.
   */
  public Object lambda65setNodeColor(Object self, Object inColor)
  {
    this.node$Mncolor = inColor;
    objects.ask$V(self, graph$Mneditor.Lit115, new Object[] { this.visible$Qu, this.is$Mnselected$Qu });
    return objects.ask$V(this.editor, graph$Mneditor.Lit116, new Object[0]);
  }

  /**
   * Same store, repaint and editor Lit116 sequence as lambda65setNodeColor, applied to
   * text$Mncolor.
   */
  public Object lambda66setTextColor(Object self, Object inColor)
  {
    this.text$Mncolor = inColor;
    objects.ask$V(self, graph$Mneditor.Lit115, new Object[] { this.visible$Qu, this.is$Mnselected$Qu });
    return objects.ask$V(this.editor, graph$Mneditor.Lit116, new Object[0]);
  }

  /**
   * Repaints in the current visible and selected state without changing any field, then asks the
   * editor's Lit116 message.
   */
  public Object lambda67refreshNode(Object self)
  {
    objects.ask$V(self, graph$Mneditor.Lit115, new Object[] { this.visible$Qu, this.is$Mnselected$Qu });
    return objects.ask$V(this.editor, graph$Mneditor.Lit116, new Object[0]);
  }

  /**
   * Replaces width and height with freshly measured values, so a width that tabIncr or tabDecr
   * raised above the measured width drops back to it; no repaint or tab relayout follows.
   */
  void updateSize(Object self)
  {
    this.width = lambda69getRealWidth();
    this.height = lambda70getRealHeight();
  }

  /**
   * Asks the editor for a dc, then returns what call_with_values yields when the frame's producer
   * feeds the module's lambda$Fn104; a new dc is fetched on every call.
   */
  public Object lambda69getRealWidth()
  {
    graph$Mneditor$frame10$1graph$Mneditor$frame15 frame = new graph$Mneditor$frame10$1graph$Mneditor$frame15();
    frame.staticLink = this;
    frame.dc = objects.ask$V(this.editor, graph$Mneditor.Lit24, new Object[0]);
    return call_with_values.callWithValues(frame.lambda$Fn103, graph$Mneditor.lambda$Fn104);
  }

  /**
   * Same measurement pattern as lambda69getRealWidth, with both procedures taken from the height
   * frame.
   */
  public Object lambda70getRealHeight()
  {
    graph$Mneditor$frame10$1graph$Mneditor$frame16 frame = new graph$Mneditor$frame10$1graph$Mneditor$frame16();
    frame.staticLink = this;
    frame.dc = objects.ask$V(this.editor, graph$Mneditor.Lit24, new Object[0]);
    return call_with_values.callWithValues(frame.lambda$Fn105, frame.lambda$Fn106);
  }

  Object getData(Object self)
  {
    return this.data;
  }

  /**
   * Stores dat with no repaint and no editor call.
   */
  void setData(Object self, Object dat)
  {
    this.data = dat;
  }

  Object getId(Object self)
  {
    return this.id;
  }

  Object getName(Object self)
  {
    return this.name;
  }

  /**
   * Hides the node while width still holds the old value, so the erase covers the old box; then
   * sends self Lit119 with the new string, stores it, re-measures width, shows again with Lit20
   * and gives id to the editor's Lit120. Re-measuring drops any extra width that tabs had added.
   */
  Object setName(Object self, Object str)
  {
    objects.ask$V(self, graph$Mneditor.Lit21, new Object[] { Boolean.FALSE });
    objects.ask$V(self, graph$Mneditor.Lit119, new Object[] { str });
    this.name = str;
    this.width = lambda69getRealWidth();
    objects.ask$V(self, graph$Mneditor.Lit20, new Object[] { Boolean.FALSE });
    return objects.ask$V(this.editor, graph$Mneditor.Lit120, new Object[] { this.id });
  }

  Object getX(Object self)
  {
    return this.x;
  }

  Object getY(Object self)
  {
    return this.y;
  }

  Object getStyle(Object self)
  {
    return this.style;
  }

  Object getVisible(Object self)
  {
    return this.visible$Qu;
  }

  Object getSelected(Object self)
  {
    return this.is$Mnselected$Qu;
  }

  /**
   * Style changes the background extent and the extra squares in draw, so the node is hidden under
   * the old style and shown under the new one before the editor's Lit120 gets the id.
   */
  Object setStyle(Object self, Object inStyle)
  {
    objects.ask$V(self, graph$Mneditor.Lit21, new Object[] { Boolean.FALSE });
    this.style = inStyle;
    objects.ask$V(self, graph$Mneditor.Lit20, new Object[] { Boolean.FALSE });
    return objects.ask$V(this.editor, graph$Mneditor.Lit120, new Object[] { this.id });
  }

  /**
   * Reads the same field as getVisible: the last show flag given to draw.
   */
  Object isVisible(Object self)
  {
    return this.visible$Qu;
  }

  /**
   * Stores x, snapped when the editor's Lit127 answer is true, then re-lays both tab rows across
   * the box; setX neither hides nor redraws the node itself.
   */
  Object setX(Object self, Object cx)
  {
    Object arg0;
    // snap to the grid when the editor asks for it
    if (objects.ask$V(this.editor, graph$Mneditor.Lit127, new Object[0]) != Boolean.FALSE)
    {
      // Snapping: the quotient cx / Lit128 is forced to a real, rounded with Scheme round, which
      // takes ties to even, and multiplied back by Lit128; for a grid step g and cx = 2.5g the
      // quotient 2.5 rounds to 2, giving 2g.
      Object func = gnu.kawa.functions.DivideOp.div;
      arg0 = ((Procedure)func).apply2(cx, graph$Mneditor.Lit128);
      Object quotient = Promise.force(arg0, RealNum.class);
      try
      {
        arg0 = LangObjType.coerceRealNum(quotient);
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "round", 1, quotient);
      }
      Object xgridnum = numbers.round((RealNum)arg0);
      this.x = ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(graph$Mneditor.Lit128, xgridnum);
    }
    else
    {
      this.x = cx;
    }
    Object result;
    // All tab positioning is inside a try that catches Throwable, prints it with its stack trace
    // and returns Values.empty, so a failure here leaves x already updated and later tabs unmoved.
    try
    {
      // n$Mn1 is the in count minus one, so req$Mnwidth = ((n-1)*2 + 3)*16 = (2n+1)*16: 3 tabs
      // give 112, and an empty table gives 16 while the loop moves nothing.
      int n$Mn1 = hashtables.hashtableSize(this.tab$Mnin) - 1;
      DFloNum req$Mnwidth = DFloNum.make(((double) (n$Mn1 + n$Mn1) + 3) * 16);
      // left is the spare width, width minus req$Mnwidth, scaled by Lit129; sx starts at x minus
      // width*Lit130 plus left plus Lit131, and each tab is sent Lit57 with sx, which then
      // advances by Lit132.
      Object left = ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.width, req$Mnwidth), graph$Mneditor.Lit129);
      Object sx = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.x, ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(this.width, graph$Mneditor.Lit130)), left), graph$Mneditor.Lit131);
      IntNum i$Mn = graph$Mneditor.Lit114;
      while (!(IntNum.compare(i$Mn, hashtables.hashtableSize(this.tab$Mnin)) == 0))
      {
        IntNum arg1 = i$Mn;
        Object tab = myhashtable.hashTableGet$V(this.tab$Mnin, i$Mn, new Object[] { Boolean.FALSE });
        i$Mn = IntNum.add(arg1, 1);
        objects.ask$V(tab, graph$Mneditor.Lit57, new Object[] { sx });
        sx = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(sx, graph$Mneditor.Lit132);
      }
      // Out tabs are spread the same way from their own count with constants Lit133 to Lit136, so
      // the two rows are laid out independently of each other.
      int n$Mn2 = hashtables.hashtableSize(this.tab$Mnout) - 1;
      DFloNum req$Mnwidth0 = DFloNum.make(((double) (n$Mn2 + n$Mn2) + 3) * 16);
      Object left0 = ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.width, req$Mnwidth0), graph$Mneditor.Lit133);
      Object sx0 = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.x, ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(this.width, graph$Mneditor.Lit134)), left0), graph$Mneditor.Lit135);
      IntNum i$Mn0 = graph$Mneditor.Lit114;
      while (!(IntNum.compare(i$Mn0, hashtables.hashtableSize(this.tab$Mnout)) == 0))
      {
        IntNum arg1 = i$Mn0;
        Object tab0 = myhashtable.hashTableGet$V(this.tab$Mnout, i$Mn0, new Object[] { Boolean.FALSE });
        i$Mn0 = IntNum.add(arg1, 1);
        objects.ask$V(tab0, graph$Mneditor.Lit57, new Object[] { sx0 });
        sx0 = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(sx0, graph$Mneditor.Lit136);
      }
      result = Values.empty;
    }
    catch (Throwable ex)
    {
      // Reports the failure on the Scheme output port and the stack trace, then returns no value
      // instead of rethrowing.
      ports.display(ex.toString());
      ports.newline();
      ex.printStackTrace();
      result = Values.empty;
    }
    return result;
  }

  /**
   * Snaps y like setX but with Lit137 as both divisor and multiplier, then sends every tab its new
   * y with Lit58; unlike setX there is no try, so an error from a tab reaches the caller.
   */
  Object setY(Object self, Object cy)
  {
    Object arg0;
    // snap to the grid when the editor asks for it
    if (objects.ask$V(this.editor, graph$Mneditor.Lit127, new Object[0]) != Boolean.FALSE)
    {
      Object func = gnu.kawa.functions.DivideOp.div;
      arg0 = ((Procedure)func).apply2(cy, graph$Mneditor.Lit137);
      Object quotient = Promise.force(arg0, RealNum.class);
      try
      {
        arg0 = LangObjType.coerceRealNum(quotient);
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "round", 1, quotient);
      }
      Object ygridnum = numbers.round((RealNum)arg0);
      this.y = ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(graph$Mneditor.Lit137, ygridnum);
    }
    else
    {
      this.y = cy;
    }
    IntNum i$Mn = graph$Mneditor.Lit114;
    while (!(IntNum.compare(i$Mn, hashtables.hashtableSize(this.tab$Mnin)) == 0))
    {
      IntNum arg1 = i$Mn;
      Object tab = myhashtable.hashTableGet$V(this.tab$Mnin, i$Mn, new Object[] { Boolean.FALSE });
      i$Mn = IntNum.add(arg1, 1);
      // In tabs get y minus height/Lit138 minus Lit139.
      objects.ask$V(tab, graph$Mneditor.Lit58, new Object[] { ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.y, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit138)), graph$Mneditor.Lit139) });
    }
    IntNum i$Mn0 = graph$Mneditor.Lit114;
    while (!(IntNum.compare(i$Mn0, hashtables.hashtableSize(this.tab$Mnout)) == 0))
    {
      IntNum arg1 = i$Mn0;
      Object tab0 = myhashtable.hashTableGet$V(this.tab$Mnout, i$Mn0, new Object[] { Boolean.FALSE });
      i$Mn0 = IntNum.add(arg1, 1);
      // Out tabs get y plus height/Lit140 plus Lit141.
      objects.ask$V(tab0, graph$Mneditor.Lit58, new Object[] { ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(this.y, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit140)), graph$Mneditor.Lit141) });
    }
    return Values.empty;
  }

  /**
   * Stores emph$Mnheight between hide and show and then re-measures height, in the same hide,
   * change, show, Lit120 order as setName.
   */
  Object setEmphHeight(Object self, Object inHeight)
  {
    objects.ask$V(self, graph$Mneditor.Lit21, new Object[] { Boolean.FALSE });
    this.emph$Mnheight = inHeight;
    this.height = lambda70getRealHeight();
    objects.ask$V(self, graph$Mneditor.Lit20, new Object[] { Boolean.FALSE });
    return objects.ask$V(this.editor, graph$Mneditor.Lit120, new Object[] { this.id });
  }

  /**
   * Returns two values, not a list, so a caller has to receive them with call-with-values or
   * another multiple-value form; getSize does the same for width and height.
   */
  Object getPosition(Object self)
  {
    return misc.values(new Object[] { this.x, this.y });
  }

  Object getSize(Object self)
  {
    return misc.values(new Object[] { this.width, this.height });
  }

  /**
   * Returns a Java int, boxed when apply1 hands it back.
   */
  int inCount(Object self)
  {
    return hashtables.hashtableSize(this.tab$Mnin);
  }

  int outCount(Object self)
  {
    return hashtables.hashtableSize(this.tab$Mnout);
  }

  /**
   * An index below Lit114 yields Values.empty, while an index at or above it with no entry yields
   * #f from the lookup default, so the two misses look different to a caller.
   */
  Object getInNode(Object self, Object i)
  {
    Object result;
    if (NumberCompare.$Gr$Eq(i, graph$Mneditor.Lit114))
      result = myhashtable.hashTableGet$V(this.tab$Mnin, i, new Object[] { Boolean.FALSE });
    else
      result = Values.empty;
    return result;
  }

  Object getOutNode(Object self, Object i)
  {
    Object result;
    if (NumberCompare.$Gr$Eq(i, graph$Mneditor.Lit114))
      result = myhashtable.hashTableGet$V(this.tab$Mnout, i, new Object[] { Boolean.FALSE });
    else
      result = Values.empty;
    return result;
  }

  /**
   * The frame's walker procedure sees tabname and may store a result in tab$Mnto$Mnreturn while
   * hashTableWalk visits each entry; #f comes back unless that slot is written.
   */
  Object hasInTab(Object self, Object tabname)
  {
    graph$Mneditor$frame10$1graph$Mneditor$frame12 frame = new graph$Mneditor$frame10$1graph$Mneditor$frame12();
    frame.staticLink = this;
    frame.tabname = tabname;
    frame.tab$Mnto$Mnreturn = Boolean.FALSE;
    srfi69.hashTableWalk(this.tab$Mnin, frame.lambda$Fn85);
    return frame.tab$Mnto$Mnreturn;
  }

  /**
   * Same search as hasInTab over tab$Mnout, with its own frame and walker.
   */
  Object hasOutTab(Object self, Object tabname)
  {
    graph$Mneditor$frame10$1graph$Mneditor$frame13 frame = new graph$Mneditor$frame10$1graph$Mneditor$frame13();
    frame.staticLink = this;
    frame.tabname = tabname;
    frame.tab$Mnto$Mnreturn = Boolean.FALSE;
    srfi69.hashTableWalk(this.tab$Mnout, frame.lambda$Fn87);
    return frame.tab$Mnto$Mnreturn;
  }

  /**
   * Returns the node's own table object, so a caller that changes it changes this node's tabs
   * directly.
   */
  hashtable.HashTable getTabIn(Object self)
  {
    return this.tab$Mnin;
  }

  hashtable.HashTable getTabOut(Object self)
  {
    return this.tab$Mnout;
  }

  Object isInConnected(Object self)
  {
    return lambda99isTabConnected(this.tab$Mnin);
  }

  /**
   * Returns the first non-#f answer a tab gives to Lit54, in key order, or #f when none answers
   * true; an empty table ends the loop at once with #f.
   */
  public static Object lambda99isTabConnected(hashtable.HashTable tabList)
  {
    Object connected$Qu = Boolean.FALSE;
    int n = hashtables.hashtableSize(tabList);
    IntNum i = graph$Mneditor.Lit114;
    // stop at the first connected tab or at the end of the list
    while (!(connected$Qu != Boolean.FALSE || IntNum.compare(i, n) == 0))
    {
      IntNum current = i;
      connected$Qu = connected$Qu != Boolean.FALSE ? connected$Qu
          : objects.ask$V(myhashtable.hashTableGet$V(tabList, i, new Object[] { Boolean.FALSE }), graph$Mneditor.Lit54, new Object[0]);
      i = IntNum.add(current, 1);
    }
    return connected$Qu;
  }

  Object isOutConnected(Object self)
  {
    return lambda99isTabConnected(this.tab$Mnout);
  }

  /**
   * Removes the tab at key size minus one through lambda102tabDecr, tagged with Lit59, the type
   * symbol used for in tabs in tabIncr and addTabNode.
   */
  Object decrIn(Object self)
  {
    return lambda102tabDecr(self, this.tab$Mnin, graph$Mneditor.Lit59);
  }

  /**
   * Returns Values.empty with no change when the table is empty or its last tab answers Lit54 with
   * a true value; otherwise hides the node, deletes key n-1, resets width, re-lays the remaining
   * tabs and redraws.
   */
  public Object lambda102tabDecr(Object self, hashtable.HashTable tabList, SimpleSymbol type)
  {
    int n = hashtables.hashtableSize(tabList);
    Object result;
    if (n > 0)
      // only the last tab can be removed, and only while it is unconnected
      if (objects.ask$V(myhashtable.hashTableGet$V(tabList, n - 1, new Object[] { Boolean.FALSE }), graph$Mneditor.Lit54, new Object[0]) != Boolean.FALSE)
        result = Values.empty;
      else
      {
        // ni and no are counted before the delete, which the width formulas below depend on.
        int newCount = n - 1;
        int ni = hashtables.hashtableSize(this.tab$Mnin);
        int no = hashtables.hashtableSize(this.tab$Mnout);
        Object max$Mnwidth;
        // req-width is (2k+1)*16 for the k = n-1 tabs that remain: with 3 tabs before the delete
        // it is (3+3-1)*16 = 80.
        DFloNum req$Mnwidth = DFloNum.make((n + n - 1.0D) * 16);
        objects.ask$V(self, graph$Mneditor.Lit21, new Object[] { Boolean.FALSE });
        hashtables.hashtableDelete$Ex(tabList, newCount);
        // The shrinking side uses (2k-1)*16 for its pre-delete count k and the other side
        // (2k+1)*16: removing an in tab with ni=3 and no=1 gives max(80, 48) = 80.
        if (IsEqual.apply(type, graph$Mneditor.Lit59))
          max$Mnwidth = numbers.max(new Object[] { (ni + ni - 1.0D) * 16, (no + no + 1.0D) * 16 });
        else
          max$Mnwidth = numbers.max(new Object[] { (ni + ni + 1.0D) * 16, (no + no - 1.0D) * 16 });
        // Width is the larger of the measured width and max$Mnwidth, so it can shrink when tabs go
        // but never below the measured width.
        this.width = numbers.max(new Object[] { lambda69getRealWidth(), max$Mnwidth });
        // Same offset and stepping formula as setX with its own constants Lit173 to Lit176,
        // applied only to keys below newCount.
        Object left = ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.width, req$Mnwidth), graph$Mneditor.Lit173);
        Object sx = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.x, ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(this.width, graph$Mneditor.Lit174)), left), graph$Mneditor.Lit175);
        IntNum i$Mn = graph$Mneditor.Lit114;
        while (!(IntNum.compare(i$Mn, newCount) == 0))
        {
          IntNum current = i$Mn;
          Object tab = myhashtable.hashTableGet$V(tabList, i$Mn, new Object[] { Boolean.FALSE });
          i$Mn = IntNum.add(current, 1);
          objects.ask$V(tab, graph$Mneditor.Lit57, new Object[] { sx });
          sx = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(sx, graph$Mneditor.Lit176);
        }
        // Shows the node again, then returns the editor's Lit177 answer rather than the Lit120
        // call the add path makes.
        objects.ask$V(self, graph$Mneditor.Lit20, new Object[] { Boolean.FALSE });
        result = objects.ask$V(this.editor, graph$Mneditor.Lit177, new Object[0]);
      }
    else
      result = Values.empty;
    return result;
  }

  Object decrOut(Object self)
  {
    return lambda102tabDecr(self, this.tab$Mnout, graph$Mneditor.Lit75);
  }

  /**
   * Only the first optional argument is passed on as the tab name; any further ones are dropped,
   * and with none the tab is created without a name.
   */
  Object incrIn$V(Object self, Object[] argsArray)
  {
    LList portname = LList.makeList(argsArray, 0);
    Object result;
    if (!lists.isNull(portname))
    {
      Pair pair0;
      try
      {
        pair0 = (Pair)portname;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "car", 1, portname);
      }
      result = lambda105tabIncr$V(self, this.tab$Mnin, graph$Mneditor.Lit59, new Object[] { lists.car(pair0) });
    }
    else
    {
      result = lambda105tabIncr$V(self, this.tab$Mnin, graph$Mneditor.Lit59, new Object[0]);
    }
    return result;
  }

  /**
   * Hides the node, widens it for one more tab, re-lays the existing tabs, creates the new tab at
   * the next slot, stores it at key n, shows the node and gives id to the editor's Lit120.
   */
  public Object lambda105tabIncr$V(Object self, hashtable.HashTable tabList, SimpleSymbol type, Object[] argsArray)
  {
    LList name = LList.makeList(argsArray, 0);
    // Hiding comes before width changes so the old box is erased at its old size.
    objects.ask$V(self, graph$Mneditor.Lit21, new Object[] { Boolean.FALSE });
    int n = hashtables.hashtableSize(tabList);
    int ni = hashtables.hashtableSize(this.tab$Mnin);
    int no = hashtables.hashtableSize(this.tab$Mnout);
    Object max$Mnwidth = Boolean.FALSE;
    // n is the pre-add count, so req$Mnwidth = (2n+3)*16 = (2(n+1)+1)*16 covers the row after the
    // add: 2 tabs give 112, the value setX uses for 3 tabs.
    DFloNum req$Mnwidth = DFloNum.make(((double) (n + n) + 3) * 16);
    Object tab$Mnname = Boolean.FALSE;
    if (!lists.isNull(name))
    {
      Pair pair0;
      try
      {
        pair0 = (Pair)name;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "car", 1, name);
      }
      tab$Mnname = lists.car(pair0);
    }
    // The growing side uses (2k+3)*16 for its pre-add count k, the other side (2k+1)*16: adding an
    // in tab with ni=2 and no=1 gives max(112, 48) = 112.
    if (IsEqual.apply(type, graph$Mneditor.Lit59))
      max$Mnwidth = numbers.max(new Object[] { ((double) (ni + ni) + 3) * 16, (no + no + 1.0D) * 16 });
    else
      max$Mnwidth = numbers.max(new Object[] { (ni + ni + 1.0D) * 16, ((double) (no + no) + 3) * 16 });
    // Width becomes the larger of the measured width and max$Mnwidth.
    this.width = numbers.max(new Object[] { lambda69getRealWidth(), max$Mnwidth });
    Object arg0 = ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.width, req$Mnwidth), graph$Mneditor.Lit178);
    Object arg1 = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.x, ((Procedure)gnu.kawa.functions.MultiplyOp.$St).apply2(this.width, graph$Mneditor.Lit179)), arg0), graph$Mneditor.Lit180);
    Object sx = arg1;
    IntNum i$Mn = graph$Mneditor.Lit114;
    // Existing tabs are re-laid first; when the loop ends sx has advanced once more past the last
    // one and is used as the new tab's position.
    while (!(IntNum.compare(i$Mn, n) == 0))
    {
      IntNum arg2 = i$Mn;
      Object tab = myhashtable.hashTableGet$V(tabList, i$Mn, new Object[] { Boolean.FALSE });
      i$Mn = IntNum.add(arg2, 1);
      objects.ask$V(tab, graph$Mneditor.Lit57, new Object[] { sx });
      sx = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(sx, graph$Mneditor.Lit181);
    }
    Object arg3;
    // In tabs (type equal to Lit59) get y minus height/Lit182 minus Lit183, any other type y plus
    // height/Lit184 plus Lit185.
    if (IsEqual.apply(type, graph$Mneditor.Lit59))
      arg3 = ((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(((Procedure)gnu.kawa.functions.AddOp.$Mn).apply2(this.y, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit182)), graph$Mneditor.Lit183);
    else
      arg3 = ((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(((Procedure)gnu.kawa.functions.AddOp.$Pl).apply2(this.y, ((Procedure)gnu.kawa.functions.DivideOp.$Sl).apply2(this.height, graph$Mneditor.Lit184)), graph$Mneditor.Lit185);
    // createTab$V builds the tab with this node and the editor, passing the name only when one was
    // given.
    hashtable.HashTable tab0 = graph$Mneditor.createTab$V(sx, arg3, type, self, this.editor,
        lists.isNull(name) ? new Object[0] : new Object[] { tab$Mnname });
    // Stored at key n, one past the last index, which keeps the keys consecutive.
    hashtables.hashtableSet$Ex(tabList, n, tab0);
    objects.ask$V(self, graph$Mneditor.Lit20, new Object[] { Boolean.FALSE });
    return objects.ask$V(this.editor, graph$Mneditor.Lit120, new Object[] { this.id });
  }

  /**
   * Out-side counterpart of incrIn$V, tagged with Lit75; it also keeps only the first optional
   * argument.
   */
  Object incrOut$V(Object self, Object[] argsArray)
  {
    LList portname = LList.makeList(argsArray, 0);
    Object result;
    if (!lists.isNull(portname))
    {
      Pair pair0;
      try
      {
        pair0 = (Pair)portname;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "car", 1, portname);
      }
      result = lambda105tabIncr$V(self, this.tab$Mnout, graph$Mneditor.Lit75, new Object[] { lists.car(pair0) });
    }
    else
    {
      result = lambda105tabIncr$V(self, this.tab$Mnout, graph$Mneditor.Lit75, new Object[0]);
    }
    return result;
  }

  /**
   * Only types found in Lit158 are searched; for them the frame's procedures, holding self, type,
   * cx and cy, produce the answer through call_with_values, and any other type yields #f.
   */
  Object locateTab(Object self, Object type, Object cx, Object cy)
  {
    graph$Mneditor$frame10$1graph$Mneditor$frame14 frame = new graph$Mneditor$frame10$1graph$Mneditor$frame14();
    frame.staticLink = this;
    frame.self = self;
    frame.type = type;
    frame.cx = cx;
    frame.cy = cy;
    Object arg0;
    if (lists.member(frame.type, graph$Mneditor.Lit158) != Boolean.FALSE)
      arg0 = call_with_values.callWithValues(frame.lambda$Fn97, frame.lambda$Fn98);
    else
      arg0 = Boolean.FALSE;
    return arg0;
  }

  /**
   * draw tests this field with misc.isProcedure, so storing #f or any non-procedure returns the
   * node to built-in painting; no repaint happens here.
   */
  void setDraw(Object self, Object drawfunc)
  {
    this.custom$Mndraw = drawfunc;
  }

  /**
   * Stores func with no repaint.
   */
  void setNodeTextDraw(Object self, Object func)
  {
    this.custom$Mnnode$Mntext$Mndraw = func;
  }

  /**
   * Sets width and height directly, without repaint, tab relayout or editor call; later
   * re-measurements in updateSize, setName or setEmphHeight replace them.
   */
  void setSize(Object self, Object newwidth, Object newheight)
  {
    this.width = newwidth;
    this.height = newheight;
  }

  /**
   * Unlike tabIncr, adds a tab at the caller's exact x and y and neither hides, resizes, re-lays
   * nor redraws the node. type is compared by identity with Lit59: that symbol goes to tab$Mnin
   * and any other value to tab$Mnout.
   */
  void addTabNode(Object self, Object x, Object y, Object type, Object customTabDraw)
  {
    Object whichTabHash;
    Object newtab = graph$Mneditor.createTab$V(x, y, type, self, this.editor, new Object[0]);
    if (type == graph$Mneditor.Lit59)
      whichTabHash = this.tab$Mnin;
    else
      whichTabHash = this.tab$Mnout;
    // The custom tab drawing procedure is handed to the new tab with Lit74 before the tab is
    // stored.
    objects.ask$V(newtab, graph$Mneditor.Lit74, new Object[] { customTabDraw });
    Object forcedTable = Promise.force(whichTabHash, hashtable.HashTable.class);
    hashtable.HashTable table;
    try
    {
      table = (hashtable.HashTable)forcedTable;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "hashtable-set!", 1, forcedTable);
    }
    Object forcedTab = Promise.force(whichTabHash, hashtable.HashTable.class);
    hashtable.HashTable sizeTable;
    try
    {
      sizeTable = (hashtable.HashTable)forcedTab;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "hashtable-size", 1, forcedTab);
    }
    // Appended at key hashtableSize, one past the last index, so keys stay consecutive.
    hashtables.hashtableSet$Ex(table, hashtables.hashtableSize(sizeTable), newtab);
  }

  /**
   * Accepts a one-argument call for each listed selector by storing the argument in ctx with pc 1
   * and returning 0; unknown selectors go to the ModuleBody default. A one-argument selector added
   * in the constructor needs a case here and in apply1.
   */
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {
    int result;
    switch (proc.selector)
    {
      case 67:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 68:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 69:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 71:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 72:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 74:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 75:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 76:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 77:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 78:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 80:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 84:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 85:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 86:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 87:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 92:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 93:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 94:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 95:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 96:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      case 97:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        result = 0;
        break;
      default:
        result = super.match1(proc, arg1, ctx);
        break;
    }
    return result;
  }

  /**
   * Two-argument counterpart of match1, storing both values with pc 2; every case pairs with a
   * case in apply2.
   */
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    int result;
    switch (proc.selector)
    {
      case 64:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 65:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 66:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 70:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 73:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 79:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 81:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 82:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 83:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 88:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 89:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 90:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 91:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 101:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      case 102:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        result = 0;
        break;
      default:
        result = super.match2(proc, arg1, arg2, ctx);
        break;
    }
    return result;
  }

  /**
   * Three-argument calls exist for draw (63) and setSize (103) only.
   */
  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx)
  {
    int result;
    switch (proc.selector)
    {
      case 63:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.proc = proc;
        ctx.pc = 3;
        result = 0;
        break;
      case 103:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.proc = proc;
        ctx.pc = 3;
        result = 0;
        break;
      default:
        result = super.match3(proc, arg1, arg2, arg3, ctx);
        break;
    }
    return result;
  }

  /**
   * locateTab (100) is the only four-argument procedure.
   */
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    int result;
    if (proc.selector == 100)
    {
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      result = 0;
    }
    else
    {
      result = super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }
    return result;
  }

  /**
   * The variadic incrIn and incrOut and the five-argument addTabNode keep the whole args array in
   * ctx.values with pc 5.
   */
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx)
  {
    int result;
    switch (proc.selector)
    {
      case 98:
        ctx.values = args;
        ctx.proc = proc;
        ctx.pc = 5;
        result = 0;
        break;
      case 99:
        ctx.values = args;
        ctx.proc = proc;
        ctx.pc = 5;
        result = 0;
        break;
      case 104:
        ctx.values = args;
        ctx.proc = proc;
        ctx.pc = 5;
        result = 0;
        break;
      default:
        result = super.matchN(proc, args, ctx);
        break;
    }
    return result;
  }

  public void apply(CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }

  /**
   * Routes each one-argument selector to its method; void methods such as updateSize return
   * Values.empty, and int counts are boxed on return.
   */
  public Object apply1(ModuleMethod method, Object arg1)
  {
    switch (method.selector)
    {
      case 67:
        return lambda67refreshNode(arg1);
      case 68:
        updateSize(arg1);
        return Values.empty;
      case 69:
        return getData(arg1);
      case 71:
        return getId(arg1);
      case 72:
        return getName(arg1);
      case 74:
        return getX(arg1);
      case 75:
        return getY(arg1);
      case 76:
        return getStyle(arg1);
      case 77:
        return getVisible(arg1);
      case 78:
        return getSelected(arg1);
      case 80:
        return isVisible(arg1);
      case 84:
        return getPosition(arg1);
      case 85:
        return getSize(arg1);
      case 86:
        return inCount(arg1);
      case 87:
        return outCount(arg1);
      case 92:
        return getTabIn(arg1);
      case 93:
        return getTabOut(arg1);
      case 94:
        return isInConnected(arg1);
      case 95:
        return isOutConnected(arg1);
      case 96:
        return decrIn(arg1);
      case 97:
        return decrOut(arg1);
      default:
        return super.apply1(method, arg1);
    }
  }

  /**
   * Selector 64 is the hide field; the void setters setData, setDraw and setNodeTextDraw return
   * Values.empty.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    switch (method.selector)
    {
      case 64:
        return lambda64hide(arg1, arg2);
      case 65:
        return lambda65setNodeColor(arg1, arg2);
      case 66:
        return lambda66setTextColor(arg1, arg2);
      case 70:
        setData(arg1, arg2);
        return Values.empty;
      case 73:
        return setName(arg1, arg2);
      case 79:
        return setStyle(arg1, arg2);
      case 81:
        return setX(arg1, arg2);
      case 82:
        return setY(arg1, arg2);
      case 83:
        return setEmphHeight(arg1, arg2);
      case 88:
        return getInNode(arg1, arg2);
      case 89:
        return getOutNode(arg1, arg2);
      case 90:
        return hasInTab(arg1, arg2);
      case 91:
        return hasOutTab(arg1, arg2);
      case 101:
        setDraw(arg1, arg2);
        return Values.empty;
      case 102:
        setNodeTextDraw(arg1, arg2);
        return Values.empty;
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  /**
   * Draw takes self, show and selected; setSize takes self, width and height.
   */
  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3)
  {
    switch (method.selector)
    {
      case 63:
        return lambda58draw(arg1, arg2, arg3);
      case 103:
        setSize(arg1, arg2, arg3);
        return Values.empty;
      default:
        return super.apply3(method, arg1, arg2, arg3);
    }
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    if (method.selector == 100)
    {
      return locateTab(arg1, arg2, arg3, arg4);
    }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }

  /**
   * For 98 and 99, args[0] is self and the remaining elements are copied into rest, so incrIn$V
   * and incrOut$V see only the optional name arguments; with args of length 2, rest has one slot
   * and gets args[1].
   */
  public Object applyN(ModuleMethod method, Object[] args)
  {
    switch (method.selector)
    {
      case 98:
      {
        Object self = args[0];
        int i = args.length - 1;
        Object[] rest = new Object[i];
        while (--i >= 0)
        {
          rest[i] = args[i + 1];
        }
        return incrIn$V(self, rest);
      }
      case 99:
      {
        Object self = args[0];
        int i = args.length - 1;
        Object[] rest = new Object[i];
        while (--i >= 0)
        {
          rest[i] = args[i + 1];
        }
        return incrOut$V(self, rest);
      }
      case 104:
        // The five arguments are self, x, y, type and customTabDraw, in that order.
        addTabNode(args[0], args[1], args[2], args[3], args[4]);
        return Values.empty;
      default:
        return super.applyN(method, args);
    }
  }
}
