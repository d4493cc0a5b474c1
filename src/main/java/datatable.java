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

import kawa.lib.kawa.hashtable.HashTable;
import kawa.lib.rnrs.hashtables;

/**
 * Kawa module holding the story's records: tables named by symbol ('nodes, 'links, 'rules,
 * 'actions, 'inspectable-objects ...) from ID to record, IDs compared with equal?, and the flag
 * that says the story has changed.
 */
public class datatable extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps its tables for the whole session, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    static final HashTable tables = new HashTable();
    static final HashTable orders = new HashTable();

    @SuppressWarnings("unchecked")
    private static java.util.ArrayList<Object> order(Object name) {
        Object o = hashtables.hashtableRef(orders, name, null);
        if (o == null) {
            o = new java.util.ArrayList<Object>();
            hashtables.hashtableSet$Ex(orders, name, o);
        }
        return (java.util.ArrayList<Object>) o;
    }
    static Object dirty = Boolean.FALSE;

    static HashTable table(Object name) {
        Object t = hashtables.hashtableRef(tables, name, null);
        if (t == null) {
            t = new HashTable();
            hashtables.hashtableSet$Ex(tables, name, t);
        }
        return (HashTable) t;
    }

    /**
     * Bindings for function get: the record with this ID, or #f.
     */
    public static Object get(Object tableName, Object id) {
        return hashtables.hashtableRef(table(tableName), id, Boolean.FALSE);
    }

    public static Object put(Object tableName, Object id, Object record) {
        HashTable table = table(tableName);
        if (hashtables.hashtableRef(table, id, null) == null)
            order(tableName).add(id);
        hashtables.hashtableSet$Ex(table, id, record);
        return Values.empty;
    }

    public static Object del(Object tableName, Object id) {
        hashtables.hashtableDelete$Ex(table(tableName), id);
        return Values.empty;
    }

    /**
     * Bindings for function get-list: the (ID . record) pairs of the table in the order they were
     * put, or #f when it is empty.
     */
    public static Object getList(Object tableName) {
        HashTable table = table(tableName);
        java.util.ArrayList<Object> ids = order(tableName);
        HashTable seen = new HashTable();
        Object entries = LList.Empty;
        for (int i = ids.size(); --i >= 0; ) {
            Object id = ids.get(i);
            Object record = hashtables.hashtableRef(table, id, null);
            if (record == null || hashtables.hashtableRef(seen, id, null) != null)
                continue;
            hashtables.hashtableSet$Ex(seen, id, Boolean.TRUE);
            entries = Pair.make(Pair.make(id, record), entries);
        }
        return entries == LList.Empty ? Boolean.FALSE : entries;
    }

    public static Object isDirty() {
        return dirty;
    }

    public static Object setDirty$Ex() {
        dirty = Boolean.TRUE;
        return Values.empty;
    }

    public static Object clearDirty$Ex() {
        dirty = Boolean.FALSE;
        return Values.empty;
    }

    static final SimpleSymbol SET_DIRTY = Symbol.valueOf("set-dirty!");
    static final SimpleSymbol CLEAR_DIRTY = Symbol.valueOf("clear-dirty!");
    public static final ModuleMethod set$Mndirty$Ex;
    public static final ModuleMethod clear$Mndirty$Ex;
    public static datatable $instance;

    static {
        // Selectors 1 and 2 are the cases of match0 and apply0.
        $instance = new datatable();
        set$Mndirty$Ex = new ModuleMethod($instance, 1, SET_DIRTY, 0);
        clear$Mndirty$Ex = new ModuleMethod($instance, 2, CLEAR_DIRTY, 0);
    }

    public datatable() {
        ModuleInfo.register(this);
    }

    public int match0(ModuleMethod proc, CallContext ctx) {
        if (proc.selector != 1 && proc.selector != 2)
            return super.match0(proc, ctx);
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }

    public void apply(CallContext ctx) {
        ModuleMethod.applyError();
    }

    public Object apply0(ModuleMethod proc) {
        switch (proc.selector) {
        case 1:
            return setDirty$Ex();
        case 2:
            return clearDirty$Ex();
        }
        return super.apply0(proc);
    }
}
