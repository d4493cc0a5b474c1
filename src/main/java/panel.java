import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;

import javax.swing.JPanel;

/**
 * Kawa module making panels.
 */
public class panel extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * Bindings for function make-panel: a panel with the default flow layout.
     */
    public static JPanel makePanel() {
        return new JPanel();
    }

    public static panel $instance = new panel();

    public panel() {
        ModuleInfo.register(this);
    }
}
