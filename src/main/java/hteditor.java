import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;

import kawa.standard.require;

/**
 * Kawa module that starts the editor: it opens the main window.
 */
public class hteditor extends ModuleBody implements Runnable, RunnableModule {
    public final void run(CallContext $ctx) {
        ((Runnable) require.find("main$Mnui")).run();
        frame.packFrame(main$Mnui.mainUiFrame);
        component.setComponentVisible(main$Mnui.mainUiFrame, true);
    }

    public static hteditor $instance = new hteditor();

    public hteditor() {
        ModuleInfo.register(this);
    }

    public static void main(String[] args) {
        javax.swing.SwingUtilities.invokeLater($instance::run);
    }
}
