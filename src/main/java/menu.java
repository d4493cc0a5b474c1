/*
 * Exposes Swing menu building to Kawa Scheme code: menu bars, menus, plain and checkbox items,
 * separators, popup menus, and ready-made Cut, Copy and Paste items. Each static helper makes one
 * Swing call, after forcing any promise argument and turning Scheme characters and truth values
 * into Java ones. Scheme calls reach the helpers through ModuleMethod objects built in the static
 * initializer. Each of these carries a selector number; the match methods check and coerce
 * arguments into a CallContext, and the apply methods switch on the same selector to call the
 * helper, throwing WrongType on a bad argument. The edit-item builders either use the stock
 * DefaultEditorKit actions or wrap them in subclasses that run optional Scheme procedures before
 * and after the default behavior.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

import kawa.lib.misc;
import kawa.standard.Scheme;

/**
 * A single instance, held in $instance, is the module object behind every ModuleMethod field. Its
 * match and apply overrides must agree on selector numbers with the static initializer, or a call
 * reaches the wrong helper or falls through to the ModuleBody default.
 */
public class menu extends ModuleBody implements Runnable, RunnableModule
{

  /**
   * Running the module body does no work beyond reading the consumer. Every procedure and constant
   * is already set up by the static initializer.
   */
  public final void run (CallContext $ctx)
  {
    Consumer $result = $ctx.consumer;
  }

/**
 * Each ModuleMethod field is the procedure object for one helper. It is bound in the static
 * initializer to $instance, a selector and a Scheme symbol, and the selector is the only link back
 * to the Java method.
 */
public static final ModuleMethod make$Mnmenu$Mnbar;
public static final ModuleMethod make$Mnmenu;
public static final ModuleMethod make$Mnmenu$Mnitem;
public static final ModuleMethod make$Mnmenu$Mnitem$Mnfrom$Mnaction;
public static final ModuleMethod set$Mnmenu$Mnitem$Mnaccelerator;
public static final ModuleMethod set$Mnmenu$Mnmnemonic;
public static final ModuleMethod set$Mnmenu$Mnitem$Mnmnemonic;
public static final ModuleMethod set$Mnmenu$Mnitem$Mntext;
public static final ModuleMethod make$Mncheckbox$Mnmenu$Mnitem;
public static final ModuleMethod set$Mncheckbox$Mnmenu$Mnitem;
public static final ModuleMethod get$Mncheckbox$Mnmenu$Mnitem;
public static final ModuleMethod make$Mnseparator;
public static final ModuleMethod make$Mnpopup$Mnmenu;
public static final ModuleMethod set$Mnmenuitem$Mncomponent;
public static final ModuleMethod add$Mnmenu$Mnbar;
public static final ModuleMethod add$Mnmenuitem;
public static final ModuleMethod add$Mnmenuitem$Mnat;
public static final ModuleMethod remove$Mnmenuitem$Mnat;
public static final ModuleMethod get$Mnmenu$Mncomponent$Mncount;
public static final ModuleMethod add$Mnmenu$Mnaction;
public static final ModuleMethod make$Mncut$Mnmenuitem;
public static final ModuleMethod make$Mncopy$Mnmenuitem;
public static final ModuleMethod make$Mnpaste$Mnmenuitem;
public static final ModuleMethod make$Mncustom$Mncut$Mnaction;
public static final ModuleMethod make$Mncustom$Mncopy$Mnaction;
public static final ModuleMethod make$Mncustom$Mnpaste$Mnaction;

  /**
   * Serves as both the mnemonic and the menu-shortcut accelerator of the Cut item, so changing it
   * changes both. The copy and paste constants below play the same two roles for their items.
   */
  final static gnu.text.Char CUT_KEY = gnu.text.Char.make(88);

  final static gnu.text.Char COPY_KEY = gnu.text.Char.make(67);

  final static gnu.text.Char PASTE_KEY = gnu.text.Char.make(86);

/**
 * Built in the static initializer before any ModuleMethod, because each ModuleMethod constructor
 * receives it as its module.
 */
public static menu $instance;
/**
 * Interned symbols that give the procedures their Scheme names. They are assigned first in the
 * static initializer, so they exist before the ModuleMethods that use them.
 */
static final SimpleSymbol SYM_MAKE_MENU_BAR;
static final SimpleSymbol SYM_MAKE_MENU;
static final SimpleSymbol SYM_MAKE_MENU_ITEM;
static final SimpleSymbol SYM_MAKE_MENU_ITEM_FROM_ACTION;
static final SimpleSymbol SYM_SET_MENU_ITEM_ACCELERATOR;
static final SimpleSymbol SYM_SET_MENU_MNEMONIC;
static final SimpleSymbol SYM_SET_MENU_ITEM_MNEMONIC;
static final SimpleSymbol SYM_SET_MENU_ITEM_TEXT;
static final SimpleSymbol SYM_MAKE_CHECKBOX_MENU_ITEM;
static final SimpleSymbol SYM_SET_CHECKBOX_MENU_ITEM;
static final SimpleSymbol SYM_GET_CHECKBOX_MENU_ITEM;
static final SimpleSymbol SYM_MAKE_SEPARATOR;
static final SimpleSymbol SYM_MAKE_POPUP_MENU;
static final SimpleSymbol SYM_SET_MENUITEM_COMPONENT;
static final SimpleSymbol SYM_ADD_MENU_BAR;
static final SimpleSymbol SYM_ADD_MENUITEM;
static final SimpleSymbol SYM_ADD_MENUITEM_AT;
static final SimpleSymbol SYM_REMOVE_MENUITEM_AT;
static final SimpleSymbol SYM_GET_MENU_COMPONENT_COUNT;
static final SimpleSymbol SYM_ADD_MENU_ACTION;
static final SimpleSymbol SYM_MAKE_CUT_MENUITEM;
static final SimpleSymbol SYM_MAKE_COPY_MENUITEM;
static final SimpleSymbol SYM_MAKE_PASTE_MENUITEM;
static final SimpleSymbol SYM_MAKE_CUSTOM_CUT_ACTION;
static final SimpleSymbol SYM_MAKE_CUSTOM_COPY_ACTION;

