/*
 * Builds a small story through the editor's menus and panes, then reads it in the reader. One link
 * is made through the link dialog, and a second link has a rule whose condition is always false.
 * Mouse events placed on text positions check the hover cursor and tool tip, that the failing
 * rule's action does not run, and that following the working link marks the link followed and the
 * target node visited.
 */
import static org.junit.Assert.*;

import gnu.lists.LList;
import gnu.mapping.Symbol;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.BeforeClass;
import org.junit.Test;

/** Reading a story: links fire their rules' actions, visited and followed are recorded. */
public class ReaderTest {
  @BeforeClass
  public static void start() throws Exception {
    SwingUtilities.invokeAndWait(hteditor.$instance::run);
  }

  static Object ask(Object obj, String msg, Object... args) { return objects.ask$V(obj, Symbol.valueOf(msg), args); }

  static void click(JTextComponent pane, int pos) throws Exception { mouse(pane, pos, MouseEvent.MOUSE_CLICKED); }

  /**
   * modelToView2D gives the box of the character at pos. The event lands one pixel inside it and
   * at half its height, so it hits that character.
   */
  static void mouse(JTextComponent pane, int pos, int id) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try {
        Rectangle r = pane.modelToView2D(pos).getBounds();
        pane.dispatchEvent(new MouseEvent(pane, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, r.x + 1, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
      } catch (javax.swing.text.BadLocationException e) {
        throw new RuntimeException(e);
      }
    });
  }

  @Test
  public void clickingALinkFollowsItAndAFailingRuleDoesNotFire() throws Exception {
    Object[] ids = new Object[3];
    hteditor$frame[] editors = new hteditor$frame[3];
    // Three nodes are each created, edited and given text. In the first node, characters 3 to 8 of
    // "Go north or south." are "north", which the link dialog below links to the second node.
    SwingUtilities.invokeAndWait(() -> {
      for (int i = 0; i < 3; i++) {
        StartTest.item("Edit", "New Node").doClick();
        ids[i] = hteditor.selectedNodeId();
        StartTest.item("Edit", "Edit Node").doClick();
        editors[i] = hteditor.openNodeEditor(ids[i]);
      }
      ((JTextComponent) ask(editors[0].htpane, "getcomponent")).replaceSelection("Go north or south.");
      ((JTextComponent) ask(editors[1].htpane, "getcomponent")).replaceSelection("The north room.");
      ((JTextComponent) ask(editors[2].htpane, "getcomponent")).replaceSelection("The south room.");
      ((JTextComponent) ask(editors[0].htpane, "getcomponent")).select(3, 8);
    });
    NodeEditorTest.chooseInDialog(ids[1] + ":");
    SwingUtilities.invokeAndWait(() -> editors[0].newLinkButton.doClick());
    Object north = kawa.lib.lists.car((gnu.lists.Pair) ask(datatable.get(Symbol.valueOf("nodes"), ids[0]), "links"));
    SwingUtilities.invokeAndWait(() -> {
      // Characters 12 to 17 are "south". Its rule's condition is (and #f), so the rule can never
      // pass, and its goto-node action to the third node must not fire.
      Object south = datastructure.createLink$V("south", ids[0], ids[2], 12, 17, new Object[0]);
      Object rule = datastructure.createRule$V("never", Symbol.valueOf("links"), south,
          LList.list1(LList.list2(Symbol.valueOf("and"), Boolean.FALSE)), Boolean.FALSE, new Object[0]);
      datastructure.createAction$V("go", Symbol.valueOf("clicked-link"), LList.list2(Symbol.valueOf("goto-node"), ids[2]), rule, new Object[0]);
      ask(hteditor.node$Mnlist, "select-node", ids[0]);
    });
    Object[] readerPane = new Object[1];
    // Starts the reader on the selected first node. Its text shows, and the node is marked
    // visited.
    SwingUtilities.invokeAndWait(() -> readerPane[0] = hteditor.read(null));
    JTextComponent pane = (JTextComponent) ask(readerPane[0], "getcomponent");
    assertEquals("Go north or south.", pane.getText());
    assertEquals(Boolean.TRUE, ask(datatable.get(Symbol.valueOf("nodes"), ids[0]), "visited?"));

    // Hovering over "north" must give a hand cursor and a tool tip wrapped in html.
    mouse(pane, 5, MouseEvent.MOUSE_MOVED);
    assertEquals(java.awt.Cursor.HAND_CURSOR, pane.getCursor().getType());
    assertEquals("<html>new node</html>", pane.getToolTipText());
    // A click on "south" leaves the page unchanged, because its rule fails.
    click(pane, 14);
    assertEquals("Go north or south.", pane.getText());
    // A click on "north" shows the second node's text, and marks the link followed and that node
    // visited.
    click(pane, 5);
    assertEquals("The north room.", pane.getText());
    assertEquals(Boolean.TRUE, ask(datatable.get(Symbol.valueOf("links"), north), "followed?"));
    assertEquals(Boolean.TRUE, ask(datatable.get(Symbol.valueOf("nodes"), ids[1]), "visited?"));
  }
}
