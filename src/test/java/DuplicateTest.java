/*
 * Drives the running editor: it creates two nodes, links a word in one of them to the other, runs
 * Edit > Duplicate Node, and then checks the copy's record, its link and the node map. It then
 * checks that undo removes the copy from both the data table and the graph, and that redo brings
 * both back. The editor starts once for the class on the Swing event thread, and all changes to
 * the interface run there.
 */
import static org.junit.Assert.*;

import gnu.lists.Pair;
import gnu.mapping.Symbol;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;

/** Duplicate Node: an undoable copy of a node with its links. */
public class DuplicateTest {
  @BeforeClass
  public static void start() throws Exception {
    SwingUtilities.invokeAndWait(hteditor.$instance::run);
  }

  /**
   * Sends the message named by msg to obj, with any extra arguments.
   */
  static Object ask(Object obj, String msg, Object... args) { return objects.ask$V(obj, Symbol.valueOf(msg), args); }

  @Test
  public void duplicateThenUndoAndRedo() throws Exception {
    Symbol nodes = Symbol.valueOf("nodes");
    Object[] ids = new Object[3];
    SwingUtilities.invokeAndWait(() -> {
      // "Hall" is created first so that it already exists as the link's destination when the link
      // is made.
      ids[1] = datastructure.createNode$V("Hall", "A hall.", 300, 300, Boolean.FALSE, hteditor.update$Mndisplay$Mnnodes, new Object[0]);
      ids[0] = datastructure.createNode$V("Door", "Open the door.", 100, 300, Boolean.FALSE, hteditor.update$Mndisplay$Mnnodes, new Object[0]);
      ask(hteditor.node$Mnlist, "select-node", ids[0]);
      hteditor$frame editor = hteditor.openNodeEditor(ids[0]);
      ((javax.swing.text.JTextComponent) ask(editor.htpane, "getcomponent")).select(9, 13);
      hteditor.makeLink(editor, ids[1]);
      StartTest.item("Edit", "Duplicate Node").doClick();
      // The duplicate becomes the selected node, so its id is read from the selection.
      ids[2] = hteditor.selectedNodeId();
    });
    assertNotEquals(ids[0], ids[2]);
    Object copy = datatable.get(nodes, ids[2]);
    assertEquals("Door", ask(copy, "name"));
    assertEquals("Open the door.", ask(copy, "content"));
    Object linkId = ((Pair) ask(datatable.get(nodes, ids[0]), "links")).getCar();
    Object copyLinkId = ((Pair) ask(copy, "links")).getCar();
    // The copied link's id is expected to be shifted by the same amount as the node id: copyLinkId
    // = linkId + (ids[2] - ids[0]). For example, with node 2 copied to node 5 and link 3, the
    // copy's link is 6. AddOp's $Mn and $Pl are Kawa's generic minus and plus.
    Object offset = gnu.kawa.functions.AddOp.$Mn.apply2(ids[2], ids[0]);
    assertEquals(gnu.kawa.functions.AddOp.$Pl.apply2(linkId, offset), copyLinkId);
    Object copyLink = datatable.get(Symbol.valueOf("links"), copyLinkId);
    // The copied link keeps the start index 9 of the original selection.
    assertEquals(9, ((Number) ask(copyLink, "start-index")).intValue());
    assertEquals(ids[1], ask(copyLink, "destination"));
    Object graph = ask(hteditor.node$Mnlist, "get-graph-editor");
    assertNotEquals(Boolean.FALSE, ask(graph, "node-get-by-data", ids[2].toString()));
    assertNotEquals(Boolean.FALSE, ask(graph, "get-line-by-ID", copyLinkId.toString()));

    SwingUtilities.invokeAndWait(() -> NodeEditorTest.undoItem("Undo Duplicate Node").doClick());
    // A missing key in the data table reads as Boolean.FALSE.
    assertEquals(Boolean.FALSE, datatable.get(nodes, ids[2]));
    assertEquals(Boolean.FALSE, ask(graph, "node-get-by-data", ids[2].toString()));
    SwingUtilities.invokeAndWait(() -> NodeEditorTest.undoItem("Redo Duplicate Node").doClick());
    assertEquals("Door", ask(datatable.get(nodes, ids[2]), "name"));
    assertNotEquals(Boolean.FALSE, ask(graph, "node-get-by-data", ids[2].toString()));
    assertNotEquals(Boolean.FALSE, ask(graph, "get-line-by-ID", copyLinkId.toString()));
  }
}
