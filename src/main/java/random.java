/*
 * Supplies random-number procedures to Kawa Scheme: a new java.util.Random, a random integer or
 * real between two bounds given in either order, the next double, and the next int below a bound.
 * The static block builds the singleton and binds five ModuleMethods to it with selectors 1 to 5.
 * It then runs the module body, which stores the one generator shared by generate-random-float,
 * get-next-double and get-next-int. generate-random-int uses Math.random instead, and make-random
 * hands out an independent generator. The match methods make no type checks; the static methods
 * force, cast or use Kawa's generic arithmetic on the arguments.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.lispexpr.LangObjType;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.RealNum;

import java.util.Random;

public class random extends ModuleBody implements Runnable, RunnableModule {
    /**
    Runs the module body of this module, which creates the shared generator.
    */
    public final void run (CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        // The static initialiser runs this body, so the shared generator exists before any call.
        sharedRandomGen = makeRandom();
    }

    /**
    Bindings for function make-random
    @return java.util.Random
    */
    public static Random makeRandom() {
        // This returns a new generator on each call, separate from sharedRandomGen, so its
        // sequence does not depend on the other procedures.
        return new java.util.Random();
    }

    /**
    Bindings for function generate-random-int
    @param low denotes one bound
    @param high denotes the other bound
    @return an int between the bounds
    */
    public static int generateRandomInt(Object low, Object high) {

        // The bounds are ordered first so that high - low is never negative; NumberCompare
        // compares Scheme numbers of any kind.
        if (NumberCompare.$Gr(low, high)) {
            Object temp = Boolean.FALSE;
            temp = low;
            low = high;
            high = temp;
        }
        // This computes low + 0.5 + r * (high - low), with r from Math.random in [0, 1), using the
        // generic operators so exact and inexact numbers can mix. For low 2 and high 5 the result
        // spans [2.5, 5.5).
        Object xvalue1 = AddOp.$Pl.apply2(AddOp.$Pl.apply2(low, halfValue), MultiplyOp.$St.apply2(java.lang.Math.random(), AddOp.$Mn.apply2(high, low)));
        // The sum is forced and coerced to a real number because floor takes a RealNum; a non-real
        // result raises WrongType naming floor.
        Object xvalue2 = Promise.force(xvalue1, RealNum.class);
        RealNum xvalue3;
        try {
            xvalue3 = LangObjType.coerceRealNum(xvalue2);
        } catch (ClassCastException e) {
            throw new WrongType(e, "floor", 1, xvalue2);
        }

        // floor maps that span onto integers. With bounds 2 and 5, r below 1/6 gives 2, r from 5/6
        // upward gives 5, and 3 and 4 each take a third, so both bounds can be returned. The
        // result is then narrowed with intValue.
        return ((Number) kawa.lib.numbers.floor(xvalue3)).intValue();
    }

    /**
    Bindings for function generate-random-float
    @param low denotes one bound
    @param high denotes the other bound
    @return a number between the bounds
    */
    public static Object generateRandomFloat(Object low, Object high) {

        // The draw comes from the shared generator, a float in [0, 1).
        Object xvalue1 = sharedRandomGen.nextFloat();
        Object xvalue2 = Promise.force(AddOp.$Mn.apply2(high, low), java.lang.Number.class);
        Number xvalue3;
        try {
            xvalue3 = (java.lang.Number) xvalue2;
        } catch (ClassCastException e) {
            throw new WrongType(e, "abs", 1, xvalue2);
        }
        // Taking the absolute width makes the spread the same whichever order the bounds come in.
        Number xvalue4 = kawa.lib.numbers.abs(xvalue3);
        Object xvalue5 = MultiplyOp.$St.apply2(xvalue1, xvalue4);
        // Ordering the bounds here only decides which one is added, and that is always the
        // smaller. For low 10 and high 4 with a draw of 0.5, the width is 6, the product 3, and
        // the result 4 + 3 = 7, within [4, 10).
        if (NumberCompare.$Gr(low, high)) {
            Object temp = Boolean.FALSE;
            temp = low;
            low = high;
            high = temp;
        }
        return AddOp.$Pl.apply2(xvalue5, low);
    }

    /**
    Bindings for function get-next-double
    @return java.lang.Double
    */
    public static double getNextDouble() {
        // This relies on sharedRandomGen, which the module body sets during class initialisation.
        return sharedRandomGen.nextDouble();
    }

    /**
    Bindings for function get-next-int
    @param n denotes the exclusive upper bound
    @return java.lang.Integer
    */
    public static int getNextInt(Object n) {
        Random xrandomGen = sharedRandomGen;

        int xn;
        // The bound is forced and narrowed with intValue, so 7.9 becomes 7; a value that is not a
        // Number raises WrongType.
        n = Promise.force(n);
        try {
            xn = ((Number) n).intValue();
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.util.Random.nextInt(int)", 2, n);
        }
        // java.util.Random.nextInt returns a value in [0, n) and throws IllegalArgumentException
        // when n is not positive.
        return xrandomGen.nextInt(xn);
    }

    /**
    Shared generator, created when the module body runs
    */
    static java.util.Random sharedRandomGen;

    /**
    static values for use in generateRandomInt
    */
    static final DFloNum halfValue = DFloNum.make(0.5);

    /**
     * The singleton is created in the static block; all five ModuleMethods are bound to it.
     */
    public static random $instance;

    /**
    Initialize the random module.
    Should only be called to initialize the singleton instance.
    */
    public random() {
        ModuleInfo.register(this);
    }

    static final SimpleSymbol makeRandomSymbol = Symbol.valueOf("make-random");

    static final SimpleSymbol generateRandomIntSymbol = Symbol.valueOf("generate-random-int");

    static final SimpleSymbol generateRandomFloatSymbol = Symbol.valueOf("generate-random-float");

    static final SimpleSymbol getNextDoubleSymbol = Symbol.valueOf("get-next-double");

    static final SimpleSymbol getNextIntSymbol = Symbol.valueOf("get-next-int");

    public static final ModuleMethod make$Mnrandom;
    public static final ModuleMethod generate$Mnrandom$Mnint;
    public static final ModuleMethod generate$Mnrandom$Mnfloat;
    public static final ModuleMethod get$Mnnext$Mndouble;
    public static final ModuleMethod get$Mnnext$Mnint;

    /**
     * Selectors 1 and 4, make-random and get-next-double, take no arguments.
     */
    public int match0 (ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
            case 1:
                ctx.proc = proc; ctx.pc = 0; return 0;
            case 4:
                ctx.proc = proc; ctx.pc = 0; return 0;
            default:
                return super.match0(proc, ctx);
        }
    }

    public int match1 (ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            // get-next-int is matched without a type check, because getNextInt forces and casts
            // its argument itself.
            case 5:
                ctx.value1 = arg1;
                ctx.proc = proc; ctx.pc = 1; return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }

    public int match2 (ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            // Both two-argument procedures accept any values here; the generic arithmetic in the
            // called methods handles non-numbers.
            case 2:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc; ctx.pc = 2; return 0;
            case 3:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc; ctx.pc = 2; return 0;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    public void apply (CallContext ctx) {
        ModuleMethod.applyError();
    }

    public Object apply0 (ModuleMethod proc) {
        switch (proc.selector) {
            case 1:
                return makeRandom();
            case 4:
                // The double is boxed to a Double for the caller.
                return getNextDouble();
            default:
                return super.apply0(proc);
        }
    }

    public Object apply1 (ModuleMethod proc, Object arg1) {
        switch (proc.selector) {
            case 5:
                return getNextInt(arg1);
            default:
                return super.apply1(proc, arg1);
        }
    }

    public Object apply2 (ModuleMethod proc, Object arg1, Object arg2) {
        switch (proc.selector) {
            case 2:
                return generateRandomInt(arg1, arg2);
            case 3:
                return generateRandomFloat(arg1, arg2);
            default:
                return super.apply2(proc, arg1, arg2);
        }
    }

    static {
        $instance = new random();
        random module = $instance;
        make$Mnrandom = new ModuleMethod(module, 1, makeRandomSymbol, 0);
        generate$Mnrandom$Mnint = new ModuleMethod(module, 2, generateRandomIntSymbol, 8194);
        generate$Mnrandom$Mnfloat = new ModuleMethod(module, 3, generateRandomFloatSymbol, 8194);
        get$Mnnext$Mndouble = new ModuleMethod(module, 4, getNextDoubleSymbol, 0);
        get$Mnnext$Mnint = new ModuleMethod(module, 5, getNextIntSymbol, 4097);
        // sharedRandomGen is null until this call, so nothing earlier in the static block may draw
        // from it.
        $instance.run();
    }

}
