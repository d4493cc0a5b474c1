/*
 * Exercises the story model through its compiled procedures and checks only what each call
 * returns. A node made by createNode$V is fetched back from the nodes table by its id, then
 * answers messages through ask. An object built with objPut passes messages it cannot answer to
 * its parent. The dirty flag follows edits posted through the shared undo manager, across undo,
 * redo and a save point.
 */
import static org.junit.Assert.*;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.lib.kawa.hashtable.HashTable;
import org.junit.Test;

/** The story's records, message-passing objects and the application's undo manager. */
public class StoryModelTest {
  /**
   * Each message name becomes an interned Symbol, and the remaining arguments travel as one array,
   * which is the calling form objects.ask$V takes.
   */
  static Object ask(Object obj, String msg, Object... args) { return objects.ask$V(obj, Symbol.valueOf(msg), args); }

  @Test
  public void nodeRecordAnswersItsMessagesAndIsFoundInDatatable() {
    // The trailing empty array fills the rest parameter, and the returned value is the id used for
    // every lookup below.
    Object id = datastructure.createNode$V("Start", "Once upon a time", 10, 20, Boolean.FALSE, Boolean.FALSE, new Object[0]);
    // Lookup is by id in the table keyed by the nodes symbol; an unknown key gives FALSE rather
    // than throwing, as checked further down.
    Object node = datatable.get(Symbol.valueOf("nodes"), id);
    assertEquals(id, ask(node, "ID"));
    assertEquals("Start", ask(node, "name"));
    assertEquals("Once upon a time", ask(node, "content"));
    ask(node, "set-x!", 42);
    assertEquals(42, ask(node, "get-x"));
    Object other = datastructure.createNode$V("End", "", 0, 0, Boolean.FALSE, Boolean.FALSE, new Object[0]);
    Object link = datastructure.createLink$V("go", id, other, 5, 9, new Object[0]);
    // Making the link from this node to other is expected to add it to the node's links, so their
    // display form is that one link in parentheses.
    assertEquals("(" + link + ")", kawa.lib.ports.displayString(ask(node, "links")));
    assertEquals(Boolean.FALSE, datatable.get(Symbol.valueOf("nodes"), "no such node"));
    // A message sent to FALSE, the value a failed lookup gives, is expected to answer FALSE
    // instead of throwing.
    assertEquals(Boolean.FALSE, ask(Boolean.FALSE, "name"));
  }

  @Test
  public void objectDelegatesUnknownMessagesToItsParent() {
    HashTable parent = objects.newMakeNamedObject("parent");
    HashTable child = objects.newObject$V(new Object[] {parent});
    // objPut is expected to return the object it changed, and the procedure receives the receiving
    // object first, so selfAndArgs[0] is the child.
    assertSame(child, objects.objPut(child, Symbol.valueOf("greet"), new Procedure() {
      public Object applyN(Object[] selfAndArgs) { return "hello " + ask(selfAndArgs[0], "name"); }
    }));
    // The text parent can only come from the parent's name, so the child's name message was
    // answered by the parent while self stayed the child.
    assertEquals("hello parent", ask(child, "greet"));
    try {
      // A message that neither the child nor its parent answers is expected to raise
      // IllegalArgumentException.
      ask(child, "fly");
      fail("an unknown message was answered");
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void postedEditSetsTheDirtyFlagAndTheSavePointClearsIt() {
    ((Runnable) kawa.standard.require.find("hypedyn$Mnundo")).run();
    // The cast relies on the module run just above having set this static field; being static, the
    // manager and its history are shared with any other test that runs the module.
    compoundundomanager manager = (compoundundomanager) hypedyn$Mnundo.undo$Mnmanager;
    // Resetting the save point and clearing the flag first makes the checks start from a clean
    // state whatever an earlier test left.
    manager.savePointReset();
    datatable.clearDirty$Ex();
    // Undo and redo that do nothing, so only the manager's bookkeeping of the dirty flag is
    // observed.
    Procedure nothing = new Procedure() {
      public Object apply0() { return Values.empty; }
    };
    hypedyn$Mnundo.hdPostedit(manager, undo.makeUndoableEdit("Edit", nothing, nothing));
    assertEquals(Boolean.TRUE, datatable.isDirty());
    // Undoing back to the save point must clear the flag, and redoing past it must set it again.
    hypedyn$Mnundo.undo$Mnaction.actionPerformed(null);
    assertEquals(Boolean.FALSE, datatable.isDirty());
    hypedyn$Mnundo.redo$Mnaction.actionPerformed(null);
    assertEquals(Boolean.TRUE, datatable.isDirty());
    // saved, undone, then a new edit: the saved state is gone, so no undo or redo reaches it again
    manager.savePointReset();
    hypedyn$Mnundo.undo$Mnaction.actionPerformed(null);
    hypedyn$Mnundo.hdPostedit(manager, undo.makeUndoableEdit("Other edit", nothing, nothing));
    hypedyn$Mnundo.undo$Mnaction.actionPerformed(null);
    hypedyn$Mnundo.redo$Mnaction.actionPerformed(null);
    // Undo then redo ends on Other edit, a state after the discarded save point, so the flag stays
    // TRUE.
    assertEquals(Boolean.TRUE, datatable.isDirty());
  }
}
