/*
 * Exposes Swing undo support to Kawa Scheme code as a module of named procedures. These cover
 * plain UndoManager creation and edit handling, a compoundundomanager with update levels, undo and
 * redo actions, edits built from two Scheme procedures, and save-point helpers that call methods
 * on a manager by name. Each static method does the work, and the static initializer wraps it in a
 * ModuleMethod with a selector number and a Scheme name. A Scheme call goes through a matchN
 * method, which forces promises, checks argument types and stages values in the CallContext. It
 * then goes through an applyN method, which switches on the same selector and calls the static
 * method. The module also keeps one shared pair of dirty-state callbacks in static fields, and run
 * resets them.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.lispexpr.LangObjType;
import gnu.kawa.reflect.Invoke;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AbstractDocument;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

import kawa.lib.misc;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Module body whose single $instance owns every ModuleMethod below. The selectors 1 to 22 given in
 * the static initializer must stay in step with the case labels of the match and apply methods,
 * because a selector with no case falls through to the superclass method.
 */
public class undo extends ModuleBody implements Runnable, RunnableModule
{

	/**
	 * Module body: it first makes sure the miscutils module has run, then clears the dirty
	 * callbacks. Boolean.FALSE is rejected by misc.isProcedure, so setDirty$Ex and clearDirty$Ex
	 * return Values.empty until savePointTrackingInit supplies procedures. Running the body again
	 * therefore also drops any callbacks installed earlier.
	 */
	public final void run (CallContext $ctx) {
		Consumer $result = $ctx.consumer;
		((Runnable) gnu.mapping.Promise.force(require.find("miscutils"), Runnable.class)).run();
                setDirtyProc = Boolean.FALSE;
                clearDirtyProc = Boolean.FALSE;

	}

  /**
   * Each SimpleSymbol constant is the Scheme name under which a procedure is registered in the
   * static initializer. The save-point symbols also serve as the method names passed to
   * Invoke.invoke.
   */
  static final SimpleSymbol makeUndoManagerSymbol = Symbol.valueOf("make-undo-manager");

    /**
     * Returns a fresh Swing UndoManager with the default edit limit; it is selector 1, reached
     * through match0 and apply0.
     */
    public static javax.swing.undo.UndoManager makeUndoManager ()
  {
    return new UndoManager();
  }
  static final SimpleSymbol makeUndoableEditListenerSymbol = Symbol.valueOf("make-undoableeditlistener");

    /**
     * Wraps a Scheme callback in an UndoableEditListener. The callback is kept in a small frame
     * object, and the listener calls it through Scheme.applyToArgs with the edit taken from each
     * event, so any applicable value taking one argument fits. The value is not checked when the
     * listener is built.
     */
    public static UndoableEditListener makeUndoableeditlistener (Object mycallback)
  {

    // Holds the callback invoked by the listener below.
    class callbackFrame extends ModuleBody
    {
	    
	Object mycallback;


    }
    

    // The frame is filled before the listener is built, and the listener keeps its own reference
    // to it through the constructor.
    callbackFrame frame = new callbackFrame();
    frame.mycallback = mycallback;
   
    // Local class whose frame field shadows the enclosing local variable of the same name, so
    // undoableEditHappened reads the frame passed to the constructor.
    class forwardingListener implements UndoableEditListener {
	    
/**
 * Passes only the edit, not the whole event, to the callback and discards whatever the callback
 * returns.
 */
public void undoableEditHappened(UndoableEditEvent e) {
        ((Procedure) Scheme.applyToArgs).apply2(frame.mycallback, e.getEdit());
    }

    public forwardingListener(callbackFrame staticLink) {
	    this.frame = staticLink;
    }

    callbackFrame frame;

    }

    
    return new forwardingListener(frame);
      
  }
  static final SimpleSymbol addUndoableEditListenerSymbol = Symbol.valueOf("add-undoableeditlistener");

    /**
     * Registers the listener on the document so its undoable edits reach it, for example a
     * listener built by makeUndoableeditlistener. Inside the body the parameter names hide the
     * type names, so UndoableEditListener there denotes the parameter.
     */
    public static void addUndoableeditlistener (AbstractDocument UndoableEditProducer, UndoableEditListener UndoableEditListener)
  {
        UndoableEditProducer.addUndoableEditListener(UndoableEditListener); 
  }
  static final SimpleSymbol undoManagerAddEditSymbol = Symbol.valueOf("undo-manager-add-edit");

