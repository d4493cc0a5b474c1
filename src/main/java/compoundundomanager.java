/**
 * Extends Swing's UndoManager so that edits reach it through an UndoableEditSupport, which gathers
 * edits posted between beginUpdate and endUpdate into one compound edit. While undo or redo runs,
 * a lock flag makes postEdit, beginUpdate and endUpdate ignore calls, so edits raised while
 * reverting are not recorded. An offset counts steps away from the saved state, and the savePoint
 * methods use it to set or clear the dirty flag through undo. After each recorded edit, the undo
 * and redo actions stored by setUndoRedoActions are refreshed.
 */
public class compoundundomanager
	extends javax.swing.undo.UndoManager
{

	public javax.swing.undo.UndoableEditSupport undo$Mnedit$Mnsupport = new javax.swing.undo.UndoableEditSupport(); 
	public undoAction undo$Mnaction;
	public redoAction redo$Mnaction;

	public boolean undoing$Mnredoing$Mnlock = false;

	public int save$Mnpoint$Mnoffset = 0;

	private boolean save$Mnpoint$Mnlost = false;

	public compoundundomanager () {
		super();
		// Registering as listener lets the support hand each top-level or finished compound edit
		// to this manager's undoableEditHappened, which adds it to the history.
		undo$Mnedit$Mnsupport.addUndoableEditListener(this);
	}

	public void postEdit(javax.swing.undo.UndoableEdit x) {
		if ((undo.isUndoableEdit(x) && (!undoing$Mnredoing$Mnlock))) {
			undo$Mnedit$Mnsupport.postEdit(x);
			savePointNewedit();
			updateActions();
		}
	}


	public void beginUpdate () {
		if (!undoing$Mnredoing$Mnlock) {
			undo$Mnedit$Mnsupport.beginUpdate();
		}
	}
	public void endUpdate () {
		if (!undoing$Mnredoing$Mnlock) {
			undo$Mnedit$Mnsupport.endUpdate();
			// After the outermost endUpdate the level is back to 0, so a whole group counts as one
			// step, while nested endUpdates leave the offset alone.
			savePointNewedit();
			updateActions();
		}
	}
	public Object getUpdateLevel () {
		return undo$Mnedit$Mnsupport.getUpdateLevel();
	}

	public Object setUndoRedoActions (Object inUndoAction, Object inRedoAction) {
		undo$Mnaction = (undoAction)gnu.mapping.Promise.force(inUndoAction, undoAction.class);
		redo$Mnaction = (redoAction)gnu.mapping.Promise.force(inRedoAction, redoAction.class);
		return gnu.mapping.Values.empty;
	}

	public void updateActions () {
		undo.updateUndoAction(undo$Mnaction);
		undo.updateRedoAction(redo$Mnaction);
	}

	public boolean getLock () {
		return undoing$Mnredoing$Mnlock;
	}

	public Object lock () {
		undoing$Mnredoing$Mnlock = true;
		return gnu.mapping.Values.empty;
	}

	public Object unlock () {
		undoing$Mnredoing$Mnlock = false;
		return gnu.mapping.Values.empty;
	}

	public void undo () {
		lock();
		// The finally block releases the lock even if super.undo throws, so later edits are still
		// recorded.
		try {
		kawa.lib.ports.display("undoing LOCK");
		kawa.lib.ports.newline();
		super.undo();
		kawa.lib.ports.display("undoing UNLOCK");
		kawa.lib.ports.newline();
		} finally {
		unlock();
		}

	}

	public void redo () {
		lock();
		try {
		kawa.lib.ports.display("redoing LOCK");
		kawa.lib.ports.newline();
		super.redo();
		kawa.lib.ports.display("redoing UNLOCK");
		kawa.lib.ports.newline();
		} finally {
		unlock();
		}
	}

	public undoAction getUndoAction () {
		return undo$Mnaction;
	}

	public redoAction getRedoAction () {
		return redo$Mnaction;
	}

	public int getSavePointOffset () {
		return save$Mnpoint$Mnoffset;
	}

	public void savePointNewedit () {
		if (undo$Mnedit$Mnsupport.getUpdateLevel() == 0) {
			// Example: save, undo twice (offset -2), then make an edit: the saved state can no
			// longer be reached, so lost stays true until savePointReset, and undo or redo will
			// not clear dirty.
			if (save$Mnpoint$Mnoffset < 0) {
				save$Mnpoint$Mnlost = true;
			}
			save$Mnpoint$Mnoffset = save$Mnpoint$Mnoffset + 1;
		}
		undo.setDirty$Ex ();
	}
	public void savePointRedo () {
		save$Mnpoint$Mnoffset = save$Mnpoint$Mnoffset + 1;
		if (save$Mnpoint$Mnoffset == 0 && !save$Mnpoint$Mnlost) {
			undo.clearDirty$Ex ();
		} else {
			undo.setDirty$Ex ();
		}
	}
	public void savePointUndo () {
		save$Mnpoint$Mnoffset = save$Mnpoint$Mnoffset - 1;
		if (save$Mnpoint$Mnoffset == 0 && !save$Mnpoint$Mnlost) {
			undo.clearDirty$Ex ();
		} else {
			undo.setDirty$Ex ();
		}
	}
	public void savePointReset () {
		save$Mnpoint$Mnoffset = 0;
		save$Mnpoint$Mnlost = false;
	}
}
