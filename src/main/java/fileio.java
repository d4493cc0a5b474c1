import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;

import java.io.File;

/**
 * Kawa module locating the program's files: its content (language and help files) lies under
 * the folder it is started in, which is also where file choosers start, the story never being
 * saved.
 */
public class fileio extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    public static Object getLastSavedDir() {
        return new File(System.getProperty("user.dir"));
    }

    /**
     * Bindings for function get-content-file: the content file of that name.
     */
    public static File getContentFile(Object filename, Object macTesting) {
        return new File(System.getProperty("user.dir"), filename.toString());
    }

    public static fileio $instance = new fileio();

    public fileio() {
        ModuleInfo.register(this);
    }
}
