/*
 * Routes mouse events for one editor. setMouseHandler stores one handler per event type in
 * handlers, and getEventHandler gives out eventHandlerProc. handleEvent, reached through that
 * procedure, looks up the event's type and calls the matching handler with the event. All three
 * ModuleMethods belong to this one frame, so they share its table.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

/**
 * The mouse handler manager of an editor: the canvas gives its mouse events to eventHandler,
 * which hands each to the handler set for the event's type, if any.
 */
public class graph$Mneditor$frame37 extends ModuleBody
{
  kawa.lib.kawa.hashtable.HashTable handlers;
  final ModuleMethod eventHandlerProc = new ModuleMethod(this, 1, null, 4097);
  final ModuleMethod getEventHandlerProc = new ModuleMethod(this, 2, null, 4097);
  final ModuleMethod setMouseHandlerProc = new ModuleMethod(this, 3, null, 12291);

  Object handleEvent(Object event)
  {
    // A type with no handler looks up as #f, and the event is dropped with no values. A handler
    // that is not a Procedure fails the cast.
    Object handler = myhashtable.hashTableGet$V(this.handlers, events.getMouseeventType(event), new Object[0]);
    return handler != Boolean.FALSE ? ((Procedure) handler).apply1(event) : Values.empty;
  }

  Object getEventHandler(Object self)
  {
    // self is ignored; every call answers the same procedure object, tied to this frame's table.
    return this.eventHandlerProc;
  }

  Object setMouseHandler(Object self, Object type, Object handler)
  {
    // A second handler for the same type replaces the first.
    kawa.lib.rnrs.hashtables.hashtableSet$Ex(this.handlers, type, handler);
    return Values.empty;
  }

  public int match1(ModuleMethod proc, Object a1, CallContext ctx)
  {
    if (!(proc.selector == 1 || proc.selector == 2))
      return super.match1(proc, a1, ctx);
    ctx.value1 = a1;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  public int match3(ModuleMethod proc, Object a1, Object a2, Object a3, CallContext ctx)
  {
    if (!(proc.selector == 3))
      return super.match3(proc, a1, a2, a3, ctx);
    ctx.value1 = a1;
    ctx.value2 = a2;
    ctx.value3 = a3;
    ctx.proc = proc;
    ctx.pc = 3;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod proc, Object a1)
  {
    if (proc.selector == 1)
      return handleEvent(a1);
    if (proc.selector == 2)
      return getEventHandler(a1);
    return super.apply1(proc, a1);
  }

  public Object apply3(ModuleMethod proc, Object a1, Object a2, Object a3)
  {
    if (proc.selector == 3)
      return setMouseHandler(a1, a2, a3);
    return super.apply3(proc, a1, a2, a3);
  }
}
