import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;

/**
 * Kawa module with small tests on Java values: is-null? and not-null?.
 */
public class miscutils extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * Bindings for function is-null?: true for a Java null.
     */
    public static boolean isIsNull(Object value) {
        return value == null;
    }

    /**
     * Bindings for function not-null?: true for anything but a Java null.
     */
    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static miscutils $instance = new miscutils();

    public miscutils() {
        ModuleInfo.register(this);
    }
}
