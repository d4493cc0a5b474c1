/*
 * Defines named colours as Kawa lists of three integers (red, green, blue) and converts such a
 * list to an AWT Color for drawing. The colours are built once when the class loads, and running
 * the module body does nothing.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.math.IntNum;

import java.awt.Color;

/**
 * Kawa module of colours, each a list (r g b) of values from 0 to 255.
 */
public class color extends ModuleBody implements Runnable, RunnableModule {
    public final void run(CallContext $ctx) {
    }

    /**
     * IntNum.make boxes each int as a Kawa integer, so the list holds Scheme numbers.
     */
    static Pair rgb(int r, int g, int b) {
        return LList.list3(IntNum.make(r), IntNum.make(g), IntNum.make(b));
    }

    public static final Pair bg$Mncolor = rgb(255, 255, 255);
    public static final Pair red$Mncolor = rgb(255, 0, 0);
    public static final Pair black$Mncolor = rgb(0, 0, 0);
    public static final Object white$Mncolor = rgb(255, 255, 255);
    public static final Object grey$Mncolor = rgb(128, 128, 128);
    public static final Object dark$Mngrey$Mncolor = rgb(64, 64, 64);
    public static final Object white$Mnsmoke$Mncolor = rgb(245, 245, 245);

    /**
     * Bindings for function make-colour-from-list.
     */
    public static Color makeColourFromList(Object rgbList) {
        // Reads items 0, 1 and 2 as numbers, so (128 128 128) gives a mid grey; Color rejects any
        // value outside 0 to 255 with IllegalArgumentException.
        return new Color(((Number) kawa.lib.lists.listRef(rgbList, 0)).intValue(),
                ((Number) kawa.lib.lists.listRef(rgbList, 1)).intValue(),
                ((Number) kawa.lib.lists.listRef(rgbList, 2)).intValue());
    }

    public static color $instance = new color();

    public color() {
        ModuleInfo.register(this);
    }
}