  static final SimpleSymbol SYM_MAKE_CUSTOM_PASTE_ACTION;

  /** Holds the pre- and post-action procedures captured by a custom edit action. */
  static class ActionFrame extends ModuleBody
  {
    /**
     * Called with the ActionEvent before the default edit action runs, and only if it is a
     * procedure. A return of Boolean.FALSE suppresses the default action.
     */
    Object preAction;
    /**
     * Called with the ActionEvent after the default action, whatever the pre-action returned, and
     * only if it is a procedure.
     */
    Object postAction;
  }

  public static JMenuBar makeMenuBar ()
  {
    return new JMenuBar();
  }

  public static JMenu makeMenu (String inTitle)
  {
    return new JMenu(inTitle);
  }

  public static JMenuItem makeMenuItem (String inTitle)
  {
    return new JMenuItem(inTitle);
  }

  /**
   * A JMenuItem built from an Action takes its text, icon, enabled state and action listener from
   * that action. Callers may still override the text afterwards, as the edit-item builders do.
   */
  public static JMenuItem makeMenuItemFromAction (AbstractAction inAction)
  {
    return new JMenuItem(inAction);
  }

  /**
   * Forces the shortcut argument and converts it to a character code, then pairs it with the
   * toolkit's menu shortcut modifier, so the same call gives the platform's usual shortcut key.
   * The character value is passed as a KeyStroke key code, so the argument should be a character
   * whose value matches the intended key code. argsArray is accepted so that extra Scheme
   * arguments can be passed.
   */
  public static void setMenuItemAccelerator$V (JMenuItem inMenuItem, Object inShortcutChar, Object[] argsArray)
  {
    int shortcutChar = gnu.text.Char.castToCharacter(gnu.mapping.Promise.force(inShortcutChar));
    inMenuItem.setAccelerator(KeyStroke.getKeyStroke(shortcutChar, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
  }

  /**
   * Forces the argument and converts it with Char.castToCharacter. A value that is not a character
   * fails in that cast before the menu is touched.
   */
  public static void setMenuMnemonic (JMenu inMenu, Object inMnemonic)
  {
    int mnemonic = gnu.text.Char.castToCharacter(gnu.mapping.Promise.force(inMnemonic));
    inMenu.setMnemonic(mnemonic);
  }

  /**
   * Same conversion as setMenuMnemonic, applied to a single item. The edit-item builders call it
   * with their key constants.
   */
  public static void setMenuItemMnemonic (JMenuItem inMenuItem, Object inMnemonic)
  {
    int mnemonic = gnu.text.Char.castToCharacter(gnu.mapping.Promise.force(inMnemonic));
    inMenuItem.setMnemonic(mnemonic);
  }

  /**
   * A null CharSequence is passed on as null text rather than converted. Any other CharSequence,
   * such as a Scheme string, is flattened with toString.
   */
  public static void setMenuItemText (javax.swing.JMenuItem inMenuItem, CharSequence inNewText)
  {
    inMenuItem.setText(inNewText == null ? null : inNewText.toString());
  }

  public static JCheckBoxMenuItem makeCheckboxMenuItem (String inTitle)
  {
    return new JCheckBoxMenuItem(inTitle);
  }

  /**
   * Follows Scheme truth: only Boolean.FALSE unchecks the item. Any other value checks it,
   * including 0, the empty list, or a promise whose forced value is not false.
   */
  public static void setCheckboxMenuItem (JCheckBoxMenuItem inMenuItem, Object inSetChecked)
  {
    inMenuItem.setState(gnu.mapping.Promise.force(inSetChecked) != Boolean.FALSE);
  }

  /**
   * Returns a Java boolean; apply1 boxes it into Boolean.TRUE or Boolean.FALSE for Scheme.
   */
  public static boolean getCheckboxMenuItem (JCheckBoxMenuItem inMenuItem)
  {
    return inMenuItem.getState();
  }

  public static JSeparator makeSeparator ()
  {
    return new JSeparator();
  }

  public static JPopupMenu makePopupMenu ()
  {
    return new JPopupMenu();
  }

  /**
   * Enables or disables any JComponent, not only menu items, using the same rule as
   * setCheckboxMenuItem: only Boolean.FALSE disables.
   */
  public static void setMenuitemComponent (JComponent inItem, Object inEnable)
  {
    inItem.setEnabled(gnu.mapping.Promise.force(inEnable) != Boolean.FALSE);
  }

  public static void addMenuBar (JFrame inFrame, JMenuBar inMenuBar)
  {
    inFrame.setJMenuBar(inMenuBar);
  }

  /**
   * Returns the component that JMenu.add appended at the end of the menu, so Scheme callers can
   * chain on it.
   */
  public static Component addMenuitem (JMenu inMenu, JComponent inItem)
  {
    return inMenu.add(inItem);
  }

  /**
   * Inserts at a zero-based position, shifting later components down. The index is passed to Swing
   * unchecked, unlike in removeMenuitemAt.
   */
  public static Component addMenuitemAt (JMenu inMenu, JComponent inItem, int inIndex)
  {
    return inMenu.add(inItem, inIndex);
  }

  /**
   * Removes the component at a zero-based index only if that index is within range; any other
   * index silently does nothing.
   */
  public static void removeMenuitemAt (JMenu inMenu, int inIndex)
  {
    boolean nonNegative = inIndex >= 0;
    // Works as a range check, 0 <= inIndex < count. With 3 components, index 2 is removed, while
    // index 3 fails the upper bound and index -1 fails the sign test, so the remove call is never
    // reached for them.
    if ((nonNegative ? inIndex < getMenuComponentCount(inMenu) : nonNegative))
      inMenu.remove(inIndex);
  }

  public static int getMenuComponentCount (JMenu inMenu)
  {
    return inMenu.getMenuComponentCount();
  }

  /**
   * JMenu.add(Action) builds a new JMenuItem for the action, appends it, and returns it. This
   * makes it a one-step version of makeMenuItemFromAction followed by addMenuitem.
   */
  public static JMenuItem addMenuAction (JMenu inMenu, AbstractAction inAction)
  {
    return inMenu.add(inAction);
  }

  /**
   * With no arguments, both actions are Boolean.FALSE, which selects the stock CutAction in the
   * three-argument form.
   */
  public static JMenuItem makeCutMenuitem ()
  {
    return makeCutMenuitem(Boolean.FALSE, Boolean.FALSE);
  }

  /**
   * Supplies Boolean.FALSE as the post-action, so only the pre-action is customized.
   */
  public static JMenuItem makeCutMenuitem (Object inPreAction)
  {
    return makeCutMenuitem(inPreAction, Boolean.FALSE);
  }

  public static JMenuItem makeCutMenuitem (Object inPreAction, Object inPostAction)
  {
    // The pre-action argument decides the action type. Boolean.FALSE picks the stock
    // DefaultEditorKit.CutAction and ignores the post-action. Any other value, even a
    // non-procedure, builds a custom action, which then behaves like the stock one unless its
    // hooks are procedures.
    JMenuItem cutMenuitem = makeMenuItemFromAction(inPreAction == Boolean.FALSE ? new DefaultEditorKit.CutAction() : makeCustomCutAction(inPreAction, inPostAction));
    // Overrides the name that the action gave the item, so the label reads the same for the stock
    // and the custom action.
    setMenuItemText(cutMenuitem, "Cut");
    setMenuItemMnemonic(cutMenuitem, CUT_KEY);
    // Passes an empty array because no extra accelerator arguments are needed.
    setMenuItemAccelerator$V(cutMenuitem, CUT_KEY, new Object[0]);
    return cutMenuitem;
  }

  /**
   * Builds a cut action bound to the given pre-action and post-action. A fresh ActionFrame per
   * call means each returned action keeps its own pair of hooks, and later calls do not affect
   * earlier actions.
   */
  public static DefaultEditorKit.CutAction makeCustomCutAction (Object inPreAction, Object inPostAction)
  {
    ActionFrame newFrame = new ActionFrame();
    newFrame.preAction = inPreAction;
    newFrame.postAction = inPostAction;
    ActionFrame frame = newFrame;
    // A local subclass takes the frame through its constructor, and actionPerformed reads the
    // hooks from that stored frame each time it fires.
    class CustomCutAction extends DefaultEditorKit.CutAction
    {

    ActionFrame frame;

      public void actionPerformed (ActionEvent e)
      {
        // Writes a trace line through Kawa's format each time the action fires, before any hook
        // runs.
        gnu.kawa.functions.Format.formatToWriter(null, "*** custom cut action~%~!", new Object[0]);
        // Defaults to running the stock action, which covers a pre-action that is absent or not a
        // procedure.
        Object doDefault = Boolean.TRUE;
        // The pre-action is applied through Scheme's applyToArgs with the event as its only
        // argument. If it throws, the default action and the post-action are both skipped.
        if (misc.isProcedure(this.frame.preAction))
          doDefault = ((Procedure) Scheme.applyToArgs).apply2(this.frame.preAction, e);
        // Any result other than Boolean.FALSE lets the default cut run. For example, a pre-action
        // that returns 0 still cuts, and only false stops it.
        if (doDefault != Boolean.FALSE)
          super.actionPerformed(e);
        // Runs even when the pre-action suppressed the default, so it can react to either outcome.
        if (misc.isProcedure(this.frame.postAction))
          ((Procedure) Scheme.applyToArgs).apply2(this.frame.postAction, e);
      }

    public CustomCutAction (ActionFrame inFrame)
    {
      this.frame = inFrame;
    }
    }
    return new CustomCutAction(frame);
  }

  public static JMenuItem makeCopyMenuitem ()
  {
    return makeCopyMenuitem(Boolean.FALSE, Boolean.FALSE);
  }

  public static JMenuItem makeCopyMenuitem (Object inPreAction)
  {
    return makeCopyMenuitem(inPreAction, Boolean.FALSE);
  }

  public static JMenuItem makeCopyMenuitem (Object inPreAction, Object inPostAction)
  {
    JMenuItem copyMenuitem = makeMenuItemFromAction(inPreAction == Boolean.FALSE ? new DefaultEditorKit.CopyAction() : makeCustomCopyAction(inPreAction, inPostAction));
    setMenuItemText(copyMenuitem, "Copy");
    setMenuItemMnemonic(copyMenuitem, COPY_KEY);
    setMenuItemAccelerator$V(copyMenuitem, COPY_KEY, new Object[0]);
    return copyMenuitem;
  }

  /**
   * Same construction as makeCustomCutAction but around DefaultEditorKit.CopyAction: a private
   * ActionFrame, a pre-action whose false result suppresses the copy, and a post-action that
   * always runs if it is a procedure.
   */
  public static DefaultEditorKit.CopyAction makeCustomCopyAction (Object inPreAction, Object inPostAction)
  {
    ActionFrame newFrame = new ActionFrame();
    newFrame.preAction = inPreAction;
    newFrame.postAction = inPostAction;
    ActionFrame frame = newFrame;
    class CustomCopyAction extends DefaultEditorKit.CopyAction
    {

    ActionFrame frame;

      public void actionPerformed (ActionEvent e)
      {
        // Trace line printed on every copy, as in the cut action.
        gnu.kawa.functions.Format.formatToWriter(null, "*** custom copy action~%~!", new Object[0]);
        Object doDefault = Boolean.TRUE;
        if (misc.isProcedure(this.frame.preAction))
          doDefault = ((Procedure) Scheme.applyToArgs).apply2(this.frame.preAction, e);
        if (doDefault != Boolean.FALSE)
          super.actionPerformed(e);
        if (misc.isProcedure(this.frame.postAction))
          ((Procedure) Scheme.applyToArgs).apply2(this.frame.postAction, e);
      }

    public CustomCopyAction (ActionFrame inFrame)
    {
      this.frame = inFrame;
    }
    }
    return new CustomCopyAction(frame);
  }

  public static JMenuItem makePasteMenuitem ()
  {
    return makePasteMenuitem(Boolean.FALSE, Boolean.FALSE);
  }

  public static JMenuItem makePasteMenuitem (Object inPreAction)
  {
    return makePasteMenuitem(inPreAction, Boolean.FALSE);
  }

  public static JMenuItem makePasteMenuitem (Object inPreAction, Object inPostAction)
  {
    JMenuItem pasteMenuitem = makeMenuItemFromAction(inPreAction == Boolean.FALSE ? new DefaultEditorKit.PasteAction() : makeCustomPasteAction(inPreAction, inPostAction));
    setMenuItemText(pasteMenuitem, "Paste");
    setMenuItemMnemonic(pasteMenuitem, PASTE_KEY);
    setMenuItemAccelerator$V(pasteMenuitem, PASTE_KEY, new Object[0]);
    return pasteMenuitem;
  }

  /**
   * Same construction as makeCustomCutAction but around DefaultEditorKit.PasteAction, with the
   * same hook order and the same rule that only Boolean.FALSE from the pre-action skips the paste.
   */
  public static DefaultEditorKit.PasteAction makeCustomPasteAction (Object inPreAction, Object inPostAction)
  {
    ActionFrame newFrame = new ActionFrame();
    newFrame.preAction = inPreAction;
    newFrame.postAction = inPostAction;
    ActionFrame frame = newFrame;
    class CustomPasteAction extends DefaultEditorKit.PasteAction
    {

    ActionFrame frame;

      public void actionPerformed (ActionEvent e)
      {
        // Trace line printed on every paste, as in the cut action.
        gnu.kawa.functions.Format.formatToWriter(null, "*** custom paste action~%~!", new Object[0]);
        Object doDefault = Boolean.TRUE;
        if (misc.isProcedure(this.frame.preAction))
          doDefault = ((Procedure) Scheme.applyToArgs).apply2(this.frame.preAction, e);
        if (doDefault != Boolean.FALSE)
          super.actionPerformed(e);
        if (misc.isProcedure(this.frame.postAction))
          ((Procedure) Scheme.applyToArgs).apply2(this.frame.postAction, e);
      }

    public CustomPasteAction (ActionFrame inFrame)
    {
      this.frame = inFrame;
    }
    }
    return new CustomPasteAction(frame);
  }

  /**
   * Accepts a zero-argument call for the selectors that allow one and records the procedure in the
   * context, with pc set to the argument count. Returning 0 reports a match; other selectors go to
   * the ModuleBody default, which rejects the call.
   */
  public int match0 (ModuleMethod $moduleMethod, CallContext $ctx)
  {
    switch ($moduleMethod.selector)
    {
    case 1: // make-menu-bar
      $ctx.proc = $moduleMethod;
      $ctx.pc = 0;
      return 0;
    case 12: // make-separator
      $ctx.proc = $moduleMethod;
      $ctx.pc = 0;
      return 0;
    case 13: // make-popup-menu
      $ctx.proc = $moduleMethod;
      $ctx.pc = 0;
      return 0;
    case 21: // make-cut-menuitem
      $ctx.proc = $moduleMethod;
      $ctx.pc = 0;
      return 0;
    case 24: // make-copy-menuitem
      $ctx.proc = $moduleMethod;
      $ctx.pc = 0;
      return 0;
    case 27: // make-paste-menuitem
      $ctx.proc = $moduleMethod;
      $ctx.pc = 0;
      return 0;
    default:
      return super.match0($moduleMethod, $ctx);
    }
  }

  /**
   * One-argument matching. Typed parameters are forced to the expected class and checked here, so
   * a mismatch is reported before apply1 runs; the checked value is stored in value1.
   */
  public int match1 (ModuleMethod $moduleMethod, Object $arg1, CallContext $ctx)
  {
    switch ($moduleMethod.selector)
    {
    case 2: // make-menu
      Object forced = $arg1;
      // Forcing first lets a promise that yields a string pass the check, while the stored value1
      // is the forced value rather than the promise.
      forced = Promise.force(forced, String.class);
      if (! (forced instanceof String))
        {
          // A nonzero result tells the caller the first argument has the wrong type, without
          // throwing. The two-argument cases return a different code when the second argument
          // fails.
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 1;
          return 0;
        }
    case 3: // make-menu-item
      forced = $arg1;
      forced = Promise.force(forced, String.class);
      if (! (forced instanceof String))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 1;
          return 0;
        }
    case 4: // make-menu-item-from-action
      forced = $arg1;
      forced = Promise.force(forced, AbstractAction.class);
      if (! (forced instanceof AbstractAction))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 1;
          return 0;
        }
    case 9: // make-checkbox-menu-item
      forced = $arg1;
      forced = Promise.force(forced, String.class);
      if (! (forced instanceof String))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 1;
          return 0;
        }
    case 11: // get-checkbox-menu-item
      forced = $arg1;
      forced = Promise.force(forced, JCheckBoxMenuItem.class);
      if (! (forced instanceof JCheckBoxMenuItem))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 1;
          return 0;
        }
    case 19: // get-menu-component-count
      forced = $arg1;
      forced = Promise.force(forced, JMenu.class);
      if (! (forced instanceof JMenu))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 1;
          return 0;
        }
    // The edit-item builders take any value as a pre-action, so the argument is stored unchecked
    // and unforced.
    case 21: // make-cut-menuitem
      $ctx.value1 = $arg1;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 1;
      return 0;
    case 24: // make-copy-menuitem
      $ctx.value1 = $arg1;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 1;
      return 0;
    case 27: // make-paste-menuitem
      $ctx.value1 = $arg1;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 1;
      return 0;
    default:
      return super.match1($moduleMethod, $arg1, $ctx);
    }
  }

  /**
   * Two-argument matching. The first argument is always forced and type-checked. The second is
   * checked only where the helper's parameter type is not Object; otherwise the helper forces it
   * itself.
   */
  public int match2 (ModuleMethod $moduleMethod, Object $arg1, Object $arg2, CallContext $ctx)
  {
    Object forced;
    switch ($moduleMethod.selector)
    {
    case 6: // set-menu-mnemonic
      forced = $arg1;
      forced = Promise.force(forced, JMenu.class);
      if (! (forced instanceof JMenu))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          // Left unforced because setMenuMnemonic forces and converts the character on its own.
          $ctx.value2 = $arg2;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 2;
          return 0;
        }
    case 7: // set-menu-item-mnemonic
      forced = $arg1;
      forced = Promise.force(forced, JMenuItem.class);
      if (! (forced instanceof JMenuItem))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.value2 = $arg2;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 2;
          return 0;
        }
    case 8: // set-menu-item-text
      forced = $arg1;
      forced = Promise.force(forced, javax.swing.JMenuItem.class);
      if (! (forced instanceof javax.swing.JMenuItem))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          forced = $arg2;
          forced = Promise.force(forced, CharSequence.class);
          // Fails with the second-argument code, so Scheme callers can tell whether the item or
          // the text was wrong.
          if (! (forced instanceof CharSequence))
            {
              return -786430;
            }
          else
            {
              $ctx.value2 = forced;
              $ctx.proc = $moduleMethod;
              $ctx.pc = 2;
              return 0;
            }
        }
    case 10: // set-checkbox-menu-item
      forced = $arg1;
      forced = Promise.force(forced, JCheckBoxMenuItem.class);
      if (! (forced instanceof JCheckBoxMenuItem))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.value2 = $arg2;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 2;
          return 0;
        }
    case 14: // set-menuitem-component
      forced = $arg1;
      forced = Promise.force(forced, JComponent.class);
      if (! (forced instanceof JComponent))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          $ctx.value2 = $arg2;
          $ctx.proc = $moduleMethod;
          $ctx.pc = 2;
          return 0;
        }
    case 15: // add-menu-bar
      forced = $arg1;
      forced = Promise.force(forced, JFrame.class);
      if (! (forced instanceof JFrame))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          forced = $arg2;
          forced = Promise.force(forced, JMenuBar.class);
          if (! (forced instanceof JMenuBar))
            {
              return -786430;
            }
          else
            {
              $ctx.value2 = forced;
              $ctx.proc = $moduleMethod;
              $ctx.pc = 2;
              return 0;
            }
        }
    case 16: // add-menuitem
      forced = $arg1;
      forced = Promise.force(forced, JMenu.class);
      if (! (forced instanceof JMenu))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          forced = $arg2;
          forced = Promise.force(forced, JComponent.class);
          if (! (forced instanceof JComponent))
            {
              return -786430;
            }
          else
            {
              $ctx.value2 = forced;
              $ctx.proc = $moduleMethod;
              $ctx.pc = 2;
              return 0;
            }
        }
    case 18: // remove-menuitem-at
      forced = $arg1;
      forced = Promise.force(forced, JMenu.class);
      if (! (forced instanceof JMenu))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          // The index is only forced here; whether it is a number is not checked until apply2
          // casts it.
          $ctx.value2 = Promise.force($arg2);
          $ctx.proc = $moduleMethod;
          $ctx.pc = 2;
          return 0;
        }
    case 20: // add-menu-action
      forced = $arg1;
      forced = Promise.force(forced, JMenu.class);
      if (! (forced instanceof JMenu))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          forced = $arg2;
          forced = Promise.force(forced, AbstractAction.class);
          if (! (forced instanceof AbstractAction))
            {
              return -786430;
            }
          else
            {
              $ctx.value2 = forced;
              $ctx.proc = $moduleMethod;
              $ctx.pc = 2;
              return 0;
            }
        }
    // Both hooks are arbitrary values, so the two-argument forms of the edit builders and the
    // custom-action makers match unconditionally.
    case 21: // make-cut-menuitem
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 2;
      return 0;
    case 24: // make-copy-menuitem
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 2;
      return 0;
    case 27: // make-paste-menuitem
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 2;
      return 0;
    case 30: // make-custom-cut-action
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 2;
      return 0;
    case 31: // make-custom-copy-action
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 2;
      return 0;
    case 32: // make-custom-paste-action
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 2;
      return 0;
    default:
      return super.match2($moduleMethod, $arg1, $arg2, $ctx);
    }
  }

  /**
   * Only add-menuitem-at takes three arguments. The menu and the component are type-checked, and
   * the index is forced but left for apply3 to cast.
   */
  public int match3 (ModuleMethod $moduleMethod, Object $arg1, Object $arg2, Object $arg3, CallContext $ctx)
  {
    Object forced;
    switch ($moduleMethod.selector)
    {
    case 17: // add-menuitem-at
      forced = $arg1;
      forced = Promise.force(forced, JMenu.class);
      if (! (forced instanceof JMenu))
        {
          return -786431;
        }
      else
        {
          $ctx.value1 = forced;
          forced = $arg2;
          forced = Promise.force(forced, JComponent.class);
          if (! (forced instanceof JComponent))
            {
              return -786430;
            }
          else
            {
              $ctx.value2 = forced;
              $ctx.value3 = Promise.force($arg3);
              $ctx.proc = $moduleMethod;
              $ctx.pc = 3;
              return 0;
            }
        }
    default:
      return super.match3($moduleMethod, $arg1, $arg2, $arg3, $ctx);
    }
  }

  /**
   * The accelerator setter takes a variable number of arguments, so its arguments are kept as an
   * array and checked only when applyN runs.
   */
  public int matchN (ModuleMethod $moduleMethod, Object[] $args, CallContext $ctx)
  {
    switch ($moduleMethod.selector)
    {
    case 5: // set-menu-item-accelerator
      $ctx.values = $args;
      $ctx.proc = $moduleMethod;
      $ctx.pc = 5;
      return 0;
    default:
      return super.matchN($moduleMethod, $args, $ctx);
    }
  }

  /**
   * Calls through this generic entry are routed to applyError instead of being dispatched on pc.
   */
  public void apply (CallContext $ctx)
  {
    int $PC = $ctx.pc;
    ModuleMethod.applyError();
  }

  /**
   * Dispatches zero-argument calls by selector. The edit builders reached here use both hooks as
   * Boolean.FALSE and so produce items backed by the stock actions.
   */
  public Object apply0 (ModuleMethod $moduleMethod)
  {
    switch ($moduleMethod.selector)
    {
    case 1:
      return makeMenuBar();
    case 12:
      return makeSeparator();
    case 13:
      return makePopupMenu();
    case 21:
      return makeCutMenuitem();
    case 24:
      return makeCopyMenuitem();
    case 27:
      return makePasteMenuitem();
    default:
      return super.apply0($moduleMethod);
    }
  }

  /**
   * Direct one-argument dispatch. Each typed case repeats the force-and-cast done in match1,
   * because apply1 can be called without matching first.
   */
  public Object apply1 (ModuleMethod $moduleMethod, Object $arg1)
  {
    switch ($moduleMethod.selector)
    {
    case 2:
      {
        Object forced = Promise.force($arg1, String.class);
        String title;
        try
        {
          title = (String) forced;
        }
        catch (ClassCastException $applyException)
        {
          // A failed cast becomes WrongType naming the Scheme procedure, the one-based argument
          // position, and the original unforced argument.
          throw new WrongType($applyException, "make-menu", 1, $arg1);
        }
        return makeMenu(title);
      }
    case 3:
      {
        Object forced = Promise.force($arg1, String.class);
        String title;
        try
        {
          title = (String) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "make-menu-item", 1, $arg1);
        }
        return makeMenuItem(title);
      }
    case 4:
      {
        Object forced = Promise.force($arg1, AbstractAction.class);
        AbstractAction action;
        try
        {
          action = (AbstractAction) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "make-menu-item-from-action", 1, $arg1);
        }
        return makeMenuItemFromAction(action);
      }
    case 9:
      {
        Object forced = Promise.force($arg1, String.class);
        String title;
        try
        {
          title = (String) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "make-checkbox-menu-item", 1, $arg1);
        }
        return makeCheckboxMenuItem(title);
      }
    case 11:
      {
        Object forced = Promise.force($arg1, JCheckBoxMenuItem.class);
        JCheckBoxMenuItem item;
        try
        {
          item = (JCheckBoxMenuItem) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "get-checkbox-menu-item", 1, $arg1);
        }
        // Converts the helper's boolean into the canonical Boolean objects that Scheme treats as
        // true and false.
        return getCheckboxMenuItem(item) ? Boolean.TRUE : Boolean.FALSE;
      }
    case 19:
      {
        Object forced = Promise.force($arg1, JMenu.class);
        JMenu menu;
        try
        {
          menu = (JMenu) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "get-menu-component-count", 1, $arg1);
        }
        // The int count is boxed for the Object result.
        return getMenuComponentCount(menu);
      }
    case 21:
      return makeCutMenuitem($arg1);
    case 24:
      return makeCopyMenuitem($arg1);
    case 27:
      return makePasteMenuitem($arg1);
    default:
      return super.apply1($moduleMethod, $arg1);
    }
  }

  /**
   * Direct two-argument dispatch. The checks mirror match2, and the mutating helpers return
   * Values.empty, so Scheme sees no value.
   */
  public Object apply2 (ModuleMethod $moduleMethod, Object $arg1, Object $arg2)
  {
    switch ($moduleMethod.selector)
    {
    case 6:
      {
        Object forced = Promise.force($arg1, JMenu.class);
        JMenu menu;
        try
        {
          menu = (JMenu) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "set-menu-mnemonic", 1, $arg1);
        }
        setMenuMnemonic(menu, $arg2);
        // Returned instead of null so the call yields no values in Scheme.
        return gnu.mapping.Values.empty;
      }
    case 7:
      {
        Object forced = Promise.force($arg1, JMenuItem.class);
        JMenuItem item;
        try
        {
          item = (JMenuItem) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "set-menu-item-mnemonic", 1, $arg1);
        }
        setMenuItemMnemonic(item, $arg2);
        return gnu.mapping.Values.empty;
      }
    case 8:
      {
        Object forcedItem = Promise.force($arg1, javax.swing.JMenuItem.class);
        javax.swing.JMenuItem item;
        try
        {
          item = (javax.swing.JMenuItem) forcedItem;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "set-menu-item-text", 1, $arg1);
        }
        Object forcedText = Promise.force($arg2, CharSequence.class);
        CharSequence text;
        try
        {
          text = (CharSequence) forcedText;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "set-menu-item-text", 2, $arg2);
        }
        setMenuItemText(item, text);
        return gnu.mapping.Values.empty;
      }
    case 10:
      {
        Object forced = Promise.force($arg1, JCheckBoxMenuItem.class);
        JCheckBoxMenuItem item;
        try
        {
          item = (JCheckBoxMenuItem) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "set-checkbox-menu-item", 1, $arg1);
        }
        setCheckboxMenuItem(item, $arg2);
        return gnu.mapping.Values.empty;
      }
    case 14:
      {
        Object forced = Promise.force($arg1, JComponent.class);
        JComponent component;
        try
        {
          component = (JComponent) forced;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "set-menuitem-component", 1, $arg1);
        }
        setMenuitemComponent(component, $arg2);
        return gnu.mapping.Values.empty;
      }
    case 15:
      {
        Object forcedFrame = Promise.force($arg1, JFrame.class);
        JFrame frame;
        try
        {
          frame = (JFrame) forcedFrame;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "add-menu-bar", 1, $arg1);
        }
        Object forcedBar = Promise.force($arg2, JMenuBar.class);
        JMenuBar bar;
        try
        {
          bar = (JMenuBar) forcedBar;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "add-menu-bar", 2, $arg2);
        }
        addMenuBar(frame, bar);
        return gnu.mapping.Values.empty;
      }
    case 16:
      {
        Object forcedMenu = Promise.force($arg1, JMenu.class);
        JMenu menu;
        try
        {
          menu = (JMenu) forcedMenu;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "add-menuitem", 1, $arg1);
        }
        Object forcedItem = Promise.force($arg2, JComponent.class);
        JComponent item;
        try
        {
          item = (JComponent) forcedItem;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "add-menuitem", 2, $arg2);
        }
        return addMenuitem(menu, item);
      }
    case 18:
      {
        Object forcedMenu = Promise.force($arg1, JMenu.class);
        JMenu menu;
        try
        {
          menu = (JMenu) forcedMenu;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "remove-menuitem-at", 1, $arg1);
        }
        // Forced without a target class, so any numeric type is accepted and truncated by
        // intValue. For example, 2.9 becomes index 2.
        Object forcedIndex = Promise.force($arg2);
        int index;
        try
        {
          index = ((Number) forcedIndex).intValue();
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "remove-menuitem-at", 2, $arg2);
        }
        removeMenuitemAt(menu, index);
        return gnu.mapping.Values.empty;
      }
    case 20:
      {
        Object forcedMenu = Promise.force($arg1, JMenu.class);
        JMenu menu;
        try
        {
          menu = (JMenu) forcedMenu;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "add-menu-action", 1, $arg1);
        }
        Object forcedAction = Promise.force($arg2, AbstractAction.class);
        AbstractAction action;
        try
        {
          action = (AbstractAction) forcedAction;
        }
        catch (ClassCastException $applyException)
        {
          throw new WrongType($applyException, "add-menu-action", 2, $arg2);
        }
        return addMenuAction(menu, action);
      }
    // The two-argument edit builders pass both hooks straight through, so the post-action is
    // honored only when the pre-action is not Boolean.FALSE.
    case 21:
      return makeCutMenuitem($arg1, $arg2);
    case 24:
      return makeCopyMenuitem($arg1, $arg2);
    case 27:
      return makePasteMenuitem($arg1, $arg2);
    case 30:
      return makeCustomCutAction($arg1, $arg2);
    case 31:
      return makeCustomCopyAction($arg1, $arg2);
    case 32:
      return makeCustomPasteAction($arg1, $arg2);
    default:
      return super.apply2($moduleMethod, $arg1, $arg2);
    }
  }

  /**
   * Direct three-argument dispatch for add-menuitem-at. The menu, component and index are coerced
   * in argument order, and the first one that fails is the one reported.
   */
  public Object apply3 (ModuleMethod $moduleMethod, Object $arg1, Object $arg2, Object $arg3)
  {
    switch ($moduleMethod.selector)
    {
    case 17:
      Object forcedMenu = Promise.force($arg1, JMenu.class);
      JMenu menu;
      try
      {
        menu = (JMenu) forcedMenu;
      }
      catch (ClassCastException $applyException)
      {
        throw new WrongType($applyException, "add-menuitem-at", 1, $arg1);
      }
      Object forcedItem = Promise.force($arg2, JComponent.class);
      JComponent item;
      try
      {
        item = (JComponent) forcedItem;
      }
      catch (ClassCastException $applyException)
      {
        throw new WrongType($applyException, "add-menuitem-at", 2, $arg2);
      }
      Object forcedIndex = Promise.force($arg3);
      int index;
      try
      {
        // Any Number is accepted and narrowed with intValue, as in remove-menuitem-at.
        index = ((Number) forcedIndex).intValue();
      }
      catch (ClassCastException $applyException)
      {
        throw new WrongType($applyException, "add-menuitem-at", 3, $arg3);
      }
      return addMenuitemAt(menu, item, index);
    default:
      return super.apply3($moduleMethod, $arg1, $arg2, $arg3);
    }
  }

  /**
   * Variable-argument dispatch. Only selector 5 takes this path: the first element must be a
   * JMenuItem, the second is the shortcut character, and the rest go to the helper as an array.
   */
  public Object applyN (ModuleMethod $moduleMethod, Object[] $args)
  {
    switch ($moduleMethod.selector)
    {
    case 5:
      Object forced = Promise.force($args[0], JMenuItem.class);
      JMenuItem item;
      try
      {
        item = (JMenuItem) forced;
      }
      catch (ClassCastException $applyException)
      {
        throw new WrongType($applyException, "set-menu-item-accelerator", 1, forced);
      }
      // Left unforced; setMenuItemAccelerator$V forces and converts it.
      Object shortcutChar = $args[1];
      // remaining arguments after the item and the shortcut character
      Object[] rest = new Object[$args.length - 2];
      // Copies from the end backwards. For four arguments, rest has length 2, and the loop sets
      // rest[1] from $args[3], then rest[0] from $args[2].
      int i = rest.length;
      while (--i >= 0)
        rest[i] = $args[i + 2];
      setMenuItemAccelerator$V(item, shortcutChar, rest);
      return gnu.mapping.Values.empty;
    default:
      return super.applyN($moduleMethod, $args);
    }
  }

  /**
   * Registers the module with Kawa's ModuleInfo when the single instance is built in the static
   * initializer.
   */
  public menu () {
    ModuleInfo.register(this);
  }

  static {
    // Symbols are interned before the module instance and the ModuleMethods, because each
    // ModuleMethod needs its name symbol at construction.
    SYM_MAKE_CUSTOM_PASTE_ACTION = Symbol.valueOf("make-custom-paste-action");
    SYM_MAKE_CUSTOM_COPY_ACTION = Symbol.valueOf("make-custom-copy-action");
    SYM_MAKE_CUSTOM_CUT_ACTION = Symbol.valueOf("make-custom-cut-action");
    SYM_MAKE_PASTE_MENUITEM = Symbol.valueOf("make-paste-menuitem");
    SYM_MAKE_COPY_MENUITEM = Symbol.valueOf("make-copy-menuitem");
    SYM_MAKE_CUT_MENUITEM = Symbol.valueOf("make-cut-menuitem");
    SYM_ADD_MENU_ACTION = Symbol.valueOf("add-menu-action");
    SYM_GET_MENU_COMPONENT_COUNT = Symbol.valueOf("get-menu-component-count");
    SYM_REMOVE_MENUITEM_AT = Symbol.valueOf("remove-menuitem-at");
    SYM_ADD_MENUITEM_AT = Symbol.valueOf("add-menuitem-at");
    SYM_ADD_MENUITEM = Symbol.valueOf("add-menuitem");
    SYM_ADD_MENU_BAR = Symbol.valueOf("add-menu-bar");
    SYM_SET_MENUITEM_COMPONENT = Symbol.valueOf("set-menuitem-component");
    SYM_MAKE_POPUP_MENU = Symbol.valueOf("make-popup-menu");
    SYM_MAKE_SEPARATOR = Symbol.valueOf("make-separator");
    SYM_GET_CHECKBOX_MENU_ITEM = Symbol.valueOf("get-checkbox-menu-item");
    SYM_SET_CHECKBOX_MENU_ITEM = Symbol.valueOf("set-checkbox-menu-item");
    SYM_MAKE_CHECKBOX_MENU_ITEM = Symbol.valueOf("make-checkbox-menu-item");
    SYM_SET_MENU_ITEM_TEXT = Symbol.valueOf("set-menu-item-text");
    SYM_SET_MENU_ITEM_MNEMONIC = Symbol.valueOf("set-menu-item-mnemonic");
    SYM_SET_MENU_MNEMONIC = Symbol.valueOf("set-menu-mnemonic");
    SYM_SET_MENU_ITEM_ACCELERATOR = Symbol.valueOf("set-menu-item-accelerator");
    SYM_MAKE_MENU_ITEM_FROM_ACTION = Symbol.valueOf("make-menu-item-from-action");
    SYM_MAKE_MENU_ITEM = Symbol.valueOf("make-menu-item");
    SYM_MAKE_MENU = Symbol.valueOf("make-menu");
    SYM_MAKE_MENU_BAR = Symbol.valueOf("make-menu-bar");
    // The instance must exist before the ModuleMethod constructors below, which all take it as
    // their module.
    $instance = new menu();
    menu module = $instance;
    // The second argument is the selector that every match and apply switch tests, and the symbol
    // gives the Scheme name. The last argument is passed as given.
    make$Mnmenu$Mnbar = new ModuleMethod(module, 1, SYM_MAKE_MENU_BAR, 0);
    make$Mnmenu = new ModuleMethod(module, 2, SYM_MAKE_MENU, 4097);
    make$Mnmenu$Mnitem = new ModuleMethod(module, 3, SYM_MAKE_MENU_ITEM, 4097);
    make$Mnmenu$Mnitem$Mnfrom$Mnaction = new ModuleMethod(module, 4, SYM_MAKE_MENU_ITEM_FROM_ACTION, 4097);
    set$Mnmenu$Mnitem$Mnaccelerator = new ModuleMethod(module, 5, SYM_SET_MENU_ITEM_ACCELERATOR, -4094);
    set$Mnmenu$Mnmnemonic = new ModuleMethod(module, 6, SYM_SET_MENU_MNEMONIC, 8194);
    set$Mnmenu$Mnitem$Mnmnemonic = new ModuleMethod(module, 7, SYM_SET_MENU_ITEM_MNEMONIC, 8194);
    set$Mnmenu$Mnitem$Mntext = new ModuleMethod(module, 8, SYM_SET_MENU_ITEM_TEXT, 8194);
    make$Mncheckbox$Mnmenu$Mnitem = new ModuleMethod(module, 9, SYM_MAKE_CHECKBOX_MENU_ITEM, 4097);
    set$Mncheckbox$Mnmenu$Mnitem = new ModuleMethod(module, 10, SYM_SET_CHECKBOX_MENU_ITEM, 8194);
    get$Mncheckbox$Mnmenu$Mnitem = new ModuleMethod(module, 11, SYM_GET_CHECKBOX_MENU_ITEM, 4097);
    make$Mnseparator = new ModuleMethod(module, 12, SYM_MAKE_SEPARATOR, 0);
    make$Mnpopup$Mnmenu = new ModuleMethod(module, 13, SYM_MAKE_POPUP_MENU, 0);
    set$Mnmenuitem$Mncomponent = new ModuleMethod(module, 14, SYM_SET_MENUITEM_COMPONENT, 8194);
    add$Mnmenu$Mnbar = new ModuleMethod(module, 15, SYM_ADD_MENU_BAR, 8194);
    add$Mnmenuitem = new ModuleMethod(module, 16, SYM_ADD_MENUITEM, 8194);
    add$Mnmenuitem$Mnat = new ModuleMethod(module, 17, SYM_ADD_MENUITEM_AT, 12291);
    remove$Mnmenuitem$Mnat = new ModuleMethod(module, 18, SYM_REMOVE_MENUITEM_AT, 8194);
    get$Mnmenu$Mncomponent$Mncount = new ModuleMethod(module, 19, SYM_GET_MENU_COMPONENT_COUNT, 4097);
    add$Mnmenu$Mnaction = new ModuleMethod(module, 20, SYM_ADD_MENU_ACTION, 8194);
    // The edit builders and the custom-action makers use selectors 21, 24, 27 and 30 to 32 rather
    // than continuing the run from 20. Any new procedure must use a selector absent from every
    // switch above.
    make$Mncut$Mnmenuitem = new ModuleMethod(module, 21, SYM_MAKE_CUT_MENUITEM, 8192);
    make$Mncopy$Mnmenuitem = new ModuleMethod(module, 24, SYM_MAKE_COPY_MENUITEM, 8192);
    make$Mnpaste$Mnmenuitem = new ModuleMethod(module, 27, SYM_MAKE_PASTE_MENUITEM, 8192);
    make$Mncustom$Mncut$Mnaction = new ModuleMethod(module, 30, SYM_MAKE_CUSTOM_CUT_ACTION, 8194);
    make$Mncustom$Mncopy$Mnaction = new ModuleMethod(module, 31, SYM_MAKE_CUSTOM_COPY_ACTION, 8194);
    make$Mncustom$Mnpaste$Mnaction = new ModuleMethod(module, 32, SYM_MAKE_CUSTOM_PASTE_ACTION, 8194);
  }
}