    /**
     * Returns UndoManager.addEdit's answer: true when the manager took the edit, and false for
     * instance once the manager has been ended.
     */
    public static boolean undoManagerAddEdit (UndoManager inUndoManager, javax.swing.undo.UndoableEdit inEdit)
  {
    return inUndoManager.addEdit( inEdit );
  }
  static final SimpleSymbol undoManagerDiscardAllEditsSymbol = Symbol.valueOf("undo-manager-discard-all-edits");

    /**
     * Empties the manager; Swing's discardAllEdits also calls die on each stored edit, so none of
     * them can be undone or redone afterwards.
     */
    public static void undoManagerDiscardAllEdits (javax.swing.undo.UndoManager inUndoManager)
  {
    inUndoManager.discardAllEdits();
  }
  static final SimpleSymbol makeCompoundUndoManagerSymbol = Symbol.valueOf("make-compoundundomanager");

    /**
     * Returns a new compoundundomanager; it is selector 6, reached through match0 and apply0 with
     * no arguments.
     */
    public static compoundundomanager makeCompoundundomanager ()
  {
    return new compoundundomanager();
  }
  static final SimpleSymbol compoundUndoManagerBeginUpdateSymbol = Symbol.valueOf("compoundundomanager-beginupdate");

    /**
     * Delegates to beginUpdate on the manager; match1 and apply1 make sure the argument is a
     * compoundundomanager before this runs.
     */
    public static void compoundundomanagerBeginupdate (compoundundomanager inUndoManager)
  {

    inUndoManager.beginUpdate();
  }
  static final SimpleSymbol compoundUndoManagerEndUpdateSymbol = Symbol.valueOf("compoundundomanager-endupdate");

    /**
     * Delegates to endUpdate on the manager. match3 type-checks only the manager, and the other
     * two arguments arrive as given.
     */
    public static void compoundundomanagerEndupdate (compoundundomanager inUndoManager, Object undoCommand, Object redoCommand)
  {
    inUndoManager.endUpdate();
  }
  static final SimpleSymbol compoundUndoManagerUpdateLevelSymbol = Symbol.valueOf("compoundundomanager-updatelevel");

    /**
     * Returns the manager's getUpdateLevel result unchanged, typed as Object for Scheme.
     */
    public static Object compoundundomanagerUpdatelevel (compoundundomanager inUndoManager)
  {
    return inUndoManager.getUpdateLevel();
  }
  static final SimpleSymbol compoundUndoManagerPostEditSymbol = Symbol.valueOf("compoundundomanager-postedit");

    /**
     * Posts the edit and then refreshes the manager's undo and redo actions, so whatever those
     * refreshes read already includes the new edit. inEdit is statically an UndoableEdit, so the
     * isUndoableEdit test fails only for null, in which case nothing is posted or refreshed.
     */
    public static void compoundundomanagerPostedit (compoundundomanager inUndoManager, javax.swing.undo.UndoableEdit inEdit)
  {
    if (isUndoableEdit(inEdit)) {
	    inUndoManager.postEdit( inEdit );
	    updateUndoAction(inUndoManager.getUndoAction());
	    updateRedoAction(inUndoManager.getRedoAction());
	    
    } 
  }
  static final SimpleSymbol compoundUndoManagerLockedSymbol = Symbol.valueOf("compoundundomanager-locked?");

    /**
     * Reports getLock on the manager; apply1 turns the boolean into Boolean.TRUE or Boolean.FALSE
     * for Scheme.
     */
    public static boolean isCompoundundomanagerLocked (compoundundomanager inUndoManager)
  {
    return inUndoManager.getLock();
  }
  static final SimpleSymbol undoableEditPredicateSymbol = Symbol.valueOf("undoable-edit?");

  /**
   * Type predicate exported as undoable-edit?. It takes any object, so match1 stages its argument
   * unchecked, and null gives false.
   */
  public static boolean isUndoableEdit(Object e) {
	  return e instanceof UndoableEdit;
	 
  }



  static final SimpleSymbol makeUndoActionSymbol = Symbol.valueOf("make-undo-action");


    /**
     * Builds an undoAction bound to the given UndoManager; match1 and apply1 reject any argument
     * that is not an UndoManager.
     */
    public static undoAction makeUndoAction (javax.swing.undo.UndoManager undoManager)
  {
    return new undoAction(undoManager);
  }

  static final SimpleSymbol setAssociatedRedoActionSymbol = Symbol.valueOf("set-associated-redoaction!");

