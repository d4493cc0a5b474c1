import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.DynamicLocation;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;

import kawa.lib.lists;

/**
 * Kawa module of the reader's rules and actions: an action's expression is evaluated with the
 * evaluator and the reader's primitive procedures (goto-node shows a node in the reader pane being
 * read), and a rule's conditions are expressions that must all be true. It also defines the
 * globals the reader pane reads: format-node-text (the text a node shows) and follow-link?
 * (whether a clicked link is followed).
 */
public class reader extends ModuleBody implements Runnable, RunnableModule {
    /** The reader pane that goto-node shows nodes in. */
    public static Object current$Mnreader = Boolean.FALSE;

    static final SimpleSymbol ACTIONS = Symbol.valueOf("actions");
    static final SimpleSymbol RULES = Symbol.valueOf("rules");
    static final SimpleSymbol GOTO_NODE = Symbol.valueOf("goto-node");

    public final void run(CallContext $ctx) {
        ((Runnable) kawa.standard.require.find("evaluator")).run();
        ((Runnable) kawa.standard.require.find("datatable")).run();
        DynamicLocation.getInstance(Symbol.valueOf("format-node-text"), null).set(formatNodeTextProc);
        DynamicLocation.getInstance(Symbol.valueOf("follow-link?"), null).set(Boolean.TRUE);
    }

    /**
     * The reader's primitive procedures, added again when a language has started afresh.
     */
    static void addPrimitives() {
        if (lists.member(GOTO_NODE, evaluator.primitiveProcedureNames()) == Boolean.FALSE)
            evaluator.primitiveProcedureAdd$Ex(GOTO_NODE, gotoNodeProc);
    }

    /**
     * Bindings for function do-action: evaluates the action's expression.
     */
    public static Object doAction(Object actionID) {
        addPrimitives();
        return evaluator.myeval(objects.ask$V(datatable.get(ACTIONS, actionID), Symbol.valueOf("expr"), new Object[0]));
    }

    /**
     * Bindings for function check-rule-condition: true when every condition of the rule evaluates
     * true; a rule with none holds.
     */
    static boolean checkRuleCondition(Object ruleID) {
        addPrimitives();
        Object conditions = objects.ask$V(datatable.get(RULES, ruleID), Symbol.valueOf("conditions"), new Object[0]);
        for (Object l = conditions; l instanceof Pair; l = ((Pair) l).getCdr())
            if (evaluator.myeval(((Pair) l).getCar()) == Boolean.FALSE)
                return false;
        return true;
    }

    static final SimpleSymbol CHECK_RULE_CONDITION = Symbol.valueOf("check-rule-condition");
    static final SimpleSymbol FORMAT_NODE_TEXT = Symbol.valueOf("format-node-text");
    public static final Procedure check$Mnrule$Mncondition;
    static final ModuleMethod gotoNodeProc;
    static final ModuleMethod formatNodeTextProc;
    public static reader $instance;

    static {
        // Selectors 1 to 3 take one argument (apply1).
        $instance = new reader();
        check$Mnrule$Mncondition = new ModuleMethod($instance, 1, CHECK_RULE_CONDITION, 4097);
        gotoNodeProc = new ModuleMethod($instance, 2, GOTO_NODE, 4097);
        formatNodeTextProc = new ModuleMethod($instance, 3, FORMAT_NODE_TEXT, 4097);
    }

    public reader() {
        ModuleInfo.register(this);
    }

    public int match1(ModuleMethod proc, Object arg, CallContext ctx) {
        if (proc.selector < 1 || proc.selector > 3)
            return super.match1(proc, arg, ctx);
        ctx.value1 = arg;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }

    public void apply(CallContext ctx) {
        ModuleMethod.applyError();
    }

    public Object apply1(ModuleMethod proc, Object arg) {
        switch (proc.selector) {
        case 1:
            return checkRuleCondition(arg) ? Boolean.TRUE : Boolean.FALSE;
        case 2:
            return objects.ask$V(current$Mnreader, Symbol.valueOf("set-node!"), new Object[] { arg });
        case 3:
            return arg;
        }
        return super.apply1(proc, arg);
    }
}
