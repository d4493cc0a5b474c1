/*
 * Holds one graph-editor line's state and exposes its accessors as Scheme-callable procedures. The
 * fields hold data, visibility, selection, both endpoints, the owning editor, an optional custom
 * drawer and an ID. The constructor gives each procedure a selector from 17 to 31, and match1,
 * match2, match4 and apply1, apply2, apply4 route calls by that selector. Each method takes the
 * receiving object as its first argument but ignores it and works on this frame's fields. show and
 * hide both go through lambda11draw, which either calls the custom drawer or builds a frame3 and
 * runs its two call-with-values chains.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.lists;
import kawa.lib.ports;
import kawa.standard.Scheme;
import kawa.standard.call_with_values;

public class graph$Mneditor$frame extends ModuleBody
{
  Object data;
  /**
   * Stays null until show or hide runs, and isVisible returns whatever is stored, null included.
   */
  Object visible$Qu;
  /**
   * Stays null until select or deselect runs; lambda11draw passes it unchanged to the custom
   * drawer or copies it into the drawing frame.
   */
  Boolean selected$Qu;
  Object source;
  Object target;
  /**
   * Asked with the Lit24 message on every draw and on each matching event, so the drawing context
   * is fetched fresh each time.
   */
  Object editor;
  /**
   * lambda11draw compares this by identity with Boolean.FALSE, so only that exact object selects
   * built-in drawing and any other value is applied as the drawer.
   */
  Object custom$Mnline$Mndraw;
  Object ID;
  /**
   * Each holds a procedure built in the constructor; the selector it carries, not the field name,
   * decides which method runs.
   */
  final ModuleMethod lambda$Fn1;
  final ModuleMethod lambda$Fn2;
  final ModuleMethod lambda$Fn3;
  final ModuleMethod lambda$Fn4;
  final ModuleMethod lambda$Fn5;
  final ModuleMethod lambda$Fn6;
  final ModuleMethod lambda$Fn7;
  final ModuleMethod lambda$Fn8;
  final ModuleMethod lambda$Fn9;
  final ModuleMethod lambda$Fn10;
  final ModuleMethod lambda$Fn11;
  final ModuleMethod lambda$Fn12;
  final ModuleMethod lambda$Fn19;
  final ModuleMethod lambda$Fn20;
  final ModuleMethod lambda$Fn21;

  public graph$Mneditor$frame()
  {
    // Adding a procedure takes one selector used in three places: here, in the matching matchN
    // case and in the applyN case. The source-location property only records where the procedure
    // is defined and plays no part in dispatch.
    ModuleMethod getDataMethod = new ModuleMethod(this, 17, null, 4097);
    getDataMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:182");
    lambda$Fn1 = getDataMethod;
    ModuleMethod setDataMethod = new ModuleMethod(this, 18, null, 8194);
    setDataMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:184");
    lambda$Fn2 = setDataMethod;
    ModuleMethod isVisibleMethod = new ModuleMethod(this, 19, null, 4097);
    isVisibleMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:186");
    lambda$Fn3 = isVisibleMethod;
    ModuleMethod isSelectedMethod = new ModuleMethod(this, 20, null, 4097);
    isSelectedMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:188");
    lambda$Fn4 = isSelectedMethod;
    ModuleMethod selectMethod = new ModuleMethod(this, 21, null, 4097);
    selectMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:190");
    lambda$Fn5 = selectMethod;
    ModuleMethod deselectMethod = new ModuleMethod(this, 22, null, 4097);
    deselectMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:195");
    lambda$Fn6 = deselectMethod;
    ModuleMethod getSourceMethod = new ModuleMethod(this, 23, null, 4097);
    getSourceMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:200");
    lambda$Fn7 = getSourceMethod;
    ModuleMethod getTargetMethod = new ModuleMethod(this, 24, null, 4097);
    getTargetMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:202");
    lambda$Fn8 = getTargetMethod;
    ModuleMethod setTargetMethod = new ModuleMethod(this, 25, null, 8194);
    setTargetMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:204");
    lambda$Fn9 = setTargetMethod;
    ModuleMethod showMethod = new ModuleMethod(this, 26, null, 4097);
    showMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:207");
    lambda$Fn10 = showMethod;
    ModuleMethod hideMethod = new ModuleMethod(this, 27, null, 4097);
    hideMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:209");
    lambda$Fn11 = hideMethod;
    // The event handler is the only four-argument procedure, so it alone appears in match4 and
    // apply4.
    ModuleMethod handleEventMethod = new ModuleMethod(this, 28, null, 16388);
    handleEventMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:211");
    lambda$Fn12 = handleEventMethod;
    ModuleMethod setCustomLineDrawMethod = new ModuleMethod(this, 29, null, 8194);
    setCustomLineDrawMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:214");
    lambda$Fn19 = setCustomLineDrawMethod;
    ModuleMethod setIdMethod = new ModuleMethod(this, 30, null, 8194);
    setIdMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:217");
    lambda$Fn20 = setIdMethod;
    ModuleMethod getIdMethod = new ModuleMethod(this, 31, null, 4097);
    getIdMethod.setProperty("source-location", "/Users/user/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:220");
    lambda$Fn21 = getIdMethod;
  }

  /**
   * The self argument is ignored; every accessor reads or writes this frame's fields directly.
   */
  Object getData(Object self)
  {
    return this.data;
  }

  void setData(Object self, Object newData)
  {
    this.data = newData;
  }

  Object isVisible(Object self)
  {
    return this.visible$Qu;
  }

  Boolean isSelected(Object self)
  {
    return this.selected$Qu;
  }

  /**
   * Changes only the flag and prints a message to the current output port; it does not redraw, so
   * a caller has to call show to make the change visible.
   */
  void select(Object self)
  {
    this.selected$Qu = Boolean.TRUE;
    ports.display("line select message");
    ports.newline();
  }

  void deselect(Object self)
  {
    this.selected$Qu = Boolean.FALSE;
    ports.display("line deselect message");
    ports.newline();
  }

  Object getSource(Object self)
  {
    return this.source;
  }

  Object getTarget(Object self)
  {
    return this.target;
  }

  void setTarget(Object self, Object newTarget)
  {
    this.target = newTarget;
  }

  Object show(Object self)
  {
    // Showing and hiding share one drawing routine; only the flag differs, and it is stored as
    // visibility and passed to the drawer.
    return lambda11draw(Boolean.TRUE);
  }

  // Uses the custom line drawer when one is set, otherwise draws the line itself.
  public Object lambda11draw(Boolean show)
  {
    // Visibility is recorded before drawing, so it still changes if the drawer throws.
    this.visible$Qu = show;
    Object dc = objects.ask$V(this.editor, graph$Mneditor.Lit24, new Object[0]);
    if (this.custom$Mnline$Mndraw != Boolean.FALSE) {
      // The custom drawer receives seven arguments in order: drawer, context, source, target,
      // selected flag, show flag and data. Its result becomes the result of show or hide.
      return Scheme.applyToArgs.applyN(new Object[] { this.custom$Mnline$Mndraw, dc, this.source, this.target, this.selected$Qu, show, this.data });
    }
    // The built-in path snapshots the fields into a new frame, so changes made here after this
    // point do not reach that drawing pass.
    graph$Mneditor$frame$1graph$Mneditor$frame3 lineFrame = new graph$Mneditor$frame$1graph$Mneditor$frame3();
    lineFrame.dc = dc;
    lineFrame.source = this.source;
    lineFrame.target = this.target;
    lineFrame.selected$Qu = this.selected$Qu;
    lineFrame.data = this.data;
    // The first chain's result is discarded; only the second chain's result is returned.
    call_with_values.callWithValues(lineFrame.askSourceValueProc, lineFrame.receiveSourceValueProc);
    return call_with_values.callWithValues(lineFrame.askSourceAltProc, lineFrame.receiveSourceAltProc);
  }

  Object hide(Object self)
  {
    return lambda11draw(Boolean.FALSE);
  }

  Object handleEvent(Object self, Object eventType, Object cx, Object cy)
  {
    // The event frame gets self and both coordinates up front, but a drawing context only when the
    // event type matches.
    graph$Mneditor$frame$1graph$Mneditor$frame0 eventFrame = new graph$Mneditor$frame$1graph$Mneditor$frame0();
    eventFrame.staticLink = this;
    eventFrame.self = self;
    eventFrame.cx = cx;
    eventFrame.cy = cy;
    // Scheme member compares with equal?, so the event type must equal an element of Lit23; any
    // other type returns Boolean.FALSE without drawing or running the handlers.
    if (lists.member(eventType, graph$Mneditor.Lit23) != Boolean.FALSE)
    {
      eventFrame.dc = objects.ask$V(this.editor, graph$Mneditor.Lit24, new Object[0]);
      return call_with_values.callWithValues(eventFrame.lambda$Fn13, eventFrame.lambda$Fn14);
    }
    return Boolean.FALSE;
  }

  void setCustomLineDraw(Object self, Object drawFunc)
  {
    this.custom$Mnline$Mndraw = drawFunc;
  }

  void setId(Object self, Object newId)
  {
    this.ID = newId;
  }

  Object getId(Object self)
  {
    return this.ID;
  }

  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext)
  {
    // Every one-argument selector stores its argument in value1, sets pc to 1 and returns 0. The
    // two- and four-argument selectors are absent, so calling them with one argument falls to the
    // superclass.
    switch (paramModuleMethod.selector)
    {
    case 17:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 19:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 20:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 21:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 22:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 23:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 24:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 26:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 27:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 31:
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    }
    return super.match1(paramModuleMethod, paramObject, paramCallContext);
  }

  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext)
  {
    switch (paramModuleMethod.selector)
    {
    case 18:
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 25:
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 29:
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 30:
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    }
    return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
  }

  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext)
  {
    if (paramModuleMethod.selector == 28)
    {
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.value4 = paramObject4;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 4;
      return 0;
    }
    return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
  }

  public void apply(CallContext paramCallContext)
  {
    int pc = paramCallContext.pc;
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject)
  {
    switch (paramModuleMethod.selector)
    {
    case 17:
      return getData(paramObject);
    case 19:
      return isVisible(paramObject);
    case 20:
      return isSelected(paramObject);
    // select and deselect return nothing, so the dispatcher answers with Values.empty, meaning
    // zero values.
    case 21:
      select(paramObject);
      return Values.empty;
    case 22:
      deselect(paramObject);
      return Values.empty;
    case 23:
      return getSource(paramObject);
    case 24:
      return getTarget(paramObject);
    case 26:
      return show(paramObject);
    case 27:
      return hide(paramObject);
    case 31:
      return getId(paramObject);
    }
    return super.apply1(paramModuleMethod, paramObject);
  }

  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2)
  {
    switch (paramModuleMethod.selector)
    {
    // Every setter is void, so each two-argument case returns Values.empty after storing the
    // value.
    case 18:
      setData(paramObject1, paramObject2);
      return Values.empty;
    case 25:
      setTarget(paramObject1, paramObject2);
      return Values.empty;
    case 29:
      setCustomLineDraw(paramObject1, paramObject2);
      return Values.empty;
    case 30:
      setId(paramObject1, paramObject2);
      return Values.empty;
    }
    return super.apply2(paramModuleMethod, paramObject1, paramObject2);
  }

  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
  {
    if (paramModuleMethod.selector == 28) {
      return handleEvent(paramObject1, paramObject2, paramObject3, paramObject4);
    }
    return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
  }
}
