/*
 * Drives the GUI toolkit modules only through their procedure objects, calling applyK with Swing
 * components and checking the result on the component itself. Frames, component lists, buttons,
 * checkboxes, labels, menus, radio groups, scroll panes, tabs, toolbars, cursors and geometry are
 * covered, then the string, random and vector helpers. Symbols such as always, vert or hand name
 * options where Swing uses int constants, and each such test checks the mapping. Only the
 * scrollpane module has its body run before use.
 */
import static org.junit.Assert.*;

import gnu.lists.FVector;
import gnu.mapping.Symbol;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.*;
import org.junit.Test;

/** The toolkit modules, called through their procedures as the program's Scheme code calls them. */
public class ToolkitTest {
  @Test
  public void windowIsCentredInItsParent() {
    JFrame parent = (JFrame) frame.make$Mnwindow.apply1("parent");
    JFrame child = (JFrame) frame.make$Mnwindow.apply1("child");
    parent.setBounds(100, 100, 400, 300);
    child.setSize(100, 50);
    // Centring gives x = 100 + (400 - 100) / 2 = 250 and y = 100 + (300 - 50) / 2 = 225, the
    // location expected below.
    frame.center$Mnframe$Mnin$Mnparent.apply2(child, parent);
    assertEquals(new Point(250, 225), child.getLocation());
    frame.set$Mnframe$Mntitle.apply2(child, "renamed");
    assertEquals("renamed", child.getTitle());
    // The restoring call must return the extended state to NORMAL after the maximizing call, not
    // leave the maximized bits set.
    frame.set$Mnframe$Mnmaximized.apply1(child);
    frame.set$Mnframe$Mnnormal$Mnstate.apply1(child);
    assertEquals(java.awt.Frame.NORMAL, child.getExtendedState());
  }

  @Test
  public void componentsAreAddedAndSized() {
    JPanel parent = new JPanel();
    JLabel a = new JLabel("a"), b = new JLabel("b");
    // Both labels after the parent are added, giving a count of 2.
    component.add$Mncomponents.apply3(parent, a, b);
    assertEquals(2, parent.getComponentCount());
    component.set$Mncomponent$Mnsize.apply3(a, 30, 20);
    // The type of the returned width is not assumed; only its int value must equal the 30 set
    // above.
    assertEquals(30, ((Number) component.get$Mnwidth.apply1(a)).intValue());
    // Removing b leaves only a, so the count drops to 1.
    component.remove$Mncomponent.apply2(parent, b);
    assertEquals(1, parent.getComponentCount());
  }

  @Test
  public void buttonLabelAndCheckbox() {
    JButton go = (JButton) button.make$Mnbutton.apply1("Go");
    button.set$Mnbutton$Mnlabel.apply2(go, "Stop");
    assertEquals("Stop", button.get$Mnbutton$Mnlabel.apply1(go));
    JCheckBox box = (JCheckBox) checkbox.make$Mncheckbox.apply1("check");
    // The checkbox value is passed and read back as Boolean objects.
    checkbox.set$Mncheckbox$Mnvalue.apply2(box, Boolean.TRUE);
    assertEquals(Boolean.TRUE, checkbox.get$Mncheckbox$Mnvalue.apply1(box));
  }

  @Test
  public void boldLabelAddsAndRemovesBold() {
    JLabel l = (JLabel) label.make$Mnlabel$Mnwith$Mntitle.apply1("title");
    // Italic is set first so the checks show that bolding keeps other style bits: BOLD | ITALIC
    // after bolding, ITALIC alone after unbolding.
    l.setFont(l.getFont().deriveFont(Font.ITALIC));
    label.bold$Mnlabel.apply1(l);
    assertEquals(Font.BOLD | Font.ITALIC, l.getFont().getStyle());
    // A second argument of FALSE removes bold, where the one-argument call adds it.
    label.bold$Mnlabel.apply2(l, Boolean.FALSE);
    assertEquals(Font.ITALIC, l.getFont().getStyle());
  }

  @Test
  public void menuBarWithItems() {
    JMenuBar bar = (JMenuBar) menu.make$Mnmenu$Mnbar.apply0();
    JMenu m = (JMenu) menu.make$Mnmenu.apply1("Edit");
    menu.add$Mnmenuitem.apply2(m, menu.make$Mnmenu$Mnitem.apply1("Undo"));
    component.add$Mncomponent.apply2(bar, m);
    // The menu goes into the bar through component.add$Mncomponent, and its first item must keep
    // the text Undo.
    assertEquals("Undo", bar.getMenu(0).getItem(0).getText());
  }

  @Test
  public void radioButtonsInAGroup() {
    Object a = radio.make$Mnradio$Mnbutton.apply1("a"), b = radio.make$Mnradio$Mnbutton.apply1("b");
    ButtonGroup group = (ButtonGroup) radio.make$Mnbutton$Mngroup.apply0();
    radio.add$Mnto$Mnbutton$Mngroup.apply3(group, a, b);
    // Selecting b after a must deselect a, which holds only because both are in one group; both
    // stay members, so the count is 2.
    radio.radio$Mnbutton$Mnset$Mnselected.apply2(a, Boolean.TRUE);
    radio.radio$Mnbutton$Mnset$Mnselected.apply2(b, Boolean.TRUE);
    assertEquals(Boolean.FALSE, radio.radio$Mnbutton$Mnselected$Qu.apply1(a));
    assertEquals(2, group.getButtonCount());
  }

