/*
 * Holds the state of one node duplication, plus the two zero-argument procedures that undo and
 * redo it. The creating frame fills name, content, anywhere, links, ruleList, x and newNodeID
 * before it calls lambda50actualDuplicate. That method creates the node under newNodeID and copies
 * each link and rule onto it. undoProc deletes that node. redoProc runs the same duplication again
 * from the saved fields, so a redo rebuilds the node under the same ID.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.Values;

import kawa.lib.ports;

public class hteditor$frame2$1hteditor$frame3$1hteditor$frame4
     extends ModuleBody
  {
    Object ruleList;
    Object links;
    Object x;
    Object newNodeID;
    Object anywhere;
    Object content;
    Object name;
    hteditor$frame2$1hteditor$frame3 staticLink;

    // recreates the node under newNodeID, then duplicates its links and rules
    public LList lambda50actualDuplicate ()
    {
      // newNodeID is passed as the only variadic argument, and the X position comes from
      // calcNewNodeX given anywhere.
      datastructure.createNode$V(name, content, hteditor.calcNewNodeX(anywhere), hteditor.initial$Mny, anywhere,
          hteditor.update$Mndisplay$Mnnodes, new Object[] { newNodeID });
      Object linkList=links;
      Object linkResult=LList.Empty;
      while (linkList!=LList.Empty)
        {
          // Each cell is forced and cast to Pair, so a pending promise in the list is resolved
          // first, and a tail that is not a list throws ClassCastException.
          Pair pair=(Pair)Promise.force(linkList, Pair.class);
          linkList=pair.getCdr();
          Object linkID=pair.getCar();
          // Results are consed on the front, so they build up in reverse: for links A and B the
          // list holds the copy of B first.
          linkResult=Pair.make(hteditor.duplicateLink$V(linkID, newNodeID, x, new Object[] { hteditor.Lit74, Boolean.FALSE }), linkResult);
        }
      LList.reverseInPlace(linkResult);
      Object rules=ruleList;
      Object ruleResult=LList.Empty;
      while (rules!=LList.Empty)
        {
          Pair pair=(Pair)Promise.force(rules, Pair.class);
          rules=pair.getCdr();
          Object ruleID=pair.getCar();
          ruleResult=Pair.make(hteditor.duplicateRule$V(ruleID, newNodeID, x, new Object[] { hteditor.Lit74, Boolean.FALSE }), ruleResult);
        }
      // Returned in the original rule order; with an empty ruleList the loop is skipped and the
      // empty list comes back.
      return LList.reverseInPlace(ruleResult);
    }

    void undoDuplicate ()
    {
      Object arg0="new nodeID ";
      ports.display(arg0);
      Object arg01=newNodeID;
      ports.display(arg01);
      ports.newline();
      // Deletes the node created under newNodeID; the saved fields stay, which is what lets
      // redoDuplicate rebuild it.
      hteditor.dodelnode(newNodeID);
      ports.display("undoing duplicate ");
      ports.newline();
    }

    LList redoDuplicate ()
    {
      ports.display("redoing duplicate ");
      ports.newline();
      return lambda50actualDuplicate();
    }

    final ModuleMethod undoProc;
    final ModuleMethod redoProc;
    public hteditor$frame2$1hteditor$frame3$1hteditor$frame4 ()
    {
      // Selectors 7 and 8 tie these procedures to undoDuplicate and redoDuplicate in match0 and
      // apply0.
      ModuleMethod moduleMethod = new ModuleMethod(this, 7, null, 0);
      moduleMethod.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/hteditor.scm:863");
      undoProc =  moduleMethod;
      moduleMethod = new ModuleMethod(this, 8, null, 0);
      moduleMethod.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/hteditor.scm:870");
      redoProc =  moduleMethod;
    }

  public int match0 (ModuleMethod moduleMethod, CallContext $ctx)
  {
    switch (moduleMethod.selector)
      {
        case 7:
          $ctx.proc=moduleMethod; $ctx.pc=0;
          return 0;
        case 8:
          $ctx.proc=moduleMethod; $ctx.pc=0;
          return 0;
      }
      {
        return super.match0 (moduleMethod, $ctx);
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
        case 7:
          undoDuplicate ();
          // Undo yields no value, while redo returns the list of rule duplication results.
          return Values.empty;
        case 8:
          return redoDuplicate ();
      }
      {
        return super.apply0 (moduleMethod);
      }
  }
  }
