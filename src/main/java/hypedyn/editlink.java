import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;

/**
 * Kawa module showing the story's links in the node map.
 */
public class editlink extends ModuleBody implements Runnable, RunnableModule {
    public final void run(CallContext $ctx) {
        ((Runnable) kawa.standard.require.find("datatable")).run();
    }

    static Object ask(Object obj, String message, Object... args) {
        return objects.ask$V(obj, Symbol.valueOf(message), args);
    }

    /**
     * Bindings for function add-link-display: the line of one 'links record, from its source node
     * to its destination, in the node map.
     */
    public static Object addLinkDisplay(Object linkId) {
        Object link = datatable.get(Symbol.valueOf("links"), linkId);
        return ask(hteditor.node$Mnlist, "create-line", ask(link, "name"), ask(link, "source"), ask(link, "destination"), linkId);
    }

    public static editlink $instance = new editlink();

    public editlink() {
        ModuleInfo.register(this);
    }
}
