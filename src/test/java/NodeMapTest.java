/*
 * Drives the node map in the main window. It makes two nodes from the Edit menu, draws a link line
 * between them, and then checks that pressing, dragging and releasing the mouse on a node selects
 * it and writes its new position to the node's record. A mouse press on the second node must then
 * move the selection to it.
 */
import static org.junit.Assert.*;

import gnu.mapping.Symbol;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;

/** The node map in the main window: new nodes, link lines, selection and dragging with the mouse. */
public class NodeMapTest {
  @BeforeClass
  public static void start() throws Exception {
    SwingUtilities.invokeAndWait(hteditor.$instance::run);
  }

  static Object ask(Object obj, String msg, Object... args) { return objects.ask$V(obj, Symbol.valueOf(msg), args); }

  /**
   * Dispatches a left-button mouse event of the given type at (x, y) on the canvas.
   */
  static void mouse(GPanel canvas, int id, int x, int y) {
    canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void newNodesLinksAndDraggingInTheNodeMap() throws Exception {
    Object[] ids = new Object[2];
    SwingUtilities.invokeAndWait(() -> {
      StartTest.item("Edit", "New Node").doClick();
      ids[0] = hteditor.selectedNodeId();
      StartTest.item("Edit", "New Node").doClick();
      ids[1] = hteditor.selectedNodeId();
    });
    assertNotEquals(ids[0], ids[1]);
    Object editor = ask(hteditor.node$Mnlist, "get-graph-editor");
    Object first = ask(editor, "node-get-by-data", ids[0].toString());
    Object second = ask(editor, "node-get-by-data", ids[1].toString());
    assertNotEquals(Boolean.FALSE, first);
    assertNotEquals(Boolean.FALSE, second);

    // The link from the first to the second node has bounds 0 and 0. Once it is displayed, the
    // second node's incoming tab 0 must hold exactly one line.
    SwingUtilities.invokeAndWait(() -> editlink.addLinkDisplay(datastructure.createLink$V("onwards", ids[0], ids[1], 0, 0, new Object[0])));
    Object line = ask(second, "tab-in-ref", gnu.math.IntNum.make(0));
    assertEquals(1, kawa.lib.lists.length((gnu.lists.LList) ask(line, "get-lines")));

    GPanel canvas = (GPanel) ask(hteditor.node$Mnlist, "get-component");
    int x = ((Number) ask(first, "get-x")).intValue(), y = ((Number) ask(first, "get-y")).intValue();
    SwingUtilities.invokeAndWait(() -> {
      // Pressing at the first node's position and dragging by (30, 100) must move it there and
      // select it.
      mouse(canvas, MouseEvent.MOUSE_PRESSED, x, y);
      mouse(canvas, MouseEvent.MOUSE_DRAGGED, x + 30, y + 100);
      mouse(canvas, MouseEvent.MOUSE_RELEASED, x + 30, y + 100);
    });
    assertEquals(ids[0], hteditor.selectedNodeId());
    Object record = datatable.get(Symbol.valueOf("nodes"), ids[0]);
    assertEquals(x + 30, ((Number) ask(record, "get-x")).intValue());
    assertEquals(y + 100, ((Number) ask(record, "get-y")).intValue());
    int x2 = ((Number) ask(second, "get-x")).intValue(), y2 = ((Number) ask(second, "get-y")).intValue();
    // A single press on the second node is enough to select it.
    SwingUtilities.invokeAndWait(() -> mouse(canvas, MouseEvent.MOUSE_PRESSED, x2, y2));
    assertEquals(ids[1], hteditor.selectedNodeId());
  }
}
