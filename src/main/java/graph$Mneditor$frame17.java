/*
 * Holds the state of one graph editor (a node table, the line links list, the selected node and
 * line, the zoom factor, the drawing canvas and an optional callback) and exposes its operations
 * as Kawa procedures that the match and apply methods dispatch by selector number. Adding or
 * deleting a node updates an id-keyed hash table, then runs a layout pass that resizes the canvas
 * buffer to fit the graph and repaints it. Adding a line attaches it to its source and destination
 * tabs by message, optionally records it in the links list under an id, and repaints. Several
 * mutations first ask the callback for permission with a message symbol, skip the change when it
 * answers false, and notify it afterwards. Painting is bracketed by beginPaint and endPaint, which
 * scale the buffer's transform by zoomfactor and then restore it, so createCanvas must run before
 * any paint path reads glcanvas.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.lispexpr.LangObjType;
import gnu.kawa.slib.srfi1;
import gnu.kawa.slib.srfi69;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.math.IntNum;
import gnu.math.RealNum;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;

import kawa.lib.kawa.hashtable;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.lib.rnrs.hashtables;
import kawa.standard.Scheme;
import kawa.standard.append;
import kawa.standard.call_with_values;

public class graph$Mneditor$frame17 extends ModuleBody
{
  /**
   * Name last stored by setMouseOvered. Nothing here reads it except getMouseOvered.
   */
  Object mouse$Mnovered;
  /**
   * Second node table. Painting walks it to redraw each entry with its selection flag, and
   * findClicked searches it after the main nodes table.
   */
  hashtable.HashTable custom$Mnnodes$Mnhash;
  /**
   * Optional procedure that myOnPaint calls with no arguments after the zoom transform is applied
   * and before nodes are drawn. Boolean.FALSE means no background drawing.
   */
  Object bgdraw;
  /**
   * When this is Boolean.FALSE, myOnPaint returns at once and leaves the buffer and canvas
   * untouched.
   */
  Object allow$Mnrepaint;
  /**
   * Transform saved by beginPaint and restored by endPaint. It is reset to Boolean.FALSE after the
   * restore, so a second endPaint does nothing.
   */
  Object oldtx;
  /**
   * Scale applied to both axes while painting. graph->canvas multiplies by it and canvas->graph
   * divides by it, rounding in both directions.
   */
  Object zoomfactor;
  /**
   * Line currently shown as selected, or Boolean.FALSE. setSelectedLine sends the old line a
   * deselect message before it replaces this value.
   */
  Object selected$Mnline;
  /**
   * Procedure with selector 144. match3 and match4 accept it, and the apply methods route it to
   * the three- or four-argument lambda118lineDel. lineDelV applies it to an argument list.
   */
  Procedure line$Mndel = new ModuleMethod(this, 144, graph$Mneditor.Lit52, 16387);
  /**
   * List whose first entry is the one clear creates. Each further entry is a two-element list of
   * id and line, appended at the end by lineAddWithId and lineAppendLink. Lookups by id or name
   * start after the first entry.
   */
  Object links;
  /**
   * Boolean.FALSE when no callback is set. Otherwise it is applied to a message symbol and one
   * argument. Its answer before an operation decides whether the operation goes ahead, and it is
   * called again afterwards to report the change.
   */
  Object callback;
  Object snap$Mnto$Mngrid;
  Object allow$Mnoverlap;
  /**
   * Hash table from integer id to node object. Reads go through myhashtable.hashTableGet$V with
   * Boolean.FALSE as the default, so an id whose node was deleted reads as FALSE and the scanning
   * loops skip it.
   */
  Object nodes;
  /**
   * Next id to hand out. The node scans run from Lit114 up to, but not including, this value. It
   * is only ever incremented here, so ids of deleted nodes are never reused and leave gaps.
   */
  IntNum max$Mnid;
  /**
   * Node drawn with the selected flag on repaint, or Boolean.FALSE. Nodes are compared to it with
   * IsEqual.
   */
  Object selected$Mnnode;
  Object user$Mnapp;
  Object application$Mnsymbol;
  /**
   * Procedure handed to the canvas as its size handler. It takes any number of arguments, ignores
   * them and refreshes the buffer through updateBitmap.
   */
  Procedure on$Mnsize;
  /**
   * Object sent the Lit225 message when the canvas is created. Its answer is passed to
   * createCanvas.
   */
  Object mhm;
  Object height;
  Object width;
  Object glcanvas;
  /**
   * Procedure with selector 146. matchN and applyN route it with seven arguments to
   * lambda121customNodeAdd.
   */
  final ModuleMethod custom$Mnnode$Mnadd$Fn108 = new ModuleMethod(this, 146, graph$Mneditor.Lit284, 28679);
  /**
   * Procedures built by the constructor. Each one carries a selector that the match and apply
   * switches map to one method of this class.
   */
  final ModuleMethod lambda$Fn119;
  final ModuleMethod lambda$Fn120;
  final ModuleMethod lambda$Fn121;
  final ModuleMethod lambda$Fn122;
  final ModuleMethod lambda$Fn123;
  final ModuleMethod lambda$Fn128;
  final ModuleMethod lambda$Fn129;
  final ModuleMethod lambda$Fn132;
  final ModuleMethod lambda$Fn133;
  final ModuleMethod lambda$Fn136;
  final ModuleMethod lambda$Fn137;
  final ModuleMethod lambda$Fn138;
  final ModuleMethod lambda$Fn139;
  final ModuleMethod lambda$Fn140;
  final ModuleMethod lambda$Fn141;
  final ModuleMethod lambda$Fn142;
  final ModuleMethod lambda$Fn143;
  final ModuleMethod lambda$Fn144;
  final ModuleMethod lambda$Fn145;
  final ModuleMethod lambda$Fn146;
  final ModuleMethod lambda$Fn147;
  final ModuleMethod lambda$Fn148;
  final ModuleMethod lambda$Fn149;
  final ModuleMethod lambda$Fn150;
  final ModuleMethod lambda$Fn151;
  final ModuleMethod lambda$Fn152;
  final ModuleMethod lambda$Fn153;
  final ModuleMethod lambda$Fn154;
  final ModuleMethod lambda$Fn155;
  final ModuleMethod lambda$Fn156;
  final ModuleMethod lambda$Fn157;
  final ModuleMethod lambda$Fn158;
  final ModuleMethod lambda$Fn159;
  final ModuleMethod lambda$Fn160;
  final ModuleMethod lambda$Fn161;
  final ModuleMethod lambda$Fn162;
  final ModuleMethod lambda$Fn163;
  final ModuleMethod lambda$Fn164;
  final ModuleMethod lambda$Fn165;
  final ModuleMethod lambda$Fn166;
  final ModuleMethod lambda$Fn167;
  final ModuleMethod lambda$Fn168;
  final ModuleMethod lambda$Fn169;
  final ModuleMethod lambda$Fn170;
  final ModuleMethod lambda$Fn171;
  final ModuleMethod lambda$Fn172;
  final ModuleMethod lambda$Fn173;
  final ModuleMethod lambda$Fn174;
  final ModuleMethod lambda$Fn175;
  final ModuleMethod lambda$Fn185;
  final ModuleMethod lambda$Fn186;
  final ModuleMethod lambda$Fn197;

  /**
   * Builds every procedure this editor hands out. Each procedure gets a unique selector number,
   * which is the only link between it and the case that runs it in the match and apply methods.
   * The source-location property only records where the procedure was defined.
   */
  public graph$Mneditor$frame17()
  {
    // Accepts any argument count, so matchN and applyN handle it and pass the whole array to
    // lambda124onSize$V.
    this.on$Mnsize = new ModuleMethod(this, 147, graph$Mneditor.Lit269, -4096);
    ModuleMethod method = new ModuleMethod(this, 148, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1758");
    this.lambda$Fn119 = method;
    method = new ModuleMethod(this, 149, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1760");
    this.lambda$Fn120 = method;
    method = new ModuleMethod(this, 150, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1763");
    this.lambda$Fn121 = method;
    method = new ModuleMethod(this, 151, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1766");
    this.lambda$Fn122 = method;
    method = new ModuleMethod(this, 152, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1774");
    this.lambda$Fn123 = method;
    method = new ModuleMethod(this, 153, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1777");
    this.lambda$Fn128 = method;
    method = new ModuleMethod(this, 154, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1780");
    this.lambda$Fn129 = method;
    method = new ModuleMethod(this, 155, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1783");
    this.lambda$Fn132 = method;
    method = new ModuleMethod(this, 156, null, 24582);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1785");
    this.lambda$Fn133 = method;
    method = new ModuleMethod(this, 157, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1788");
    this.lambda$Fn136 = method;
    method = new ModuleMethod(this, 158, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1791");
    this.lambda$Fn137 = method;
    method = new ModuleMethod(this, 159, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1794");
    this.lambda$Fn138 = method;
    method = new ModuleMethod(this, 160, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1797");
    this.lambda$Fn139 = method;
    method = new ModuleMethod(this, 161, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1800");
    this.lambda$Fn140 = method;
    method = new ModuleMethod(this, 162, null, 16388);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1803");
    this.lambda$Fn141 = method;
    method = new ModuleMethod(this, 163, null, 24582);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1806");
    this.lambda$Fn142 = method;
    method = new ModuleMethod(this, 164, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1809");
    this.lambda$Fn143 = method;
    method = new ModuleMethod(this, 165, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1812");
    this.lambda$Fn144 = method;
    method = new ModuleMethod(this, 166, null, 12291);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1815");
    this.lambda$Fn145 = method;
    method = new ModuleMethod(this, 167, null, 20485);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1818");
    this.lambda$Fn146 = method;
    method = new ModuleMethod(this, 168, null, -4092);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1821");
    this.lambda$Fn147 = method;
    method = new ModuleMethod(this, 169, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1824");
    this.lambda$Fn148 = method;
    method = new ModuleMethod(this, 170, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1827");
    this.lambda$Fn149 = method;
    method = new ModuleMethod(this, 171, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1830");
    this.lambda$Fn150 = method;
    method = new ModuleMethod(this, 172, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1833");
    this.lambda$Fn151 = method;
    method = new ModuleMethod(this, 173, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1836");
    this.lambda$Fn152 = method;
    method = new ModuleMethod(this, 174, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1839");
    this.lambda$Fn153 = method;
    method = new ModuleMethod(this, 175, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1842");
    this.lambda$Fn154 = method;
    method = new ModuleMethod(this, 176, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1845");
    this.lambda$Fn155 = method;
    method = new ModuleMethod(this, 177, null, 12291);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1848");
    this.lambda$Fn156 = method;
    method = new ModuleMethod(this, 178, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1851");
    this.lambda$Fn157 = method;
    method = new ModuleMethod(this, 179, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1854");
    this.lambda$Fn158 = method;
    method = new ModuleMethod(this, 180, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1857");
    this.lambda$Fn159 = method;
    method = new ModuleMethod(this, 181, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1860");
    this.lambda$Fn160 = method;
    method = new ModuleMethod(this, 182, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1863");
    this.lambda$Fn161 = method;
    method = new ModuleMethod(this, 183, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1866");
    this.lambda$Fn162 = method;
    method = new ModuleMethod(this, 184, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1869");
    this.lambda$Fn163 = method;
    method = new ModuleMethod(this, 185, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1872");
    this.lambda$Fn164 = method;
    method = new ModuleMethod(this, 186, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1875");
    this.lambda$Fn165 = method;
    method = new ModuleMethod(this, 187, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1878");
    this.lambda$Fn166 = method;
    method = new ModuleMethod(this, 188, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1881");
    this.lambda$Fn167 = method;
    method = new ModuleMethod(this, 189, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1884");
    this.lambda$Fn168 = method;
    method = new ModuleMethod(this, 190, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1887");
    this.lambda$Fn169 = method;
    method = new ModuleMethod(this, 191, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1890");
    this.lambda$Fn170 = method;
    method = new ModuleMethod(this, 192, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1893");
    this.lambda$Fn171 = method;
    method = new ModuleMethod(this, 193, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1896");
    this.lambda$Fn172 = method;
    method = new ModuleMethod(this, 194, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1899");
    this.lambda$Fn173 = method;
    method = new ModuleMethod(this, 195, null, 16388);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1902");
    this.lambda$Fn174 = method;
    method = new ModuleMethod(this, 196, null, 4097);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1905");
    this.lambda$Fn175 = method;
    // Selectors 197 and 198 are the producer and consumer that updateBitmap pairs with
    // call-with-values. The producer returns the parent's size, and the consumer receives it as
    // the two arguments of resizeCanvas.
    this.lambda$Fn185 = new ModuleMethod(this, 197, null, 0);
    this.lambda$Fn186 = new ModuleMethod(this, 198, null, 8194);
    // Selector 199 is the walker procedure myOnPaint uses over custom$Mnnodes$Mnhash. It reaches
    // refreshCustomNode with a key and a node.
    method = new ModuleMethod(this, 199, null, 8194);
    method.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:1578");
    this.lambda$Fn197 = method;
  }

  /**
   * Three-argument form used when the line has no entry to remove from links. It passes
   * Boolean.FALSE as the id, so the links filter step is skipped.
   */
  public void lambda118lineDel(Object line, Object srcTab, Object dstTab)
  {
    lambda118lineDel(line, srcTab, dstTab, Boolean.FALSE);
  }

  /**
   * Detaches a line from both tabs and sends the line a final message, but only if the callback
   * allows it. When id is not FALSE, links is also filtered through the frame's predicate, which
   * can see that id. The callback is told afterwards, and the canvas is repainted.
   */
  public void lambda118lineDel(Object line, Object srcTab, Object dstTab, Object id)
  {
    graph$Mneditor$frame17$1graph$Mneditor$frame18 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame18();
    frame.staticLink = this;
    frame.ID = id;
    // Permission check with message Lit216 and the list (srcTab dstTab). With no callback the
    // deletion always proceeds.
    Object allowed = this.callback != Boolean.FALSE ? Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit216, LList.list2(srcTab, dstTab)) : Boolean.TRUE;
    if (allowed != Boolean.FALSE)
    {
      // Lit52 is the message that moveLineDst sends to detach a line from its old tab. Here it is
      // sent to both ends so that neither tab keeps the line.
      objects.ask$V(srcTab, graph$Mneditor.Lit52, new Object[] { line });
      objects.ask$V(dstTab, graph$Mneditor.Lit52, new Object[] { line });
      // srfi1.remove returns a new list rather than changing the old one, so the result must be
      // stored back into links.
      if (frame.ID != Boolean.FALSE) {
        this.links = srfi1.remove(frame.lambda$Fn107, this.links);
      }
      // Sent after both tabs have let go of the line. The line receives no arguments with it.
      objects.ask$V(line, graph$Mneditor.Lit21, new Object[0]);
      if (this.callback != Boolean.FALSE) {
        Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit217, Boolean.FALSE);
      }
      // Repaints the whole graph so that the removed line no longer shows.
      lambda120myOnPaint();
    }
  }

  /**
   * Redraws everything into the back buffer and then pushes it to the screen. The steps are:
   * clear, apply zoom, optional background, custom nodes, each node in the table with its
   * selection flag, restore the transform, and refresh. Nothing happens while allow$Mnrepaint is
   * FALSE.
   */
  public void lambda120myOnPaint()
  {
    if (this.allow$Mnrepaint != Boolean.FALSE)
    {
      // The buffer is cleared before the zoom transform is applied, so the clear is not affected
      // by the scale.
      graphics$Mnkawa.clearBuffer(this.glcanvas);
      lambda142beginPaint();
      // The background is drawn first, so nodes drawn afterwards appear on top of it.
      if (this.bgdraw != Boolean.FALSE) {
        Scheme.applyToArgs.apply1(this.bgdraw);
      }
      // The walk over custom nodes is skipped when the table's size equals Lit114.
      if (!IsEqual.apply(hashtables.hashtableSize(this.custom$Mnnodes$Mnhash), graph$Mneditor.Lit114)) {
        srfi69.hashTableWalk(this.custom$Mnnodes$Mnhash, this.lambda$Fn197);
      }
      // Ids are visited in ascending order, so nodes with higher ids are drawn later and end up on
      // top. Ids with no node are skipped.
      IntNum i = graph$Mneditor.Lit114;
      while (IntNum.compare(i, this.max$Mnid) != 0)
      {
        Object node = myhashtable.hashTableGet$V(this.nodes, i, new Object[] { Boolean.FALSE });
        if (node != Boolean.FALSE)
        {
          // Lit20 is the draw message. Its argument tells the node whether to draw itself as
          // selected, and IsEqual against selected$Mnnode decides which one gets TRUE.
          if (IsEqual.apply(node, this.selected$Mnnode)) {
            objects.ask$V(node, graph$Mneditor.Lit20, new Object[] { Boolean.TRUE });
          } else {
            objects.ask$V(node, graph$Mneditor.Lit20, new Object[] { Boolean.FALSE });
          }
        }
        i = IntNum.add(i, 1);
      }
      // The transform is restored before the refresh, so later code that draws into the buffer
      // does not inherit the zoom scale.
      lambda143endPaint();
      lambda181myRefresh();
    }
  }

  /**
   * Creates a node under the current max$Mnid, lets subclassWrapper wrap it, and stores the
   * wrapped object in nodes under that id. Unlike nodeAdd, it does not consult the callback and
   * does not run a layout pass. Its result is whatever the frame's call-with-values pair returns.
   */
  public Object lambda121customNodeAdd(Object editor, Object data, Object name, Object x, Object y, Object style, Object subclassWrapper)
  {
    graph$Mneditor$frame17$1graph$Mneditor$frame19 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame19();
    frame.staticLink = this;
    frame.x = x;
    frame.y = y;
    // The id is read before max$Mnid is incremented, so the node, its table key and the later
    // scans all agree on the same id.
    hashtable.HashTable node = graph$Mneditor.createNode(this.max$Mnid, data, name, frame.x, frame.y, editor, style);
    // The wrapper's return value is what gets stored and drawn from now on. The plain node from
    // createNode is kept only inside that wrapper, if at all.
    frame.custom$Mnnode = Scheme.applyToArgs.apply2(subclassWrapper, node);
    hashtables.hashtableSet$Ex((hashtable.HashTable)Promise.force(this.nodes, hashtable.HashTable.class), this.max$Mnid, frame.custom$Mnnode);
    // Incremented only after the store, so the node falls inside the scan range that ends just
    // below max$Mnid.
    this.max$Mnid = IntNum.add(this.max$Mnid, 1);
    return call_with_values.callWithValues(frame.lambda$Fn109, frame.lambda$Fn110);
  }

  /**
   * The size handler's arguments are ignored. Every resize recomputes the canvas size from
   * scratch.
   */
  public void lambda124onSize$V(Object[] args)
  {
    lambda125updateBitmap();
  }

  /**
   * Resizes the buffer to fit the parent and the graph, revalidates the Swing component so its
   * parent picks up the new preferred size, and then repaints into the buffer that may have just
   * been recreated.
   */
  public void lambda125updateBitmap()
  {
    // Passes the values from getCanvasParentSize (selector 197) as the parent width and height to
    // resizeCanvas (selector 198).
    call_with_values.callWithValues(this.lambda$Fn185, this.lambda$Fn186);
    component.componentRevalidate((JComponent)Promise.force(this.glcanvas, JComponent.class));
    lambda120myOnPaint();
  }

  /**
   * Turns a canvas coordinate into a graph coordinate by dividing by zoomfactor and rounding. For
   * example, with zoom 2 the value 7 becomes 3.5, which rounds to 4.
   */
  public RealNum lambda127canvas$To$Graph(Object value)
  {
    return numbers.round(LangObjType.coerceRealNum(Promise.force(DivideOp.$Sl.apply2(value, this.zoomfactor), RealNum.class)));
  }

  /**
   * Returns the object the frame's select-node procedure stores in frame.obj while walking first
   * the nodes table and then the custom nodes table. It returns Boolean.FALSE if neither walk
   * stores anything.
   */
  public Object lambda128findClicked(Object type, Object x, Object y)
  {
    graph$Mneditor$frame17$1graph$Mneditor$frame36 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame36();
    frame.staticLink = this;
    frame.type = type;
    frame.x = x;
    frame.y = y;
    frame.obj = Boolean.FALSE;
    // type, x and y sit in the frame so that the walker procedure can read them for every entry it
    // visits.
    srfi69.hashTableWalk((hashtable.HashTable)Promise.force(this.nodes, hashtable.HashTable.class), frame.select$Mnnode$Fn198);
    srfi69.hashTableWalk(this.custom$Mnnodes$Mnhash, frame.select$Mnnode$Fn198);
    return frame.obj;
  }

  /**
   * Must run before any painting, because every paint path reads glcanvas. The canvas is created
   * at the current width and height with on$Mnsize as its resize handler.
   */
  void createCanvas(Object self)
  {
    this.glcanvas = graphics$Mnkawa.createCanvas(this.width, this.height, objects.ask$V(this.mhm, graph$Mneditor.Lit225, new Object[0]), this.on$Mnsize, Boolean.FALSE);
    // The background colour is set on the new canvas right away, so the first clear already uses
    // it.
    graphics$Mnkawa.setGpanelBgcolour((GPanel)Promise.force(this.glcanvas, GPanel.class), color.makeColourFromList(color.bg$Mncolor));
    // application$Mnsymbol is a snapshot. Later changes to user$Mnapp do not show up in it.
    this.application$Mnsymbol = this.user$Mnapp;
  }

  Object getSelectedNode(Object self)
  {
    return this.selected$Mnnode;
  }

  /**
   * Looks up a node by its data and makes it the selection. The node is drawn selected
   * immediately, and the full repaint redraws it the same way. If nothing matches, selected$Mnnode
   * becomes FALSE, so the selection is cleared.
   */
  void setSelectedNodeByData(Object self, Object id)
  {
    Object node = lambda140nodeGetByData(id);
    if (node != Boolean.FALSE) {
      objects.ask$V(node, graph$Mneditor.Lit20, new Object[] { Boolean.TRUE });
    }
    this.selected$Mnnode = node;
    lambda120myOnPaint();
  }

  /**
   * Linear scan over ids from Lit114 to max$Mnid. It returns the first node whose answer to Lit11
   * is IsEqual to data, or Boolean.FALSE if none matches. The cost grows with max$Mnid, not with
   * the number of live nodes.
   */
  public Object lambda140nodeGetByData(Object data)
  {
    Object found = Boolean.FALSE;
    IntNum n = this.max$Mnid;
    IntNum i = graph$Mneditor.Lit114;
    // stops at the first match or when all ids have been checked
    for (;;)
    {
      if (found != Boolean.FALSE || IntNum.compare(i, n) == 0) {
        break;
      }
      Object node = myhashtable.hashTableGet$V(this.nodes, i, new Object[] { Boolean.FALSE });
      if (node != Boolean.FALSE && IsEqual.apply(objects.ask$V(node, graph$Mneditor.Lit11, new Object[0]), data)) {
        found = node;
      }
      i = IntNum.add(i, 1);
    }
    return found;
  }

  /**
   * Draws the node with the selected flag inside a zoomed paint bracket and records it as the
   * selection. It does not clear the buffer, refresh the screen or redraw the node that was
   * selected before; that happens on the next full repaint.
   */
  void selectNode(Object self, Object node)
  {
    // Without this bracket the node would be drawn at zoom 1 on top of a zoomed picture.
    lambda142beginPaint();
    if (node != Boolean.FALSE) {
      objects.ask$V(node, graph$Mneditor.Lit20, new Object[] { Boolean.TRUE });
    }
    lambda143endPaint();
    // The field is assigned even when node is FALSE, which clears the selection.
    this.selected$Mnnode = node;
  }

  /**
   * Saves the buffer's current transform in oldtx and then multiplies a scale of zoomfactor into
   * it. Calls must be paired with lambda143endPaint, because a second call before endPaint would
   * save a transform that is already scaled.
   */
  public void lambda142beginPaint()
  {
    AffineTransform tx = graphics$Mnkawa.makeAffinetransform();
    // The transform is saved before it is changed, so endPaint can restore exactly what was there
    // before.
    this.oldtx = graphics$Mnkawa.getAffinetransform((Graphics2D)Promise.force(graphics$Mnkawa.getBuffer(this.glcanvas), Graphics2D.class));
    // The same factor is used for x and y, so zooming keeps shapes in proportion.
    graphics$Mnkawa.setAffinetransformScale(tx, this.zoomfactor, this.zoomfactor);
    graphics$Mnkawa.composeTransform((Graphics2D)Promise.force(graphics$Mnkawa.getBuffer(this.glcanvas), Graphics2D.class), tx);
  }

  /**
   * Puts back the transform saved by beginPaint. The FALSE check makes an endPaint without a
   * matching beginPaint do nothing.
   */
  public void lambda143endPaint()
  {
    if (this.oldtx != Boolean.FALSE)
    {
      graphics$Mnkawa.setAffinetransform((Graphics2D)Promise.force(graphics$Mnkawa.getBuffer(this.glcanvas), Graphics2D.class), (AffineTransform)Promise.force(this.oldtx, AffineTransform.class));
      this.oldtx = Boolean.FALSE;
    }
  }

  /**
   * Finds a node by data and, if one exists, returns what the frame's call-with-values pair
   * produces from it. If no node matches, it returns no values.
   */
  Object getNodeByDataValues(Object self, Object id)
  {
    graph$Mneditor$frame17$1graph$Mneditor$frame21 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame21();
    frame.staticLink = this;
    frame.node = lambda140nodeGetByData(id);
    return frame.node != Boolean.FALSE ? call_with_values.callWithValues(frame.lambda$Fn124, frame.lambda$Fn125) : Values.empty;
  }

  /**
   * Turns a graph coordinate into a canvas coordinate by multiplying by zoomfactor and rounding.
   * For example, with zoom 1.5 the value 10 becomes 15.0.
   */
  public RealNum lambda149graph$To$Canvas(Object value)
  {
    return numbers.round(LangObjType.coerceRealNum(Promise.force(MultiplyOp.$St.apply2(value, this.zoomfactor), RealNum.class)));
  }

  void layoutById(Object self, Object id)
  {
    lambda151layout(id);
  }

  /**
   * With overlap disallowed, first runs the layout step for the given id. The buffer is then
   * resized and repainted in every case, so callers pass FALSE when they only want the resize and
   * repaint.
   */
  public void lambda151layout(Object id)
  {
    // allow$Mnoverlap is the only switch here. Snap-to-grid is handled only in layoutAll.
    if (this.allow$Mnoverlap == Boolean.FALSE) {
      lambda155layoutAux(id);
    }
    lambda125updateBitmap();
  }

  /**
   * Visits every id below max$Mnid. When snapping to grid, it runs the frame's snap step for each
   * live node. Otherwise, if overlap is disallowed, it runs layoutAux for each id. Only one resize
   * and repaint follow at the end.
   */
  void layoutAll(Object self)
  {
    IntNum j = graph$Mneditor.Lit114;
    for (;;)
    {
      // A fresh frame is made on every pass, so the procedures run for one node do not see the
      // node from another pass.
      graph$Mneditor$frame17$1graph$Mneditor$frame23 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame23();
      frame.staticLink = this;
      if (IntNum.compare(j, this.max$Mnid) == 0) {
        break;
      }
      // Snap-to-grid takes precedence. While it is on, layoutAux is not called, even if overlap is
      // disallowed.
      if (this.snap$Mnto$Mngrid != Boolean.FALSE)
      {
        frame.anode = myhashtable.hashTableGet$V(this.nodes, j, new Object[] { Boolean.FALSE });
        if (frame.anode != Boolean.FALSE) {
          call_with_values.callWithValues(frame.lambda$Fn130, frame.lambda$Fn131);
        }
      }
      else if (this.allow$Mnoverlap == Boolean.FALSE)
      {
        // layoutAux falls back to the first live id when j has no node, so gaps in the id range
        // can trigger layout work for that fallback node.
        lambda155layoutAux(j);
      }
      j = IntNum.add(j, 1);
    }
    // Resizing once after the loop, rather than once per node, keeps the buffer from being rebuilt
    // many times.
    lambda125updateBitmap();
  }

  /**
   * Runs the frame's layout step for one node. A FALSE id does nothing. An id with no node falls
   * back to the first live id from Lit114 upward. If there are no nodes at all, the method returns
   * no values.
   */
  public Object lambda155layoutAux(Object id)
  {
    graph$Mneditor$frame17$1graph$Mneditor$frame25 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame25();
    frame.staticLink = this;
    frame.id = id;
    if (frame.id != Boolean.FALSE)
    {
      frame.n = this.max$Mnid;
      // frame.id and frame.anode are stored on the frame because the procedures that
      // call-with-values runs read them from there.
      frame.anode = myhashtable.hashTableGet$V(this.nodes, frame.id, new Object[] { Boolean.FALSE });
      IntNum i = graph$Mneditor.Lit114;
      // if the given id has no node, fall back to the first id that has one
      for (;;)
      {
        if (frame.anode != Boolean.FALSE || IntNum.compare(i, frame.n) == 0) {
          break;
        }
        frame.id = i;
        frame.anode = myhashtable.hashTableGet$V(this.nodes, frame.id, new Object[] { Boolean.FALSE });
        i = IntNum.add(i, 1);
      }
      // Only reached with a node in hand, so the layout procedures never see a missing node.
      return frame.anode != Boolean.FALSE ? call_with_values.callWithValues(frame.lambda$Fn177, frame.lambda$Fn178) : Values.empty;
    }
    return Values.empty;
  }

  /**
   * Empties the graph if the callback allows it. It replaces the nodes table, resets links to its
   * single first entry, resizes and repaints, and then notifies the callback. max$Mnid is left
   * unchanged, so new ids continue after the old ones.
   */
  Object clear(Object self)
  {
    // Permission request with message Lit240 and no argument.
    Object allowed = this.callback != Boolean.FALSE ? Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit240, Boolean.FALSE) : Boolean.TRUE;
    Object result;
    if (allowed != Boolean.FALSE)
    {
      this.nodes = srfi69.makeHashTable();
      // Every links lookup skips the first entry, so the list must start with this entry before
      // lineGetById or lineGetByName run.
      this.links = LList.list1(LList.list2(graph$Mneditor.Lit215, graph$Mneditor.Lit10));
      // FALSE skips the per-node layout, so this call only resizes and repaints the now empty
      // graph.
      lambda151layout(Boolean.FALSE);
      result = this.callback != Boolean.FALSE ? Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit241, Boolean.FALSE) : Values.empty;
    }
    else
    {
      result = Values.empty;
    }
    return result;
  }

  /**
   * Creates a node at x and y under the next id, if the callback's Lit243 check on its name allows
   * it. The node is stored, the frame's post-creation step runs, the new node is laid out, and the
   * callback is told with Lit246. Returns the node, or FALSE if the add was refused.
   */
  Object nodeAdd(Object editor, Object data, Object name, Object x, Object y, Object style)
  {
    graph$Mneditor$frame17$1graph$Mneditor$frame24 frame = new graph$Mneditor$frame17$1graph$Mneditor$frame24();
    frame.staticLink = this;
    frame.x = x;
    frame.y = y;
    Object allowed = this.callback != Boolean.FALSE ? Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit243, name) : Boolean.TRUE;
    Object result;
    if (allowed != Boolean.FALSE)
    {
      // The id is taken before the increment, so it is both the table key and the argument to the
      // layout call below.
      IntNum id = this.max$Mnid;
      frame.node = graph$Mneditor.createNode(id, data, name, frame.x, frame.y, editor, style);
      hashtables.hashtableSet$Ex((hashtable.HashTable)Promise.force(this.nodes, hashtable.HashTable.class), id, frame.node);
      this.max$Mnid = IntNum.add(this.max$Mnid, 1);
      // This runs before the layout step, so the layout sees the node after the frame has handled
      // it.
      call_with_values.callWithValues(frame.lambda$Fn134, frame.lambda$Fn135);
      // Lays out only the new node. The call also resizes the buffer in case the node lies beyond
      // the current canvas.
      lambda151layout(id);
      if (this.callback != Boolean.FALSE) {
        Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit246, frame.node);
      }
      result = frame.node;
    }
    else
    {
      result = Boolean.FALSE;
    }
    return result;
  }

  Object nodeDelWrapper(Object self, Object node)
  {
    return lambda161nodeDel(node);
  }

  /**
   * Deletes a node from the table only if the node's answers to Lit152 and Lit153 are both FALSE
   * and the callback's Lit292 check allows it. Lines attached to the node are left as they are;
   * removeNodeLines detaches them first.
   */
  public Object lambda161nodeDel(Object node)
  {
    // This answer is forced before it is tested, so a delayed answer is evaluated here.
    Object flag = Promise.force(objects.ask$V(node, graph$Mneditor.Lit152, new Object[0]));
    Object result;
    // A true answer to either message keeps the node, and the method returns no values without
    // asking the callback.
    if (flag == Boolean.FALSE && objects.ask$V(node, graph$Mneditor.Lit153, new Object[0]) == Boolean.FALSE)
    {
      Object allowed = this.callback != Boolean.FALSE ? Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit292, node) : Boolean.TRUE;
      if (allowed != Boolean.FALSE)
      {
        // The node reports its own id through Lit117, and that id is the key the node is removed
        // under.
        Object id = objects.ask$V(node, graph$Mneditor.Lit117, new Object[0]);
        hashtables.hashtableDelete$Ex((hashtable.HashTable)Promise.force(this.nodes, hashtable.HashTable.class), id);
        // The selection is cleared unconditionally, even if a different node was selected.
        this.selected$Mnnode = Boolean.FALSE;
        lambda151layout(Boolean.FALSE);
        // The callback is told the removed id rather than the node.
        result = this.callback != Boolean.FALSE ? Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit293, id) : Values.empty;
      }
      else
      {
        result = Values.empty;
      }
    }
    else
    {
      result = Values.empty;
    }
    return result;
  }

  /**
   * Same scan as lambda140nodeGetByData, but it matches the node's answer to Lit73 against name.
   * The first match in id order wins.
   */
  Object nodeGetByName(Object self, Object name)
  {
    Object found = Boolean.FALSE;
    IntNum n = this.max$Mnid;
    IntNum i = graph$Mneditor.Lit114;
    for (;;)
    {
      if (found != Boolean.FALSE || IntNum.compare(i, n) == 0) {
        break;
      }
      Object node = myhashtable.hashTableGet$V(this.nodes, i, new Object[] { Boolean.FALSE });
      if (node != Boolean.FALSE && IsEqual.apply(objects.ask$V(node, graph$Mneditor.Lit73, new Object[0]), name)) {
        found = node;
      }
      i = IntNum.add(i, 1);
    }
    return found;
  }

  Object nodeGetByDataWrapper(Object self, Object data)
  {
    return lambda140nodeGetByData(data);
  }

  /**
   * Applies func to every entry of the nodes table. As SRFI 69 walking does, each call gets a key
   * and a node. Custom nodes are not included.
   */
  void walkNodes(Object self, Object func)
  {
    srfi69.hashTableWalk((hashtable.HashTable)Promise.force(this.nodes, hashtable.HashTable.class), (Procedure)Promise.force(func, Procedure.class));
  }

  /**
   * Deletes every line attached to the node's incoming tabs and then its outgoing tabs, and then
   * deletes the node itself. Each line deletion is still subject to the callback, and the node
   * deletion runs whatever those calls decided.
   */
  Object removeNodeLines(Object self, Object node)
  {
    // Lit144 and Lit145 give the number of incoming and outgoing tabs. Indexes run from Lit114
    // until they equal these counts.
    Object inCount = objects.ask$V(node, graph$Mneditor.Lit144, new Object[0]);
    Object outCount = objects.ask$V(node, graph$Mneditor.Lit145, new Object[0]);
    IntNum i = graph$Mneditor.Lit114;
    for (;;)
    {
      if (NumberCompare.$Eq(i, inCount)) {
        break;
      }
      // Lit146 fetches an incoming tab by index, and Lit147 below fetches an outgoing tab.
      Object tab = objects.ask$V(node, graph$Mneditor.Lit146, new Object[] { i });
      // Only tabs that answer true to Lit54 have their line list, from Lit53, read.
      if (objects.ask$V(tab, graph$Mneditor.Lit54, new Object[0]) != Boolean.FALSE)
      {
        Object rest = objects.ask$V(tab, graph$Mneditor.Lit53, new Object[0]);
        while (rest != LList.Empty)
        {
          Pair pair = (Pair)Promise.force(rest, Pair.class);
          Object line = pair.getCar();
          Object src = objects.ask$V(line, graph$Mneditor.Lit17, new Object[0]);
          Object dst = objects.ask$V(line, graph$Mneditor.Lit18, new Object[0]);
          // The three-argument form leaves links unchanged. The line's own source and destination
          // tabs are used, not the node's tab, so both ends are detached.
          lambda118lineDel(line, src, dst);
          rest = pair.getCdr();
        }
      }
      i = IntNum.add(i, 1);
    }
    IntNum j = graph$Mneditor.Lit114;
    for (;;)
    {
      if (NumberCompare.$Eq(j, outCount)) {
        break;
      }
      Object tab = objects.ask$V(node, graph$Mneditor.Lit147, new Object[] { j });
      if (objects.ask$V(tab, graph$Mneditor.Lit54, new Object[0]) != Boolean.FALSE)
      {
        Object rest = objects.ask$V(tab, graph$Mneditor.Lit53, new Object[0]);
        while (rest != LList.Empty)
        {
          Pair pair = (Pair)Promise.force(rest, Pair.class);
          Object line = pair.getCar();
          Object src = objects.ask$V(line, graph$Mneditor.Lit17, new Object[0]);
          Object dst = objects.ask$V(line, graph$Mneditor.Lit18, new Object[0]);
          lambda118lineDel(line, src, dst);
          rest = pair.getCdr();
        }
      }
      j = IntNum.add(j, 1);
    }
    // Returns whatever lambda161nodeDel returns, so the node deletion can still be refused by the
    // node or by the callback.
    return lambda161nodeDel(node);
  }

  /**
   * Creates a line between two tabs if the callback's Lit252 check allows it. It installs an
   * optional custom drawer, attaches the line to both tabs, draws it, tells the callback with
   * Lit253, and repaints. The line is not recorded in links. Returns the line, or FALSE if the add
   * was refused.
   */
  Object lineAdd(Object editor, Object srcTab, Object dstTab, Object customDraw)
  {
    Object allowed = this.callback != Boolean.FALSE ? Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit252, LList.list2(srcTab, dstTab)) : Boolean.TRUE;
    Object result;
    if (allowed != Boolean.FALSE)
    {
      hashtable.HashTable line = graph$Mneditor.createLine(srcTab, dstTab, editor);
      // customDraw is installed only if it is actually a procedure. Any other value is ignored.
      if (customDraw != Boolean.FALSE && misc.isProcedure(customDraw)) {
        objects.ask$V(line, graph$Mneditor.Lit34, new Object[] { customDraw });
      }
      // Lit51 attaches the line to a tab. Both tabs must hold the line so that lineDel and
      // removeNodeLines can find it from either end.
      objects.ask$V(srcTab, graph$Mneditor.Lit51, new Object[] { line });
      objects.ask$V(dstTab, graph$Mneditor.Lit51, new Object[] { line });
      objects.ask$V(line, graph$Mneditor.Lit20, new Object[0]);
      if (this.callback != Boolean.FALSE) {
        // The notification includes the answer the callback gave to the permission request, along
        // with the tabs and the new line.
        Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit253, LList.list4(srcTab, dstTab, line, allowed));
      }
      lambda120myOnPaint();
      result = line;
    }
    else
    {
      result = Boolean.FALSE;
    }
    return result;
  }

  /**
   * Same as lineAdd, but it also appends (idString line) to links, gives the line idString through
   * Lit35 and gives it name through Lit12. This makes the line findable with lineGetById.
   */
  Object lineAddWithId(Object editor, Object name, Object idString, Object srcTab, Object dstTab, Object customDraw)
  {
    Object allowed = this.callback != Boolean.FALSE ? Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit252, LList.list2(srcTab, dstTab)) : Boolean.TRUE;
    Object result;
    if (allowed != Boolean.FALSE)
    {
      hashtable.HashTable line = graph$Mneditor.createLine(srcTab, dstTab, editor);
      if (customDraw != Boolean.FALSE && misc.isProcedure(customDraw)) {
        objects.ask$V(line, graph$Mneditor.Lit34, new Object[] { customDraw });
      }
      // append copies the existing list, so each append costs time in proportion to the number of
      // links.
      this.links = append.append$V(new Object[] { this.links, LList.list1(LList.list2(idString, line)) });
      objects.ask$V(line, graph$Mneditor.Lit35, new Object[] { idString });
      objects.ask$V(srcTab, graph$Mneditor.Lit51, new Object[] { line });
      objects.ask$V(dstTab, graph$Mneditor.Lit51, new Object[] { line });
      objects.ask$V(line, graph$Mneditor.Lit12, new Object[] { name });
      objects.ask$V(line, graph$Mneditor.Lit20, new Object[0]);
      if (this.callback != Boolean.FALSE) {
        Scheme.applyToArgs.apply3(this.callback, graph$Mneditor.Lit253, LList.list4(srcTab, dstTab, line, allowed));
      }
      lambda120myOnPaint();
      result = line;
    }
    else
    {
      result = Boolean.FALSE;
    }
    return result;
  }

  /**
   * Linear search of links after the first entry. It returns the line of the first entry whose id
   * is IsEqual to id, or FALSE. Forcing links to a Pair means links must hold at least the first
   * entry that clear sets up.
   */
  Object lineGetById(Object self, Object id)
  {
    // the first entry of links is the one set up by clear and is skipped
    Object rest = lists.cdr((Pair)Promise.force(this.links, Pair.class));
    Object currLink;
    for (;;)
    {
      if (srfi1.isNullList(rest) != Boolean.FALSE) {
        return Boolean.FALSE;
      }
      currLink = lists.car((Pair)Promise.force(rest, Pair.class));
      if (IsEqual.apply(lists.car((Pair)Promise.force(currLink, Pair.class)), id)) {
        break;
      }
      rest = lists.cdr((Pair)Promise.force(rest, Pair.class));
    }
    // Each entry is (id line), so the second element is the line.
    return lists.cadr(currLink);
  }

  /**
   * Scans every entry after the first one and keeps the last line whose Lit11 answer is IsEqual to
   * name, or FALSE. Only lines recorded in links can be found.
   */
  Object lineGetByName(Object self, Object name)
  {
    Object lineToReturn = Boolean.FALSE;
    Object rest = lists.cdr((Pair)Promise.force(this.links, Pair.class));
    Object results = LList.Empty;
    while (rest != LList.Empty)
    {
      Pair pair = (Pair)Promise.force(rest, Pair.class);
      rest = pair.getCdr();
      Object line = lists.cadr(pair.getCar());
      if (IsEqual.apply(objects.ask$V(line, graph$Mneditor.Lit11, new Object[0]), name)) {
        lineToReturn = line;
      }
      results = Pair.make(Values.empty, results);
    }
    LList.reverseInPlace(results);
    return lineToReturn;
  }

  /**
   * Sends the new name through Lit12, the same message lineAddWithId uses for the name, and then
   * repaints.
   */
  void setLineName(Object self, Object line, Object newName)
  {
    objects.ask$V(line, graph$Mneditor.Lit12, new Object[] { newName });
    lambda120myOnPaint();
  }

  /**
   * Moves a line's destination end. The line is detached from the old tab, attached to the new
   * one, and told its new destination through Lit19. The links list is not changed, so the line
   * keeps its entry there.
   */
  void moveLineDst(Object self, Object line, Object oldDstTab, Object newDstTab, Object lineId)
  {
    objects.ask$V(oldDstTab, graph$Mneditor.Lit52, new Object[] { line });
    objects.ask$V(newDstTab, graph$Mneditor.Lit51, new Object[] { line });
    objects.ask$V(line, graph$Mneditor.Lit19, new Object[] { newDstTab });
    lambda120myOnPaint();
  }

  /**
   * Builds the list (line srcTab dstTab extra...) and applies line$Mndel to it. No extra argument
   * reaches the three-argument lineDel, and one extra argument is taken as the id for the
   * four-argument form.
   */
  Object lineDelV(Object self, Object line, Object srcTab, Object dstTab, Object[] extraArgs)
  {
    LList args = LList.makeList(extraArgs, 0);
    return Scheme.apply.apply2(this.line$Mndel, append.append$V(new Object[] { LList.list3(line, srcTab, dstTab), args }));
  }

  /**
   * Switches the selected line. The old line gets Lit16 and is redrawn, then the new line gets
   * Lit15 and is redrawn, and the result of that draw is returned. Passing FALSE only deselects.
   * Nothing is pushed to the screen.
   */
  Object setSelectedLine(Object self, Object line)
  {
    if (this.selected$Mnline != Boolean.FALSE)
    {
      objects.ask$V(this.selected$Mnline, graph$Mneditor.Lit16, new Object[0]);
      objects.ask$V(this.selected$Mnline, graph$Mneditor.Lit20, new Object[0]);
    }
    this.selected$Mnline = line;
    Object result;
    if (this.selected$Mnline != Boolean.FALSE)
    {
      objects.ask$V(this.selected$Mnline, graph$Mneditor.Lit15, new Object[0]);
      result = objects.ask$V(this.selected$Mnline, graph$Mneditor.Lit20, new Object[0]);
    }
    else
    {
      result = Values.empty;
    }
    return result;
  }

  Object getSelectedLine(Object self)
  {
    return this.selected$Mnline;
  }

  void beginPaintProc(Object self)
  {
    lambda142beginPaint();
  }

  void endPaintProc(Object self)
  {
    lambda143endPaint();
  }

  void myOnPaintProc(Object self)
  {
    lambda120myOnPaint();
  }

  Object getBufferProc(Object self)
  {
    return graphics$Mnkawa.getBuffer(this.glcanvas);
  }

  Object getGlcanvas(Object self)
  {
    return this.glcanvas;
  }

  void myRefreshProc(Object self)
  {
    lambda181myRefresh();
  }

  public void lambda181myRefresh()
  {
    graphics$Mnkawa.updateCanvas(this.glcanvas);
  }

  void lineAppendLink(Object self, Object id, Object line)
  {
    this.links = append.append$V(new Object[] { this.links, LList.list1(LList.list2(id, line)) });
  }

  Object getMouseOvered(Object self)
  {
    return this.mouse$Mnovered;
  }

  void setMouseOvered(Object self, Object mouseoveredName)
  {
    this.mouse$Mnovered = mouseoveredName;
  }

  Object getApplicationSymbol(Object self)
  {
    return this.application$Mnsymbol;
  }

  Object getLinks(Object self)
  {
    return this.links;
  }

  void onSizeProc(Object self)
  {
    lambda124onSize$V(new Object[0]);
  }

  void setBgdraw(Object self, Object drawFunc)
  {
    this.bgdraw = drawFunc;
  }

  void setZoomfactor(Object self, Object newZoomfactor)
  {
    this.zoomfactor = newZoomfactor;
  }

  Object getZoomfactor(Object self)
  {
    return this.zoomfactor;
  }

  RealNum graphToCanvasWrapper(Object self, Object value)
  {
    return lambda149graph$To$Canvas(value);
  }

  RealNum canvasToGraphWrapper(Object self, Object value)
  {
    return lambda127canvas$To$Graph(value);
  }

  /**
   * True when zoomfactor is not numerically equal to Lit276.
   */
  boolean isZoomed(Object self)
  {
    return !NumberCompare.$Eq(graph$Mneditor.Lit276, this.zoomfactor);
  }

  void setAllowOverlap(Object self, Object flag)
  {
    this.allow$Mnoverlap = flag;
  }

  Object getAllowOverlap(Object self)
  {
    return this.allow$Mnoverlap;
  }

  void setSnapToGrid(Object self, Object flag)
  {
    this.snap$Mnto$Mngrid = flag;
  }

  Object getSnapToGrid(Object self)
  {
    return this.snap$Mnto$Mngrid;
  }

  void setAllowRepaint(Object self, Object flag)
  {
    this.allow$Mnrepaint = flag;
  }

  Object getMhm(Object self)
  {
    return this.mhm;
  }

  Object findClickedWrapper(Object self, Object type, Object x, Object y)
  {
    return lambda128findClicked(type, x, y);
  }

  /**
   * Returns the callback, or prints a notice to the current output port and returns FALSE if none
   * is set.
   */
  Object getCallback(Object self)
  {
    Object result;
    if (this.callback != Boolean.FALSE)
    {
      result = this.callback;
    }
    else
    {
      ports.display("callback of graph-editor does not exist");
      ports.newline();
      result = Boolean.FALSE;
    }
    return result;
  }

  /**
   * Writes a static field of graph$Mneditor, so the new text height applies to every editor, not
   * just this one.
   */
  static void setTextHeight(Object self, Object textHeight)
  {
    graph$Mneditor.text$Mnheight = textHeight;
  }

  /**
   * Inclusive bounding-box test that works whichever corner comes first. For example, corners
   * (10,40) and (30,20) with point (30,25) give x in [10,30] and y in [20,40], so the result is
   * true.
   */
  public static boolean lambda203isIsInside(Object x1, Object y1, Object x2, Object y2, Object x, Object y)
  {
    boolean insideX = NumberCompare.$Ls$Eq$V(numbers.min(new Object[] { x1, x2 }), x, numbers.max(new Object[] { x1, x2 }), new Object[0]);
    // The y test runs only when x is inside. Otherwise insideX, which is false, is returned.
    return insideX ? NumberCompare.$Ls$Eq$V(numbers.min(new Object[] { y1, y2 }), y, numbers.max(new Object[] { y1, y2 }), new Object[0]) : insideX;
  }

  /**
   * Returns the size of the component that contains the canvas. updateBitmap uses it as the
   * parent's width and height.
   */
  Object getCanvasParentSize()
  {
    return component.getComponentSize(component.getParent((JComponent)Promise.force(this.glcanvas, JComponent.class)));
  }

  /**
   * Works out the new size on each axis as the largest of three values: the parent's size, Lit294,
   * and the graph extent plus a margin of Lit295, converted to canvas units. The buffer is rebuilt
   * only when the width or height actually changes; otherwise the method returns no values.
   */
  Object resizeCanvas(Object parentWidth, Object parentHeight)
  {
    Object bufferWidth = graphics$Mnkawa.getBufferWidth(this.glcanvas);
    Object bufferHeight = graphics$Mnkawa.getBufferHeight(this.glcanvas);
    Object[] widthCandidates = new Object[3];
    widthCandidates[0] = parentWidth;
    widthCandidates[1] = graph$Mneditor.Lit294;
    Procedure addWidth = AddOp.$Pl;
    IntNum widthMargin = graph$Mneditor.Lit295;
    graph$Mneditor$frame17$1graph$Mneditor$frame30 widthFrame = new graph$Mneditor$frame17$1graph$Mneditor$frame30();
    widthFrame.width = graph$Mneditor.Lit114;
    // The walker procedure stores its result in widthFrame.width, which starts at Lit114.
    srfi69.hashTableWalk((hashtable.HashTable)Promise.force(this.nodes, hashtable.HashTable.class), widthFrame.lambda$Fn187);
    // The extent is rounded to an exact integer before the margin is added, and the sum is then
    // scaled by zoomfactor, so zooming in enlarges the canvas.
    widthCandidates[2] = lambda149graph$To$Canvas(addWidth.apply2(widthMargin, numbers.inexact$To$Exact(numbers.round(LangObjType.coerceRealNum(Promise.force(widthFrame.width, RealNum.class))))));
    Object newWidth = numbers.max(widthCandidates);
    Object[] heightCandidates = new Object[3];
    heightCandidates[0] = parentHeight;
    heightCandidates[1] = graph$Mneditor.Lit294;
    Procedure addHeight = AddOp.$Pl;
    IntNum heightMargin = graph$Mneditor.Lit295;
    graph$Mneditor$frame17$1graph$Mneditor$frame33 heightFrame = new graph$Mneditor$frame17$1graph$Mneditor$frame33();
    heightFrame.height = graph$Mneditor.Lit114;
    srfi69.hashTableWalk((hashtable.HashTable)Promise.force(this.nodes, hashtable.HashTable.class), heightFrame.lambda$Fn192);
    heightCandidates[2] = lambda149graph$To$Canvas(addHeight.apply2(heightMargin, numbers.inexact$To$Exact(numbers.round(LangObjType.coerceRealNum(Promise.force(heightFrame.height, RealNum.class))))));
    Object newHeight = numbers.max(heightCandidates);
    boolean sameWidth = NumberCompare.$Eq(bufferWidth, newWidth);
    Object result;
    // True when either axis differs. For example, with a buffer of 800x600 and a new size of
    // 800x650, the widths match but the heights differ, so the buffer is rebuilt.
    if ((sameWidth ? !NumberCompare.$Eq(bufferHeight, newHeight) : !sameWidth))
    {
      this.width = newWidth;
      this.height = newHeight;
      // The preferred size takes ints, so fractional sizes are truncated here. width and height
      // are updated first so that later createCanvas calls see the new size.
      component.setComponentPreferredSize((Component)Promise.force(this.glcanvas, Component.class), ((Number)Promise.force(this.width)).intValue(), ((Number)Promise.force(this.height)).intValue());
      result = graphics$Mnkawa.createBuffer(this.glcanvas);
    }
    else
    {
      result = Values.empty;
    }
    return result;
  }

  /**
   * Walker procedure for custom nodes. The key is ignored, and the node is drawn selected only if
   * it is IsEqual to selected$Mnnode.
   */
  Object refreshCustomNode(Object key, Object node)
  {
    return IsEqual.apply(node, this.selected$Mnnode) ? objects.ask$V(node, graph$Mneditor.Lit20, new Object[] { Boolean.TRUE }) : objects.ask$V(node, graph$Mneditor.Lit20, new Object[] { Boolean.FALSE });
  }

  /**
   * Only selector 197, the parent-size producer, takes no arguments. Every other selector is left
   * to the superclass.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    if (proc.selector == 197)
    {
      context.proc = proc;
      context.pc = 0;
      return 0;
    }
    return super.match0(proc, context);
  }

  /**
   * Accepts the one-argument procedures by storing the argument and the procedure in the context
   * and returning 0. apply1 later runs the matching case.
   */
  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    switch (proc.selector)
    {
    case 148: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 149: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 154: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 155: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 170: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 171: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 172: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 173: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 174: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 175: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 176: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 178: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 180: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 181: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 182: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 185: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 188: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 190: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 192: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 194: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 196: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    default: 
      return super.match1(proc, value1, context);
    }
  }

  /**
   * Same scheme for the two-argument procedures, which include the 198 and 199 helpers used by
   * updateBitmap and myOnPaint.
   */
  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    case 150: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 151: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 152: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 153: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 157: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 158: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 159: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 160: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 161: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 164: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 165: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 169: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 179: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 183: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 184: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 186: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 187: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 189: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 191: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 193: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 198: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 199: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    default: 
      return super.match2(proc, value1, value2, context);
    }
  }

  /**
   * Selector 144 appears here and in match4 because lineDel accepts three or four arguments.
   */
  @Override
  public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context)
  {
    switch (proc.selector)
    {
    case 144: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.proc = proc;
      context.pc = 3;
      return 0;
    case 166: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.proc = proc;
      context.pc = 3;
      return 0;
    case 177: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.proc = proc;
      context.pc = 3;
      return 0;
    default: 
      return super.match3(proc, value1, value2, value3, context);
    }
  }

  /**
   * Accepts four-argument calls: lineDel with an id, lineAdd, and findClicked.
   */
  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    case 144: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 162: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 195: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    default: 
      return super.match4(proc, value1, value2, value3, value4, context);
    }
  }

  /**
   * Procedures with more than four parameters, or with a variable count, are accepted here and
   * later run by applyN with the whole argument array.
   */
  @Override
  public int matchN(ModuleMethod proc, Object[] values, CallContext context)
  {
    switch (proc.selector)
    {
    case 146: 
      context.values = values;
      context.proc = proc;
      context.pc = 5;
      return 0;
    case 147: 
      context.values = values;
      context.proc = proc;
      context.pc = 5;
      return 0;
    case 156: 
      context.values = values;
      context.proc = proc;
      context.pc = 5;
      return 0;
    case 163: 
      context.values = values;
      context.proc = proc;
      context.pc = 5;
      return 0;
    case 167: 
      context.values = values;
      context.proc = proc;
      context.pc = 5;
      return 0;
    case 168: 
      context.values = values;
      context.proc = proc;
      context.pc = 5;
      return 0;
    default: 
      return super.matchN(proc, values, context);
    }
  }

  public void apply(CallContext context)
  {
    int pc = context.pc;
    ModuleMethod.applyError();
  }

  @Override
  public Object apply0(ModuleMethod method)
  {
    if (method.selector == 197) {
      return getCanvasParentSize();
    }
    return super.apply0(method);
  }

  /**
   * Each case calls the method for its selector. Methods that return nothing produce Values.empty,
   * so Scheme callers see no values.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
  {
    switch (method.selector)
    {
    case 148: 
      createCanvas(arg);
      return Values.empty;
    case 149: 
      return getSelectedNode(arg);
    case 154: 
      layoutAll(arg);
      return Values.empty;
    case 155: 
      return clear(arg);
    case 170: 
      return getSelectedLine(arg);
    case 171: 
      beginPaintProc(arg);
      return Values.empty;
    case 172: 
      endPaintProc(arg);
      return Values.empty;
    case 173: 
      myOnPaintProc(arg);
      return Values.empty;
    case 174: 
      return getBufferProc(arg);
    case 175: 
      return getGlcanvas(arg);
    case 176: 
      myRefreshProc(arg);
      return Values.empty;
    case 178: 
      return getMouseOvered(arg);
    case 180: 
      return getApplicationSymbol(arg);
    case 181: 
      return getLinks(arg);
    case 182: 
      onSizeProc(arg);
      return Values.empty;
    case 185: 
      return getZoomfactor(arg);
    case 188: 
      // The Java boolean is turned into a Scheme boolean object.
      return isZoomed(arg) ? Boolean.TRUE : Boolean.FALSE;
    case 190: 
      return getAllowOverlap(arg);
    case 192: 
      return getSnapToGrid(arg);
    case 194: 
      return getMhm(arg);
    case 196: 
      return getCallback(arg);
    default: 
      return super.apply1(method, arg);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    switch (method.selector)
    {
    case 150: 
      setSelectedNodeByData(arg1, arg2);
      return Values.empty;
    case 151: 
      selectNode(arg1, arg2);
      return Values.empty;
    case 152: 
      return getNodeByDataValues(arg1, arg2);
    case 153: 
      layoutById(arg1, arg2);
      return Values.empty;
    case 157: 
      return nodeDelWrapper(arg1, arg2);
    case 158: 
      return nodeGetByName(arg1, arg2);
    case 159: 
      return nodeGetByDataWrapper(arg1, arg2);
    case 160: 
      walkNodes(arg1, arg2);
      return Values.empty;
    case 161: 
      return removeNodeLines(arg1, arg2);
    case 164: 
      return lineGetById(arg1, arg2);
    case 165: 
      return lineGetByName(arg1, arg2);
    case 169: 
      return setSelectedLine(arg1, arg2);
    case 179: 
      setMouseOvered(arg1, arg2);
      return Values.empty;
    case 183: 
      setBgdraw(arg1, arg2);
      return Values.empty;
    case 184: 
      setZoomfactor(arg1, arg2);
      return Values.empty;
    case 186: 
      return graphToCanvasWrapper(arg1, arg2);
    case 187: 
      return canvasToGraphWrapper(arg1, arg2);
    case 189: 
      setAllowOverlap(arg1, arg2);
      return Values.empty;
    case 191: 
      setSnapToGrid(arg1, arg2);
      return Values.empty;
    case 193: 
      setAllowRepaint(arg1, arg2);
      return Values.empty;
    case 198: 
      return resizeCanvas(arg1, arg2);
    case 199: 
      return refreshCustomNode(arg1, arg2);
    default: 
      return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3)
  {
    switch (method.selector)
    {
    case 144: 
      lambda118lineDel(arg1, arg2, arg3);
      return Values.empty;
    case 166: 
      setLineName(arg1, arg2, arg3);
      return Values.empty;
    case 177: 
      lineAppendLink(arg1, arg2, arg3);
      return Values.empty;
    default: 
      return super.apply3(method, arg1, arg2, arg3);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    switch (method.selector)
    {
    case 144: 
      lambda118lineDel(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 162: 
      return lineAdd(arg1, arg2, arg3, arg4);
    case 195: 
      return findClickedWrapper(arg1, arg2, arg3, arg4);
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  /**
   * The array indexes match each method's parameter order. Selector 146 reads seven slots, 156 and
   * 163 read six, and 167 reads five.
   */
  @Override
  public Object applyN(ModuleMethod method, Object[] args)
  {
    switch (method.selector)
    {
    case 146: 
      return lambda121customNodeAdd(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
    case 147: 
      lambda124onSize$V(args);
      return Values.empty;
    case 156: 
      return nodeAdd(args[0], args[1], args[2], args[3], args[4], args[5]);
    case 163: 
      return lineAddWithId(args[0], args[1], args[2], args[3], args[4], args[5]);
    case 167: 
      moveLineDst(args[0], args[1], args[2], args[3], args[4]);
      return Values.empty;
    case 168: 
    {
      // arguments after the fourth are passed on as a rest list
      int i = args.length - 4;
      Object[] rest = new Object[i];
      while (--i >= 0) {
        rest[i] = args[(i + 4)];
      }
      return lineDelV(args[0], args[1], args[2], args[3], rest);
    }
    default: 
      return super.applyN(method, args);
    }
  }
}
