import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.io.InPort;
import gnu.kawa.io.Path;
import gnu.lists.EofClass;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import kawa.lib.ports;
import kawa.standard.require;

/**
 * Kawa module of the main window: its menus (Edit, Story, Window, Languages, Help) and the
 * choice of language.
 */
public class main$Mnui extends ModuleBody implements Runnable, RunnableModule {
    static JFrame mainUiFrame;
    public static JMenuBar main$Mnmenubar;
    public static JMenu edit$Mnmenu;
    public static JMenu story$Mnmenu;
    public static JMenu windows$Mnmenu;
    public static JMenu languages$Mnmenu;
    public static JMenu help$Mnmenu;
    static JCheckBoxMenuItem inspectorsMenuitem;

    static final SimpleSymbol LANG = Symbol.valueOf("lang");

    /**
     * Builds the main window and its menus, joins the undo actions, the properties dialog, the
     * inspectors window, the help window and the languages to them, then applies the preferred
     * language.
     */
    public final void run(CallContext $ctx) {
        String[] modules = { "frame", "component", "menu", "events", "hypedyn$Mnundo", "properties$Mnui",
            "inspector", "window$Mnmenu", "languages", "preferences", "evaluator", "fileio" };
        for (String module : modules)
            ((Runnable) require.find(module)).run();
        mainUiFrame = frame.makeWindow("Hypertext Story Editor");
        main$Mnmenubar = menu.makeMenuBar();
        menu.addMenuBar(mainUiFrame, main$Mnmenubar);

        edit$Mnmenu = addMenu("Edit");
        menu.addMenuAction(edit$Mnmenu, hypedyn$Mnundo.undo$Mnaction);
        menu.addMenuAction(edit$Mnmenu, hypedyn$Mnundo.redo$Mnaction);

        story$Mnmenu = addMenu("Story");
        addMenuCommand(story$Mnmenu, menu.makeMenuItem("Properties..."), showPropertiesProc);

        windows$Mnmenu = (JMenu) window$Mnmenu.addWindowMenu(mainUiFrame);
        component.addComponent$V(main$Mnmenubar, windows$Mnmenu, new Object[0]);
        inspectorsMenuitem = menu.makeCheckboxMenuItem("Inspectors");
        addMenuCommand(windows$Mnmenu, inspectorsMenuitem, showInspectorsProc);
        inspector.createInspectorsWindow(inspectorsMenuitem);

        languages$Mnmenu = addMenu("Languages");
        languages.setLanguageMenu$Ex(languages$Mnmenu);
        languages.addLanguages(languages.getLanguages(), set$Mnlanguage$Ex);

        help$Mnmenu = addMenu("Help");
        addMenuCommand(help$Mnmenu, menu.makeMenuItem("Help"), showHelpProc);

        languages.loadPreferredLanguage();
    }

    static JMenu addMenu(String title) {
        JMenu newMenu = menu.makeMenu(title);
        component.addComponent$V(main$Mnmenubar, newMenu, new Object[0]);
        return newMenu;
    }

    /**
     * Adds item to the menu, choosing it calling the one-argument procedure with the event.
     */
    public static void addMenuCommand(JMenu inMenu, JMenuItem item, Object proc) {
        menu.addMenuitem(inMenu, item);
        events.addActionlistener(item, events.makeActionlistener((gnu.mapping.Procedure) proc));
    }

    public static Object getMainUiFrame() {
        return mainUiFrame;
    }

    /**
     * Bindings for function set-language!: makes the language current (checking its menu item
     * alone, when one is given), stores it as the preferred one, loads its definitions into a
     * fresh evaluator language (each datum of its file evaluated, then its init procedure called)
     * and shows its help file in the help window.
     */
    public static Object setLanguage$Ex(Object menuItem, Object name, Object langFile, Object helpFile, Object initProc, Object macTesting) {
        languages.setCurrLangmenuitem$Ex(menuItem);
        languages.setCurrLanguagename$Ex(name);
        LList info = LList.list4(name, langFile, helpFile, initProc);
        languages.setCurrLanguageinfo(info);
        preferences.setPref$Ex(LANG, info);
        for (Component item : languages$Mnmenu.getMenuComponents())
            ((JCheckBoxMenuItem) item).setSelected(item == menuItem);
        evaluator.addLanguageStart();
        InPort definitions = ports.openInputFile(Path.valueOf(fileio.getContentFile(langFile, macTesting)));
        try {
            for (Object exp = ports.read(definitions); exp != EofClass.eofValue; exp = ports.read(definitions))
                evaluator.myeval(exp);
        } finally {
            ports.closeInputPort(definitions);
        }
        if (initProc != Boolean.FALSE)
            evaluator.myeval(LList.list1(initProc));
        evaluator.addLanguageEnd();
        help$Mnwindow.setHelpfile$Ex(helpFile, macTesting);
        return Values.empty;
    }

    /**
     * Bindings for function no-language-set: with no preferred language, the first one in the
     * Languages menu is chosen.
     */
    public static Object noLanguageSet() {
        if (languages$Mnmenu.getItemCount() > 0)
            languages$Mnmenu.getItem(0).doClick();
        return Values.empty;
    }

    static final SimpleSymbol SET_LANGUAGE = Symbol.valueOf("set-language!");
    public static final ModuleMethod set$Mnlanguage$Ex;
    static final ModuleMethod showPropertiesProc;
    static final ModuleMethod showInspectorsProc;
    static final ModuleMethod showHelpProc;
    public static main$Mnui $instance;

    static {
        // Selectors 1 to 3 are the one-argument menu handlers of apply1, selector 4 the
        // six-argument set-language! of applyN.
        $instance = new main$Mnui();
        showPropertiesProc = new ModuleMethod($instance, 1, null, 4097);
        showInspectorsProc = new ModuleMethod($instance, 2, null, 4097);
        showHelpProc = new ModuleMethod($instance, 3, null, 4097);
        set$Mnlanguage$Ex = new ModuleMethod($instance, 4, SET_LANGUAGE, 24582);
    }

    public main$Mnui() {
        ModuleInfo.register(this);
    }

    public int match1(ModuleMethod proc, Object event, CallContext ctx) {
        if (proc.selector < 1 || proc.selector > 3)
            return super.match1(proc, event, ctx);
        ctx.value1 = event;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        if (proc.selector != 4)
            return super.matchN(proc, args, ctx);
        ctx.values = args;
        ctx.proc = proc;
        ctx.pc = 5;
        return 0;
    }

    public void apply(CallContext ctx) {
        ModuleMethod.applyError();
    }

    public Object apply1(ModuleMethod proc, Object event) {
        switch (proc.selector) {
        case 1:
            properties$Mnui.showProperties();
            return Values.empty;
        case 2:
            inspector.showInspectorsWindow(inspectorsMenuitem.isSelected() ? Boolean.TRUE : Boolean.FALSE);
            return Values.empty;
        case 3:
            help$Mnwindow.showHelpWindow(Boolean.FALSE);
            return Values.empty;
        }
        return super.apply1(proc, event);
    }

    public Object applyN(ModuleMethod proc, Object[] args) {
        if (proc.selector != 4)
            return super.applyN(proc, args);
        return setLanguage$Ex(args[0], args[1], args[2], args[3], args[4], args[5]);
    }
}