  /**
   * Hands the redo action to the undo action through setRedoAction. setAssociatedUndoaction$Ex
   * covers the opposite direction, and calling both links the pair each way.
   */
  public static void setAssociatedRedoaction$Ex (undoAction inUndoAction, redoAction inAssociatedRedoAction)
  {
    inUndoAction.setRedoAction(inAssociatedRedoAction);
  }


  static final SimpleSymbol updateUndoActionSymbol = Symbol.valueOf("update-undo-action");

    /**
     * Calls update on the action; compoundundomanagerPostedit uses this after each posted edit.
     */
    public static void updateUndoAction (undoAction inUndoAction)
  {
    inUndoAction.update();
  }

  static final SimpleSymbol makeRedoActionSymbol = Symbol.valueOf("make-redo-action");

    /**
     * Builds a redoAction bound to the given UndoManager, mirroring makeUndoAction.
     */
    public static redoAction makeRedoAction (javax.swing.undo.UndoManager undoManager)
  {
    return new redoAction(undoManager);
  }

  static final SimpleSymbol setAssociatedUndoActionSymbol = Symbol.valueOf("set-associated-undoaction!");

  /**
   * Hands the undo action to the redo action through setUndoAction, the counterpart of
   * setAssociatedRedoaction$Ex.
   */
  public static void setAssociatedUndoaction$Ex (redoAction inRedoAction, undoAction inAssociatedUndoAction)
  {
    inRedoAction.setUndoAction(inAssociatedUndoAction);
  }


  static final SimpleSymbol updateRedoActionSymbol = Symbol.valueOf("update-redo-action");

    /**
     * Calls update on the redo action; compoundundomanagerPostedit also uses it after each posted
     * edit.
     */
    public static void updateRedoAction (redoAction inRedoAction)
  {
    inRedoAction.update();
  }

  static final SimpleSymbol makeUndoableEditSymbol = Symbol.valueOf("make-undoable-edit");

  /**
   * Creates an edit whose undo and redo run the given Scheme procedures. match3 rejects the second
   * and third arguments when coerceToProcedureOrNull gives null, and apply3 coerces them with
   * coerceToProcedure before calling this.
   */
  public static genericundoableedit makeUndoableEdit (java.lang.CharSequence inPresentationName, Procedure inUndoAction, Procedure inRedoAction)
  {
    return new genericundoableedit(inPresentationName, inUndoAction, inRedoAction);
  }

  static final SimpleSymbol savePointTrackingInitSymbol = Symbol.valueOf("save-point-tracking-init");


  /**
   * One module-wide pair of dirty-state callbacks shared by every undo manager. They hold
   * Boolean.FALSE after run and any object after savePointTrackingInit.
   */
  static Object setDirtyProc,clearDirtyProc;

  /**
   * Replaces both callbacks without any check. A value that is not a procedure simply makes the
   * matching setDirty$Ex or clearDirty$Ex return Values.empty, and a later call replaces the
   * earlier pair.
   */
  public static void savePointTrackingInit (Object setDirtyProcedure, Object clearDirtyProcedure)
  {
    setDirtyProc = setDirtyProcedure;
    clearDirtyProc = clearDirtyProcedure;

  }

      static final SimpleSymbol getSavePointOffsetSymbol = Symbol.valueOf("get-save-point-offset");

  /**
   * Calls, through Kawa's Invoke.invoke, the method named get-save-point-offset on the given
   * object with no further arguments, and returns its result. The object is staged by match1
   * without any type check.
   */
  public static Object getSavePointOffset (Object undoManager)
  {
	return Invoke.invoke.apply2(undoManager, getSavePointOffsetSymbol);
  }

  static final SimpleSymbol savePointResetSymbol = Symbol.valueOf("save-point-reset");

  /**
   * Same by-name call as getSavePointOffset, here invoking save-point-reset on the object and
   * returning its result.
   */
  public static Object savePointReset (Object undoManager)
  {
	  return Invoke.invoke.apply2(undoManager, savePointResetSymbol);
  }

  /**
   * Calls the set-dirty callback with no arguments and returns its result, or returns Values.empty
   * when the field holds no procedure. For example, right after run the field is Boolean.FALSE, so
   * the result is Values.empty.
   */
  static Object setDirty$Ex() {
	  
  if (misc.isProcedure(setDirtyProc)) {
	 return  (((Procedure) Scheme.applyToArgs).apply1(setDirtyProc));
  } else 
	  return Values.empty;
  }

