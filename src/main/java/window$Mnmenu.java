import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Kawa module of the Window menus: every Window menu lists the open tool windows, and choosing
 * one brings it to the front. Items a caller adds to a Window menu itself stay above the list.
 */
public class window$Mnmenu extends ModuleBody implements Runnable, RunnableModule {
    /** The open windows as (window . title) pairs, in the order they were added. */
    static Object windows = LList.Empty;
    /** The Window menus, each with the number of items its caller put above the list. */
    static Object menus = LList.Empty;

    public final void run(CallContext $ctx) {
        ((Runnable) kawa.standard.require.find("menu")).run();
        ((Runnable) kawa.standard.require.find("events")).run();
    }

    /**
     * Bindings for function add-window-menu: a new Window menu for the window's menu bar.
     */
    public static Component addWindowMenu(Object window) {
        JMenu windowMenu = menu.makeMenu("Window");
        menus = Pair.make(windowMenu, menus);
        refresh();
        return windowMenu;
    }

    public static void addToWindowMenu(Object window, String title) {
        if (kawa.lib.lists.assoc(window, windows) == Boolean.FALSE)
            windows = kawa.standard.append.append$V(new Object[] { windows, LList.list1(Pair.make(window, title)) });
        refresh();
    }

    public static void removeFromWindowMenu(Object window) {
        Object kept = LList.Empty;
        for (Object w = windows; w instanceof Pair; w = ((Pair) w).getCdr())
            if (((Pair) ((Pair) w).getCar()).getCar() != window)
                kept = Pair.make(((Pair) w).getCar(), kept);
        windows = LList.reverseInPlace(kept);
        refresh();
    }

    /**
     * Rebuilds the window list at the end of every Window menu.
     */
    static void refresh() {
        for (Object m = menus; m instanceof Pair; m = ((Pair) m).getCdr()) {
            JMenu windowMenu = (JMenu) ((Pair) m).getCar();
            for (int i = windowMenu.getItemCount(); --i >= 0; )
                if (windowMenu.getItem(i) != null && windowMenu.getItem(i).getClientProperty(window$Mnmenu.class) != null)
                    windowMenu.remove(i);
            for (Object w = windows; w instanceof Pair; w = ((Pair) w).getCdr()) {
                Pair entry = (Pair) ((Pair) w).getCar();
                JMenuItem item = menu.makeMenuItem((String) entry.getCdr());
                item.putClientProperty(window$Mnmenu.class, entry.getCar());
                window$Mnmenu$frame action = new window$Mnmenu$frame();
                action.window = entry.getCar();
                events.addActionlistener(item, events.makeActionlistener(action.bringToFrontProc));
                menu.addMenuitem(windowMenu, item);
            }
        }
    }

    public static window$Mnmenu $instance = new window$Mnmenu();

    public window$Mnmenu() {
        ModuleInfo.register(this);
    }
}
