import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import kawa.lib.kawa.hashtable.HashTable;
import kawa.lib.rnrs.hashtables;

/**
 * Kawa module of the user's preferences, kept for the session.
 */
public class preferences extends ModuleBody implements Runnable, RunnableModule {
    /**
     * The preferences live for the whole session, so running the body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    static final HashTable prefs = new HashTable();

    /**
     * Bindings for function get-pref: the value stored under name, or #f.
     */
    public static Object getPref(Object name) {
        return hashtables.hashtableRef(prefs, name, Boolean.FALSE);
    }

    public static Object setPref$Ex(Object name, Object value) {
        hashtables.hashtableSet$Ex(prefs, name, value);
        return Values.empty;
    }

    static final SimpleSymbol GET_PREF = Symbol.valueOf("get-pref");
    public static final ModuleMethod get$Mnpref;
    public static preferences $instance;

    static {
        // Selector 1 is the case of match1 and apply1.
        $instance = new preferences();
        get$Mnpref = new ModuleMethod($instance, 1, GET_PREF, 4097);
    }

    public preferences() {
        ModuleInfo.register(this);
    }

    public int match1(ModuleMethod proc, Object name, CallContext ctx) {
        if (proc.selector != 1)
            return super.match1(proc, name, ctx);
        ctx.value1 = name;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }

    public void apply(CallContext ctx) {
        ModuleMethod.applyError();
    }

    public Object apply1(ModuleMethod proc, Object name) {
        return proc.selector == 1 ? getPref(name) : super.apply1(proc, name);
    }
}
