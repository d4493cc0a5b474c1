/*
 * Runs one node duplication once its offsets are known. The four positions from the enclosing
 * frame are kept in x3, x2, x1 and x. offsetsProc passes them in that order to
 * getDuplicateOffsets, and duplicateProc receives the resulting values. duplicateWithOffsets
 * copies the source node's fields into a fresh undo frame, computes the new ID and duplicates. It
 * then asks the node list with Lit15 about the new ID and posts an undoable edit. staticLink must
 * be set before duplicateProc runs, because the source nodeID is read through it.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.kawa.functions.AddOp;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;

public class hteditor$frame2$1hteditor$frame3
     extends ModuleBody
  {
    Object x;

  @SourceName(name="x")
    Object x1;

  @SourceName(name="x")
    Object x2;

  @SourceName(name="x")
    Object x3;
    hteditor$frame2 staticLink;

     Object duplicateOffsets ()
    {
      // Fields are read back in reverse of their names, x3 first, which restores the order in
      // which the positions were passed to duplicateNode.
      return datastructure.getDuplicateOffsets(x3, x2, x1, x);
    }

     Object duplicateWithOffsets (Object x, Object y, Object z)
    {
      // A new frame for each call keeps the undo and redo procedures of each duplication bound to
      // their own node data.
      hteditor$frame2$1hteditor$frame3$1hteditor$frame4 frame4=new hteditor$frame2$1hteditor$frame3$1hteditor$frame4 ();
      frame4.staticLink=this;
      frame4.x=x;
      Object id=staticLink.nodeID;
      Object arg1=hteditor.Lit6;
      Object node=datatable.get(arg1, id);
      Object obj=objects.ask$V(node, hteditor.Lit7, new Object[0]);
      frame4.name=obj;
      Object obj2=objects.ask$V(node, hteditor.Lit78, new Object[0]);
      frame4.content=obj2;
      Object obj3=objects.ask$V(node, hteditor.Lit8, new Object[0]);
      frame4.anywhere=obj3;
      Object obj4=objects.ask$V(node, hteditor.Lit30, new Object[0]);
      frame4.links=obj4;
      // The new ID is the source ID plus the first offset; for example, source 5 with offset 100
      // gives 105.
      Object newNodeID=((Procedure)AddOp.$Pl).apply2(staticLink.nodeID, frame4.x);
      frame4.newNodeID=newNodeID;
      Object obj5=objects.ask$V(node, hteditor.Lit77, new Object[0]);
      frame4.ruleList=obj5;
      // Must come after every field assignment above, since the duplication reads all of them from
      // frame4.
      frame4.lambda50actualDuplicate();
      objects.ask$V(hteditor.node$Mnlist, hteditor.Lit15, new Object[] { frame4.newNodeID });
      Object obj6;
      Procedure arg10=frame4.undoProc;
      Procedure arg11=frame4.redoProc;
      obj6=undo.makeUndoableEdit("Duplicate Node", arg10, arg11);
      // The undo manager is forced to compoundundomanager before the edit is posted, and the
      // result of hdPostedit becomes this method's result.
      return hypedyn$Mnundo.hdPostedit((compoundundomanager)Promise.force(hypedyn$Mnundo.undo$Mnmanager, compoundundomanager.class), obj6);
    }
  final ModuleMethod offsetsProc;
  final ModuleMethod duplicateProc;
  public hteditor$frame2$1hteditor$frame3 ()
  {
    ModuleMethod moduleMethod = new ModuleMethod(this, 9, null, 0);
    offsetsProc =  moduleMethod;
    // Selector 10 is accepted only with three arguments in match3, so the offsets call has to
    // yield exactly three values.
    moduleMethod = new ModuleMethod(this, 10, null, 12291);
    duplicateProc =  moduleMethod;
  }

  public int match0 (ModuleMethod moduleMethod, CallContext $ctx)
  {
    switch (moduleMethod.selector)
      {
        case 9:
          $ctx.proc=moduleMethod; $ctx.pc=0;
          return 0;
      }
      {
        return super.match0 (moduleMethod, $ctx);
      }
  }

  public int match3 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, CallContext $ctx)
  {
    switch (moduleMethod.selector)
      {
        case 10:
          $ctx.value1=arg1; $ctx.value2=arg2; $ctx.value3=arg3; $ctx.proc=moduleMethod; $ctx.pc=3;
          return 0;
      }
      {
        return super.match3 (moduleMethod, arg1, arg2, arg3, $ctx);
      }
  }

  public void apply (CallContext $ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply0 (ModuleMethod moduleMethod)
  {
    switch (moduleMethod.selector)
      {
        case 9:
          return duplicateOffsets ();
      }
      {
        return super.apply0 (moduleMethod);
      }
  }

  public Object apply3 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3)
  {
    switch (moduleMethod.selector)
      {
        case 10:
          return duplicateWithOffsets (arg1, arg2, arg3);
      }
      {
        return super.apply3 (moduleMethod, arg1, arg2, arg3);
      }
  }

  }
