/*
 * Swing undo command, bound to the platform's menu shortcut plus Z, that undoes one edit of a
 * shared UndoManager per use and logs the outcome to the Kawa output port. It then refreshes its
 * own enabled state and label, and those of the redo action linked through setRedoAction.
 */
import gnu.mapping.Promise;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import kawa.lib.ports;

public class undoAction extends AbstractAction {
	public UndoManager undo$Mnmgr;

	public redoAction associatedRedoAction;

	public undoAction(UndoManager undoMgr) {
		super("Undo");
		// The modifier comes from the toolkit, so the shortcut follows the platform, for example
		// Ctrl+Z or Command+Z.
		int the$Mnchar = KeyEvent.VK_Z;
		KeyStroke keyStroke = KeyStroke.getKeyStroke(the$Mnchar, Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask());
		this.putValue("AcceleratorKey", keyStroke);
		undo$Mnmgr = undoMgr;
		// A new action stays disabled until update finds an edit the manager can undo.
		this.setEnabled(false);
	}

	public void setRedoAction(Object in$MnredoAction) {
		redoAction action = (redoAction) Promise.force(in$MnredoAction, redoAction.class);
		associatedRedoAction = action;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// taken before undoing, so the failure message can name the edit
		String cached$Mnpresentation$Mnname = undo$Mnmgr.getUndoPresentationName();
		try {
			undo$Mnmgr.undo();
			ports.display("undoing ");
			ports.newline();
			undo.savePointUndo(undo$Mnmgr);
		} catch (CannotUndoException ex) {
			ports.display(cached$Mnpresentation$Mnname);
			ports.display(" [undo failed]");
			ports.newline();
			ports.display(ex.toString());
			ports.newline();
			ex.printStackTrace();
		}

		// This refresh runs whether or not the undo succeeded, so the label names the next edit to
		// undo.
		update();

		if ((Object) associatedRedoAction != Boolean.FALSE) {
			associatedRedoAction.update();
		}

	}

	protected void update() {
		if (undo$Mnmgr.canUndo()) {
			this.setEnabled(true);
			// The label shows the manager's presentation name, so the menu entry names the edit
			// that would be undone.
			this.putValue("Name", undo$Mnmgr.getUndoPresentationName());
		} else {
			this.setEnabled(false);
			this.putValue("Name", "Undo");
		}
	}

}