  /**
   * Mirror of setDirty$Ex for the clear-dirty callback, with the same Values.empty result when no
   * procedure is stored.
   */
  static Object clearDirty$Ex() {
	  if (misc.isProcedure(clearDirtyProc)) {
	      return  (((Procedure) Scheme.applyToArgs).apply1(clearDirtyProc));
	  } else 
		  return Values.empty;
  }

  static final SimpleSymbol savePointUndoSymbol = Symbol.valueOf("save-point-undo");

  /**
   * Invokes the method named save-point-undo on the object by name, in the same way as
   * getSavePointOffset.
   */
  static Object savePointUndo(Object undoManager) {
	  return Invoke.invoke.apply2(undoManager, savePointUndoSymbol); 
  }

  static final SimpleSymbol savePointRedoSymbol = Symbol.valueOf("save-point-redo");

  /**
   * Invokes the method named save-point-redo on the object by name.
   */
  static Object savePointRedo(Object undoManager) {
	  return Invoke.invoke.apply2(undoManager, savePointRedoSymbol); 
  }

  /**
   * Public ModuleMethod handles for the exported procedures, each assigned once in the static
   * initializer below.
   */
  public static final ModuleMethod make$Mnundo$Mnmanager;
  public static final ModuleMethod make$Mnundoableeditlistener;
  public static final ModuleMethod add$Mnundoableeditlistener;
  public static final ModuleMethod undo$Mnmanager$Mnadd$Mnedit;
  public static final ModuleMethod undo$Mnmanager$Mndiscard$Mnall$Mnedits;
  public static final ModuleMethod make$Mncompoundundomanager;
  public static final ModuleMethod compoundundomanager$Mnbeginupdate;
  public static final ModuleMethod compoundundomanager$Mnendupdate;
  public static final ModuleMethod compoundundomanager$Mnpostedit;
  public static final ModuleMethod compoundundomanager$Mnupdatelevel;
  public static final ModuleMethod compoundundomanager$Mnlocked$Qu;
  public static final ModuleMethod undoable$Mnedit$Qu;
  /**
   * Class objects for the helper types this module builds and checks against.
   */
  public static final Class $Lscompoundundomanager$Gr = compoundundomanager.class;
  public static final ModuleMethod make$Mnundo$Mnaction;
  public static final ModuleMethod set$Mnassociated$Mnredoaction$Ex;
  public static final ModuleMethod update$Mnundo$Mnaction;
  static final Class undoActionClass = undoAction.class;
  public static final ModuleMethod make$Mnredo$Mnaction;
  public static final ModuleMethod set$Mnassociated$Mnundoaction$Ex;
  public static final ModuleMethod update$Mnredo$Mnaction;
  static final Class redoActionClass = redoAction.class;
  public static final ModuleMethod make$Mnundoable$Mnedit;
  static final Class genericUndoableEditClass = genericundoableedit.class;
  public static final ModuleMethod save$Mnpoint$Mnreset, save$Mnpoint$Mntracking$Mninit,
		  			get$Mnsave$Mnpoint$Mnoffset;

    public static undo $instance;

