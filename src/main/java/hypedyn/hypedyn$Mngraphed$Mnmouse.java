/*
 * Connects a node map editor's mouse handler manager to a new handler frame, after running the
 * objects and events modules that the handlers call into.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Kawa module of the node map's mouse handling.
 */
public class hypedyn$Mngraphed$Mnmouse extends ModuleBody implements Runnable, RunnableModule {
    public final void run(CallContext $ctx) {
        ((Runnable) kawa.standard.require.find("objects")).run();
        ((Runnable) kawa.standard.require.find("events")).run();
    }

    /**
     * Bindings for function set-hypedyn-graph-editor-mouse-event: gives the editor's mouse handler
     * manager the handlers of a press, a drag and a release.
     */
    public static Object setHypedynGraphEditorMouseEvent(Object editor, Object maxW, Object maxH) {
        // A new frame per call, so each editor keeps its own drag state and bounds.
        hypedyn$Mngraphed$Mnmouse$frame f = new hypedyn$Mngraphed$Mnmouse$frame();
        f.editor = editor;
        f.max$Mnw = maxW;
        f.max$Mnh = maxH;
        Object mhm = objects.ask$V(editor, Symbol.valueOf("get-mhm"), new Object[0]);
        Symbol setHandler = Symbol.valueOf("set-mouse-handler!");
        // All three procedures share this frame's fields, so drag and release move nothing until a
        // press has picked a node.
        objects.ask$V(mhm, setHandler, new Object[] { Symbol.valueOf("pressed"), f.pressProc });
        objects.ask$V(mhm, setHandler, new Object[] { Symbol.valueOf("dragged"), f.dragProc });
        objects.ask$V(mhm, setHandler, new Object[] { Symbol.valueOf("released"), f.releaseProc });
        return Values.empty;
    }

    /**
     * Made at class load; its constructor registers the module.
     */
    public static hypedyn$Mngraphed$Mnmouse $instance = new hypedyn$Mngraphed$Mnmouse();

    public hypedyn$Mngraphed$Mnmouse() {
        ModuleInfo.register(this);
    }
}
