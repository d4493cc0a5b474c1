/*
 * Exposes Swing text panes, text fields and their documents to Kawa code as plain static
 * procedures: making components, reading and writing text, moving the caret and selection, reading
 * caret and document events, and styling characters. Positions that arrive as Scheme values pass
 * through toInt before reaching Swing. The BadLocationException from offset-based calls is
 * rethrown unchecked, so callers never handle a checked exception. Running the module body does
 * nothing, and registration happens once when $instance is built.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;

/**
 * Kawa module for text panes, text fields and their styled documents.
 */
public class text extends ModuleBody implements Runnable, RunnableModule {
    public final void run(CallContext $ctx) {
    }

    /**
     * Takes any Number, so a Kawa integer or a double both work; 3.9 truncates to 3. A non-number
     * or null throws.
     */
    static int toInt(Object n) {
        return ((Number) n).intValue();
    }

    public static JTextPane makeTextpane() {
        return new JTextPane();
    }

    public static JTextField makeTextfield(String initial, int columns) {
        return new JTextField(initial, columns);
    }

    /**
     * Bindings for function make-textpane-with-background-image: the pane is not opaque, so the
     * image it paints behind the text shows.
     */
    public static Object makeTextpaneWithBackgroundImage() {
        textpanewithbackgroundimage pane = new textpanewithbackgroundimage();
        pane.setOpaque(false);
        return pane;
    }

    public static Object setTextpaneBackgroundImage(textpanewithbackgroundimage pane, BufferedImage image) {
        pane.setBackgroundImage(image);
        // Repainting asks Swing to redraw the pane, so the change shows without waiting for some
        // other event.
        pane.repaint();
        return Values.empty;
    }

    public static Object clearTextpaneBackgroundImage(textpanewithbackgroundimage pane) {
        pane.setBackgroundImage(null);
        pane.repaint();
        return Values.empty;
    }

    public static Object getTextpaneDoc(JTextPane pane) {
        return pane.getStyledDocument();
    }

    /**
     * Bindings for function get-text: the text of a text component or a label.
     */
    public static Object getText(Object comp) {
        // A value that is neither a label nor a text component, including null, throws
        // ClassCastException.
        return comp instanceof JLabel ? ((JLabel) comp).getText() : ((JTextComponent) comp).getText();
    }

    /**
     * Bindings for function set-text: shows any value, as display would print it, in a text
     * component or a label.
     */
    public static void setText(Object comp, Object value) {
        java.io.StringWriter shown = new java.io.StringWriter();
        // The ~a directive prints as display does: the string "hi" appears as hi, without quotes,
        // and a list appears as (1 2).
        gnu.kawa.functions.Format.formatToWriter(shown, "~a", value);
        String s = shown.toString();
        if (comp instanceof JLabel)
            ((JLabel) comp).setText(s);
        else
            ((JTextComponent) comp).setText(s);
    }

    public static int getTextLength(Document doc) {
        return doc.getLength();
    }

    public static String getTextSection(JTextComponent comp, int start, int length) {
        try {
            // On "abcdef", start 2 and length 3 give "cde". An offset past the end raises
            // BadLocationException, which is wrapped here.
            return comp.getText(start, length);
        } catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Bindings for function set-text-insert: the string comes before the position.
     */
    public static void setTextInsert(Document doc, Object string, Object pos) {
        try {
            // Inserting "X" at 1 into "abc" gives "aXbc". Calling toString lets any Scheme string
            // object be inserted.
            doc.insertString(toInt(pos), string.toString(), null);
        } catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setTextDelete(Document doc, Object offset, Object length) {
        try {
            // Removing offset 1 and length 2 from "abcd" leaves "ad".
            doc.remove(toInt(offset), toInt(length));
        } catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }

    public static int getCursorPos(CaretEvent e) {
        return e.getDot();
    }

    public static int getSelectionEnd(CaretEvent e) {
        // The mark is the anchored end of the selection, so after selecting backward it is larger
        // than the dot.
        return e.getMark();
    }

    public static void setCursorPos(JTextComponent comp, Object pos) {
        comp.setCaretPosition(toInt(pos));
    }

    public static Object getTextSelstart(JTextComponent comp) {
        return comp.getSelectionStart();
    }

    public static Object getTextSelend(JTextComponent comp) {
        return comp.getSelectionEnd();
    }

    public static void setTextSelection(JTextComponent comp, Object start, Object end) {
        // Swing silently clamps out-of-range or reversed bounds rather than throwing.
        comp.select(toInt(start), toInt(end));
    }

    public static int getChangeLength(DocumentEvent e) {
        return e.getLength();
    }

    public static int getChangeOffset(DocumentEvent e) {
        return e.getOffset();
    }

    public static int getTextPositionFromPoint(JTextComponent comp, int x, int y) {
        // Maps a point in the component's own coordinates to the nearest character offset in the
        // model.
        return comp.viewToModel2D(new Point(x, y));
    }

    public static SimpleAttributeSet makeAttributeSet() {
        return new SimpleAttributeSet();
    }

    public static AttributeSet getAttributesPos(DefaultStyledDocument doc, int pos) {
        // The element is the whole run of equally styled text that contains pos, so these are that
        // run's attributes.
        return doc.getCharacterElement(pos).getAttributes();
    }

    public static boolean checkHasAttributes(DefaultStyledDocument doc, int pos, AttributeSet attributes) {
        // True only when every attribute in the set is present with an equal value; an empty set
        // always matches.
        return doc.getCharacterElement(pos).getAttributes().containsAttributes(attributes);
    }

    /**
     * Bindings for function set-text-style: styles length characters from start, replacing the
     * old attributes when replace is true.
     */
    public static void setTextStyle(DefaultStyledDocument doc, AttributeSet attributes, Object start, Object length, Object replace) {
        // Any value other than #f, such as 0 or the empty list, counts as true, following Scheme
        // truth.
        doc.setCharacterAttributes(toInt(start), toInt(length), attributes, replace != Boolean.FALSE);
    }

    /**
     * Bindings for function set-text-default-style: the style of the text typed next.
     */
    public static void setTextDefaultStyle(JTextPane pane, AttributeSet attributes, Object replace) {
        // When the pane has a selection, the attributes are also applied to the selected text.
        pane.setCharacterAttributes(attributes, replace != Boolean.FALSE);
    }

    /**
     * Building the instance while the class loads is what registers the module.
     */
    public static text $instance = new text();

    public text() {
        ModuleInfo.register(this);
    }
}
