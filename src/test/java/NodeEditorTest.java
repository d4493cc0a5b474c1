/*
 * Tests the node editor inside the running editor. The first test types text into a node, undoes
 * and redoes it, makes a link over a selected word through the link dialog, and checks that link
 * bounds shift with edits and that a typed break stays outside the link. The second test builds a
 * hypertext pane on its own, checks how edits and a Ctrl+/ key press move a link's bounds, and
 * checks how the background colour and image are painted. Dialogs are answered by a timer helper
 * that the link dialog test in another class also uses.
 */
import static org.junit.Assert.*;

import gnu.mapping.Symbol;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import javax.swing.*;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.JTextComponent;
import org.junit.BeforeClass;
import org.junit.Test;

/** The node editor: typing with undo, links made over a selection, link bounds following edits. */
public class NodeEditorTest {
  @BeforeClass
  public static void start() throws Exception {
    SwingUtilities.invokeAndWait(hteditor.$instance::run);
  }

  static Object ask(Object obj, String msg, Object... args) { return objects.ask$V(obj, Symbol.valueOf(msg), args); }

  /**
   * Returns the first Edit menu item whose text starts with the prefix. The full label carries the
   * action's name after "Undo" or "Redo".
   */
  static JMenuItem undoItem(String prefix) {
    for (Component c : main$Mnui.edit$Mnmenu.getMenuComponents())
      if (c instanceof JMenuItem && ((JMenuItem) c).getText().startsWith(prefix)) return (JMenuItem) c;
    throw new AssertionError(prefix);
  }

