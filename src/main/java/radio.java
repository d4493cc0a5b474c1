/*
 * Exposes Swing radio buttons and button groups to Kawa Scheme as five procedures: make a radio
 * button with text, make a ButtonGroup, add buttons to a group, and read or set a button's
 * selection. The static block creates one module instance and binds each procedure to it with a
 * selector number from 1 to 5. A call goes first to the match method for its argument count, which
 * forces lazy arguments, checks their types and stores them in the CallContext. It then goes to
 * the apply method for that count, which forces and casts again and calls the static Java method.
 * Type errors surface as WrongType exceptions naming the procedure.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.reflect.Invoke;
import gnu.lists.Consumer;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * The module class: its one instance owns the five procedure objects and answers their calls by
 * selector number.
 */
public class radio extends ModuleBody implements Runnable, RunnableModule {
    /**
    Runs the module body of this module; it has nothing to do.
    */
    public final void run (CallContext $ctx) {
        Consumer $result = $ctx.consumer;
    }

    /**
    Bindings for function make-radio-button
    @param text denotes the text for the button
    @return a new JRadioButton
    */
    public static Object makeRadioButton(CharSequence text) {
        // Invoke.make builds an instance of radioButtonClass by reflection, choosing a
        // JRadioButton constructor that fits the single text argument, which is why the result is
        // typed Object.
        return Invoke.make.apply2(radioButtonClass, text);
    }

    /**
    Bindings for function make-button-group
    @return a new button group
    */
    public static ButtonGroup makeButtonGroup() {
        return new ButtonGroup();
    }

