import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.math.IntNum;

import kawa.lib.kawa.hashtable.HashTable;
import kawa.lib.misc;

/**
 * Kawa module making the story's records and keeping them in datatable: nodes in 'nodes, links in
 * 'links, rules in 'rules and actions in 'actions. All records share one series of IDs. Each
 * record is an object answering 'ID, 'name and its fields, some with setters (set-x!) and
 * list fields with adders (add-link!).
 */
public class datastructure extends ModuleBody implements Runnable, RunnableModule {
    /**
     * The ID counter lives for the whole session, so running the body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    static final SimpleSymbol NODES = Symbol.valueOf("nodes");
    static final SimpleSymbol LINKS = Symbol.valueOf("links");
    static final SimpleSymbol RULES = Symbol.valueOf("rules");
    static final SimpleSymbol ACTIONS = Symbol.valueOf("actions");
    static final SimpleSymbol ADD_LINK = Symbol.valueOf("add-link!");
    static final SimpleSymbol ADD_RULE = Symbol.valueOf("add-rule!");
    static final SimpleSymbol ADD_ACTION = Symbol.valueOf("add-action!");
    static int nextID = 1;

    /**
     * A new record in table with the given name, answering 'ID with id (the next free ID when
     * id is #f).
     */
    static HashTable makeRecord(Object table, Object id, Object name) {
        if (id == Boolean.FALSE)
            id = IntNum.make(nextID);
        nextID = Math.max(nextID, ((Number) id).intValue() + 1);
        HashTable record = objects.newMakeNamedObject(name);
        field(record, "ID", null, null, id);
        datatable.put(table, id, record);
        return record;
    }

    /**
     * Gives record a field: the message getter answers its value, setter sets it, and adder (when
     * not null) appends to it as a list.
     */
    static void field(HashTable record, String getter, String setter, String adder, Object value) {
        objects$frame slot = new objects$frame();
        slot.value = value;
        objects.objPut(record, Symbol.valueOf(getter), slot.getter);
        if (setter != null)
            objects.objPut(record, Symbol.valueOf(setter), slot.setter);
        if (adder != null)
            objects.objPut(record, Symbol.valueOf(adder), slot.adder);
    }

    static Object id(HashTable record) {
        return objects.ask$V(record, Symbol.valueOf("ID"), new Object[0]);
    }

    /**
     * Bindings for function create-node: a node at (x, y); update-display, when a procedure, is
     * given the new node's ID. The ID.
     */
    public static Object createNode$V(Object name, Object content, Object x, Object y, Object anywhere, Object updateDisplay, Object[] rest) {
        HashTable node = makeRecord(NODES, rest.length > 0 ? rest[0] : Boolean.FALSE, name);
        field(node, "content", "set-content!", null, content);
        field(node, "anywhere?", null, null, anywhere);
        field(node, "links", null, "add-link!", LList.Empty);
        field(node, "rule-lst", null, "add-rule!", LList.Empty);
        field(node, "get-x", "set-x!", null, x);
        field(node, "get-y", "set-y!", null, y);
        field(node, "visited?", "set-visited!", null, Boolean.FALSE);
        if (misc.isProcedure(updateDisplay))
            ((Procedure) updateDisplay).apply1(id(node));
        return id(node);
    }

    /**
     * Bindings for function create-link: a link from the text between start (inclusive) and end
     * (exclusive) of the source node to the destination node, added to the source's links. The ID.
     */
    public static Object createLink$V(Object name, Object source, Object destination, Object start, Object end, Object[] rest) {
        HashTable link = makeRecord(LINKS, rest.length > 0 ? rest[0] : Boolean.FALSE, name);
        field(link, "source", null, null, source);
        field(link, "destination", null, null, destination);
        field(link, "start-index", "set-start-index!", null, start);
        field(link, "end-index", "set-end-index!", null, end);
        field(link, "rule-lst", null, "add-rule!", LList.Empty);
        field(link, "followed?", "set-followed!", null, Boolean.FALSE);
        field(link, "use-alt-destination", null, null, Boolean.FALSE);
        objects.ask$V(datatable.get(NODES, source), ADD_LINK, new Object[] { id(link) });
        return id(link);
    }

    /**
     * Bindings for function create-rule: a rule of the link (or node) obj in table, whose
     * conditions are expressions that must all be true for it to fire. The ID.
     */
    public static Object createRule$V(Object name, Object table, Object obj, Object conditions, Object fallThrough, Object[] rest) {
        HashTable rule = makeRecord(RULES, rest.length > 0 ? rest[0] : Boolean.FALSE, name);
        field(rule, "conditions", null, null, conditions);
        field(rule, "fall-through?", null, null, fallThrough);
        field(rule, "actions", null, "add-action!", LList.Empty);
        objects.ask$V(datatable.get(table, obj), ADD_RULE, new Object[] { id(rule) });
        return id(rule);
    }

    /**
     * Bindings for function create-action: an action of the rule, run on an event of the given
     * type by evaluating expr. The ID.
     */
    public static Object createAction$V(Object name, Object type, Object expr, Object rule, Object[] rest) {
        HashTable action = makeRecord(ACTIONS, rest.length > 0 ? rest[0] : Boolean.FALSE, name);
        field(action, "type", null, null, type);
        field(action, "expr", null, null, expr);
        objects.ask$V(datatable.get(RULES, rule), ADD_ACTION, new Object[] { id(action) });
        return id(action);
    }

    /**
     * Bindings for function get-duplicate-offsets: given the largest IDs in use, the offset that
     * moves every ID of a copy past them, then the x and y offsets of the copy (none: the editor
     * places it).
     */
    public static Object getDuplicateOffsets(Object a, Object b, Object c, Object d) {
        return misc.values(kawa.lib.numbers.max(a, b, c, d), IntNum.make(0), IntNum.make(0));
    }

    public static datastructure $instance = new datastructure();

    public datastructure() {
        ModuleInfo.register(this);
    }
}
