/*
 * Starts the editor once on the event thread and tests its main window: the menus, the Properties
 * dialog with undo, the inspector window, the languages menu and the help file path. The helpers
 * find menu items by exact text, search component trees for a type, and answer the modal
 * Properties dialog from a timer that is started before the menu click.
 */
import static org.junit.Assert.*;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import kawa.lib.kawa.hashtable.HashTable;
import org.junit.BeforeClass;
import org.junit.Test;

/** The start: the main window with its menus, and the tool windows joined to it. */
public class StartTest {
  @BeforeClass
  public static void start() throws Exception {
    SwingUtilities.invokeAndWait(hteditor.$instance::run);
  }

  static void onEdt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  /**
   * Looks in the main frame's menu bar for a menu and an item whose texts match exactly, and
   * throws AssertionError if there is none.
   */
  static JMenuItem item(String menuName, String itemName) {
    JMenuBar bar = ((JFrame) main$Mnui.getMainUiFrame()).getJMenuBar();
    for (int i = 0; i < bar.getMenuCount(); i++)
      if (bar.getMenu(i).getText().equals(menuName))
        for (Component c : bar.getMenu(i).getMenuComponents())
          if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(itemName)) return (JMenuItem) c;
    throw new AssertionError("no item " + menuName + " > " + itemName);
  }

  /**
   * Walks the tree depth first and collects every component of the type, including matches nested
   * inside other matches. The root itself is not tested.
   */
  static <T> List<T> find(Container root, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component c : root.getComponents()) {
      if (type.isInstance(c)) found.add(type.cast(c));
      if (c instanceof Container) found.addAll(find((Container) c, type));
    }
    return found;
  }

  @Test
  public void mainWindowOpensWithItsMenus() throws Exception {
    JFrame main = (JFrame) main$Mnui.getMainUiFrame();
    assertTrue(main.isVisible());
    List<String> menus = new ArrayList<>();
    for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++) menus.add(main.getJMenuBar().getMenu(i).getText());
    assertTrue(menus.containsAll(List.of("Edit", "Story", "Window", "Languages", "Help")));
    assertNotNull(item("Story", "Properties..."));
    assertNotNull(item("Window", "Inspectors"));
  }

  /** Opens Story > Properties... and runs the action on its dialog once it shows. */
  static void onProperties(java.util.function.Consumer<JDialog> action) throws Exception {
    // The timer must be started before the click, because the modal dialog blocks the
    // invokeAndWait call until it closes.
    new Timer(200, e -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && "Properties".equals(((JDialog) w).getTitle())) {
          ((Timer) e.getSource()).stop();
          action.accept((JDialog) w);
        }
    }).start();
    onEdt(() -> item("Story", "Properties...").doClick());
  }

  /**
   * Returns the first button of any kind, check boxes and radio buttons included, whose text
   * equals the label.
   */
  static AbstractButton button(JDialog d, String label) {
    for (AbstractButton b : find(d.getContentPane(), AbstractButton.class))
      if (b.getText().equals(label)) return b;
    throw new AssertionError("no button " + label);
  }

  @Test
  public void propertiesOkStoresTheTitleAndUndoRestoresIt() throws Exception {
    List<String> readerOptions = new ArrayList<>();
    List<Boolean> reopened = new ArrayList<>();
    Object oldTitle = config$Mnoptions.getStoryTitle();
    onProperties(d -> {
      for (JCheckBox box : find(d.getContentPane(), JCheckBox.class)) readerOptions.add(box.getText());
      // The title is taken to be the second text pane, in the depth-first order that find returns.
      find(d.getContentPane(), JTextPane.class).get(1).setText("A New Title");
      button(d, "custom").doClick();
      ((JTextField) properties$Mnui.browseCssTf).setText("story.css");
      ((JTextField) properties$Mnui.browseCssTf).postActionEvent();
      button(d, "Ok").doClick();
    });
    assertEquals("A New Title", config$Mnoptions.getStoryTitle().toString());
    assertTrue(readerOptions.containsAll(List.of("Disable Resize", "Disable Page Breaks")));
    // reopened, the stored custom stylesheet shows with its file and can be confirmed again
    onProperties(d -> {
      reopened.add(button(d, "custom").isSelected());
      reopened.add(button(d, "Ok").isEnabled());
      button(d, "Cancel").doClick();
    });
    assertEquals(List.of(true, true), reopened);
    // Undoing the property edit must restore the title saved before the dialog opened.
    onEdt(() -> item("Edit", "Undo Edit Properties").doClick());
    assertEquals(oldTitle, config$Mnoptions.getStoryTitle());
  }

  @Test
  public void inspectorShowsAnObjectsFieldsAndFollowsChanges() throws Exception {
    Symbol ball = Symbol.valueOf("ball");
    HashTable obj = objects.newMakeNamedObject("red ball");
    // The frame's getter reads size.value each time it is called, so setting the value later
    // changes what the inspector shows.
    objects$frame size = new objects$frame();
    size.value = gnu.math.IntNum.make(3);
    objects.objPut(obj, Symbol.valueOf("size"), size.getter);
    // Declares one inspectable field: size, of kind number, labelled "Size".
    objects.objPut(obj, Symbol.valueOf("get-inspectable-fields"), new Procedure() {
      public Object apply1(Object self) {
        return gnu.lists.LList.list1(gnu.lists.LList.list3(Symbol.valueOf("size"), Symbol.valueOf("number"), "Size"));
      }
    });
    onEdt(() -> {
      inspector.registerAsInspectable(ball);
      datatable.put(ball, gnu.math.IntNum.make(1), obj);
      inspector.addInspector("1:red ball", ball, inspector.inspectors$Mnwindow);
    });
    JTextField field = find((Container) inspector.inspectors$Mnpanel, JTextField.class).get(0);
    assertEquals("3", field.getText());
    onEdt(() -> {
      size.value = gnu.math.IntNum.make(5);
      // The table is marked dirty before the inspectors are asked to update, and the field then
      // shows 5.
      datatable.setDirty$Ex();
      inspector.updateInspectors();
    });
    assertEquals("5", field.getText());
    HashTable empty = objects.newMakeNamedObject("empty box");
    objects.objPut(empty, Symbol.valueOf("get-inspectable-fields"), new Procedure() {
      public Object apply1(Object self) { return gnu.lists.LList.Empty; }
    });
    onEdt(() -> {
      datatable.put(ball, gnu.math.IntNum.make(2), empty);
      inspector.addInspector("2:empty box", ball, inspector.inspectors$Mnwindow);
    });
    // An object with no inspectable fields is shown by a label made of the table name, the object
    // name and the key in parentheses.
    assertTrue(find((Container) inspector.inspectors$Mnpanel, JLabel.class).stream().anyMatch(l -> "ball: empty box (2)".equals(l.getText())));
  }

  @Test
  public void languagesMenuListsTheShippedLanguagesAndChoosingOneSetsIt() throws Exception {
    List<String> names = new ArrayList<>();
    // Every item of the languages menu is read. It must hold exactly English and Français, in that
    // order.
    for (Component c : main$Mnui.languages$Mnmenu.getMenuComponents()) names.add(((JMenuItem) c).getText());
    assertEquals(List.of("English", "Français"), names);
    onEdt(() -> item("Languages", "Français").doClick());
    assertEquals("Français", languages.getCurrLanguagename());
    assertTrue(item("Languages", "Français").isSelected());
    assertFalse(item("Languages", "English").isSelected());
    // After Français is chosen, evaluating (french-init) gives "Français".
    assertEquals("Français", evaluator.myeval(gnu.lists.LList.list1(Symbol.valueOf("french-init"))));
  }

  @Test
  public void languageItemsApplyTheSetLanguageProcedureGiven() throws Exception {
    List<Object> chosen = new ArrayList<>();
    JMenu menu = new JMenu();
    onEdt(() -> {
      // A fresh menu is swapped in so that addLanguages fills it instead of the main one, and the
      // main menu is restored afterwards. Clicking the first item passes "English" as the second
      // argument to the procedure.
      languages.setLanguageMenu$Ex(menu);
      languages.addLanguages(languages.getLanguageInfo(), new Procedure() {
        public Object applyN(Object[] args) { return chosen.add(args[1]); }
      });
      languages.setLanguageMenu$Ex(main$Mnui.languages$Mnmenu);
      menu.getItem(0).doClick();
    });
    assertEquals(List.of("English"), chosen);
  }

  @Test
  public void helpFileOfTheShippedLanguageResolves() {
    help$Mnwindow.setHelpfile$Ex("langs/english/help.html", Boolean.FALSE);
    URI uri = (URI) help$Mnwindow.helpFileURI;
    // Only the end of the path is checked, because the part before the relative name depends on
    // where the files are found.
    assertTrue(uri.getPath().endsWith("langs/english/help.html"));
  }
}