  static {
	  // $instance is created first because every ModuleMethod built below dispatches back to it;
	  // its constructor also registers it through ModuleInfo.
	  $instance = new undo();
	  ModuleMethod method;
	  undo currentModule = $instance;
	  
  // The second argument is the selector that the match and apply switches test, and the last is
  // the arity code. Here every entry registered with 0 is handled in match0 and apply0, 4097 in
  // match1 and apply1, 8194 in match2 and apply2, and 12291 in match3 and apply3. A new procedure
  // needs an unused selector, the matching code, and cases in both methods.
  method = new ModuleMethod(currentModule, 1, makeUndoManagerSymbol, 0);
  make$Mnundo$Mnmanager = method;
  method = new ModuleMethod(currentModule, 2, makeUndoableEditListenerSymbol, 4097);
  make$Mnundoableeditlistener = method;
  method = new ModuleMethod(currentModule, 3, addUndoableEditListenerSymbol, 8194);
  add$Mnundoableeditlistener = method;
  method = new ModuleMethod(currentModule, 4, undoManagerAddEditSymbol, 8194);
  undo$Mnmanager$Mnadd$Mnedit = method;
    method = new ModuleMethod(currentModule, 5, undoManagerDiscardAllEditsSymbol, 4097);
  undo$Mnmanager$Mndiscard$Mnall$Mnedits = method;
  method = new ModuleMethod(currentModule, 6, makeCompoundUndoManagerSymbol, 0);
  make$Mncompoundundomanager = method;
  method = new ModuleMethod(currentModule, 7, compoundUndoManagerBeginUpdateSymbol, 4097);
  compoundundomanager$Mnbeginupdate = method;
  method = new ModuleMethod(currentModule, 8, compoundUndoManagerEndUpdateSymbol, 12291);
  compoundundomanager$Mnendupdate = method;
  method = new ModuleMethod(currentModule, 9, compoundUndoManagerUpdateLevelSymbol, 4097);
  compoundundomanager$Mnupdatelevel = method;
  method = new ModuleMethod(currentModule, 10, compoundUndoManagerPostEditSymbol, 8194);
  compoundundomanager$Mnpostedit = method;
  method = new ModuleMethod(currentModule, 11, compoundUndoManagerLockedSymbol, 4097);
  compoundundomanager$Mnlocked$Qu = method;
  method = new ModuleMethod(currentModule, 12, undoableEditPredicateSymbol, 4097);
  undoable$Mnedit$Qu = method;
  method = new ModuleMethod(currentModule, 13, makeUndoActionSymbol, 4097);
  make$Mnundo$Mnaction = method;
    method = new ModuleMethod(currentModule, 14, setAssociatedRedoActionSymbol, 8194);
    set$Mnassociated$Mnredoaction$Ex = method;
  method = new ModuleMethod(currentModule, 15, updateUndoActionSymbol, 4097);
  update$Mnundo$Mnaction = method;
  method = new ModuleMethod(currentModule, 16, makeRedoActionSymbol, 4097);
  make$Mnredo$Mnaction = method;
    method = new ModuleMethod(currentModule, 17, setAssociatedUndoActionSymbol, 8194);
    set$Mnassociated$Mnundoaction$Ex = method;
  method = new ModuleMethod(currentModule, 18, updateRedoActionSymbol, 4097);
  update$Mnredo$Mnaction = method;
  method = new ModuleMethod(currentModule, 19, makeUndoableEditSymbol, 12291);
  make$Mnundoable$Mnedit = method;
  // Selector 20 takes the two dirty callbacks, while 21 and 22 take the object whose methods are
  // then invoked by name.
  method = new ModuleMethod(currentModule, 20, savePointTrackingInitSymbol, 8194);
  save$Mnpoint$Mntracking$Mninit = method;

   method = new ModuleMethod(currentModule, 21, getSavePointOffsetSymbol, 4097);
   get$Mnsave$Mnpoint$Mnoffset = method;
     method = new ModuleMethod(currentModule, 22, savePointResetSymbol, 4097);
     save$Mnpoint$Mnreset = method;
  }
  
