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
    static final SimpleSymbol LINKS = Symbol.valueOf("links");
    static final SimpleSymbol CONTENT = Symbol.valueOf("content");
    static final SimpleSymbol CLICKED_LINK = Symbol.valueOf("clicked-link");
    static final SimpleSymbol GOTO_NODE = Symbol.valueOf("goto-node");
    /** The open node editors, by node ID. */
    static final kawa.lib.kawa.hashtable.HashTable nodeEditors = gnu.kawa.slib.srfi69.makeHashTable();

    static Object ask(Object obj, String message, Object... args) {
        return objects.ask$V(obj, Symbol.valueOf(message), args);
    }

    public final void run(CallContext $ctx) {
        String[] modules = { "main$Mnui", "node$Mngraphview", "datastructure", "editlink", "hypedyn$Mngraphed$Mnmouse", "scrollpane",
            "hypertextpane", "toolbar", "button", "dialog", "reader$Mnpane" };
        for (String module : modules)
            ((Runnable) require.find(module)).run();
        node$Mnlist = node$Mngraphview.makeNodeGraphview(IntNum.make(600), IntNum.make(400), IntNum.make(4000), IntNum.make(4000),
            Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
        ask(node$Mnlist, "init");
        component.addComponent$V(main$Mnui.mainUiFrame, scrollpane.makeScrollpane((javax.swing.JComponent) ask(node$Mnlist, "get-component")), new Object[0]);
        ask(node$Mnlist, "populate-graph");
        main$Mnui.addMenuCommand(main$Mnui.edit$Mnmenu, menu.makeMenuItem("New Node"), newNodeProc);
        main$Mnui.addMenuCommand(main$Mnui.edit$Mnmenu, menu.makeMenuItem("Edit Node"), editNodeProc);
        main$Mnui.addMenuCommand(main$Mnui.story$Mnmenu, menu.makeMenuItem("Read"), readProc);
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

    /**
     * The Edit Node command: a node editor on the node selected in the node map.
     */
    static Object editNode(Object event) {
        Object id = selectedNodeId();
        return id == Boolean.FALSE ? Values.empty : openNodeEditor(id);
    }

    /**
     * The node editor of the node with that ID, brought to the front, made when there is none.
     * Its typing is undoable through the application's undo manager.
     */
    static hteditor$frame openNodeEditor(Object id) {
        Object open = myhashtable.hashTableGet$V(nodeEditors, id, new Object[0]);
        if (open != Boolean.FALSE) {
            hteditor$frame f = (hteditor$frame) open;
            component.setComponentVisible(f.window, true);
            frame.bringToFront(f.window);
            return f;
        }
        hteditor$frame f = new hteditor$frame();
        f.nodeID = id;
        f.htpane = hypertextpane.makeHypertextpane(IntNum.make(500), IntNum.make(300), Boolean.FALSE, Boolean.FALSE,
            f.enableNewLinkProc, CONTENT, LINKS, NODES);
        ask(f.htpane, "init");
        ask(f.htpane, "set-undo-manager!", hypedyn$Mnundo.undo$Mnmanager, hypedyn$Mnundo.undo$Mnaction, hypedyn$Mnundo.redo$Mnaction, reEditNodeProc);
        Object node = datatable.get(NODES, id);
        f.window = frame.makeWindow(ask(node, "name").toString());
        f.newLinkButton = button.makeButton("New Link");
        component.setComponentEnabled(f.newLinkButton, Boolean.FALSE);
        events.addActionlistener(f.newLinkButton, events.makeActionlistener(f.newLinkProc));
        javax.swing.JToolBar tools = toolbar.makeToolbar("Node");
        component.addComponent$V(tools, f.newLinkButton, new Object[0]);
        component.addComponent$V(f.window, tools, new Object[] { Symbol.valueOf("border-north") });
        javax.swing.JComponent pane = (javax.swing.JComponent) ask(f.htpane, "getcomponent");
        component.addComponent$V(f.window, scrollpane.makeScrollpane(pane), new Object[] { Symbol.valueOf("border-center") });
        ask(f.htpane, "set-node!", node);
        events.addDocumentlistener((javax.swing.text.JTextComponent) pane, events.makeDocumentlistener(f.storeTextProc, f.storeTextProc, f.ignoreProc));
        frame.packFrame(f.window);
        component.setComponentVisible(f.window, true);
        kawa.lib.rnrs.hashtables.hashtableSet$Ex(nodeEditors, id, f);
        return f;
    }

    /**
     * Links the selection of the editor's pane to the destination node: a link record over the
     * selection with a rule whose clicked-link action goes to that node; the pane and the node map
     * show it.
     */
    static Object makeLink(hteditor$frame f, Object destination) {
        Object linkId = datastructure.createLink$V(ask(f.htpane, "get-selected-text"), f.nodeID, destination,
            ask(f.htpane, "getselstart"), ask(f.htpane, "getselend"), new Object[0]);
        Object ruleId = datastructure.createRule$V("go to", LINKS, linkId, LList.Empty, Boolean.FALSE, new Object[0]);
        datastructure.createAction$V("go to", CLICKED_LINK, LList.list2(GOTO_NODE, destination), ruleId, new Object[0]);
        ask(f.htpane, "addlink", datatable.get(LINKS, linkId));
        return editlink.addLinkDisplay(linkId);
    }

    /**
     * The Read command: a reader window on the node selected in the node map, or on the first
     * node, whose links go where their rules say.
     */
    static Object read(Object event) {
        Object id = selectedNodeId();
        Object nodes = datatable.getList(NODES);
        if (id == Boolean.FALSE && nodes != Boolean.FALSE)
            id = ((Pair) ((Pair) nodes).getCar()).getCar();
        if (id == Boolean.FALSE)
            return Values.empty;
        Object readerPane = reader$Mnpane.makeReaderPane(IntNum.make(500), IntNum.make(300), Boolean.FALSE);
        ask(readerPane, "init");
        javax.swing.JFrame window = frame.makeWindow("Read");
        component.addComponent$V(window, scrollpane.makeScrollpane((javax.swing.JComponent) ask(readerPane, "getcomponent")), new Object[0]);
        reader.current$Mnreader = readerPane;
        ask(readerPane, "set-node!", id);
        frame.packFrame(window);
        component.setComponentVisible(window, true);
        return readerPane;
    }

    static final SimpleSymbol UPDATE_DISPLAY_NODES = Symbol.valueOf("update-display-nodes");
    public static final ModuleMethod update$Mndisplay$Mnnodes;
    static final ModuleMethod newNodeProc;
    static final ModuleMethod editNodeProc;
    static final ModuleMethod reEditNodeProc;
    static final ModuleMethod readProc;
    public static hteditor $instance;

    static {
        // Selectors 1 to 5 take one argument (apply1).
        $instance = new hteditor();
        update$Mndisplay$Mnnodes = new ModuleMethod($instance, 1, UPDATE_DISPLAY_NODES, 4097);
        newNodeProc = new ModuleMethod($instance, 2, null, 4097);
        editNodeProc = new ModuleMethod($instance, 3, null, 4097);
        reEditNodeProc = new ModuleMethod($instance, 4, null, 4097);
        readProc = new ModuleMethod($instance, 5, null, 4097);
    }

    public hteditor() {
        ModuleInfo.register(this);
    }

    public int match1(ModuleMethod proc, Object arg, CallContext ctx) {
        if (proc.selector < 1 || proc.selector > 5)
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
        case 3:
            return editNode(arg);
        case 4:
            return openNodeEditor(arg);
        case 5:
            return read(arg);
        }
        return super.apply1(proc, arg);
    }

    public static void main(String[] args) {
        javax.swing.SwingUtilities.invokeLater($instance::run);
    }
}
