/*
 * Wraps Scheme procedures in Swing listeners and document filters. Each make... method captures
 * the procedures it is given, and each add... method attaches the resulting listener to a
 * component. Mouse and motion listeners pass on a four-element list built by callMouse, which the
 * get-mouseevent-... accessors take apart by position. The document filter lets a Scheme handler
 * decide whether an edit goes ahead or make the edit itself through the bypass.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.*;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Kawa module turning Scheme procedures into Swing listeners. Mouse events reach Scheme as a
 * record (type x y raw-event), the type being one of the symbols clicked, pressed, released,
 * entered, exited, moved and dragged.
 */
public class events extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * Symbol.valueOf returns interned symbols, so Scheme handlers can test a mouse-event type with
     * eq?.
     */
    static final SimpleSymbol CLICKED = Symbol.valueOf("clicked");
    static final SimpleSymbol PRESSED = Symbol.valueOf("pressed");
    static final SimpleSymbol RELEASED = Symbol.valueOf("released");
    static final SimpleSymbol ENTERED = Symbol.valueOf("entered");
    static final SimpleSymbol EXITED = Symbol.valueOf("exited");
    static final SimpleSymbol MOVED = Symbol.valueOf("moved");
    static final SimpleSymbol DRAGGED = Symbol.valueOf("dragged");

    /**
     * Bindings for function add-actionlistener: the component is a button, a text field or a
     * combo box.
     */
    public static Object addActionlistener(Object component, ActionListener l) {
        // Any component that is neither a button nor a text field is cast to JComboBox, so any
        // other type throws ClassCastException.
        if (component instanceof AbstractButton)
            ((AbstractButton) component).addActionListener(l);
        else if (component instanceof JTextField)
            ((JTextField) component).addActionListener(l);
        else
            ((JComboBox) component).addActionListener(l);
        // Values.empty, so the Scheme caller receives no value.
        return Values.empty;
    }

    /**
     * Bindings for function make-actionlistener: the procedure gets the ActionEvent.
     */
    public static ActionListener makeActionlistener(Procedure p) {
        // The lambda discards the procedure's result, since actionPerformed returns void.
        return e -> p.apply1(e);
    }

    public static void addItemlistener(AbstractButton button, ItemListener l) {
        button.addItemListener(l);
    }

    /**
     * Bindings for function make-itemlistener: the procedure gets the ItemEvent and #t when the
     * item became selected, else #f.
     */
    public static ItemListener makeItemlistener(Procedure p) {
        // The second argument saves the handler from decoding getStateChange: it is #t on
        // SELECTED, and #f on DESELECTED or any other state.
        return e -> p.apply2(e, e.getStateChange() == ItemEvent.SELECTED ? Boolean.TRUE : Boolean.FALSE);
    }

    public static void addWindowlistener(Window w, WindowListener l) {
        w.addWindowListener(l);
    }

    /**
     * Bindings for function make-windowlistener: one procedure per WindowListener method, in its
     * order, each given the WindowEvent.
     */
    public static WindowListener makeWindowlistener(Procedure opened, Procedure closing, Procedure closed,
            Procedure iconified, Procedure deiconified, Procedure activated, Procedure deactivated) {
        // Every one of the seven procedures is called without a null check, so each must be given,
        // even one that does nothing.
        return new WindowListener() {
            public void windowOpened(WindowEvent e) { opened.apply1(e); }
            public void windowClosing(WindowEvent e) { closing.apply1(e); }
            public void windowClosed(WindowEvent e) { closed.apply1(e); }
            public void windowIconified(WindowEvent e) { iconified.apply1(e); }
            public void windowDeiconified(WindowEvent e) { deiconified.apply1(e); }
            public void windowActivated(WindowEvent e) { activated.apply1(e); }
            public void windowDeactivated(WindowEvent e) { deactivated.apply1(e); }
        };
    }

    public static boolean isCtrlKeyModifier(KeyEvent e) {
        return e.isControlDown();
    }

    public static boolean isSpaceKeyEvent(KeyEvent e) {
        // Both tests are needed because key-typed events report VK_UNDEFINED as their key code and
        // only carry the character, while key-pressed events carry the code.
        return e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyChar() == ' ';
    }

    public static boolean isForwardSlashKeyEvent(KeyEvent e) {
        return e.getKeyCode() == KeyEvent.VK_SLASH || e.getKeyChar() == '/';
    }

    /**
     * Bindings for function filter-bypass-insert: inserts without passing the document filter.
     */
    public static void filterBypassInsert(DocumentFilter.FilterBypass fb, Object offset, Object string, AttributeSet attr) {
        try {
            // Scheme passes the offset as a Number. The checked BadLocationException is rethrown
            // unchecked because this method declares no exceptions.
            fb.insertString(((Number) offset).intValue(), string.toString(), attr);
        } catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void filterBypassReplace(DocumentFilter.FilterBypass fb, Object offset, Object length, Object string, AttributeSet attr) {
        try {
            // A null string is passed to replace as null, not as the text "null" that toString
            // would give.
            fb.replace(((Number) offset).intValue(), ((Number) length).intValue(), string == null ? null : string.toString(), attr);
        } catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The four accessors read the record by position: 0 is the type, 1 is x, 2 is y and 3 is the
     * raw MouseEvent, which is the order callMouse builds.
     */
    public static Object getMouseeventType(Object e) {
        return kawa.lib.lists.listRef(e, 0);
    }

    public static Object getMouseeventX(Object e) {
        return kawa.lib.lists.listRef(e, 1);
    }

    public static Object getMouseeventY(Object e) {
        return kawa.lib.lists.listRef(e, 2);
    }

    public static Object getMouseeventRawevent(Object e) {
        return kawa.lib.lists.listRef(e, 3);
    }

    static void callMouse(Procedure p, SimpleSymbol type, MouseEvent e) {
        // x and y are boxed Integers relative to the component. The raw event goes last so
        // handlers can still ask it for buttons or modifiers.
        p.apply1(LList.list4(type, e.getX(), e.getY(), e));
    }

    public static void addMouselistener(Component c, MouseListener l) {
        c.addMouseListener(l);
    }

    /**
     * Bindings for function make-mouselistener: the procedure gets a mouse-event record.
     */
    public static MouseListener makeMouselistener(Procedure p) {
        // Moves and drags arrive through the separate motion listener, so a component needs both
        // listeners, as GPanel adds them, to report all seven types to one procedure.
        return new MouseListener() {
            public void mouseClicked(MouseEvent e) { callMouse(p, CLICKED, e); }
            public void mousePressed(MouseEvent e) { callMouse(p, PRESSED, e); }
            public void mouseReleased(MouseEvent e) { callMouse(p, RELEASED, e); }
            public void mouseEntered(MouseEvent e) { callMouse(p, ENTERED, e); }
            public void mouseExited(MouseEvent e) { callMouse(p, EXITED, e); }
        };
    }

    public static void addMousemotionlistener(Component c, MouseMotionListener l) {
        c.addMouseMotionListener(l);
    }

    public static MouseMotionListener makeMousemotionlistener(Procedure p) {
        return new MouseMotionListener() {
            public void mouseMoved(MouseEvent e) { callMouse(p, MOVED, e); }
            public void mouseDragged(MouseEvent e) { callMouse(p, DRAGGED, e); }
        };
    }

    public static void addCaretlistener(JTextComponent c, CaretListener l) {
        c.addCaretListener(l);
    }

    public static CaretListener makeCaretlistener(Procedure p) {
        return e -> p.apply1(e);
    }

    /**
     * Bindings for function add-documentlistener: listens to the component's document.
     */
    public static void addDocumentlistener(JTextComponent c, DocumentListener l) {
        // The listener is attached to the component's current document, so a document installed
        // later with setDocument does not report to it.
        c.getDocument().addDocumentListener(l);
    }

    public static DocumentListener makeDocumentlistener(Procedure insert, Procedure remove, Procedure changed) {
        return new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { insert.apply1(e); }
            public void removeUpdate(DocumentEvent e) { remove.apply1(e); }
            public void changedUpdate(DocumentEvent e) { changed.apply1(e); }
        };
    }

    /**
     * Only an AbstractDocument accepts a filter, so another document type throws
     * ClassCastException here.
     */
    public static void addDocumentfilter(JTextComponent c, DocumentFilter f) {
        ((AbstractDocument) c.getDocument()).setDocumentFilter(f);
    }

    /**
     * Bindings for function make-documentfilter: each handler gets the bypass and the arguments
     * of the change; when it answers true the change is made as asked, when #f nothing more is
     * done (the handler has made its own change through the bypass).
     */
    public static DocumentFilter makeDocumentfilter(Procedure insert, Procedure remove, Procedure replace) {
        return new DocumentFilter() {
            public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException {
                // Only the Boolean.FALSE object, compared by identity, stops the edit. Any other
                // answer, such as #t, a number or a list, lets the insertion go ahead unchanged.
                if (insert.apply4(fb, offset, s, a) != Boolean.FALSE)
                    fb.insertString(offset, s, a);
            }

            public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
                if (remove.apply3(fb, offset, length) != Boolean.FALSE)
                    fb.remove(offset, length);
            }

            public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a) throws BadLocationException {
                // applyN is used because this handler takes five arguments, one more than apply4
                // allows. Its answer is judged the same way as for insert and remove.
                if (replace.applyN(new Object[] { fb, offset, length, s, a }) != Boolean.FALSE)
                    fb.replace(offset, length, s, a);
            }
        };
    }

    public static void addKeylistener(Component c, KeyListener l) {
        c.addKeyListener(l);
    }

    public static KeyListener makeKeylistener(Procedure pressed, Procedure typed, Procedure released) {
        return new KeyListener() {
            public void keyPressed(KeyEvent e) { pressed.apply1(e); }
            public void keyTyped(KeyEvent e) { typed.apply1(e); }
            public void keyReleased(KeyEvent e) { released.apply1(e); }
        };
    }

    /**
     * The instance is created when the class initialises, and its constructor registers it with
     * ModuleInfo.
     */
    public static events $instance = new events();

    public events() {
        ModuleInfo.register(this);
    }
}