  /** Creates the module instance and registers it. */
  public undo ()
  {
    ModuleInfo.register(this);
  }
  /**
   * Zero-argument match: selectors 1 and 6 need no checks, so each records the procedure, sets pc
   * to 0 as the staged argument count, and returns 0 to signal a match.
   */
  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 1:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 6:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      default:
        return super.match0(proc, ctx);
    }
  }

  /**
   * Stages one argument. Each checked case forces a possible promise to the expected class and
   * returns a negative code when the result has the wrong type. Otherwise it stores the value in
   * ctx.value1 and sets pc to 1. The code names the failing position: -786431 for the first
   * argument here, -786430 and -786429 for the second and third in the wider matchers.
   */
  public int match1 (ModuleMethod proc, Object arg1, CallContext ctx)
  {
    switch (proc.selector)
      {
      // make-undoableeditlistener accepts any callback, so its argument is staged as is.
      case 2:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 5:
        // Forcing happens before the instanceof test, so a promise for an UndoManager passes; the
        // forced value, not the promise, is what gets staged.
        arg1 = Promise.force(arg1, UndoManager.class);
        if (! (arg1 instanceof UndoManager))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 7:
        arg1 = Promise.force(arg1, compoundundomanager.class);
        if (! (arg1 instanceof compoundundomanager))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 9:
        arg1 = Promise.force(arg1, compoundundomanager.class);
        if (! (arg1 instanceof compoundundomanager))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 11:
        arg1 = Promise.force(arg1, compoundundomanager.class);
        if (! (arg1 instanceof compoundundomanager))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      // undoable-edit? must answer for any object, so its argument is staged unchecked.
      case 12:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 13:
        arg1 = Promise.force(arg1, UndoManager.class);
        if (! (arg1 instanceof UndoManager))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 15:
        arg1 = Promise.force(arg1, undoAction.class);
        if (! (arg1 instanceof undoAction))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 16:
        arg1 = Promise.force(arg1, UndoManager.class);
        if (! (arg1 instanceof UndoManager))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 18:
        arg1 = Promise.force(arg1, redoAction.class);
        if (! (arg1 instanceof redoAction))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      // The save-point calls take any object and stage it as is.
      case 21:
	      ctx.value1 = arg1;
              ctx.proc = proc;
	      ctx.pc = 1;
	      return 0;
      case 22:
	      ctx.value1 = arg1;
              ctx.proc = proc;
	      ctx.pc = 1;
	      return 0;
      default:
        return super.match1(proc, arg1, ctx);
    }
  }

  /**
   * Two-argument match. Arguments are forced and tested in order, so when both are wrong the
   * result is -786431 and the second one is never examined.
   */
  public int match2 (ModuleMethod proc, Object arg1, Object arg2,
                     CallContext ctx)
  {
    switch (proc.selector)
      {
      case 3:
        arg1 = Promise.force(arg1, AbstractDocument.class);
        if (! (arg1 instanceof AbstractDocument))
          return -786431;
        ctx.value1 = arg1;
        arg2 = Promise.force(arg2, UndoableEditListener.class);
        if (! (arg2 instanceof UndoableEditListener))
          return -786430;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 4:
        arg1 = Promise.force(arg1, UndoManager.class);
        if (! (arg1 instanceof UndoManager))
          return -786431;
        ctx.value1 = arg1;
        arg2 = Promise.force(arg2, UndoableEdit.class);
        if (! (arg2 instanceof UndoableEdit))
          return -786430;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 10:
        arg1 = Promise.force(arg1, compoundundomanager.class);
        if (! (arg1 instanceof compoundundomanager))
          return -786431;
        ctx.value1 = arg1;
        arg2 = Promise.force(arg2, UndoableEdit.class);
        if (! (arg2 instanceof UndoableEdit))
          return -786430;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 14:
        arg1 = Promise.force(arg1, undoAction.class);
        if (! (arg1 instanceof undoAction))
          return -786431;
        ctx.value1 = arg1;
        arg2 = Promise.force(arg2, redoAction.class);
        if (! (arg2 instanceof redoAction))
          return -786430;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 17:
        arg1 = Promise.force(arg1, redoAction.class);
        if (! (arg1 instanceof redoAction))
          return -786431;
        ctx.value1 = arg1;
        arg2 = Promise.force(arg2, undoAction.class);
        if (! (arg2 instanceof undoAction))
          return -786430;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      // save-point-tracking-init stores any two values, so nothing is forced or checked.
      case 20:
	      ctx.value1 = arg1;
	      ctx.value2 = arg2;
              ctx.proc = proc;
              ctx.pc = 2;
	return 0;
      default:
        return super.match2(proc, arg1, arg2, ctx);
    }
  }

  public int match3 (ModuleMethod proc, Object arg1, Object arg2,
                     Object arg3, CallContext ctx)
  {
    switch (proc.selector)
      {
      // Only the manager is checked for compoundundomanager-endupdate; the other two values are
      // staged as given.
      case 8:
        arg1 = Promise.force(arg1, compoundundomanager.class);
        if (! (arg1 instanceof compoundundomanager))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.proc = proc;
        ctx.pc = 3;
        return 0;
      case 19:
        arg1 = Promise.force(arg1, CharSequence.class);
        if (! (arg1 instanceof CharSequence))
          return -786431;
        ctx.value1 = arg1;
        arg2 = Promise.force(arg2, Procedure.class);
        // Procedures are tested with coerceToProcedureOrNull rather than instanceof, so any value
        // Kawa can treat as a procedure passes. The forced value itself is staged, and apply3
        // coerces it again.
        if (! (LangObjType.coerceToProcedureOrNull(arg2) != null))
          return -786430;
        ctx.value2 = arg2;
        arg3 = Promise.force(arg3, Procedure.class);
        if (! (LangObjType.coerceToProcedureOrNull(arg3) != null))
          return -786429;
        ctx.value3 = arg3;
        ctx.proc = proc;
        ctx.pc = 3;
        return 0;
      default:
        return super.match3(proc, arg1, arg2, arg3, ctx);
    }
  }


  public void apply (CallContext ctx)
  {

    switch (ctx.pc)
      {
    default:
      ModuleMethod.applyError();
    }
  }

  /**
   * Calls the two zero-argument procedures directly by selector; any other selector goes to the
   * superclass.
   */
  public Object apply0 (ModuleMethod proc)
  {
    switch (proc.selector)
      {
      case 1:
        return makeUndoManager();
      case 6:
        return makeCompoundundomanager();
      default:
        return super.apply0(proc);
    }
  }

  /**
   * Direct one-argument dispatch. Each checked case forces and casts the argument again and turns
   * a ClassCastException into a WrongType naming the Scheme procedure and argument position, so a
   * call that bypasses match1 still gets a Scheme-level type error. Procedures without a Java
   * result return Values.empty, meaning no values.
   */
  public Object apply1 (ModuleMethod proc, Object arg1)
  {
    switch (proc.selector)
      {
      case 2:
        return makeUndoableeditlistener(arg1);
      case 5:
         // The local is named like its type; in the cast and the class literal the name still
         // denotes the type.
         UndoManager UndoManager;
        try
         {
        UndoManager = (UndoManager) gnu.mapping.Promise.force(arg1, UndoManager.class); 
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "undo-manager-discard-all-edits", 1, arg1);
        }
        undoManagerDiscardAllEdits(UndoManager);

        return Values.empty;

      case 7:
        {
        compoundundomanager lcompoundundomanager;
        try
        {
        lcompoundundomanager = (compoundundomanager) gnu.mapping.Promise.force(arg1, compoundundomanager.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "compoundundomanager-beginupdate", 1, arg1);
        }
        compoundundomanagerBeginupdate(lcompoundundomanager);

        return Values.empty;
        }

      case 9:
        {
        compoundundomanager lcompoundundomanager;
        try
        {
        lcompoundundomanager = (compoundundomanager) gnu.mapping.Promise.force(arg1, compoundundomanager.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "compoundundomanager-updatelevel", 1, arg1);
        }
        return compoundundomanagerUpdatelevel(lcompoundundomanager);
        }

      case 11:
        {
        compoundundomanager lcompoundundomanager;
        try
        {
        lcompoundundomanager = (compoundundomanager) gnu.mapping.Promise.force(arg1, compoundundomanager.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "compoundundomanager-locked?", 1, arg1);
        }
        return
          (isCompoundundomanagerLocked(lcompoundundomanager) ? Boolean.TRUE
                                                             : Boolean.FALSE);
        }
      case 12:
        // The predicate takes any object, so its boolean is boxed into Boolean.TRUE or
        // Boolean.FALSE with no cast.
        return isUndoableEdit(arg1) ? Boolean.TRUE : Boolean.FALSE;
      case 13:
        {
        UndoManager undoManager;
        try
        {
        undoManager = (UndoManager) gnu.mapping.Promise.force(arg1, UndoManager.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "make-undo-action", 1, arg1);
        }
        return makeUndoAction(undoManager);
        }
      case 15:
        undoAction inUndoAction;
        try
        {
        inUndoAction = (undoAction) gnu.mapping.Promise.force(arg1, undoAction.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "update-undo-action", 1, arg1);
        }
        updateUndoAction(inUndoAction);

        return Values.empty;

      case 16:
        {
        UndoManager undoManager;
        try
        {
        undoManager = (UndoManager) gnu.mapping.Promise.force(arg1, UndoManager.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "make-redo-action", 1, arg1);
        }
        return makeRedoAction(undoManager);
        }
      case 18:
        redoAction inRedoAction;
        try
        {
        inRedoAction = (redoAction) gnu.mapping.Promise.force(arg1, redoAction.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "update-redo-action", 1, arg1);
        }
        updateRedoAction(inRedoAction);

        return Values.empty;

      // The save-point calls pass the raw argument on and return the invoked method's result to
      // Scheme.
      case 21:
	      return getSavePointOffset(arg1);
      case 22:
	      return savePointReset(arg1);
     	default:
        return super.apply1(proc, arg1);
    }
  }

  /**
   * Direct two-argument dispatch using the same force, cast and WrongType pattern as apply1.
   * Arguments are converted in order, so a bad first argument is reported before the second is
   * looked at.
   */
  public Object apply2 (ModuleMethod proc, Object arg1, Object arg2)
  {
    switch (proc.selector)
      {
      case 3:
         AbstractDocument UndoableEditProducer;
        try
         {
        UndoableEditProducer = (AbstractDocument) gnu.mapping.Promise.force(arg1, AbstractDocument.class); 
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "add-undoableeditlistener", 1, arg1);
        }
         UndoableEditListener UndoableEditListener;
        try
         {
        UndoableEditListener = (UndoableEditListener) gnu.mapping.Promise.force(arg2, UndoableEditListener.class); 
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "add-undoableeditlistener", 2, arg2);
        }
        addUndoableeditlistener(UndoableEditProducer, UndoableEditListener);

        return Values.empty;

      case 4:
        {
         UndoManager inUndoManager;
        try
        {
        inUndoManager = (UndoManager) gnu.mapping.Promise.force(arg1, UndoManager.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "undo-manager-add-edit", 1, arg1);
        }
        UndoableEdit inEdit;
        try
        {
        inEdit = (UndoableEdit) gnu.mapping.Promise.force(arg2, UndoableEdit.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "undo-manager-add-edit", 2, arg2);
        }
        // Turns addEdit's boolean into a Scheme boolean object.
        return undoManagerAddEdit(inUndoManager, inEdit) ? Boolean.TRUE
            : Boolean.FALSE;
        }
      case 10:
        {
        compoundundomanager lcompoundundomanager;
        try
        {
        lcompoundundomanager = (compoundundomanager) gnu.mapping.Promise.force(arg1, compoundundomanager.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "compoundundomanager-postedit", 1, arg1);
        }
         UndoableEdit inEdit;
        try
        {
        inEdit = (UndoableEdit) gnu.mapping.Promise.force(arg2, UndoableEdit.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "compoundundomanager-postedit", 2, arg2);
        }
        compoundundomanagerPostedit(lcompoundundomanager, inEdit);

        return Values.empty;
        }

      case 14:
        undoAction inUndoAction;
        try
        {
        inUndoAction = (undoAction) gnu.mapping.Promise.force(arg1, undoAction.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "set-associated-redoaction!", 1, arg1);
        }
        redoAction inAssociatedRedoAction;
        try
        {
        inAssociatedRedoAction = (redoAction) gnu.mapping.Promise.force(arg2, redoAction.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "set-associated-redoaction!", 2, arg2);
        }
        setAssociatedRedoaction$Ex(inUndoAction, inAssociatedRedoAction);

        return Values.empty;

      case 17:
        redoAction inRedoAction;
        try
        {
        inRedoAction = (redoAction) gnu.mapping.Promise.force(arg1, redoAction.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "set-associated-undoaction!", 1, arg1);
        }
        undoAction inAssociatedUndoAction;
        try
        {
        inAssociatedUndoAction = (undoAction) gnu.mapping.Promise.force(arg2, undoAction.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "set-associated-undoaction!", 2, arg2);
        }
        setAssociatedUndoaction$Ex(inRedoAction, inAssociatedUndoAction);

        return Values.empty;

      // The two dirty callbacks are stored as given, and the procedure returns no values.
      case 20:
	      savePointTrackingInit(arg1,arg2);
	      return Values.empty;

      default:
        return super.apply2(proc, arg1, arg2);
    }
  }

  /**
   * Direct three-argument dispatch for compoundundomanager-endupdate and make-undoable-edit.
   */
  public Object apply3 (ModuleMethod proc, Object arg1, Object arg2,
                        Object arg3)
  {
    switch (proc.selector)
      {
      case 8:
        compoundundomanager lcompoundundomanager;
        try
        {
        lcompoundundomanager = (compoundundomanager) gnu.mapping.Promise.force(arg1, compoundundomanager.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "compoundundomanager-endupdate", 1, arg1);
        }
        // Only the manager is cast; the second and third values reach compoundundomanagerEndupdate
        // untouched.
        compoundundomanagerEndupdate(lcompoundundomanager, arg2, arg3);

        return Values.empty;

      case 19:
        CharSequence inPresentationName;
        try
        {
        inPresentationName = (CharSequence) gnu.mapping.Promise.force(arg1, CharSequence.class);
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "make-undoable-edit", 1, arg1);
        }
        gnu.mapping.Procedure inUndoAction;
        try
        {
        // A ClassCastException from either the force or the coercion to Procedure becomes a
        // WrongType for argument 2. Argument 3 below is handled the same way.
        inUndoAction = LangObjType.coerceToProcedure(gnu.mapping.Promise.force(arg2, Procedure.class));
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "make-undoable-edit", 2, arg2);
        }
        gnu.mapping.Procedure inRedoAction;
        try
        {
        inRedoAction = LangObjType.coerceToProcedure(gnu.mapping.Promise.force(arg3, Procedure.class));
        }
        catch (ClassCastException e)
        {
        throw new WrongType(e, "make-undoable-edit", 3, arg3);
        }
        return
          makeUndoableEdit(inPresentationName, inUndoAction, inRedoAction);
      default:
        return super.apply3(proc, arg1, arg2, arg3);
    }
  }


}
