/*
 * Exposes Swing tabbed-pane operations as Scheme procedures in a Kawa module: static helpers
 * create a JTabbedPane and add, insert, remove, select and relabel its tabs. Each helper has a
 * Symbol holding its Scheme name and a ModuleMethod built in the static initializer with a
 * selector number from 1 to 9. A call first goes through the matchN method for its argument count.
 * That method forces lazy arguments, rejects pane, component or string arguments of the wrong type
 * with a negative code, and stores the accepted ones in the CallContext. The applyN methods switch
 * on the same selectors, cast and convert the arguments, call the helper and wrap its result, and
 * any selector not handled here goes to the ModuleBody superclass.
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

import java.awt.Component;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Module of procedures for creating and manipulating tabbed panels.
 */

public class tabpanel extends ModuleBody implements Runnable, RunnableModule
{

    /**
     * Running the module does no work of its own; the tab procedures are reached through the
     * static ModuleMethod fields, not through this body.
     */
    @Override
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
    }
    /**
     * Scheme name for makeTabPanel; each of these name symbols is handed to its matching
     * ModuleMethod in the static block.
     */
    static final SimpleSymbol makeTabPanelName = Symbol.valueOf("make-tab-panel");

    /**
     * Creates a tabbed panel and returns a Java {@link JTabbedPane}.
     */

    public static JTabbedPane makeTabPanel() {
        JTabbedPane new$Mntab$Mnpanel = new JTabbedPane();
        // A fresh DefaultSingleSelectionModel starts with selected index -1, so a new pane reports
        // -1 from getTabpanelSelectionIndex until a tab is selected.
        DefaultSingleSelectionModel new$Mnselect$Mnmodel = new DefaultSingleSelectionModel();
        // setModel puts this model in place of the one JTabbedPane built for itself, and later
        // selection changes go through it.
        new$Mntab$Mnpanel.setModel(new$Mnselect$Mnmodel);
        return new$Mntab$Mnpanel;
    }
    static final SimpleSymbol addTabpanelTabName = Symbol.valueOf("add-tabpanel-tab");

    /**
     * Adds a tabbed panel tab, given a Java {@link JTabbedPane}, a name which
     * can be any valid {@link String}, and a Java {@link JComponent}.
     */

    public static void addTabpanelTab(JTabbedPane in$Mntabpanel, String tabname, JComponent tabcontent) {
        // addTab appends the tab after any existing ones, with the name as its label and with no
        // icon or tool tip.
        in$Mntabpanel.addTab(tabname, tabcontent);
    }
    /**
     * Scheme name for insertTabpanelTab, which passes n straight to JTabbedPane.insertTab; that
     * call accepts 0 up to the current tab count, so with tabs A and B, n = 1 puts the new tab
     * between them and n = 2 appends it, while a negative or larger n throws
     * IndexOutOfBoundsException.
     */
    static final SimpleSymbol insertTabpanelTabName = Symbol.valueOf("insert-tabpanel-tab");

    /**
     * Inserts a tab before a specified position in the given tabbed panel, given
     * a Java TabbedPane object, a tab name, a Java Component object, and an ordinal
     * number.
     */

    public static void insertTabpanelTab(JTabbedPane in$Mntabpanel, String tabname, JComponent tabcontent, int n) {
        // The tab name is also used as the tab's tool tip.
        in$Mntabpanel.insertTab(tabname, null, tabcontent, tabname, n);
    }
    static final SimpleSymbol removeTabpanelTabName = Symbol.valueOf("remove-tabpanel-tab");

    /**
     * Removes a tabbed panel tab from a tabbed panel, given a specific Java
     * TabbedPane object, and the {@link JComponent} contained in the tab.
     */

    public static void removeTabpanelTab(JTabbedPane in$Mntabpanel, JComponent component) {
        // The tab is found by its content component, not by its index, so the caller must pass the
        // same component object that was added; remove does nothing for a null component.
        in$Mntabpanel.remove(component);
    }
    static final SimpleSymbol getTabpanelSelectionIndexName = Symbol.valueOf("get-tabpanel-selection-index");

    /**
     * Gets the current selected tab in the given tabbed panel.
     */

    public static int getTabpanelSelectionIndex(JTabbedPane pane) {
        int local$Mnresult;
        // getSelectedIndex gives -1 when no tab is selected, for example on an empty pane.
        local$Mnresult = pane.getSelectedIndex();
        return local$Mnresult;
    }
    static final SimpleSymbol getTabpanelSelectedComponentName = Symbol.valueOf("get-tabpanel-selected-component");

    /**
     * Gets the component of the currently selected tab in the given tabbed panel.
     */

    public static Component getTabpanelSelectedComponent(JTabbedPane pane) {
        Component local$Mnresult;
        // Returns the content component of the selected tab, or null when nothing is selected; the
        // declared type is Component because that is what JTabbedPane hands back.
        local$Mnresult = pane.getSelectedComponent();
        return local$Mnresult;
    }
    static final SimpleSymbol setTabpanelSelectedIndexName = Symbol.valueOf("set-tabpanel-selected-index");

    /**
     * Selects the tab at the given index in the given tabbed panel.
     */

    public static void setTabpanelSelectedIndex(JTabbedPane pane, int n) {
        // An index of -1 clears the selection; any other index outside 0 to tab count minus 1
        // makes Swing throw IndexOutOfBoundsException.
        pane.setSelectedIndex(n);
    }
    static final SimpleSymbol getTabpanelLabelAtName = Symbol.valueOf("get-tabpanel-label-at");

    /**
     * Gets a tab’s name by index from a specified tab’s panel.
     */

    public static String getTabpanelLabelAt(JTabbedPane pane, int index) {
        // The title is the label shown on the tab; an out-of-range index throws
        // IndexOutOfBoundsException.
        return pane.getTitleAt(index);
    }
    static final SimpleSymbol setTabpanelLabelAtName = Symbol.valueOf("set-tabpanel-label-at");

    /**
     * Sets the label at an ordinal position.
     */

    public static void setTabpanelLabelAt(JTabbedPane pane, int index, String tabname) {
        // Replaces only the visible label; the tool tip is left as it was, so a tab made by
        // insertTabpanelTab keeps its old name as tip.
        pane.setTitleAt(index, tabname);
    }
    /**
     * Single module instance created in the static block; every ModuleMethod below is built with
     * it, so calls come back to this object's match and apply methods.
     */
    public static tabpanel $instance;
    /**
     * One procedure object per helper, each tied to its selector number in the static block.
     */
    public static final ModuleMethod make$Mntab$Mnpanel;
    public static final ModuleMethod add$Mntabpanel$Mntab;
    public static final ModuleMethod insert$Mntabpanel$Mntab;
    public static final ModuleMethod remove$Mntabpanel$Mntab;
    public static final ModuleMethod get$Mntabpanel$Mnselection$Mnindex;
    public static final ModuleMethod get$Mntabpanel$Mnselected$Mncomponent;
    public static final ModuleMethod set$Mntabpanel$Mnselected$Mnindex;
    public static final ModuleMethod get$Mntabpanel$Mnlabel$Mnat;
    public static final ModuleMethod set$Mntabpanel$Mnlabel$Mnat;

    static {
        // The instance has to exist before the ModuleMethods are built, since each one is
        // constructed with it as its owner.
        $instance = new tabpanel();
        // The second argument is the selector that every match and apply switch tests, so
        // renumbering one here means changing the same case in each matchN and applyN method; the
        // last argument goes to ModuleMethod unchanged, with the argument list noted on the right.
        make$Mntab$Mnpanel    = new ModuleMethod($instance, 1,    makeTabPanelName,                     0);
        add$Mntabpanel$Mntab  = new ModuleMethod($instance, 2,    addTabpanelTabName,                   12291);    // (JTabbedPane,String,JComponent).
        insert$Mntabpanel$Mntab   = new ModuleMethod($instance, 3,  insertTabpanelTabName,             16388);    // (JTabbedPane,String,JComponent,int).
        remove$Mntabpanel$Mntab   = new ModuleMethod($instance, 4,   removeTabpanelTabName,             8194);    // (JTabbedPane,JComponent).
        get$Mntabpanel$Mnselection$Mnindex    = new ModuleMethod($instance, 5,   getTabpanelSelectionIndexName,    4097);    // (JTabbedPane).
        get$Mntabpanel$Mnselected$Mncomponent = new ModuleMethod($instance, 6,  getTabpanelSelectedComponentName, 4097);    // (JTabbedPane).
        set$Mntabpanel$Mnselected$Mnindex     = new ModuleMethod($instance, 7,   setTabpanelSelectedIndexName,   8194);    // (JTabbedPane,int).
        get$Mntabpanel$Mnlabel$Mnat           = new ModuleMethod($instance, 8,   getTabpanelLabelAtName,         8194);    // (JTabbedPane,int).
        set$Mntabpanel$Mnlabel$Mnat           = new ModuleMethod($instance, 9,   setTabpanelLabelAtName,         12291);    // (JTabbedPane,int,String).
    }

    /**
     * Registers this body with ModuleInfo; the static block creates one instance this way when the
     * class loads.
     */
    public tabpanel() {
        ModuleInfo.register(this);
    }

        @Override
        public int match0(ModuleMethod moduleMethod, CallContext callContext) {
            // Only make-tab-panel takes no arguments: a match records the procedure with pc 0 and
            // returns 0 so the call can go ahead, and any other selector goes to the superclass.
            switch (moduleMethod.selector) {
                case 1:
                    callContext.proc = moduleMethod;
                    callContext.pc = 0;
                    return 0;
            }
            return super.match0(moduleMethod, callContext);
        }

    /**
     * Checks the single pane argument of selectors 5 and 6.
     */
    @Override
    public int match1(ModuleMethod m, Object arg1, CallContext ctx) {
        switch (m.selector) {
            case 5: {

                // Promise.force resolves a lazy argument first. A value that is still not a
                // JTabbedPane is rejected with -786431, this file's code for a bad first argument,
                // and nothing is stored.
                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                if (!(forcedPane instanceof JTabbedPane)) {
                    return -786431;
                }
                ctx.value1 = forcedPane;
                ctx.proc = m;
                // On success pc is set to the argument count, here 1, as in every match method of
                // this file.
                ctx.pc = 1;
                return 0;
            }
            case 6: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                if (!(forcedPane instanceof JTabbedPane)) {
                    return -786431;
                }
                ctx.value1 = forcedPane;
                ctx.proc = m;
                ctx.pc = 1;
                return 0;
            }
        }
        return super.match1(m, arg1, ctx);
    }

    /**
     * Selector 4 type-checks both the pane and the component. Selectors 7 and 8 check only the
     * pane; their index argument is just forced, so a non-number is accepted here and rejected
     * only with WrongType in apply2.
     */
    @Override
    public int match2(ModuleMethod m, Object arg1, Object arg2, CallContext ctx) {
        switch (m.selector) {
            case 4: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                if (!(forcedPane instanceof JTabbedPane)) {
                    return -786431;
                }
                // A nonzero result means the contents of ctx are not to be used: value1 has
                // already been written when the second argument fails.
                ctx.value1 = forcedPane;
                Object forcedComponent = Promise.force(arg2, JComponent.class);
                if (!(forcedComponent instanceof JComponent)) {
                    // -786430 marks a bad second argument; across this file the reject code goes
                    // up by one for each later argument position.
                    return -786430;
                }
                ctx.value2 = forcedComponent;
                ctx.proc = m;
                ctx.pc = 2;
                return 0;
            }
            case 7: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                if (!(forcedPane instanceof JTabbedPane)) {
                    return -786431;
                }
                ctx.value1 = forcedPane;
                ctx.value2 = Promise.force(arg2);
                ctx.proc = m;
                ctx.pc = 2;
                return 0;
            }
            case 8: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                if (!(forcedPane instanceof JTabbedPane)) {
                    return -786431;
                }
                ctx.value1 = forcedPane;
                ctx.value2 = Promise.force(arg2);
                ctx.proc = m;
                ctx.pc = 2;
                return 0;
            }
        }
        return super.match2(m, arg1, arg2, ctx);
    }

    /**
     * Selector 2 checks pane, name and component in order and returns at the first failure.
     * Selector 9 checks the pane and the label string but only forces the index between them, so
     * its second argument is never rejected here.
     */
    @Override
    public int match3(ModuleMethod m, Object arg1, Object arg2, Object arg3, CallContext ctx) {
        switch (m.selector) {
            case 2: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                if (!(forcedPane instanceof JTabbedPane)) {
                    return -786431;
                }
                ctx.value1 = forcedPane;
                Object forcedName = Promise.force(arg2, String.class);
                if (!(forcedName instanceof String)) {
                    return -786430;
                }
                ctx.value2 = forcedName;
                Object forcedComponent = Promise.force(arg3, JComponent.class);
                if (!(forcedComponent instanceof JComponent)) {
                    // -786429 marks a bad third argument; selector 9 uses the same code for its
                    // String label, which is also third.
                    return -786429;
                }
                ctx.value3 = forcedComponent;
                ctx.proc = m;
                ctx.pc = 3;
                return 0;
            }
            case 9: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                if (!(forcedPane instanceof JTabbedPane)) {
                    return -786431;
                }
                ctx.value1 = forcedPane;
                ctx.value2 = Promise.force(arg2);
                Object forcedName = Promise.force(arg3, String.class);
                if (!(forcedName instanceof String)) {
                    return -786429;
                }
                ctx.value3 = forcedName;
                ctx.proc = m;
                ctx.pc = 3;
                return 0;
            }
        }
        return super.match3(m, arg1, arg2, arg3, ctx);
    }

    /**
     * Only insert-tabpanel-tab has four arguments; the fourth, the position, is forced without a
     * type test and converted in apply4.
     */
    @Override
    public int match4(ModuleMethod m, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (m.selector) {
            case 3:

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                if (!(forcedPane instanceof JTabbedPane)) {
                    return -786431;
                }
                ctx.value1 = forcedPane;
                Object forcedName = Promise.force(arg2, String.class);
                if (!(forcedName instanceof String)) {
                    return -786430;
                }
                ctx.value2 = forcedName;
                Object forcedComponent = Promise.force(arg3, JComponent.class);
                if (!(forcedComponent instanceof JComponent)) {
                    return -786429;
                }
                ctx.value3 = forcedComponent;
                ctx.value4 = Promise.force(arg4);
                ctx.proc = m;
                ctx.pc = 4;
                return 0;
        }
        return super.match4(m, arg1, arg2, arg3, arg4, ctx);
    }

    @Override
    public void apply(CallContext ctx) {

        switch (ctx.pc) {
            default:
                ModuleMethod.applyError();
        }
    }

    /**
     * Direct call path for zero arguments: selector 1 builds a new pane, and other selectors go to
     * the superclass.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) {
        switch (moduleMethod.selector) {
            case 1:
                return tabpanel.makeTabPanel();
        }
        return super.apply0(moduleMethod);
    }

    /**
     * Each case forces the argument toward JTabbedPane and casts it; a failed cast becomes a
     * WrongType naming the Scheme procedure and the 1-based argument position, here 1.
     */
    @Override
    public Object apply1(ModuleMethod m, Object arg1) {
        switch (m.selector) {
            case 5: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                JTabbedPane jTabbedPane;
                try {
                    jTabbedPane = (JTabbedPane) forcedPane;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "get-tabpanel-selection-index", 1, arg1);
                }
                // The int index is boxed with Integer.valueOf because apply methods return Object;
                // -1 comes back when nothing is selected.
                return Integer.valueOf(tabpanel.getTabpanelSelectionIndex(jTabbedPane));
            }
            case 6: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                JTabbedPane jTabbedPane;
                try {
                    jTabbedPane = (JTabbedPane) forcedPane;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "get-tabpanel-selected-component", 1, arg1);
                }
                return tabpanel.getTabpanelSelectedComponent(jTabbedPane);
            }
        }
        return super.apply1(m, arg1);
    }

    /**
     * Arguments are converted in order, so when both are bad the error names argument 1.
     */
    @Override
    public Object apply2(ModuleMethod m, Object arg1, Object arg2) {
        switch (m.selector) {
            case 4: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                JTabbedPane jTabbedPane;
                try {
                    jTabbedPane = (JTabbedPane) forcedPane;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "remove-tabpanel-tab", 1, arg1);
                }
                Object forcedComponent = Promise.force(arg2, JComponent.class);
                JComponent jComponent;
                try {
                    jComponent = (JComponent) forcedComponent;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "remove-tabpanel-tab", 2, arg2);
                }
                tabpanel.removeTabpanelTab(jTabbedPane, jComponent);
                // Each case for a void helper returns Values.empty, giving the Scheme caller no
                // result values.
                return Values.empty;
            }
            case 7: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                JTabbedPane jTabbedPane;
                try {
                    jTabbedPane = (JTabbedPane) forcedPane;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "set-tabpanel-selected-index", 1, arg1);
                }
                Object object = Promise.force(arg2);
                int n;
                try {
                    // Any Number is accepted and narrowed with intValue(); a java.lang.Double of
                    // 2.7, for example, becomes index 2, while a value of another type is reported
                    // as argument 2.
                    n = ((Number) object).intValue();
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "set-tabpanel-selected-index", 2, arg2);
                }
                tabpanel.setTabpanelSelectedIndex(jTabbedPane, n);
                return Values.empty;
            }
            case 8: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                JTabbedPane jTabbedPane;
                try {
                    jTabbedPane = (JTabbedPane) forcedPane;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "get-tabpanel-label-at", 1, arg1);
                }
                Object object = Promise.force(arg2);
                int n;
                try {
                    n = ((Number) object).intValue();
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "get-tabpanel-label-at", 2, arg2);
                }
                // Returns the title String as is; an out-of-range index surfaces as Swing's
                // IndexOutOfBoundsException, not as WrongType.
                return tabpanel.getTabpanelLabelAt(jTabbedPane, n);
            }
        }
        return super.apply2(m, arg1, arg2);
    }

    /**
     * The argument numbers in the WrongType errors follow the Scheme call order; for
     * set-tabpanel-label-at that is pane, index, label, the same order as the Java helper's
     * parameters.
     */
    @Override
    public Object apply3(ModuleMethod m, Object arg1, Object arg2, Object arg3) {
        switch (m.selector) {
            case 2: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                JTabbedPane jTabbedPane;
                try {
                    jTabbedPane = (JTabbedPane) forcedPane;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "add-tabpanel-tab", 1, arg1);
                }
                Object forcedName = Promise.force(arg2, String.class);
                String string;
                try {
                    string = (String) forcedName;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "add-tabpanel-tab", 2, arg2);
                }
                Object forcedComponent = Promise.force(arg3, JComponent.class);
                JComponent jComponent;
                try {
                    jComponent = (JComponent) forcedComponent;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "add-tabpanel-tab", 3, arg3);
                }
                tabpanel.addTabpanelTab(jTabbedPane, string, jComponent);
                return Values.empty;
            }
            case 9: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                JTabbedPane jTabbedPane;
                try {
                    jTabbedPane = (JTabbedPane) forcedPane;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "set-tabpanel-label-at", 1, arg1);
                }
                Object object = Promise.force(arg2);
                int n;
                try {
                    n = ((Number) object).intValue();
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "set-tabpanel-label-at", 2, arg2);
                }
                Object forcedName = Promise.force(arg3, String.class);
                String string;
                try {
                    string = (String) forcedName;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "set-tabpanel-label-at", 3, arg3);
                }
                tabpanel.setTabpanelLabelAt(jTabbedPane, n, string);
                return Values.empty;
            }
        }
        return super.apply3(m, arg1, arg2, arg3);
    }

    /**
     * Converts pane, name, component and position in that order, reporting each failure with its
     * own position from 1 to 4, then inserts the tab.
     */
    @Override
    public Object apply4(ModuleMethod m, Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (m.selector) {
            case 3: {

                Object forcedPane = Promise.force(arg1, JTabbedPane.class);
                JTabbedPane jTabbedPane;
                try {
                    jTabbedPane = (JTabbedPane) forcedPane;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "insert-tabpanel-tab", 1, arg1);
                }
                Object forcedName = Promise.force(arg2, String.class);
                String string;
                try {
                    string = (String) forcedName;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "insert-tabpanel-tab", 2, arg2);
                }
                Object forcedComponent = Promise.force(arg3, JComponent.class);
                JComponent jComponent;
                try {
                    jComponent = (JComponent) forcedComponent;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "insert-tabpanel-tab", 3, arg3);
                }
                Object object = Promise.force(arg4);
                int n;
                try {
                    // The position goes through intValue() like the other index arguments, so a
                    // java.lang.Double position is truncated toward zero before insertTab checks
                    // its range.
                    n = ((Number) object).intValue();
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "insert-tabpanel-tab", 4, arg4);
                }
                tabpanel.insertTabpanelTab(jTabbedPane, string, jComponent, n);
                return Values.empty;
            }
        }
        return super.apply4(m, arg1, arg2, arg3, arg4);
    }
}
