import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.math.IntNum;

/**
 * Kawa module of list helpers.
 */
public class list$Mnhelpers extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * Bindings for function flatten: the elements of a list of lists, and of their lists, in order.
     */
    public static Object flatten(Object list) {
        Object result = LList.Empty;
        for (Object l = list; l instanceof Pair; l = ((Pair) l).getCdr()) {
            Object item = ((Pair) l).getCar();
            Object items = item instanceof Pair || item == LList.Empty ? flatten(item) : LList.list1(item);
            result = kawa.standard.append.append$V(new Object[] { result, items });
        }
        return result;
    }

    /**
     * Bindings for function safe-take: the first n elements, or all of a shorter list.
     */
    public static Object safeTake(Object list, Object n) {
        Object result = LList.Empty;
        int k = ((Number) n).intValue();
        for (Object l = list; l instanceof Pair && k-- > 0; l = ((Pair) l).getCdr())
            result = Pair.make(((Pair) l).getCar(), result);
        return LList.reverseInPlace(result);
    }

    /**
     * Bindings for function map-with-index: (proc element index) for each element, in order.
     */
    public static Object mapWithIndex(Object proc, Object list) {
        Object result = LList.Empty;
        int i = 0;
        for (Object l = list; l instanceof Pair; l = ((Pair) l).getCdr())
            result = Pair.make(((Procedure) proc).apply2(((Pair) l).getCar(), IntNum.make(i++)), result);
        return LList.reverseInPlace(result);
    }

    public static list$Mnhelpers $instance = new list$Mnhelpers();

    public list$Mnhelpers() {
        ModuleInfo.register(this);
    }
}