    /**
    Bindings for function add-to-button-group
    @param theButtonGroup is a instance of ButtonGroup
    @param buttons denotes the buttons to add; entries that are not buttons are skipped
    @return a list with one empty result per entry of buttons
    */
    public static LList addToButtonGroup$V(ButtonGroup theButtonGroup, Object[] buttons) {
        // The varargs array becomes a Scheme list from index 0, so the loop below walks the
        // entries in call order.
        LList xbuttons = LList.makeList(buttons, 0);

        LList Groups;
        // Each result is prepended as it is produced, so the list is built back to front and
        // reversed at the end.
        Groups = LList.Empty;
        for (Object $currentElementVar$ = xbuttons; $currentElementVar$ != LList.Empty; ) {
            // Each tail is forced before the cast, so a lazily built list is resolved; an element
            // that is still not a pair raises WrongType.
            Object forcedPair = Promise.force($currentElementVar$, Pair.class);
            Pair $currentElementPair$;
            try {
                $currentElementPair$ = (Pair) forcedPair;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, forcedPair);
            }
            // The cursor moves on before the element is handled, and the loop ends when the tail
            // reaches the empty list.
            $currentElementVar$ = $currentElementPair$.getCdr();
            Object button = $currentElementPair$.getCar();
            Values $ait$;
            // The type test is made on the element as given. Anything that is not an
            // AbstractButton is not added but still yields an empty result, so with arguments b1,
            // "x", b2 the list holds three empty results and only b1 and b2 join the group.
            if (button instanceof AbstractButton) {
                Object forcedButton = Promise.force(button, AbstractButton.class);
                AbstractButton xbutton;
                try {
                    xbutton = (AbstractButton) forcedButton;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "javax.swing.ButtonGroup.add(javax.swing.AbstractButton)", 2, forcedButton);
                }
                // ButtonGroup keeps at most one of its members selected, so adding a button makes
                // it exclusive with the buttons already in the group.
                theButtonGroup.add(xbutton);
                $ait$ = Values.empty;
            } else {
                $ait$ = Values.empty;
            }
            Groups = Pair.make($ait$, Groups);
        }
        // Reversing in place restores argument order without copying the pairs.
        return LList.reverseInPlace(Groups);
    }

    /**
    Bindings for function radio-button-selected?
    @param radiobutton denotes the radio button
    @return whether the button is selected
    */
    public static boolean isRadioButtonSelected(JRadioButton radiobutton) {

        return radiobutton.isSelected();
    }

    /**
    Bindings for function radio-button-set-selected
    @param radiobutton denotes the radio button
    @param v denotes the new selection state
    */
    public static void radioButtonSetSelected(JRadioButton radiobutton, boolean v) {

        radiobutton.setSelected(v);
    }

    /**
     * The singleton is created in the static block, and every ModuleMethod built there points back
     * to it, so its match and apply methods receive all calls.
     */
    public static radio $instance;

    /**
    Initialize the radio module.
    Should only be called to initialize the singleton instance.
    */
    public radio() {
        // Registration records the instance with Kawa's module information; the static block calls
        // this once.
        ModuleInfo.register(this);
    }

    /**
     * These are the Scheme names of the procedures, handed to the ModuleMethods in the static
     * block.
     */
    static final SimpleSymbol makeRadioButtonSymbol = Symbol.valueOf("make-radio-button");

    static final SimpleSymbol makeButtonGroupSymbol = Symbol.valueOf("make-button-group");

    static final SimpleSymbol addToButtonGroupSymbol = Symbol.valueOf("add-to-button-group");

    static final SimpleSymbol radioButtonSelectedSymbol = Symbol.valueOf("radio-button-selected?");

    static final SimpleSymbol radioButtonSetSelectedSymbol = Symbol.valueOf("radio-button-set-selected");

    /**
    Class instantiated by make-radio-button
    */
    static final Class radioButtonClass = javax.swing.JRadioButton.class;

    /**
     * These are the procedure objects exported to Scheme. The static block gives them selectors 1
     * to 5 in declaration order, and the switch cases below dispatch on those numbers.
     */
    public static final ModuleMethod make$Mnradio$Mnbutton;
    public static final ModuleMethod make$Mnbutton$Mngroup;
    public static final ModuleMethod add$Mnto$Mnbutton$Mngroup;
    public static final ModuleMethod radio$Mnbutton$Mnselected$Qu;
    public static final ModuleMethod radio$Mnbutton$Mnset$Mnselected;

    /**
     * Only selector 2, make-button-group, takes no arguments; every other selector falls through
     * to the superclass.
     */
    public int match0 (ModuleMethod proc, CallContext ctx) {
        if (proc.selector == 2) {
            ctx.proc = proc; ctx.pc = 0; return 0;
        }
        else
            return super.match0(proc, ctx);
    }

    public int match1 (ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            case 1:
                // The argument is forced first, so a promise of a string is accepted. Anything
                // that is still not a CharSequence returns a failure code, and apply1 is not
                // reached.
                arg1 = Promise.force(arg1, CharSequence.class);
                if (arg1 instanceof CharSequence) {
                    ctx.value1 = arg1;
                    ctx.proc = proc; ctx.pc = 1; return 0;
                }
                else {
                    return -786431;
                }
            case 4:
                // radio-button-selected? gets the same check, made against JRadioButton.
                arg1 = Promise.force(arg1, JRadioButton.class);
                if (! (arg1 instanceof JRadioButton))
                    return -786431;
                ctx.value1 = arg1;
                ctx.proc = proc; ctx.pc = 1; return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }

    public int match2 (ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            case 5:
                boolean xpass;
                arg1 = Promise.force(arg1, JRadioButton.class);
                if (! (arg1 instanceof JRadioButton))
                    return -786431;
                ctx.value1 = arg1;
                {
                    // The second argument of radio-button-set-selected is only forced, not
                    // type-checked, because apply2 accepts any value as the new state.
                    arg2 = Promise.force(arg2);
                    xpass = true;
                    if (xpass) {
                        ctx.value2 = arg2;
                        ctx.proc = proc; ctx.pc = 2; return 0;
                    }
                    else {
                        return -786430;
                    }
                }
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    public int matchN (ModuleMethod proc, Object[] args, CallContext ctx) {
        switch (proc.selector) {
            case 3:
                // add-to-button-group takes a variable number of arguments. The whole array is
                // stored unchecked, and applyN checks the group.
                ctx.values = args;
                ctx.proc = proc; ctx.pc = 5; return 0;
            default:
                return super.matchN(proc, args, ctx);
        }
    }

    public void apply (CallContext ctx) {
        // Generic application through the context is not dispatched here; calls reach this
        // module's procedures through the fixed-count apply methods.
        ModuleMethod.applyError();
    }

    public Object apply0 (ModuleMethod proc) {
        switch (proc.selector) {
            case 2:
                return makeButtonGroup();
            default:
                return super.apply0(proc);
        }
    }

    public Object apply1 (ModuleMethod proc, Object arg1) {
        switch (proc.selector) {
            case 1:
                CharSequence xtext;
                // Forcing and casting repeat the checks from match1, so a direct apply1 call still
                // rejects a wrong type, and the error reports the original argument.
                Object forcedText = Promise.force(arg1, CharSequence.class);
                try {
                    xtext = (CharSequence) forcedText;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "make-radio-button", 1, arg1);
                }
                return makeRadioButton(xtext);
            case 4:
                JRadioButton xradiobutton;
                Object forcedButton = Promise.force(arg1, JRadioButton.class);
                try {
                    xradiobutton = (JRadioButton) forcedButton;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "radio-button-selected?", 1, arg1);
                }
                // The Java boolean is boxed to the shared Boolean constants for the Scheme caller.
                return isRadioButtonSelected(xradiobutton) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.apply1(proc, arg1);
        }
    }

    public Object apply2 (ModuleMethod proc, Object arg1, Object arg2) {
        switch (proc.selector) {
            case 5:
                JRadioButton xradiobutton;
                boolean xv;
                Object forcedButton = Promise.force(arg1, JRadioButton.class);
                try {
                    xradiobutton = (JRadioButton) forcedButton;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "radio-button-set-selected", 1, arg1);
                }
                Object forcedValue = Promise.force(arg2);
                try {
                    // Scheme truth applies here: every value except Boolean.FALSE, which is #f,
                    // selects the button, so 0 or an empty list also marks it selected.
                    xv = forcedValue != Boolean.FALSE;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "radio-button-set-selected", 2, arg2);
                }
                radioButtonSetSelected(xradiobutton, xv);
                // The procedure returns no values to its caller.
                return Values.empty;
            default:
                return super.apply2(proc, arg1, arg2);
        }
    }

    public Object applyN (ModuleMethod proc, Object[] args) {
        switch (proc.selector) {
            case 3:
                ButtonGroup xbuttonGroup;
                // The first argument is the group; it is forced and cast before any button is
                // looked at.
                Object arg1 = Promise.force(args[0], ButtonGroup.class);
                try {
                    xbuttonGroup = (ButtonGroup) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-button-group", 1, arg1);
                }
                // the remaining arguments are the buttons
                Object[] argsArray1 = new Object[args.length - 1];
                {
                    // This copies args[1..] down by one place. For four arguments the loop runs i2
                    // = 2, 1, 0 and takes args[3], args[2], args[1].
                    for (int i2 = argsArray1.length;  --i2 >= 0;  )
                        argsArray1[i2] = args[i2 + 1];
                }
                return addToButtonGroup$V(xbuttonGroup, argsArray1);
            default:
                return super.applyN(proc, args);
        }
    }

    static {
        // The singleton is created before the ModuleMethods because each of them is bound to it.
        $instance = new radio();
        radio module = $instance;
        make$Mnradio$Mnbutton = new ModuleMethod(module, 1, makeRadioButtonSymbol, 4097);
        make$Mnbutton$Mngroup = new ModuleMethod(module, 2, makeButtonGroupSymbol, 0);
        add$Mnto$Mnbutton$Mngroup = new ModuleMethod(module, 3, addToButtonGroupSymbol, -4095);
        radio$Mnbutton$Mnselected$Qu = new ModuleMethod(module, 4, radioButtonSelectedSymbol, 4097);
        radio$Mnbutton$Mnset$Mnselected = new ModuleMethod(module, 5, radioButtonSetSelectedSymbol, 8194);
    }

}
