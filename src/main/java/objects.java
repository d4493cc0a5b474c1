import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;

import kawa.lib.kawa.hashtable.HashTable;
import kawa.lib.rnrs.hashtables;

/**
 * Kawa module of message-passing objects. An object is a table from message to method; (ask obj
 * 'msg args...) applies the method found in obj, or else in its parents in order, to (obj . args).
 * Asking #f (a record that is not there) answers #f.
 */
public class objects extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /** The key under which an object keeps its list of parents. */
    static final Object PARENTS = new Object();
    static final SimpleSymbol NAME = Symbol.valueOf("name");

    /**
     * Bindings for function new-object: an object with the given parents.
     */
    public static HashTable newObject$V(Object[] parents) {
        HashTable obj = new HashTable();
        hashtables.hashtableSet$Ex(obj, PARENTS, LList.makeList(parents, 0));
        return obj;
    }

    /**
     * Bindings for function new-make-named-object: an object that answers 'name with name.
     */
    public static HashTable newMakeNamedObject(Object name) {
        HashTable obj = newObject$V(new Object[0]);
        objects$frame slot = new objects$frame();
        slot.value = name;
        objPut(obj, NAME, slot.getter);
        return obj;
    }

    /**
     * Bindings for function obj-put: gives obj the method proc for message; answers obj.
     */
    public static Object objPut(HashTable obj, Object message, Object proc) {
        hashtables.hashtableSet$Ex(obj, message, proc);
        return obj;
    }

    static Object lookup(Object obj, Object message) {
        HashTable table = (HashTable) obj;
        Object method = hashtables.hashtableRef(table, message, null);
        for (Object p = hashtables.hashtableRef(table, PARENTS, LList.Empty); method == null && p instanceof Pair; p = ((Pair) p).getCdr())
            method = lookup(((Pair) p).getCar(), message);
        return method;
    }

    /**
     * Bindings for function ask.
     */
    public static Object ask$V(Object obj, Object message, Object[] args) {
        if (obj == Boolean.FALSE)
            return Boolean.FALSE;
        Object method = lookup(obj, message);
        if (method == null)
            throw new IllegalArgumentException("object does not answer " + message);
        Object[] selfArgs = new Object[args.length + 1];
        selfArgs[0] = obj;
        System.arraycopy(args, 0, selfArgs, 1, args.length);
        return ((Procedure) method).applyN(selfArgs);
    }

    public static objects $instance = new objects();

    public objects() {
        ModuleInfo.register(this);
    }
}
