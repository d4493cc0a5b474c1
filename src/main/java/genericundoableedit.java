/*
 * Wraps a pair of zero-argument Scheme procedures as a Swing undoable edit, so an undo manager can
 * reverse and repeat an action. undo and redo first apply the AbstractUndoableEdit state checks.
 * They then log to the current output port and call the stored procedure, or only log if the field
 * holds no procedure.
 */
import gnu.mapping.Procedure;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotUndoException;

import kawa.lib.misc;
import kawa.lib.ports;

public class genericundoableedit extends AbstractUndoableEdit {
    public CharSequence presentation$Mnname;
    public Procedure undo$Mnprocedure;
    public Procedure redo$Mnprocedure;
    

    public genericundoableedit(CharSequence in$Mnundo$Mnpresentation$Mnname, Procedure in$Mnundo$Mnundo$Mnprocedure, Procedure in$Mnundo$Mnredo$Mnprocedure) {
	presentation$Mnname = in$Mnundo$Mnpresentation$Mnname;
	undo$Mnprocedure = in$Mnundo$Mnundo$Mnprocedure;
	redo$Mnprocedure = in$Mnundo$Mnredo$Mnprocedure;
    }
    public String getPresentationName() {
	// Any CharSequence is converted to its String form.
	String retval  = presentation$Mnname == null ? null : presentation$Mnname.toString();
	return retval;
    }
    
    public void undo() throws CannotUndoException {
	// super.undo throws CannotUndoException when the edit cannot be undone, so the procedure runs
	// only after a valid state change.
	super.undo();
	if(misc.isProcedure(undo$Mnprocedure)) {
	    ports.display("[undo] ");
	    ports.display(presentation$Mnname);
	    ports.newline();
	    undo$Mnprocedure.apply0();
	} else {
	    ports.display("[undo] not procedure not undoing ");
	    ports.newline();
	}
    }
    public void redo() {
	super.redo();
	if(misc.isProcedure(redo$Mnprocedure)) {
	    ports.display("[redo] ");
	    ports.display(presentation$Mnname);
	    ports.newline();
	    redo$Mnprocedure.apply0();
	} else {
	    ports.display("[redo] not procedure not redoing ");
	    ports.newline();
	}
    }
}
