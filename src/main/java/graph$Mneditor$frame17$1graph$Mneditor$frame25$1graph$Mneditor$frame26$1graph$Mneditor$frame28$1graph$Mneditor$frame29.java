/*
 * Tests whether two node boxes overlap and, if they do, moves the other node and calls layout
 * again with its index. The first box's centre comes from three static links up and its width and
 * height from two links up. The second box's centre is this frame's xArg and yArg, and its size is
 * the pair passed to placeNode. openNode in the enclosing frame builds this frame and, through
 * call-with-values, feeds placeNode the values queryBnode gets by sending Lit143 to bnode.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

public class graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame28$1graph$Mneditor$frame29 extends ModuleBody
{
  Object yArg;

  @SourceName(name="x")
  Object xArg;
  graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame28 staticLink;

  Object placeNode (Object width2, Object height2)
  {
    // Three links up is the frame openInner built, whose xArg and yArg hold the current node's
    // position.
    Object x1 = this.staticLink.staticLink.staticLink.xArg;
    Object y1 = this.staticLink.staticLink.staticLink.yArg;
    // Two links up is the size frame filled by iterateNodes. Both heights get Lit4 added twice
    // before use, so the boxes are padded vertically but not horizontally.
    Object w1 = this.staticLink.staticLink.xArg;
    Object h1 = ((Procedure )gnu.kawa.functions.AddOp.$Pl).apply2( ((Procedure )gnu.kawa.functions.AddOp.$Pl).apply2( this.staticLink.staticLink.yArg,graph$Mneditor.Lit4),graph$Mneditor.Lit4);
    Object x2 = this.xArg;
    Object y2 = this.yArg;
    Object w2 = width2;
    Object h2 = ((Procedure )gnu.kawa.functions.AddOp.$Pl).apply2( ((Procedure )gnu.kawa.functions.AddOp.$Pl).apply2( height2,graph$Mneditor.Lit4),graph$Mneditor.Lit4);

    /* Figure out the bounding rectangles of the two boxes */
    Object halfw1 = ((Procedure )gnu.kawa.functions.MultiplyOp.$St).apply2( graph$Mneditor.Lit286, w1);
    Object halfh1 = ((Procedure )gnu.kawa.functions.MultiplyOp.$St).apply2( graph$Mneditor.Lit287, h1);
    Object halfw2 = ((Procedure )gnu.kawa.functions.MultiplyOp.$St).apply2( graph$Mneditor.Lit288, w2);
    Object halfh2 = ((Procedure )gnu.kawa.functions.MultiplyOp.$St).apply2( graph$Mneditor.Lit289, h2);
    // Edges are the centre minus and plus the half extents, so both boxes are measured about their
    // centres. For example, a centre x of 100 with a half width of 20 gives minx 80 and maxx 120.
    Object minx1 = ((Procedure )AddOp.$Mn).apply2( x1, halfw1);
    Object miny1 = ((Procedure )AddOp.$Mn).apply2( y1, halfh1);
    Object maxx1 = ((Procedure )AddOp.$Pl).apply2( x1, halfw1);
    Object maxy1 = ((Procedure )AddOp.$Pl).apply2( y1, halfh1);
    // The last two clauses of the overlap test below catch a cross. A box 20 wide and 4 high and a
    // box 4 wide and 20 high, both centred at (0,0), have no corner inside each other, yet the
    // point (x2, y1) = (0,0) lies inside both. With no overlap, Values.empty is returned and bnode
    // is left alone.
    Object minx2 = ((Procedure )AddOp.$Mn).apply2( x2, halfw2);
    Object miny2 = ((Procedure )AddOp.$Mn).apply2( y2, halfh2);
    Object maxx2 = ((Procedure )AddOp.$Pl).apply2( x2, halfw2);
    Object maxy2 = ((Procedure )AddOp.$Pl).apply2( y2, halfh2);

    /* The boxes overlap if a corner of box 1 lies inside box 2, a corner of box 2 lies inside box 1, or they cross */
    if (!(graph$Mneditor$frame17.lambda203isIsInside(minx2, miny2, maxx2, maxy2, minx1, miny1)
          || graph$Mneditor$frame17.lambda203isIsInside(minx2, miny2, maxx2, maxy2, maxx1, miny1)
          || graph$Mneditor$frame17.lambda203isIsInside(minx2, miny2, maxx2, maxy2, maxx1, maxy1)
          || graph$Mneditor$frame17.lambda203isIsInside(minx2, miny2, maxx2, maxy2, minx1, maxy1)
          || graph$Mneditor$frame17.lambda203isIsInside(minx1, miny1, maxx1, maxy1, minx2, miny2)
          || graph$Mneditor$frame17.lambda203isIsInside(minx1, miny1, maxx1, maxy1, maxx2, miny2)
          || graph$Mneditor$frame17.lambda203isIsInside(minx1, miny1, maxx1, maxy1, maxx2, maxy2)
          || graph$Mneditor$frame17.lambda203isIsInside(minx1, miny1, maxx1, maxy1, minx2, maxy2)
          || (graph$Mneditor$frame17.lambda203isIsInside(minx1, miny1, maxx1, maxy1, x2, y1) && graph$Mneditor$frame17.lambda203isIsInside(minx2, miny2, maxx2, maxy2, x2, y1))
          || (graph$Mneditor$frame17.lambda203isIsInside(minx1, miny1, maxx1, maxy1, x1, y2) && graph$Mneditor$frame17.lambda203isIsInside(minx2, miny2, maxx2, maxy2, x1, y2))))
      return Values.empty;

    /* Overlap: reposition the other node and lay it out again */
    objects.ask$V(this.staticLink.bnode, graph$Mneditor.Lit57,new Object[] { ((Procedure )gnu.kawa.functions.AddOp.$Pl).apply2( ((Procedure )gnu.kawa.functions.AddOp.$Pl).apply2( this.staticLink.staticLink.staticLink.xArg, ((Procedure )gnu.kawa.functions.AddOp.$Pl).apply2( ((Procedure )gnu.kawa.functions.MultiplyOp.$St).apply2( this.staticLink.staticLink.xArg, graph$Mneditor.Lit290),((Procedure )gnu.kawa.functions.MultiplyOp.$St).apply2( width2, graph$Mneditor.Lit291))),graph$Mneditor.Lit7)});
    // After bnode has been sent its new Lit57 value, this calls lambda155layoutAux on the
    // outermost frame, five links up, with j, the index of the node just moved. The new value is
    // the current node's x, plus both boxes' widths each scaled by its literal, plus Lit7.
    return this.staticLink.staticLink.staticLink.staticLink.staticLink.lambda155layoutAux(this.staticLink.j);
  }

  /**
   * Selectors 125 and 126 select queryBnode and placeNode; any other selector is left to
   * ModuleBody.
   */
  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    if (proc.selector == 125)
      {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
    return super.match0(proc, ctx);
  }

  public int match2 (ModuleMethod proc, Object arg1, Object arg2,
                     CallContext ctx)
  {
    if (proc.selector == 126)
      {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
    return super.match2(proc, arg1, arg2, ctx);
  }

  public Object apply0 (ModuleMethod moduleMethod)
  {
    if (moduleMethod.selector == 125)
      return queryBnode();
    return super.apply0(moduleMethod);
  }

  public Object apply2 (ModuleMethod moduleMethod, Object object, Object object2)
  {
    if (moduleMethod.selector == 126)
      return placeNode(object, object2);
    return super.apply2(moduleMethod, object, object2);
  }

  public void apply (CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }

  /**
   * emptyProc produces the size pair and placeProc consumes it. openNode passes both procedures to
   * callWithValues in that order.
   */
  final ModuleMethod emptyProc = new ModuleMethod(this, 125, null, 0);
  final ModuleMethod placeProc = new ModuleMethod(this, 126, null, 8194);

  /**
   * Reads bnode through the enclosing frame instead of keeping a copy, so it sees the node that
   * iterateNodes stored for index j.
   */
  Object queryBnode ()
  {
    return objects.ask$V(this.staticLink.bnode,graph$Mneditor.Lit143,new Object[0]);
  }
}
