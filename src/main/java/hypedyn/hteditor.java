import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;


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
    static final SimpleSymbol RULES = Symbol.valueOf("rules");
    static final SimpleSymbol ACTIONS = Symbol.valueOf("actions");
    /** The node table and the node messages that duplicating a node reads. */
    public static final Object Lit6 = NODES;
    public static final Object Lit7 = Symbol.valueOf("name");
    public static final Object Lit78 = Symbol.valueOf("content");
    public static final Object Lit8 = Symbol.valueOf("anywhere?");
    public static final Object Lit30 = Symbol.valueOf("links");
    public static final Object Lit77 = Symbol.valueOf("rule-lst");
    /** The node map's message that selects the copy. */
    public static final Object Lit15 = Symbol.valueOf("select-node");
    /** The table of the node a duplicated link or rule goes to. */
    public static final Object Lit74 = NODES;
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
        main$Mnui.addMenuCommand(main$Mnui.edit$Mnmenu, menu.makeMenuItem("Duplicate Node"), duplicateNodeCommandProc);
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

    /**
     * The largest ID in the table, 0 when it is empty.
     */
    static Object maxID(Object table) {
        Object max = IntNum.make(0);
        Object entries = datatable.getList(table);
        for (Object l = entries == Boolean.FALSE ? LList.Empty : entries; l instanceof Pair; l = ((Pair) l).getCdr())
            max = numbers.max(new Object[] { max, ((Pair) ((Pair) l).getCar()).getCar() });
        return max;
    }

    /**
     * Bindings for function get-max-node-positions: four values, the largest node, link, rule and
     * action IDs in use.
     */
    public static Object getMaxNodePositions() {
        return kawa.lib.misc.values(maxID(NODES), maxID(LINKS), maxID(RULES), maxID(ACTIONS));
    }

    /**
     * The Duplicate Node command: an undoable copy of the node selected in the node map, with its
     * links and rules.
     */
    static Object duplicateNodeCommand(Object event) {
        Object id = selectedNodeId();
        return id == Boolean.FALSE ? Values.empty : duplicateNode(id);
    }

    /**
     * Bindings for function duplicate-node.
     */
    public static Object duplicateNode(Object nodeID) {
        hteditor$frame2 duplicate = new hteditor$frame2();
        duplicate.nodeID = nodeID;
        return kawa.standard.call_with_values.callWithValues(get$Mnmax$Mnnode$Mnpositions, duplicate.duplicateNodeProc);
    }

    /**
     * Bindings for function duplicate-rule: a copy of the rule, its ID and its actions' IDs moved
     * by offset, on the object with that ID in the table named first in opt; a second optional
     * argument, when not #f, names the copy.
     */
    public static Object duplicateRule$V(Object ruleID, Object newParentID, Object offset, Object[] opt) {
        Object rule = datatable.get(RULES, ruleID);
        Object name = opt.length > 1 && opt[1] != Boolean.FALSE ? opt[1] : ask(rule, "name");
        Object newRuleID = datastructure.createRule$V(name, opt[0], newParentID, ask(rule, "conditions"), ask(rule, "fall-through?"),
            new Object[] { AddOp.$Pl.apply2(ruleID, offset) });
        for (Object l = ask(rule, "actions"); l instanceof Pair; l = ((Pair) l).getCdr()) {
            Object action = datatable.get(ACTIONS, ((Pair) l).getCar());
            datastructure.createAction$V(ask(action, "name"), ask(action, "type"), ask(action, "expr"), newRuleID,
                new Object[] { AddOp.$Pl.apply2(((Pair) l).getCar(), offset) });
        }
        return newRuleID;
    }

    /**
     * Bindings for function duplicate-link: a copy of the link, its ID moved by offset, from the
     * node with ID new-node-ID (in the table named first in opt) to the same destination, with
     * copies of its rules, shown in the node map; a second optional argument, when not #f, names
     * the copy.
     */
    public static Object duplicateLink$V(Object linkID, Object newNodeID, Object offset, Object[] opt) {
        Object link = datatable.get(LINKS, linkID);
        Object name = opt.length > 1 && opt[1] != Boolean.FALSE ? opt[1] : ask(link, "name");
        Object newLinkID = datastructure.createLink$V(name, newNodeID, ask(link, "destination"), ask(link, "start-index"),
            ask(link, "end-index"), new Object[] { AddOp.$Pl.apply2(linkID, offset) });
        for (Object l = ask(link, "rule-lst"); l instanceof Pair; l = ((Pair) l).getCdr())
            duplicateRule$V(((Pair) l).getCar(), newLinkID, offset, new Object[] { LINKS });
        editlink.addLinkDisplay(newLinkID);
        return newLinkID;
    }

    /**
     * Bindings for function dodelnode: deletes the node, with its links and their rules and
     * actions, from the story and the node map.
     */
    public static Object dodelnode(Object nodeID) {
        Object node = datatable.get(NODES, nodeID);
        ask(node$Mnlist, "del-node-lines", nodeID);
        ask(node$Mnlist, "del-node", nodeID);
        Object rules = ask(node, "rule-lst");
        for (Object l = ask(node, "links"); l instanceof Pair; l = ((Pair) l).getCdr()) {
            rules = kawa.standard.append.append$V(new Object[] { rules, ask(datatable.get(LINKS, ((Pair) l).getCar()), "rule-lst") });
            datatable.del(LINKS, ((Pair) l).getCar());
        }
        for (Object l = rules; l instanceof Pair; l = ((Pair) l).getCdr()) {
            for (Object a = ask(datatable.get(RULES, ((Pair) l).getCar()), "actions"); a instanceof Pair; a = ((Pair) a).getCdr())
                datatable.del(ACTIONS, ((Pair) a).getCar());
            datatable.del(RULES, ((Pair) l).getCar());
        }
        Object editor = myhashtable.hashTableGet$V(nodeEditors, nodeID, new Object[0]);
        if (editor != Boolean.FALSE) {
            frame.disposeFrame(((hteditor$frame) editor).window);
            kawa.lib.rnrs.hashtables.hashtableDelete$Ex(nodeEditors, nodeID);
        }
        return datatable.del(NODES, nodeID);
    }

    static final SimpleSymbol UPDATE_DISPLAY_NODES = Symbol.valueOf("update-display-nodes");
    public static final ModuleMethod update$Mndisplay$Mnnodes;
    static final ModuleMethod newNodeProc;
    static final ModuleMethod editNodeProc;
    static final ModuleMethod reEditNodeProc;
    static final ModuleMethod readProc;
    static final ModuleMethod duplicateNodeCommandProc;
    static final SimpleSymbol GET_MAX_NODE_POSITIONS = Symbol.valueOf("get-max-node-positions");
    public static final ModuleMethod get$Mnmax$Mnnode$Mnpositions;
    public static hteditor $instance;

    static {
        // Selectors 1 to 6 take one argument (apply1), selector 7 none (apply0).
        $instance = new hteditor();
        update$Mndisplay$Mnnodes = new ModuleMethod($instance, 1, UPDATE_DISPLAY_NODES, 4097);
        newNodeProc = new ModuleMethod($instance, 2, null, 4097);
        editNodeProc = new ModuleMethod($instance, 3, null, 4097);
        reEditNodeProc = new ModuleMethod($instance, 4, null, 4097);
        readProc = new ModuleMethod($instance, 5, null, 4097);
        duplicateNodeCommandProc = new ModuleMethod($instance, 6, null, 4097);
        get$Mnmax$Mnnode$Mnpositions = new ModuleMethod($instance, 7, GET_MAX_NODE_POSITIONS, 0);
    }

    public hteditor() {
        ModuleInfo.register(this);
    }

    public int match1(ModuleMethod proc, Object arg, CallContext ctx) {
        if (proc.selector < 1 || proc.selector > 6)
            return super.match1(proc, arg, ctx);
        ctx.value1 = arg;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }

    public int match0(ModuleMethod proc, CallContext ctx) {
        if (proc.selector != 7)
            return super.match0(proc, ctx);
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }

    public Object apply0(ModuleMethod proc) {
        return proc.selector == 7 ? getMaxNodePositions() : super.apply0(proc);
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
        case 6:
            return duplicateNodeCommand(arg);
        }
        return super.apply1(proc, arg);
    }

    public static void main(String[] args) {
        javax.swing.SwingUtilities.invokeLater($instance::run);
    }
}
