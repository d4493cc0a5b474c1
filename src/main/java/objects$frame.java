import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

/**
 * One slot of an object: the methods (lambda (self) value), (lambda (self v) (set! value v)) and
 * (lambda (self v) (set! value (append value (list v)))) over the value it holds.
 */
public class objects$frame extends ModuleBody
{
  Object value;
  final ModuleMethod getter = new ModuleMethod(this, 1, null, 4097);
  final ModuleMethod setter = new ModuleMethod(this, 2, null, 8194);
  final ModuleMethod adder = new ModuleMethod(this, 3, null, 8194);

  public int match1(ModuleMethod proc, Object self, CallContext ctx)
  {
    if (proc.selector != 1)
      return super.match1(proc, self, ctx);
    ctx.value1 = self;
    ctx.proc = proc;
    ctx.pc = 1;
    return 0;
  }

  public int match2(ModuleMethod proc, Object self, Object v, CallContext ctx)
  {
    if (proc.selector != 2 && proc.selector != 3)
      return super.match2(proc, self, v, ctx);
    ctx.value1 = self;
    ctx.value2 = v;
    ctx.proc = proc;
    ctx.pc = 2;
    return 0;
  }

  public void apply(CallContext ctx)
  {
    ModuleMethod.applyError();
  }

  public Object apply1(ModuleMethod proc, Object self)
  {
    return proc.selector == 1 ? value : super.apply1(proc, self);
  }

  public Object apply2(ModuleMethod proc, Object self, Object v)
  {
    switch (proc.selector)
      {
      case 2:
        value = v;
        return Values.empty;
      case 3:
        value = kawa.standard.append.append$V(new Object[] { value, LList.list1(v) });
        return Values.empty;
      }
    return super.apply2(proc, self, v);
  }
}
