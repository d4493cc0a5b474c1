import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;

/**
 * Kawa module that strings requires; no procedure of it is called in this program.
 */
public class arrays extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    public static arrays $instance = new arrays();

    public arrays() {
        ModuleInfo.register(this);
    }
}
