/*
 * Hit-tests one node. position hands out the node's centre, and locate takes it as x and y. locate
 * first checks the click (cx, cy) against the node's box, then asks each tab, in-tabs before
 * out-tabs, whether it was hit. The click, its type and self are fields of this frame, not
 * arguments.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.NumberCompare;
import gnu.math.IntNum;

import kawa.lib.kawa.hashtable;
import kawa.lib.rnrs.hashtables;
import kawa.lib.misc;

/**
 * locate-tab: the node itself when (cx, cy) is inside its box, else the first of its tabs (or
 * their lines) hit there, else #f.
 */
public class graph$Mneditor$frame10$1graph$Mneditor$frame14 extends ModuleBody
{
  graph$Mneditor$frame10 staticLink;
  Object self;
  Object type;
  Object cx;
  Object cy;
  final ModuleMethod lambda$Fn97 = new ModuleMethod(this, 58, null, 0);
  final ModuleMethod lambda$Fn98 = new ModuleMethod(this, 59, null, 8194);

  Object position()
  {
    // Answers x and y as two values, matching the two parameters of locate.
    return misc.values(new Object[] { this.staticLink.x, this.staticLink.y });
  }

  Object locate(Object x, Object y)
  {
    // Half the box in each direction; dividing by the exact 2 keeps odd sizes exact, for example
    // 61/2 rather than 30.5.
    Object halfWidth = DivideOp.$Sl.apply2(this.staticLink.width, graph$Mneditor.Lit32);
    Object halfHeight = DivideOp.$Sl.apply2(this.staticLink.height, graph$Mneditor.Lit32);
    // Both bounds are inclusive. A node at (100, 50) sized 60 by 30 spans x 70..130 and y 35..65,
    // so a click at (130, 65) still hits the node itself and no tab is tried.
    if (NumberCompare.$Ls$Eq$V(AddOp.$Mn.apply2(x, halfWidth), this.cx, AddOp.$Pl.apply2(x, halfWidth), new Object[0])
        && NumberCompare.$Ls$Eq$V(AddOp.$Mn.apply2(y, halfHeight), this.cy, AddOp.$Pl.apply2(y, halfHeight), new Object[0]))
      return this.self;
    // Tabs are read by integer keys 0 to size-1, so this depends on each table keeping its tabs
    // under consecutive keys from 0. The first tab whose 'hit answer is anything but #f ends the
    // search with that answer.
    for (hashtable.HashTable tabs : new hashtable.HashTable[] { this.staticLink.tab$Mnin, this.staticLink.tab$Mnout })
      for (int i = 0; i < hashtables.hashtableSize(tabs); i++)
        {
          Object tab = myhashtable.hashTableGet$V(tabs, IntNum.make(i), new Object[0]);
          Object hit = objects.ask$V(tab, graph$Mneditor.Lit22, new Object[] { this.type, this.cx, this.cy });
          if (hit != Boolean.FALSE)
            return hit;
        }
    return Boolean.FALSE;
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    if (!(proc.selector == 58))
      return super.match0(proc, ctx);
    ctx.proc = proc;
    ctx.pc = 0;
    return 0;
  }

  public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx)
  {
    if (!(proc.selector == 59))
      return super.match2(proc, a1, a2, ctx);
    ctx.value1 = a1;
    ctx.value2 = a2;
    ctx.proc = proc;
    ctx.pc = 2;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply0(ModuleMethod proc)
  {
    if (proc.selector == 58)
      return position();
    return super.apply0(proc);
  }

  public Object apply2(ModuleMethod proc, Object a1, Object a2)
  {
    if (proc.selector == 59)
      return locate(a1, a2);
    return super.apply2(proc, a1, a2);
  }
}
