/*
 * Runs the second stage of centring. frameSize reads the moving window's size through the outer
 * CenterFrame, and place receives that width and height along with the parent's size stored here.
 * place sets the frame's top-left corner to the parent's position plus half the parent's size
 * minus half the frame's size, using Kawa generic arithmetic, so any numeric size is accepted.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

import java.awt.Point;

public class CenterFrameLambda extends ModuleBody
{
    /**
     * Parent width and height, copied in by CenterFrame.center before either procedure runs.
     */
    @SourceName(name="x") Object width;

                Object height;

      Object  frameSize() {
return component.getComponentSize(outer.in$Mnframe);
}

      // Moves the frame so that its centre lies on the centre of its parent
      void place (Object  frameWidth, Object  frameHeight) throws Throwable {
    // Worked example: a parent at (100, 50) sized 800 by 600 and a frame sized 200 by 100 give x =
    // 100 + 400 - 100 = 400 and y = 50 + 300 - 50 = 300. Odd sizes give exact fractions, which
    // setFrameLocation narrows with Number.intValue().
    Point parent$Mnpos = frame.getFrameLocation(outer.in$Mnparent);
    int    parent$Mnx = geometry.getPointX(parent$Mnpos);
    int    parent$Mny = geometry.getPointY(parent$Mnpos);
    frame.setFrameLocation(outer.in$Mnframe,
        ((Procedure) AddOp.$Pl).apply2(((Procedure) AddOp.$Pl).apply2(parent$Mnx, ((Procedure) DivideOp.$Sl).apply2(width, frame.TWO)),
            ((Procedure) AddOp.$Mn).apply1(((Procedure) DivideOp.$Sl).apply2(frameWidth, frame.TWO))),
        ((Procedure) AddOp.$Pl).apply2(((Procedure) AddOp.$Pl).apply2(parent$Mny, ((Procedure) DivideOp.$Sl).apply2(height, frame.TWO)),
            ((Procedure) AddOp.$Mn).apply1(((Procedure) DivideOp.$Sl).apply2(frameHeight, frame.TWO))));
}

      /**
       * Both frameSize and place dereference this, so it must be set before either one runs.
       */
      CenterFrame outer;

        final ModuleMethod frameSizeFn = new ModuleMethod (this, 1, null, 0);
    final ModuleMethod place = new ModuleMethod (this, 2, null, 8194);
    public int match2(ModuleMethod $mproc, Object $arg1, Object $arg2, CallContext $ctx)
{ switch ($mproc.selector) {
  case 2:
    $ctx.value1 = $arg1;
    $ctx.value2 = $arg2;
    $ctx.proc = $mproc;
    $ctx.pc = 2;
    return 0;
  default:
    return super.match2 ($mproc, $arg1, $arg2, $ctx);
  }
}

    public Object apply2 (ModuleMethod $mproc, Object $arg1, Object $arg2) throws Throwable
{ switch ($mproc.selector) {
  case 2:
    this.place ($arg1, $arg2);
    return Values.empty;
  default:
    return super.apply2 ($mproc, $arg1, $arg2);
  }
}

            public void apply(CallContext $ctx)

{
  switch ($ctx.pc) {
  default:
    ModuleMethod.applyError ();
  }
}

    public int match0(ModuleMethod $mproc, CallContext $ctx)

{ switch ($mproc.selector) {
  case 1:
    $ctx.proc = $mproc;
    $ctx.pc = 0;
    return 0;
  default:
    return super.match0 ($mproc, $ctx);
  }
}

    public Object apply0 (ModuleMethod $mproc)
{ switch ($mproc.selector) {
  case 1:
    return this.frameSize ();
  default:
    return super.apply0 ($mproc);
  }
}

}
