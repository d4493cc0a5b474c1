import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import javax.swing.undo.UndoableEdit;

/**
 * Kawa module with the application's undo manager. Its body makes the undo and redo actions,
 * joins them to each other and to the manager, and has the manager's save point set and clear
 * the story's changed flag in datatable.
 */
public class hypedyn$Mnundo extends ModuleBody implements Runnable, RunnableModule {
    public static Object undo$Mnmanager;
    public static undoAction undo$Mnaction;
    public static redoAction redo$Mnaction;

    public final void run(CallContext $ctx) {
        ((Runnable) kawa.standard.require.find("undo")).run();
        ((Runnable) kawa.standard.require.find("datatable")).run();
        compoundundomanager manager = undo.makeCompoundundomanager();
        undo$Mnaction = undo.makeUndoAction(manager);
        redo$Mnaction = undo.makeRedoAction(manager);
        undo.setAssociatedRedoaction$Ex(undo$Mnaction, redo$Mnaction);
        undo.setAssociatedUndoaction$Ex(redo$Mnaction, undo$Mnaction);
        manager.setUndoRedoActions(undo$Mnaction, redo$Mnaction);
        undo.savePointTrackingInit(datatable.set$Mndirty$Ex, datatable.clear$Mndirty$Ex);
        undo$Mnmanager = manager;
    }

    /**
     * Bindings for function hd-postedit: posts the edit, which marks the story changed.
     */
    public static Object hdPostedit(compoundundomanager manager, Object edit) {
        undo.compoundundomanagerPostedit(manager, (UndoableEdit) edit);
        return Values.empty;
    }

    public static hypedyn$Mnundo $instance = new hypedyn$Mnundo();

    public hypedyn$Mnundo() {
        ModuleInfo.register(this);
    }
}