  /**
   * Polls every 200 ms for a showing dialog, selects each combo item whose text starts with the
   * given choice, and clicks OK. It has to be started before the click that opens the dialog: that
   * click blocks inside invokeAndWait until the dialog closes, and the timer still fires on the
   * event thread during the modal loop. The timer stops itself first so it acts only once.
   */
  static void chooseInDialog(String choice) {
    Timer timer = new Timer(200, e -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing()) {
          ((Timer) e.getSource()).stop();
          JComboBox box = StartTest.find(((JDialog) w).getContentPane(), JComboBox.class).get(0);
          for (int i = 0; i < box.getItemCount(); i++)
            if (box.getItemAt(i).toString().startsWith(choice)) box.setSelectedIndex(i);
          for (JButton b : StartTest.find(((JDialog) w).getContentPane(), JButton.class))
            if (b.getText().equals("OK")) b.doClick();
        }
    });
    timer.start();
  }

  @Test
  public void typeUndoLinkAndBreakOutOfALink() throws Exception {
    Object[] ids = new Object[2];
    hteditor$frame[] editor = new hteditor$frame[1];
    SwingUtilities.invokeAndWait(() -> {
      // The first new node becomes the link target, ids[1]. The second, left selected, is the node
      // edited by "Edit Node".
      StartTest.item("Edit", "New Node").doClick();
      ids[1] = hteditor.selectedNodeId();
      StartTest.item("Edit", "New Node").doClick();
      ids[0] = hteditor.selectedNodeId();
      StartTest.item("Edit", "Edit Node").doClick();
      // The open editor frame is looked up in the nodeEditors table by node id.
      editor[0] = (hteditor$frame) myhashtable.hashTableGet$V(hteditor.nodeEditors, ids[0], new Object[0]);
    });
    JTextComponent pane = (JTextComponent) ask(editor[0].htpane, "getcomponent");
    Object node = datatable.get(Symbol.valueOf("nodes"), ids[0]);
    SwingUtilities.invokeAndWait(() -> pane.replaceSelection("Walk to the garden"));
    // Typed text reaches the node's content record at once.
    assertEquals("Walk to the garden", ask(node, "content"));
    SwingUtilities.invokeAndWait(() -> undoItem("Undo").doClick());
    assertEquals("", ask(node, "content"));
    SwingUtilities.invokeAndWait(() -> undoItem("Redo").doClick());
    assertEquals("Walk to the garden", ask(node, "content"));

    // Characters 12 to 18 of "Walk to the garden" are "garden". A non-empty selection enables the
    // new-link button.
    SwingUtilities.invokeAndWait(() -> pane.select(12, 18));
    assertTrue(editor[0].newLinkButton.isEnabled());
    // The dialog lists target nodes as "id:" followed by the name, so the prefix picks out the
    // target.
    chooseInDialog(ids[1] + ":");
    SwingUtilities.invokeAndWait(() -> editor[0].newLinkButton.doClick());
    Object linkId = kawa.lib.lists.car((gnu.lists.Pair) ask(node, "links"));
    Object link = datatable.get(Symbol.valueOf("links"), linkId);
    assertEquals(12, ((Number) ask(link, "start-index")).intValue());
    assertEquals(18, ((Number) ask(link, "end-index")).intValue());
    assertEquals(ids[1], ask(link, "destination"));
    Object graphEditor = ask(hteditor.node$Mnlist, "get-graph-editor");
    assertNotEquals(Boolean.FALSE, ask(graphEditor, "get-line-by-ID", linkId.toString()));

    // Inserting the three characters "So " before the link shifts its bounds from 12–18 to 15–21.
    SwingUtilities.invokeAndWait(() -> {
      pane.setCaretPosition(0);
      pane.replaceSelection("So ");
    });
    assertEquals(15, ((Number) ask(link, "start-index")).intValue());
    assertEquals(21, ((Number) ask(link, "end-index")).intValue());

    // With the caret at 21, the end of the link, Ctrl+Space adds a space after the link. The link
    // keeps its end 21, position 21 carries no link id, and position 20 still does.
    SwingUtilities.invokeAndWait(() -> {
      pane.setCaretPosition(21);
      pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_SPACE, ' '));
    });
    assertEquals("So Walk to the garden ", ask(node, "content"));
    assertEquals(21, ((Number) ask(link, "end-index")).intValue());
    assertNull(hypertextpane.getAttributeLinkIDPos((DefaultStyledDocument) pane.getDocument(), 21));
    assertNotNull(hypertextpane.getAttributeLinkIDPos((DefaultStyledDocument) pane.getDocument(), 20));
  }

  @Test
  public void paneWithoutUndoManagerEditsLinksAndSkipsMissingOnes() throws Exception {
    // The node is created with Boolean.FALSE where the other tests pass a display procedure. The
    // link "gate" spans 9 to 13 of "Open the gate now".
    Object nodeId = datastructure.createNode$V("Plain", "Open the gate now", 0, 0, Boolean.FALSE, Boolean.FALSE, new Object[0]);
    Object node = datatable.get(Symbol.valueOf("nodes"), nodeId);
    Object link = datatable.get(Symbol.valueOf("links"), datastructure.createLink$V("gate", nodeId, nodeId, 9, 13, new Object[0]));
    // Adds a link id that has no record in the links table.
    ask(node, "add-link!", gnu.math.IntNum.make(99999));
    Object htp = hypertextpane.makeHypertextpane(300, 200, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE,
        Symbol.valueOf("content"), Symbol.valueOf("links"), Symbol.valueOf("nodes"));
    JTextComponent[] pane = new JTextComponent[1];
    SwingUtilities.invokeAndWait(() -> {
      ask(htp, "init");
      ask(htp, "set-node!", node);
      pane[0] = (JTextComponent) ask(htp, "getcomponent");
      pane[0].setCaretPosition(13);
      KeyEvent ctrlSlash = new KeyEvent(pane[0], KeyEvent.KEY_PRESSED, System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_SLASH, '/');
      // The key listeners are called directly instead of dispatching the event. Ctrl+/ at caret 13
      // inserts a space after "gate", and the link end stays at 13.
      for (java.awt.event.KeyListener listener : pane[0].getKeyListeners()) listener.keyPressed(ctrlSlash);
    });
    assertEquals("Open the gate  now", ask(htp, "gettext"));
    assertEquals(13, ((Number) ask(link, "end-index")).intValue());
    SwingUtilities.invokeAndWait(() -> {
      // Deleting 7 to 11 removes "e ga". The link started inside the deleted span, so its start
      // moves to 7, and its end moves from 13 back by 4 to 9.
      pane[0].select(7, 11);
      pane[0].replaceSelection("");
    });
    assertEquals("Open thte  now", ask(htp, "gettext"));
    assertEquals(7, ((Number) ask(link, "start-index")).intValue());
    assertEquals(9, ((Number) ask(link, "end-index")).intValue());

    // A 10×10 red PNG is written to a temporary file to be used as the background image.
    java.io.File file = java.io.File.createTempFile("background", ".png");
    BufferedImage red = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics brush = red.getGraphics();
    brush.setColor(java.awt.Color.RED);
    brush.fillRect(0, 0, 10, 10);
    javax.imageio.ImageIO.write(red, "png", file);
    BufferedImage shot = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> {
      ask(htp, "set-background-color", gnu.lists.LList.list3(255, 255, 200));
      ask(htp, "set-background-image", file.getPath());
      pane[0].setSize(300, 200);
      pane[0].paint(shot.getGraphics());
    });
    assertEquals(red.getRGB(5, 5), shot.getRGB(5, 5));
    // The background colour (255, 255, 200) is 0xFFFFC8 with full alpha. The red image covers
    // pixel (5, 5), while pixel (150, 150) lies outside the image and shows only the colour.
    assertEquals(0xffffffc8, shot.getRGB(150, 150));
  }
}
