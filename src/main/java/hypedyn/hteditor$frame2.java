/*
 * Holds the ID of the node being duplicated and exposes duplicateNode as a four-argument
 * procedure. duplicateNode hands the four positions to a new inner frame linked back to this one.
 * It then uses call-with-values to feed the offsets that frame computes into the frame's
 * duplication procedure, and returns that procedure's result.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

import kawa.standard.call_with_values;

public class hteditor$frame2
     extends ModuleBody
  {
    Object nodeID;
     static Object maxNodePositions ()
    {
      return hteditor.getMaxNodePositions();
    }

  Object duplicateNode (Object pos1, Object pos2, Object pos3, Object pos4)
    {
      hteditor$frame2$1hteditor$frame3 frame3=new hteditor$frame2$1hteditor$frame3 ();
      frame3.staticLink=this;
      // Positions go into the fields in reverse, pos1 into x3; the inner frame reads x3 first, so
      // the original order reaches getDuplicateOffsets unchanged.
      frame3.x3=pos1;
      frame3.x2=pos2;
      frame3.x1=pos3;
      frame3.x=pos4;
      return call_with_values.callWithValues(frame3.offsetsProc, frame3.duplicateProc);
    }

    final ModuleMethod duplicateNodeProc;
    public hteditor$frame2 ()
    {
      // Selector 11 is the only one that match4 and apply4 route to duplicateNode.
      ModuleMethod moduleMethod = new ModuleMethod(this, 11, null, 16388);
      duplicateNodeProc =  moduleMethod;
    }

  public int match4 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext $ctx)
  {
    switch (moduleMethod.selector)
      {
        case 11:
          $ctx.value1=arg1; $ctx.value2=arg2; $ctx.value3=arg3; $ctx.value4=arg4; $ctx.proc=moduleMethod; $ctx.pc=4;
          return 0;
      }
      {
        return super.match4 (moduleMethod, arg1, arg2, arg3, arg4, $ctx);
      }
  }

  public void apply (CallContext $ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply4 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    switch (moduleMethod.selector)
      {
        case 11:
          return duplicateNode (arg1, arg2, arg3, arg4);
      }
      {
        return super.apply4 (moduleMethod, arg1, arg2, arg3, arg4);
      }
  }

  }
