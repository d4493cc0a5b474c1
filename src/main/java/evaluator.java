/*
 * Keeps a module-wide list of named primitive bindings and evaluates Scheme expressions with them
 * in scope. Each operation is exposed to Scheme as a ModuleMethod. add-primitive-procedures-start
 * resets the list to false, true and make-global!; primitive-procedure-add! and make-global! add
 * or replace entries. myeval wraps each expression in a let over that list and evaluates it in the
 * version-5 null environment. Calls from Scheme first pass a match step that stores the arguments
 * in the CallContext, then an apply step that dispatches on the method's selector. A separate
 * end-of-code flag is set and read through its own pair of methods.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.Consumer;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.scheme.eval;
import kawa.standard.append;

public class evaluator extends ModuleBody implements Runnable, RunnableModule {
    /**
     * Module body run by Kawa, which gives both static fields their starting values. Before it
     * runs they are null; for the list, add-primitive-procedures-start also sets a value.
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        endOfCode = Boolean.FALSE; primitiveProcedures = LList.Empty; 
    }


    public static final ModuleMethod myeval;
    public static final ModuleMethod add$Mnlanguage$Mnstart;
    public static final ModuleMethod add$Mnlanguage$Mnend;
    public static final ModuleMethod reset$Mnenvironment;
    public static final ModuleMethod primitive$Mnprocedure$Mnadd$Ex;
    public static final ModuleMethod add$Mnprimitive$Mnprocedures$Mnstart;
    public static final ModuleMethod add$Mnprimitive$Mnprocedures$Mnend;
    public static final ModuleMethod primitive$Mnprocedure$Mnnames;
    public static final ModuleMethod set$Mnend$Mnof$Mncode;
    public static final ModuleMethod get$Mnend$Mnof$Mncode;
    /**
     * Holds Boolean.TRUE or Boolean.FALSE once set, and is read back by get-end-of-code.
     */
    static Object endOfCode;
    /**
     * List of (name (quote value)) entries in insertion order, used as it stands as the binding list of a
     * let.
     */
    static Object primitiveProcedures;
    /**
     * Bound to the name make-global! in every list seeded by addPrimitiveProceduresStart, so
     * evaluated code can add bindings that later evaluations see.
     */
    static final ModuleMethod makeGlobalMethod;


    public static void setEndOfCode(boolean value) {
        endOfCode = value ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Object getEndOfCode() {
        return endOfCode;
    }

    /**
     * Evaluates exp once with doMyeval unless exp is a pair headed by the symbol begin. In that
     * case each element after begin gets its own doMyeval call, and the results come back as a
     * list in source order: (begin 1 2) gives (1 2), and (begin) gives the empty list. Each
     * element reads primitiveProcedures afresh, so a make-global! in one element is visible to the
     * elements after it.
     */
    public static Object myeval(Object exp) {
        SimpleSymbol sym$Mnbegin = beginSymbol;
        Object forcedExp = Promise.force(exp, Pair.class);
        Pair expPair;
        try {
            // A non-pair exp, the empty list included, fails here with WrongType.
            expPair = (Pair) forcedExp;
        } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "car", 1, forcedExp);
        }
        // Compared by identity, relying on Symbol.valueOf returning the one interned begin symbol.
        if (sym$Mnbegin != lists.car(expPair)) {
            return doMyeval(exp);
        }
        Object forcedBegin = Promise.force(exp, Pair.class);
        Pair beginPair;
        try {
            beginPair = (Pair) forcedBegin;
        } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "cdr", 1, forcedBegin);
        }
        Object rest = lists.cdr(beginPair);
        Object results = LList.Empty;
        // a begin form is evaluated one subexpression at a time; the results are returned as a list
        while (true) {
            if (rest == LList.Empty) {
                // Results were consed onto the front, so reversing them restores source order.
                return LList.reverseInPlace(results);
            }
            Object forcedRest = Promise.force(rest, Pair.class);
            Pair restPair;
            try {
                restPair = (Pair) forcedRest;
            } catch (ClassCastException classCastException) {
                throw new WrongType(classCastException, "arg0", -2, forcedRest);
            }
            rest = restPair.getCdr();
            Object subExp = restPair.getCar();
            results = Pair.make(doMyeval(subExp), results);
        }
    }

    
    /**
     * Each call builds a fresh let form from the current primitiveProcedures list, so bindings
     * added during one evaluation take effect in the next. startFromContext marks where output
     * begins, eval writes its values after that mark, and getFromContext gathers them into one
     * object. If anything is thrown, cleanupFromContext discards the partial output before the
     * throwable is rethrown.
     */
    static Object doMyeval(Object exp) {
    
        // evaluate (let <primitive procedures> exp) in the R5RS null environment
        Pair letForm = LList.list3(letSymbol, primitiveProcedures, exp);
        Environment environment = misc.nullEnvironment(five);
        CallContext context;
        Object result;
        context = CallContext.getInstance();
        int savedBase;
        savedBase = context.startFromContext();

        try {
            eval.eval$X(letForm, environment, context);
        } catch (Throwable throwable) {
            context.cleanupFromContext(savedBase);
            throw throwable;
        }

        result = context.getFromContext(savedBase);
        return result;
    }
        
    /**
     * Calls null-environment with the same version argument doMyeval uses; the primitive list is
     * left as it is.
     */
    public static void resetEnvironment() {
        misc.nullEnvironment(five);
    }

    /**
     * Language setup consists only of the primitive list, so both the start and end steps delegate
     * to it.
     */
    public static void addLanguageStart() {
        addPrimitiveProceduresStart();
    }

    /**
     * Discards all earlier entries, then seeds three in a fixed order, so primitiveProcedureNames
     * afterwards returns (false true make-global!).
     */
    public static void addPrimitiveProceduresStart() {
        primitiveProcedures = LList.Empty;
        primitiveProcedureAdd$Ex(falseSymbol, Boolean.FALSE);
        primitiveProcedureAdd$Ex(trueSymbol, Boolean.TRUE);
        primitiveProcedureAdd$Ex(makeGlobalSymbol, makeGlobalMethod);
    }

    public static SimpleSymbol addLanguageEnd() {
        return addPrimitiveProceduresEnd();
    }

    /**
     * Changes no state and always returns the symbol PRIMITIVE-PROCEDURES-LOADED.
     */
    public static SimpleSymbol addPrimitiveProceduresEnd() {
        return primitiveProceduresLoadedSymbol;
    }

    /**
     * Appends (name (quote procname)) as the last entry. An existing entry with the same name has
     * its value replaced instead.
     */
    public static void primitiveProcedureAdd$Ex(Object name, Object procname) {
        // The value is quoted so that the let binds the name to the object itself rather than
        // evaluating it. Adding x with 7 and then x with 8 leaves a single entry (x (quote 8)) in
        // its first position.
        Object binding = LList.list2(quoteSymbol, procname);
        for (Object rest = primitiveProcedures; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            Pair entry = (Pair) ((Pair) rest).getCar();
            // Names are matched with equals, and the walk stops at the first match.
            if (entry.getCar().equals(name)) {
                ((Pair) entry.getCdr()).setCar(binding);
                return;
            }
        }
        // A new name goes at the end, keeping insertion order. append builds a new list, so each
        // addition costs time in proportion to the number of entries.
        primitiveProcedures = append.append$V(new Object[]{primitiveProcedures, LList.list1(LList.list2(name, binding))});
    }

    /**
     * Returns the first element of each entry in list order; an entry that is not a pair raises
     * WrongType.
     */
    public static LList primitiveProcedureNames() {
        Object rest = primitiveProcedures;
        Object names = LList.Empty;
        while (true) {
            if (rest == LList.Empty) {
                return LList.reverseInPlace(names);
            } else {
                Object forcedRest = Promise.force(rest, Pair.class);
                Pair restPair;
                try {
                    restPair = (Pair) forcedRest;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "arg0", -2, forcedRest);
                }
                rest = restPair.getCdr();
                Object forcedEntry = Promise.force(restPair.getCar(), Pair.class);
                Pair entry;
                try {
                    entry = (Pair) forcedEntry;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "car", 1, forcedEntry);
                }
                names = Pair.make(lists.car(entry), names);
            }
        }
    }

    /**
     * Target of the make-global! binding; it behaves exactly like primitive-procedure-add!.
     */
    static void makeGlobal(Object name, Object value) {
        primitiveProcedureAdd$Ex(name, value);
    }

    public evaluator() {
        // Registers the instance with Kawa's module table; the static initializer creates it once
        // as $instance.
        ModuleInfo.register(this);
    }

    static final SimpleSymbol primitiveProcedureNamesSymbol = 
        (SimpleSymbol) Symbol.valueOf("primitive-procedure-names");

    static final SimpleSymbol addPrimitiveProceduresEndSymbol = 
        (SimpleSymbol)Symbol.valueOf("add-primitive-procedures-end");

    static final SimpleSymbol addPrimitiveProceduresStartSymbol = 
        (SimpleSymbol)Symbol.valueOf("add-primitive-procedures-start");

    static final SimpleSymbol primitiveProcedureAddSymbol = 
        (SimpleSymbol)Symbol.valueOf("primitive-procedure-add!");

    static final SimpleSymbol addLanguageEndSymbol = 
        (SimpleSymbol)Symbol.valueOf("add-language-end");

    static final SimpleSymbol addLanguageStartSymbol = 
        (SimpleSymbol)Symbol.valueOf("add-language-start");

    static final SimpleSymbol resetEnvironmentSymbol = 
        (SimpleSymbol)Symbol.valueOf("reset-environment");

    static final SimpleSymbol myevalSymbol = (SimpleSymbol) Symbol.valueOf("myeval");

    static final SimpleSymbol getEndOfCodeSymbol = 
        (SimpleSymbol)Symbol.valueOf("get-end-of-code");

    static final SimpleSymbol setEndOfCodeSymbol = 
        (SimpleSymbol)Symbol.valueOf("set-end-of-code");

    static final SimpleSymbol letSymbol = (SimpleSymbol) Symbol.valueOf("let");

    static final SimpleSymbol quoteSymbol = (SimpleSymbol) Symbol.valueOf("quote");

    static final SimpleSymbol primitiveProceduresLoadedSymbol = 
        (SimpleSymbol)Symbol.valueOf("PRIMITIVE-PROCEDURES-LOADED");

    static final SimpleSymbol makeGlobalSymbol = (SimpleSymbol) Symbol.valueOf("make-global!");

    static final SimpleSymbol trueSymbol = (SimpleSymbol) Symbol.valueOf("true");

    static final SimpleSymbol falseSymbol = (SimpleSymbol) Symbol.valueOf("false");

    final static IntNum five = IntNum.make(5);

    static final SimpleSymbol beginSymbol =  (SimpleSymbol) Symbol.valueOf("begin");

    /**
     * Declared after every symbol field and before the static block. Static initialization runs in
     * textual order, so the symbols and this instance are ready when the ModuleMethods are built.
     */
    public static evaluator $instance = new evaluator();

    static {
        // Each selector number ties a method to its cases in the match and apply methods below:
        // selectors 2, 4, 5, 6, 8, 9 and 10 take no arguments, 1 and 3 take one, and 7 and 11 take
        // two.
        set$Mnend$Mnof$Mncode =
            new ModuleMethod($instance, 1, setEndOfCodeSymbol, 4097);

        get$Mnend$Mnof$Mncode =
            new ModuleMethod($instance, 2, getEndOfCodeSymbol, 0);

        myeval =
            new ModuleMethod($instance, 3, myevalSymbol, 4097);

        reset$Mnenvironment =
            new ModuleMethod($instance, 4, resetEnvironmentSymbol, 0);

        add$Mnlanguage$Mnstart =
            new ModuleMethod($instance, 5, addLanguageStartSymbol, 0);

        add$Mnlanguage$Mnend =
            new ModuleMethod($instance, 6, addLanguageEndSymbol, 0);

        primitive$Mnprocedure$Mnadd$Ex =
            new ModuleMethod($instance, 7, primitiveProcedureAddSymbol, 8194);

        add$Mnprimitive$Mnprocedures$Mnstart =
            new ModuleMethod($instance, 8, addPrimitiveProceduresStartSymbol, 0);

        add$Mnprimitive$Mnprocedures$Mnend =
            new ModuleMethod($instance, 9, addPrimitiveProceduresEndSymbol, 0);

        primitive$Mnprocedure$Mnnames =
            new ModuleMethod($instance, 10, primitiveProcedureNamesSymbol, 0);

        makeGlobalMethod =
            new ModuleMethod($instance, 11, makeGlobalSymbol, 8194);
    }

    /**
     * For a recognized selector, the match step stores the procedure and its arguments in the
     * context, sets pc to the argument count and returns 0. Other selectors are left to
     * ModuleBody.
     */
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
        case 2:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 4:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 5:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 6:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 8:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 9:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        case 10:
            ctx.proc = proc;
            ctx.pc = 0;
            return 0;
        }
        return super.match0(proc, ctx);
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
        case 1: {
            // The flag argument is forced before it is stored; the myeval argument is stored
            // unforced.
            ctx.value1 = Promise.force(arg1);
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        }

        case 3:
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        }
        return super.match1(proc, arg1, ctx);
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
        case 7:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;

        case 11:
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = proc;
            ctx.pc = 2;
            return 0;
        }
        return super.match2(proc, arg1, arg2, ctx);
    }

    /**
     * Calls resumed through the context are not dispatched here; every pc ends in
     * ModuleMethod.applyError.
     */
    public void apply(CallContext ctx) {
        int pc = ctx.pc;
        ModuleMethod.applyError();
    }

    /**
     * Procedures with no useful result return Values.empty, which is zero values; the others
     * return their Java result directly.
     */
    public Object apply0(ModuleMethod mod) {
        switch (mod.selector) {
        case 2:
            return getEndOfCode();
        case 4:
            resetEnvironment();
            return Values.empty;
        case 5:
            addLanguageStart();
            return Values.empty;
        case 6:
            return addLanguageEnd();
        case 8:
            addPrimitiveProceduresStart();
            return Values.empty;
        case 9:
            return addPrimitiveProceduresEnd();
        case 10:
            return primitiveProcedureNames();
        }
        return super.apply0(mod);
    }

    public Object apply1(ModuleMethod mod, Object arg1) {
        switch (mod.selector) {
        case 1:
            // Any value other than #f counts as true, so 0 or the empty list sets the flag to
            // Boolean.TRUE.
            setEndOfCode(Promise.force(arg1) != Boolean.FALSE);
            return Values.empty;
        case 3:
            return myeval(arg1);
        }
        return super.apply1(mod, arg1);
    }

    public Object apply2(ModuleMethod mod, Object arg1, Object arg2) {
        switch (mod.selector) {
        case 7:
            primitiveProcedureAdd$Ex(arg1, arg2);
            return Values.empty;
        case 11:
            makeGlobal(arg1, arg2);
            return Values.empty;
        }
        return super.apply2(mod, arg1, arg2);
    }
}
