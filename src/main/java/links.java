import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;

import java.awt.Color;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Kawa module of the styles of link text: a link is underlined in blue, a followed link
 * underlined in purple, and text with no link neither underlined nor coloured.
 */
public class links extends ModuleBody implements Runnable, RunnableModule {
    /**
     * The styles are made once, so running the body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    static SimpleAttributeSet style(boolean underline, Color colour) {
        SimpleAttributeSet style = new SimpleAttributeSet();
        StyleConstants.setUnderline(style, underline);
        StyleConstants.setForeground(style, colour);
        return style;
    }

    public static SimpleAttributeSet style$Mnlink = style(true, Color.BLUE);
    public static SimpleAttributeSet style$Mnnolink = style(false, Color.BLACK);
    public static SimpleAttributeSet style$Mnfollowed$Mnlink = style(true, new Color(128, 0, 128));

    public static links $instance = new links();

    public links() {
        ModuleInfo.register(this);
    }
}
