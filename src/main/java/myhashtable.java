import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;

import kawa.lib.kawa.hashtable;
import kawa.lib.rnrs.hashtables;

/**
 * Kawa module reading hash tables.
 */
public class myhashtable extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * Bindings for function hash-table-get: the value under key, or the default (#f when none is
     * given).
     */
    public static Object hashTableGet$V(Object table, Object key, Object[] optDefault) {
        return hashtables.hashtableRef((hashtable.HashTable) table, key, optDefault.length > 0 ? optDefault[0] : Boolean.FALSE);
    }

    public static myhashtable $instance = new myhashtable();

    public myhashtable() {
        ModuleInfo.register(this);
    }
}