  @Test
  public void scrollPaneWithPolicies() {
    ((Runnable) kawa.standard.require.find("scrollpane")).run();
    // The first symbol sets the vertical policy and the second the horizontal one, as the two
    // checks below show.
    JScrollPane sp = (JScrollPane) scrollpane.make$Mnscrollpane$Mnwith$Mnpolicy.apply3(new JPanel(), Symbol.valueOf("always"), Symbol.valueOf("never"));
    assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, sp.getVerticalScrollBarPolicy());
    assertEquals(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER, sp.getHorizontalScrollBarPolicy());
    // The vert symbol must give the pane's own vertical scroll bar, the same object.
    assertSame(sp.getVerticalScrollBar(), scrollpane.scroll$Mnget$Mnscrollbar.apply2(sp, Symbol.valueOf("vert")));
  }

  @Test
  public void tabPanelAndToolbar() {
    JTabbedPane tabs = (JTabbedPane) tabpanel.make$Mntab$Mnpanel.apply0();
    tabpanel.add$Mntabpanel$Mntab.apply3(tabs, "one", new JPanel());
    // Inserting at index 0 puts zero ahead of the tab added first, so index 0 reads back zero.
    tabpanel.insert$Mntabpanel$Mntab.apply4(tabs, "zero", new JPanel(), 0);
    assertEquals("zero", tabpanel.get$Mntabpanel$Mnlabel$Mnat.apply2(tabs, 0));
    JToolBar bar = (JToolBar) toolbar.make$Mntoolbar.apply1("tools");
    toolbar.set$Mntoolbar$Mnfloatable.apply2(bar, Boolean.FALSE);
    assertFalse(bar.isFloatable());
  }

  @Test
  public void cursorsAndGeometry() {
    JPanel p = new JPanel();
    cursor.set$Mncursor$Mntype.apply2(p, Symbol.valueOf("hand"));
    assertEquals(Cursor.HAND_CURSOR, p.getCursor().getType());
    // The check answers TRUE because the symbol matches the cursor type just set.
    assertEquals(Boolean.TRUE, cursor.check$Mncursor$Mntype.apply2(p, Symbol.valueOf("hand")));
    assertEquals(new Dimension(3, 4), geometry.make$Mndimension.apply2(3, 4));
    // Any Number type may come back, since the width 7 is compared as a double with zero
    // tolerance.
    assertEquals(7.0, ((Number) geometry.get$Mnrectangle$Mnwidth.apply1(new Rectangle(1, 2, 7, 8))).doubleValue(), 0);
  }

  /**
   * With the 10-second timeout, a call that never returns fails the test instead of hanging the
   * run.
   */
  @Test(timeout = 10000)
  public void stringUtilities() {
    assertEquals(Boolean.TRUE, strings.string$Mnstarts$Mnwith$Qu.apply2("hypertext", "hyper"));
    // A string with a decimal point is expected to answer FALSE.
    assertEquals(Boolean.FALSE, strings.string$Mnis$Mnnumeric$Qu.apply1("1.0"));
    // The arguments are pattern, replacement, then subject: each a in aXa becomes aa, giving
    // aaXaa; the replacement contains the pattern, so replaced text must not be searched again.
    assertEquals("aaXaa", strings.string$Mnreplace$Mnall.apply3("a", "aa", "aXa").toString());
    // An empty pattern leaves the subject unchanged.
    assertEquals("aXa", strings.string$Mnreplace$Mnall.apply3("", "b", "aXa").toString());
    assertEquals(Boolean.FALSE, strings.string$Mnis$Mndouble$Qu.apply1(""));
    // The last a in abcabc is at zero-based index 3, so adding 1 gives 4.
    assertEquals(4, ((Number) strings.string$Mnlastindexof.apply2("abcabc", "a")).intValue() + 1);
  }

  @Test
  public void randomNumbersInRange() {
    // Fifty draws of each kind give repeated chances for an out-of-range value to show.
    for (int i = 0; i < 50; i++) {
      // The bounds are passed as 3 then 1, and every draw is expected to fall within 1..3
      // inclusive.
      int n = ((Number) random.generate$Mnrandom$Mnint.apply2(3, 1)).intValue();
      assertTrue(n >= 1 && n <= 3);
      // Float draws are expected within 2..4, with both ends allowed.
      double f = ((Number) random.generate$Mnrandom$Mnfloat.apply2(2, 4)).doubleValue();
      assertTrue(f >= 2 && f <= 4);
    }
  }

  @Test
  public void vectorProcessing() {
    FVector v = FVector.make("a", "b", "c");
    // The three one-letter strings are joined with no separator, giving abc.
    assertEquals("abc", vector$Mnprocessing.vector$Mn$Grstring.apply1(v).toString());
    FVector copy = (FVector) vector$Mnprocessing.vector$Mnclone.apply1(v);
    // The clone must be a new vector object, not the same one.
    assertNotSame(v, copy);
    // Selecting with 1 and 1 must give a vector whose only text is b.
    assertEquals("b", vector$Mnprocessing.vector$Mn$Grstring.apply1(vector$Mnprocessing.my$Mnvector$Mnselector.apply3(v, 1, 1)).toString());
  }
}
