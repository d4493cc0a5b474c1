import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;

/**
 * Kawa module with facts about the host system.
 */
public class system extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * Bindings for function get-os-name.
     */
    public static Object getOsName() {
        return System.getProperty("os.name");
    }

    public static system $instance = new system();

    public system() {
        ModuleInfo.register(this);
    }
}
