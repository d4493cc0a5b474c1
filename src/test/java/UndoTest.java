/*
 * Builds an undo manager with paired undo and redo actions, links each action to the other and
 * registers both with the manager. Edits are then posted whose undo and redo procedures append to
 * a log, so the order of calls can be checked. The checks follow each action's enabled state, the
 * log after undo and redo, and the undo action's name after an edit whose undo throws.
 */
import static org.junit.Assert.*;

import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The undo manager: an edit posted through it is undone and redone by the undo and redo actions. */
public class UndoTest {
  /**
   * Returns a no-argument procedure that appends what to log and returns Values.empty, used as an
   * edit's undo or redo.
   */
  static Procedure recorder(List<String> log, String what) {
    return new Procedure() {
      public Object apply0() {
        log.add(what);
        return gnu.mapping.Values.empty;
      }
    };
  }

  @Test
  public void postedEditIsUndoneAndRedoneThroughTheActions() {
    List<String> log = new ArrayList<>();
    compoundundomanager manager = (compoundundomanager) undo.make$Mncompoundundomanager.apply0();
    undoAction undoIt = (undoAction) undo.make$Mnundo$Mnaction.apply1(manager);
    redoAction redoIt = (redoAction) undo.make$Mnredo$Mnaction.apply1(manager);
    // All three links are set before any edit is posted; the checks below expect each action's
    // enabled state to follow the other's after every step.
    undo.set$Mnassociated$Mnredoaction$Ex.apply2(undoIt, redoIt);
    undo.set$Mnassociated$Mnundoaction$Ex.apply2(redoIt, undoIt);
    manager.setUndoRedoActions(undoIt, redoIt);
    Object edit = undo.make$Mnundoable$Mnedit.apply3("Typing", recorder(log, "undo"), recorder(log, "redo"));
    undo.compoundundomanager$Mnpostedit.apply2(manager, edit);
    assertTrue(undoIt.isEnabled());
    undoIt.actionPerformed(null);
    assertEquals(List.of("undo"), log);
    assertTrue(redoIt.isEnabled());
    assertFalse(undoIt.isEnabled());
    redoIt.actionPerformed(null);
    assertEquals(List.of("undo", "redo"), log);
    // an undo that fails leaves the manager recording later edits
    undo.compoundundomanager$Mnpostedit.apply2(manager, undo.make$Mnundoable$Mnedit.apply3("Paste", new Procedure() {
      public Object apply0() { throw new javax.swing.undo.CannotUndoException(); }
    }, recorder(log, "redo")));
    // Undoing Paste throws CannotUndoException inside the action; since nothing catches it here,
    // the action must handle it or the test fails.
    undoIt.actionPerformed(null);
    undo.compoundundomanager$Mnpostedit.apply2(manager, undo.make$Mnundoable$Mnedit.apply3("Delete", recorder(log, "undo"), recorder(log, "redo")));
    // The undo action's Name is expected to follow the latest posted edit, here Undo Delete.
    assertEquals("Undo Delete", undoIt.getValue("Name"));
  }
}
