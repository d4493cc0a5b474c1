/*
 * Exposes Swing JToolBar operations as Scheme procedures in a Kawa module: create a named toolbar,
 * turn floating and rollover on or off, and add a separator. Each helper has a Symbol with its
 * Scheme name and a ModuleMethod, selectors 1 to 4, built in the static initializer. The matchN
 * methods force and check arguments and store them in the CallContext. The applyN methods switch
 * on the same selectors, convert the arguments, call the helper and return its result or
 * Values.empty. Flag arguments are never type-checked; the helpers only compare them with
 * Boolean.FALSE.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import javax.swing.JToolBar;

/**
 * A class representing the toolbar generation module.
 */

public class toolbar extends ModuleBody implements Runnable, RunnableModule
{

    /**
     * Running the module does no work of its own; the procedures are reached through the static
     * ModuleMethod fields.
     */
    @Override
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
    }
    static final SimpleSymbol makeToolbarName = Symbol.valueOf("make-toolbar");

    /**
     * Creates a toolbar implemented by the Java Swing toolkit, with the specified {@link String} name
     * used for the toolbar. 
     */

    public static JToolBar makeToolbar(String name) {
        JToolBar local$Mnresult;
        // The name becomes the toolbar's title, which Swing shows when the toolbar is undocked; a
        // null title from apply1 is passed through as is.
        local$Mnresult = new JToolBar(name);
        return local$Mnresult;
    }
    static final SimpleSymbol setToolbarFloatableName = Symbol.valueOf("set-toolbar-floatable");

    /**
     * When true, the toolbar can be floated.
     */

    public static void setToolbarFloatable(JToolBar in$Mntoolbar, Object in$Mnflag) {
        // Scheme truth rule: only Boolean.FALSE disables floating, so null or 0 both enable it;
        // the flag is forced here because match2 stores it unforced.
        in$Mntoolbar.setFloatable(Promise.force(in$Mnflag) != Boolean.FALSE);
    }
    static final SimpleSymbol setToolbarRolloverName = Symbol.valueOf("set-toolbar-rollover");

    /**
     * Sets a toolbar to use “rollover” buttons.
     */

    public static void setToolbarRollover(JToolBar in$Mntoolbar, Object in$Mnflag) {
        // Same truth test as for floatable: any forced value other than Boolean.FALSE turns
        // rollover on.
        in$Mntoolbar.setRollover(Promise.force(in$Mnflag) != Boolean.FALSE);
    }
    static final SimpleSymbol addToolbarSeparatorName = Symbol.valueOf("add-toolbar-separator");

    /**
     * Adds a separator to a toolbar.
     */

    public static void addToolbarSeparator(JToolBar in$Mntoolbar) {
        // addSeparator appends a default-sized separator after the items already on the bar.
        in$Mntoolbar.addSeparator();
    }
    /**
     * Single instance created in the static block; each ModuleMethod is built with it, so calls
     * come back to this object.
     */
    public static toolbar $instance;
    public static final ModuleMethod make$Mntoolbar;
    public static final ModuleMethod set$Mntoolbar$Mnfloatable;
    public static final ModuleMethod set$Mntoolbar$Mnrollover;
    public static final ModuleMethod add$Mntoolbar$Mnseparator;

    static {
        $instance = new toolbar();
        // These selector numbers are the case labels in every match and apply method and must stay
        // in step with them.
        make$Mntoolbar        = new ModuleMethod($instance, 1,    makeToolbarName,            4097);    // (String).
        set$Mntoolbar$Mnfloatable = new ModuleMethod($instance, 2,   setToolbarFloatableName,    8194);    // (JToolBar,Object).
        set$Mntoolbar$Mnrollover  = new ModuleMethod($instance, 3,   setToolbarRolloverName,     8194);    // (JToolBar,Object).
        add$Mntoolbar$Mnseparator = new ModuleMethod($instance, 4,   addToolbarSeparatorName,    4097);    // (JToolBar).
    }

    public toolbar() {
        ModuleInfo.register(this);
    }

    /**
     * Selector 1 forces the title but does not check its type, so any value is accepted and apply1
     * turns it into a String later; selector 4 rejects a non-JToolBar with -786431 and stores
     * nothing.
     */
    @Override
    public int match1(ModuleMethod m, Object arg1, CallContext ctx) {
        switch (m.selector) {
            case 1:

                ctx.value1 = Promise.force(arg1, String.class);
                ctx.proc = m;
                ctx.pc = 1;
                return 0;
            case 4:

                Object forcedBar = Promise.force(arg1, JToolBar.class);
                if (!(forcedBar instanceof JToolBar)) {
                    return -786431;
                }
                ctx.value1 = forcedBar;
                ctx.proc = m;
                ctx.pc = 1;
                return 0;
        }
        return super.match1(m, arg1, ctx);
    }

    /**
     * Both selectors check only the toolbar; the flag is stored exactly as given, without forcing,
     * and is forced later inside the helper.
     */
    @Override
    public int match2(ModuleMethod m, Object arg1, Object arg2, CallContext ctx) {
        switch (m.selector) {
            case 2: {

                Object forcedBar = Promise.force(arg1, JToolBar.class);
                if (!(forcedBar instanceof JToolBar)) {
                    return -786431;
                }
                ctx.value1 = forcedBar;
                ctx.value2 = arg2;
                ctx.proc = m;
                ctx.pc = 2;
                return 0;
            }
            case 3: {

                Object forcedBar = Promise.force(arg1, JToolBar.class);
                if (!(forcedBar instanceof JToolBar)) {
                    return -786431;
                }
                ctx.value1 = forcedBar;
                ctx.value2 = arg2;
                ctx.proc = m;
                ctx.pc = 2;
                return 0;
            }
        }
        return super.match2(m, arg1, arg2, ctx);
    }

    @Override
    public void apply(CallContext ctx) {

        switch (ctx.pc) {
            default:
                ModuleMethod.applyError();
        }
    }

    @Override
    public Object apply1(ModuleMethod m, Object arg1) {
        switch (m.selector) {
            case 1: {

                Object forcedTitle = Promise.force(arg1, String.class);
                // A non-null title is converted with toString(), so a non-String value still
                // yields a toolbar named by its string form.
                return toolbar.makeToolbar((forcedTitle == null) ? null : forcedTitle.toString());
            }
            case 4: {

                Object forcedBar = Promise.force(arg1, JToolBar.class);
                JToolBar jToolBar;
                try {
                    jToolBar = (JToolBar) forcedBar;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "add-toolbar-separator", 1, arg1);
                }
                toolbar.addToolbarSeparator(jToolBar);
                return Values.empty;
            }
        }
        return super.apply1(m, arg1);
    }

    /**
     * The flag is passed through untouched, so neither case can fail on argument 2; only a first
     * argument that is not a JToolBar raises WrongType.
     */
    @Override
    public Object apply2(ModuleMethod m, Object arg1, Object arg2) {
        switch (m.selector) {
            case 2: {

                Object forcedBar = Promise.force(arg1, JToolBar.class);
                JToolBar jToolBar;
                try {
                    jToolBar = (JToolBar) forcedBar;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "set-toolbar-floatable", 1, arg1);
                }
                toolbar.setToolbarFloatable(jToolBar, arg2);
                return Values.empty;
            }
            case 3: {

                Object forcedBar = Promise.force(arg1, JToolBar.class);
                JToolBar jToolBar;
                try {
                    jToolBar = (JToolBar) forcedBar;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "set-toolbar-rollover", 1, arg1);
                }
                toolbar.setToolbarRollover(jToolBar, arg2);
                return Values.empty;
            }
        }
        return super.apply2(m, arg1, arg2);
    }
}
