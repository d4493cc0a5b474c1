/*
 * Sets a Swing container's layout from a Scheme symbol: a vertical or horizontal BoxLayout, or a
 * FlowLayout with an alignment. Running the module body does nothing.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;

import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;

/**
 * Kawa module setting the layout of containers.
 */
public class container extends ModuleBody implements Runnable, RunnableModule {
    public final void run(CallContext $ctx) {
    }

    static final Symbol VERTICAL = Symbol.valueOf("vertical");
    static final Symbol HORIZONTAL = Symbol.valueOf("horizontal");
    static final Symbol FLOW = Symbol.valueOf("flow");
    static final Symbol LEFT = Symbol.valueOf("left");
    static final Symbol RIGHT = Symbol.valueOf("right");

    /**
     * Bindings for function set-container-layout: (set-container-layout c 'vertical), 'horizontal,
     * or 'flow with an optional alignment 'left, 'center or 'right.
     */
    public static Object setContainerLayout$V(Container c, Object layout, Object[] rest) {
        // Symbols are compared by identity (==), and any other layout, for example 'grid, throws
        // IllegalArgumentException.
        if (layout == VERTICAL)
            c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
        else if (layout == HORIZONTAL)
            c.setLayout(new BoxLayout(c, BoxLayout.X_AXIS));
        else if (layout == FLOW) {
            // Only the first extra argument is read; without one, align is null and the flow is
            // centred.
            Object align = rest.length > 0 ? rest[0] : null;
            // Anything but 'left or 'right, such as 'center, gives FlowLayout.CENTER.
            c.setLayout(new FlowLayout(align == LEFT ? FlowLayout.LEFT : align == RIGHT ? FlowLayout.RIGHT : FlowLayout.CENTER));
        } else
            throw new IllegalArgumentException("unknown layout " + layout);
        // Values.empty gives the Scheme caller no result.
        return gnu.mapping.Values.empty;
    }

    public static container $instance = new container();

    public container() {
        ModuleInfo.register(this);
    }
}
