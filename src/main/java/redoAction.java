/*
 * A Swing action that redoes the last undone edit of an UndoManager, bound to Y with the toolkit's
 * menu shortcut modifier. It starts disabled, and after each attempt it refreshes its own enabled
 * state and label and those of the undo action linked through setUndoAction.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.UndoManager;

import kawa.lib.ports;

public class redoAction extends AbstractAction {
 public UndoManager undo$Mnmgr;
 public undoAction associatedUndoAction;

 public redoAction(UndoManager undoManager) {
  super("Redo");
  int keyCode = KeyEvent.VK_Y;
  putValue(ACCELERATOR_KEY, KeyStroke
    .getKeyStroke(keyCode, Toolkit.getDefaultToolkit()
      .getMenuShortcutKeyMask()));

  this.undo$Mnmgr = undoManager;
  setEnabled(false);
 }

 public void setUndoAction(undoAction undoAction) {
  this.associatedUndoAction = undoAction;
 }

 public void actionPerformed(ActionEvent ae) {
  // The name is read before redo because a successful redo changes the manager's next redo name;
  // the saved name labels the failure message.
  String presentationName = undo$Mnmgr.getRedoPresentationName();
  try {
   undo$Mnmgr.redo();
   ports.display("redoing ");
   ports.newline();
   undo.savePointRedo(undo$Mnmgr);
  } catch (CannotRedoException cse) {
   ports.display(presentationName);
   ports.display(" [redo failed]");
   ports.newline();
   ports.display(cse.toString());
   ports.newline();
   cse.printStackTrace();
  }
  // This runs after success or failure, so the enabled state and label always match the manager.
  // The linked undo action is refreshed too, since a redo can make an undo possible.
  update();
  if (associatedUndoAction != null) {
   associatedUndoAction.update();
  }
 }

 protected void update() {
  if (undo$Mnmgr.canRedo()) {
   setEnabled(true);
   // The label follows the manager's redo name, and falls back to "Redo" when there is nothing to
   // redo.
   putValue(Action.NAME, undo$Mnmgr.getRedoPresentationName());
  } else {
   setEnabled(false);
   putValue(Action.NAME, "Redo");
  }
 }
}
