/*
 * Packs an undo and a redo step as two zero-argument Kawa procedures: lambda$Fn56 has selector 19
 * and lambda$Fn57 has selector 20, and match0 accepts them and apply0 dispatches them. Both act on
 * the enclosing frame held in staticLink. Undo switches undoable-edit tracking off and re-edits
 * the node whose ID is in undo$MnnodeID. Redo switches tracking back on.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

public class hypertextpane$frame$1hypertextpane$frame9 extends ModuleBody {

   Object undo$MnnodeID;
   hypertextpane$frame staticLink;

  /**
   * Tracking is turned off before reEditNode, so the edits made while re-editing the node are not
   * tracked; the value of reEditNode becomes the undo's result.
   */
  Object undo () {
    Format.formatToWriter(null,"compound-undoable-edit start of undo~%~!", new Object[] {});
    staticLink.lambda40setTrackUndoableEdits$Ex( Boolean.FALSE );
    return staticLink.lambda93reEditNode( undo$MnnodeID );
  };

  void redo () {
    Format.formatToWriter(null,"compound-undoable-edit end of redo~%~!", new Object[] {});
    staticLink.lambda40setTrackUndoableEdits$Ex( Boolean.TRUE );
  };

    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
	
    public void apply ( CallContext callContext ) {
	int pc = callContext.pc;
	gnu.expr.ModuleMethod.applyError();
    };

    public Object apply0(ModuleMethod moduleMethod) {
        switch (moduleMethod.selector) {
            case 19:
                return undo ();
            case 20:
                redo ();
		// Redo yields no value, so the procedure returns Values.empty to its caller.
		return Values.empty;
            default:
                return super.apply0(moduleMethod);
        }
    }


    final ModuleMethod lambda$Fn56 = new ModuleMethod(this, 19,  null, 0);
    { lambda$Fn56.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1134"); }
    final ModuleMethod lambda$Fn57 = new ModuleMethod(this, 20,  null, 0);
    { lambda$Fn57.setProperty("source-location", "/Users/devuser/Documents/Projects/hypedyn.git/src/common/hypertextpane.scm:1141"); }

}
