/*
 * Runs the first stage of centring one window on another. The parentSize procedure reads the
 * parent's size, and call_with_values spreads the values it returns as the arguments to center.
 * center then builds a CenterFrameLambda that links back to this object, so the second stage can
 * read both windows and the parent's width and height.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

import java.awt.Window;

import kawa.standard.call_with_values;

public class CenterFrame extends ModuleBody
{
    /**
     * Both windows are read only when the procedures run, not at construction, so they must be
     * assigned before parentSize or center is invoked.
     */
    Window in$Mnframe;

                Window in$Mnparent;

      Object  parentSize() {
return component.getComponentSize(in$Mnparent);
}

      // Receives the parent's width and height, then positions the frame once its own size is known
      Object  center (Object  parentWidth, Object  parentHeight) throws Throwable {
    // The outer link and the parent size are set before the call, because frameSize and place read
    // them only when call_with_values runs them.
    CenterFrameLambda staticLink = new CenterFrameLambda();
    staticLink.outer = this;
    staticLink.width = parentWidth;
    staticLink.height = parentHeight;
    ModuleMethod  place = staticLink.place;
    ModuleMethod  frame$Mnsize$Mnfn = staticLink.frameSizeFn;
    return call_with_values.callWithValues(frame$Mnsize$Mnfn, place);
}

        final ModuleMethod centerFn = new ModuleMethod (this, 4, null, 8194);
    final ModuleMethod parentSizeFn = new ModuleMethod (this, 3, null, 0);
    public int match2(ModuleMethod $mproc, Object $arg1, Object $arg2, CallContext $ctx)
{ switch ($mproc.selector) {
  case 4:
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
  case 4:
    return this.center ($arg1, $arg2);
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
  case 3:
    $ctx.proc = $mproc;
    $ctx.pc = 0;
    return 0;
  default:
    return super.match0 ($mproc, $ctx);
  }
}

    public Object apply0 (ModuleMethod $mproc)
{ switch ($mproc.selector) {
  case 3:
    return this.parentSize ();
  default:
    return super.apply0 ($mproc);
  }
}

}
