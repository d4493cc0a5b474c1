/*
 * Handles mouse events on one node map editor, with drag state kept per editor. A press hit-tests
 * in graph coordinates and records which node is held and its offset from the pointer. A drag
 * moves that node to the pointer plus that offset, and a release writes the position into the node
 * record and ends the drag.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.kawa.functions.AddOp;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lib.numbers;

/**
 * The node map's mouse handling on one editor: a press selects the node or line under it, a
 * drag moves the pressed node within max-w by max-h, and the release stores the node's new
 * position in its record.
 */
public class hypedyn$Mngraphed$Mnmouse$frame extends ModuleBody
{
  Object editor;
  Object max$Mnw;
  Object max$Mnh;
  /**
   * Holds #f whenever no node is held; drag and release then do nothing.
   */
  Object dragged$Mnnode = Boolean.FALSE;
  Object dx;
  Object dy;
  final ModuleMethod pressProc = new ModuleMethod(this, 1, null, 4097);
  final ModuleMethod dragProc = new ModuleMethod(this, 2, null, 4097);
  final ModuleMethod releaseProc = new ModuleMethod(this, 3, null, 4097);

  Object ask(Object obj, String message, Object... args)
  {
    return objects.ask$V(obj, Symbol.valueOf(message), args);
  }

  Object press(Object event)
  {
    Object x = ask(this.editor, "canvas->graph", events.getMouseeventX(event));
    Object y = ask(this.editor, "canvas->graph", events.getMouseeventY(event));
    Object hit = ask(this.editor, "find-clicked", Symbol.valueOf("select"), x, y);
    // Cleared first so that a press on empty space or on a line never leaves an earlier node held.
    this.dragged$Mnnode = Boolean.FALSE;
    if (hit != Boolean.FALSE && ask(hit, "obj-type") == graph$Mneditor.Lit96)
      {
        this.dragged$Mnnode = hit;
        // Offset keeps the node from jumping to the pointer: a node at x 100 pressed at 130 gives
        // dx -30, so a drag to 150 puts it at 120.
        this.dx = AddOp.$Mn.apply2(ask(hit, "get-x"), x);
        this.dy = AddOp.$Mn.apply2(ask(hit, "get-y"), y);
        return ask(this.editor, "set-selected!", ask(hit, "get-data"));
      }
    // Any other press clears the node selection by selecting the data "-1".
    ask(this.editor, "set-selected!", "-1");
    return hit != Boolean.FALSE && ask(hit, "obj-type") == graph$Mneditor.Lit10 ? ask(this.editor, "set-selected-line", hit) : Values.empty;
  }

  Object drag(Object event)
  {
    if (this.dragged$Mnnode == Boolean.FALSE)
      return Values.empty;
    Object x = AddOp.$Pl.apply2(ask(this.editor, "canvas->graph", events.getMouseeventX(event)), this.dx);
    Object y = AddOp.$Pl.apply2(ask(this.editor, "canvas->graph", events.getMouseeventY(event)), this.dy);
    // Clamped to 0..max-w and 0..max-h: with max-w 4000, a computed x of 5000 becomes 4000 and -15
    // becomes 0.
    ask(this.dragged$Mnnode, "set-x!", numbers.max(new Object[] { IntNum.make(0), numbers.min(new Object[] { x, this.max$Mnw }) }));
    ask(this.dragged$Mnnode, "set-y!", numbers.max(new Object[] { IntNum.make(0), numbers.min(new Object[] { y, this.max$Mnh }) }));
    return ask(this.editor, "my-on-paint");
  }

  Object release(Object event)
  {
    if (this.dragged$Mnnode == Boolean.FALSE)
      return Values.empty;
    // The graph node's data is the node ID as a string, turned back into the number that keys the
    // nodes table.
    Object id = numbers.string$To$Number((CharSequence) ask(this.dragged$Mnnode, "get-data"));
    Object record = datatable.get(Symbol.valueOf("nodes"), id);
    ask(record, "set-x!", ask(this.dragged$Mnnode, "get-x"));
    ask(record, "set-y!", ask(this.dragged$Mnnode, "get-y"));
    Object node = this.dragged$Mnnode;
    // Cleared before layout so the finished drag cannot carry into later drag events.
    this.dragged$Mnnode = Boolean.FALSE;
    return ask(this.editor, "layout", ask(node, "get-id"));
  }

  public int match1(ModuleMethod proc, Object a1, CallContext ctx)
  {
    if (!(proc.selector == 1 || proc.selector == 2 || proc.selector == 3))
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
      return press(a1);
    if (proc.selector == 2)
      return drag(a1);
    if (proc.selector == 3)
      return release(a1);
    return super.apply1(proc, a1);
  }
}
