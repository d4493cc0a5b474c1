/*
 * Checks the object graph view built over a data table, and the separate drawing window. The count
 * of non-white pixels in a canvas's off-screen buffer serves as a rough measure that something was
 * drawn or erased. Each test does its Swing work inside one invokeAndWait block, and the values
 * returned from the graph editor are unpacked from Kawa multiple values.
 */
import static org.junit.Assert.*;

import gnu.mapping.Symbol;
import gnu.math.IntNum;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** The object graph view on the graph editor, and the drawing window. */
public class GraphTest {
  static Object ask(Object obj, String msg, Object... args) { return objects.ask$V(obj, Symbol.valueOf(msg), args); }

  /**
   * Counts pixels whose RGB is not pure white. The mask drops the alpha byte, so transparency does
   * not affect the count.
   */
  static int countNonWhite(BufferedImage image) {
    int n = 0;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) n++;
    return n;
  }

  /**
   * Takes the first two values of a Kawa multiple-value result as doubles, such as an x and y
   * position or a width and height.
   */
  static double[] values(Object v) {
    Object[] vs = ((gnu.mapping.Values) v).getValues();
    return new double[] { ((Number) vs[0]).doubleValue(), ((Number) vs[1]).doubleValue() };
  }

  static double[] sizeOf(Object node) { return values(ask(node, "get-size")); }

  /**
   * Collects the x position of each incoming tab of a node, in tab order.
   */
  static double[] inTabXs(Object node) {
    int n = ((Number) ask(node, "in-count")).intValue();
    double[] xs = new double[n];
    for (int i = 0; i < n; i++) xs[i] = values(ask(ask(node, "tab-in-ref", IntNum.make(i)), "get-position"))[0];
    return xs;
  }

  @Test
  public void objectGraphViewShowsNodesAndLines() throws Exception {
    // The view is built over the "places" table, and the table must hold the two named objects
    // before any node refers to them by key.
    Symbol table = Symbol.valueOf("places");
    datatable.put(table, IntNum.make(1), objects.newMakeNamedObject("Garden"));
    datatable.put(table, IntNum.make(2), objects.newMakeNamedObject("Kitchen House"));
    SwingUtilities.invokeAndWait(() -> {
      Object view = object$Mngraphview.makeObjectGraphview(400, 300, Boolean.FALSE, Boolean.FALSE, table);
      ask(view, "init");
      JFrame window = new JFrame("graph");
      window.add(new JScrollPane((GPanel) ask(view, "get-component")));
      window.pack();
      window.setVisible(true);
      Object editor = ask(view, "get-graph-editor");
      GPanel canvas = (GPanel) ask(view, "get-component");
      ask(view, "set-allow-repaint!", Boolean.TRUE);
      ask(view, "refresh");
      // The pixel count of the empty view is the baseline for the checks that follow.
      int blank = countNonWhite(canvas.buffer);
      ask(view, "add-node", IntNum.make(1), "Garden", 100, 100);
      ask(view, "add-node", IntNum.make(2), "Kitchen", 250, 200);
      Object garden = ask(editor, "node-get-by-data", "1");
      assertEquals("Garden", ask(garden, "name"));
      int twoNodes = countNonWhite(canvas.buffer);
      assertTrue(twoNodes > blank);
      // Creates a line with id "7" and data "path" from node 1 to node 2. Garden's outgoing tab 0
      // must report Garden as its node.
      ask(view, "create-line", "path", IntNum.make(1), IntNum.make(2), "7");
      Object line = ask(editor, "get-line-by-ID", "7");
      assertEquals("path", ask(line, "get-data"));
      assertSame(ask(ask(garden, "tab-out-ref", IntNum.make(0)), "get-node"), garden);
      ask(view, "refresh");
      assertTrue(countNonWhite(canvas.buffer) > twoNodes);
      // Two incoming tabs are added and one is removed. Setting x to its current value lays the
      // tabs out again, and equal positions show the removal had already laid them out.
      for (int i = 0; i < 2; i++) ask(garden, "incr-in");
      ask(garden, "decr-in");
      double[] afterRemoval = inTabXs(garden);
      ask(garden, "set-x!", ask(garden, "get-x"));
      assertArrayEquals(inTabXs(garden), afterRemoval, 0.001);
      double height = sizeOf(garden)[1];
      // An emphasis height of 10 adds exactly 10 to the node's height.
      ask(garden, "set-emph-height", IntNum.make(10));
      assertEquals(height + 10, sizeOf(garden)[1], 0.001);
      ask(view, "select-node", IntNum.make(1));
      assertEquals(Boolean.TRUE, ask(garden, "get-selected?"));
      // Renaming takes the name from the table, "Kitchen House", and not the label "Kitchen" that
      // was given when the node was added.
      ask(view, "rename-node", IntNum.make(2));
      assertEquals("Kitchen House", ask(ask(editor, "node-get-by-data", "2"), "name"));
      ask(view, "del-line", "7", IntNum.make(1), IntNum.make(2));
      assertEquals(Boolean.FALSE, ask(editor, "get-line-by-ID", "7"));
      ask(view, "del-node", IntNum.make(2));
      assertEquals(Boolean.FALSE, ask(editor, "node-get-by-data", "2"));
      ask(view, "refresh");
      // With one node and the line removed, fewer pixels are drawn than with the two nodes alone.
      assertTrue(countNonWhite(canvas.buffer) < twoNodes);
      window.dispose();
    });
  }

  @Test
  public void drawingWindowDrawsSegmentsAndStamps() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      graphics.initGraphics();
      GPanel canvas = (GPanel) graphics.graphics$Mncanvas;
      graphics.refresh();
      int blank = countNonWhite(canvas.buffer);
      // Draws a red segment from (10, 10) to (200, 150) with the width argument 3.
      graphics.createseg(10, 10, 200, 150, graphics.colour(255, 0, 0), 3);
      graphics.refresh();
      int withSegment = countNonWhite(canvas.buffer);
      assertTrue(withSegment > blank);
      // The stamp is passed as one list: the symbol normal, six numbers, then a colour.
      graphics.createstamp(gnu.lists.LList.makeList(new Object[] {Symbol.valueOf("normal"), 50, 50, 90, 50, 70, 20, graphics.colour(0, 0, 255)}, 0));
      graphics.refresh();
      assertTrue(countNonWhite(canvas.buffer) > withSegment);
      graphics.clearlines();
      graphics.refresh();
      // Clearing the lines must bring the count below the count that included the segment.
      assertTrue(countNonWhite(canvas.buffer) < withSegment);
      ((JFrame) graphics.graphics$Mnframe).dispose();
    });
  }
}
