import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import java.awt.Component;

import kawa.lib.numbers;
import kawa.standard.require;

/**
 * Kawa module that starts the editor: it opens the main window with the node map of the story and
 * the commands that change the story.
 */
public class hteditor extends ModuleBody implements Runnable, RunnableModule {
    /** The node map: the node graph view of the story's nodes. */
    public static Object node$Mnlist;
    /** The y of a new node, and the gap between nodes in a row. */
    public static Object initial$Mny = IntNum.make(60);
    static final IntNum NODE_GAP = IntNum.make(120);

    static final SimpleSymbol NODES = Symbol.valueOf("nodes");

    static Object ask(Object obj, String message, Object... args) {
        return objects.ask$V(obj, Symbol.valueOf(message), args);
    }

    public final void run(CallContext $ctx) {
        String[] modules = { "main$Mnui", "node$Mngraphview", "datastructure", "editlink", "hypedyn$Mngraphed$Mnmouse", "scrollpane" };
        for (String module : modules)
            ((Runnable) require.find(module)).run();
        node$Mnlist = node$Mngraphview.makeNodeGraphview(IntNum.make(600), IntNum.make(400), IntNum.make(4000), IntNum.make(4000),
            Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
        ask(node$Mnlist, "init");
        component.addComponent$V(main$Mnui.mainUiFrame, scrollpane.makeScrollpane((javax.swing.JComponent) ask(node$Mnlist, "get-component")), new Object[0]);
        ask(node$Mnlist, "populate-graph");
        main$Mnui.addMenuCommand(main$Mnui.edit$Mnmenu, menu.makeMenuItem("New Node"), newNodeProc);
        component.setComponentSize(main$Mnui.mainUiFrame, 800, 600);
        component.setComponentVisible(main$Mnui.mainUiFrame, true);
    }

    /**
     * Bindings for function calc-new-node-x: right of the rightmost node, or at the start of the
     * row when there is none.
     */
    public static Object calcNewNodeX(Object anywhere) {
        Object x = IntNum.make(-40);
        Object nodes = datatable.getList(NODES);
        for (Object l = nodes == Boolean.FALSE ? LList.Empty : nodes; l instanceof Pair; l = ((Pair) l).getCdr())
            x = numbers.max(new Object[] { x, ask(((Pair) ((Pair) l).getCar()).getCdr(), "get-x") });
        return gnu.kawa.functions.AddOp.$Pl.apply2(x, NODE_GAP);
    }

    /**
     * Bindings for function update-display-nodes: shows the node of that ID in the node map.
     */
    static Object updateDisplayNodes(Object id) {
        Object node = datatable.get(NODES, id);
        return ask(node$Mnlist, "add-node", id, ask(node, "name"), ask(node, "get-x"), ask(node, "get-y"));
    }

    /**
     * The ID of the node selected in the node map, or #f.
     */
    static Object selectedNodeId() {
        Object node = ask(ask(node$Mnlist, "get-graph-editor"), "get-selected-node");
        return node == Boolean.FALSE ? node : numbers.string$To$Number((CharSequence) ask(node, "get-data"));
    }

    /**
     * The New Node command: a node with no text at the end of the row, selected.
     */
    static Object newNode(Object event) {
        Object id = datastructure.createNode$V("new node", "", calcNewNodeX(Boolean.FALSE), initial$Mny, Boolean.FALSE, update$Mndisplay$Mnnodes, new Object[0]);
        return ask(node$Mnlist, "select-node", id);
    }

    static final SimpleSymbol UPDATE_DISPLAY_NODES = Symbol.valueOf("update-display-nodes");
    public static final ModuleMethod update$Mndisplay$Mnnodes;
    static final ModuleMethod newNodeProc;
    public static hteditor $instance;

    static {
        // Selectors 1 and 2 take one argument (apply1).
        $instance = new hteditor();
        update$Mndisplay$Mnnodes = new ModuleMethod($instance, 1, UPDATE_DISPLAY_NODES, 4097);
        newNodeProc = new ModuleMethod($instance, 2, null, 4097);
    }

    public hteditor() {
        ModuleInfo.register(this);
    }

    public int match1(ModuleMethod proc, Object arg, CallContext ctx) {
        if (proc.selector < 1 || proc.selector > 2)
            return super.match1(proc, arg, ctx);
        ctx.value1 = arg;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }

    public void apply(CallContext ctx) {
        ModuleMethod.applyError();
    }

    public Object apply1(ModuleMethod proc, Object arg) {
        switch (proc.selector) {
        case 1:
            return updateDisplayNodes(arg);
        case 2:
            return newNode(arg);
        }
        return super.apply1(proc, arg);
    }

    public static void main(String[] args) {
        javax.swing.SwingUtilities.invokeLater($instance::run);
    }
}
