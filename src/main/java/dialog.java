import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.lists.LList;
import gnu.lists.Pair;

import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Kawa module making dialogs.
 */
public class dialog extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * Bindings for function make-dialog.
     */
    public static JDialog makeDialog(Frame owner, String title, boolean modal) {
        return new JDialog(owner, title, modal);
    }

    public static void setDialogResizable(JDialog dialog, boolean resizable) {
        dialog.setResizable(resizable);
    }

    public static Container getDialogContentPane(JDialog dialog) {
        return dialog.getContentPane();
    }

    /**
     * Bindings for function make-input-dialogbox-multiple: asks the user to pick one of the
     * choices; the choice, or null when cancelled.
     */
    public static Object makeInputDialogboxMultiple(JFrame parent, String message, String title, LList choices) {
        ArrayList<Object> items = new ArrayList<>();
        for (Object l = choices; l instanceof Pair; l = ((Pair) l).getCdr())
            items.add(((Pair) l).getCar());
        return JOptionPane.showInputDialog(parent, message, title, JOptionPane.QUESTION_MESSAGE, null,
                items.toArray(), items.isEmpty() ? null : items.get(0));
    }

    /**
     * Bindings for function make-confirm-dialogbox: kind 1 is a notice with an OK button, 2 asks
     * OK or Cancel, 3 asks Yes, No or Cancel; an optional title follows the message. The chosen
     * option.
     */
    public static Object makeConfirmDialogbox$V(JFrame parent, Object kind, String message, Object[] rest) {
        String title = rest.length > 0 ? rest[0].toString() : "";
        int k = ((Number) kind).intValue();
        if (k == 1) {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
            return JOptionPane.OK_OPTION;
        }
        return JOptionPane.showConfirmDialog(parent, message, title,
                k == 2 ? JOptionPane.OK_CANCEL_OPTION : JOptionPane.YES_NO_CANCEL_OPTION);
    }

    public static dialog $instance = new dialog();

    public dialog() {
        ModuleInfo.register(this);
    }
}
