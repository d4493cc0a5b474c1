/*
 * Checks the combo box procedures and the list box class through their public calls, reading
 * contents, data and selection back after each change. Every test builds its own widget and makes
 * its own assertions, so the tests do not depend on each other's results.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import javax.swing.JComboBox;
import org.junit.Test;

/** Combo boxes (plain, with data, sorted) and the list box with per-row data, colour and enabled flag. */
public class ComboAndListTest {
  @Test
  public void comboboxOfStrings() {
    // The items are passed as one array through applyN, so "one" and "two" take indexes 0 and 1,
    // and the added "three" lands at index 2.
    JComboBox box = (JComboBox) combobox.make$Mncombobox.applyN(new Object[] {"one", "two"});
    combobox.add$Mncombobox$Mnstring.apply2(box, "three");
    assertEquals("three", combobox.get$Mncombobox$Mnitem$Mnat.apply2(box, 2).toString());
    combobox.remove$Mncombobox$Mnstring.apply2(box, "two");
    // Removing "two" from three items leaves a count of 2.
    assertEquals(2, ((Number) combobox.get$Mncombobox$Mnitem$Mncount.apply1(box)).intValue());
  }

  @Test
  public void comboboxWithDataAddsInsertsSelectsAndClears() {
    Object box = combobox.make$Mncomboboxwithdata.apply0();
    combobox.add$Mncomboboxwithdata$Mnitem.apply3(box, "first", 10);
    combobox.add$Mncomboboxwithdata$Mnitem.apply3(box, "third", 30);
    // Inserting at index 1 puts "second" between "first" and "third", which is why the data at
    // index 1 is read back as 20 further down.
    combobox.insert$Mncomboboxwithdata$Mnitem$Mnat.apply4(box, "second", 20, 1);
    // No selection was made explicitly, yet the selected data is 10, the data of the first item
    // added.
    assertEquals(10, combobox.get$Mncomboboxwithdata$Mnselecteddata.apply1(box));
    // Selecting by the data value 30 must pick the item labelled "third".
    combobox.set$Mncomboboxwithdata$Mnselection$Mnbydata.apply2(box, 30);
    assertEquals("third", combobox.get$Mncombobox$Mnselecteditem.apply1(box));
    assertEquals(20, combobox.get$Mncomboboxwithdata$Mndata$Mnat.apply2(box, 1));
    combobox.set$Mncomboboxwithdata$Mnclear.apply1(box);
    // After clearing, the selected data reads as Boolean.FALSE, the Scheme false value, and not as
    // null.
    assertEquals(Boolean.FALSE, combobox.get$Mncomboboxwithdata$Mnselecteddata.apply1(box));
  }

  @Test
  public void sortedVariantsKeepOrderAndData() {
    Object sorted = combobox.make$Mnsorted$Mncombobox.apply0();
    // Added in the order pear, Apple, fig, the items must read back as Apple, fig, pear.
    for (String s : new String[] {"pear", "Apple", "fig"}) combobox.add$Mncombobox$Mnitem.apply2(sorted, s);
    assertEquals("Apple", combobox.get$Mncombobox$Mnitem$Mnat.apply2(sorted, 0));
    assertEquals("pear", combobox.get$Mncombobox$Mnitem$Mnat.apply2(sorted, 2));
    Object withData = combobox.make$Mnsortedcomboboxwithdata.apply0();
    combobox.add$Mncomboboxwithdata$Mnitem.apply3(withData, "b", 2);
    combobox.add$Mncomboboxwithdata$Mnitem.apply3(withData, "a", 1);
    combobox.add$Mncomboboxwithdata$Mnitem.apply3(withData, "c", 3);
    // The items were added as b, a, c with data 2, 1, 3, so index i must hold the letter 'a' + i
    // and the data i + 1; this proves each data value moves with its label when sorted.
    for (int i = 0; i < 3; i++) {
      assertEquals(String.valueOf((char) ('a' + i)), combobox.get$Mncombobox$Mnitem$Mnat.apply2(withData, i));
      assertEquals(i + 1, combobox.get$Mncomboboxwithdata$Mndata$Mnat.apply2(withData, i));
    }
  }

  @Test
  public void listBoxRowsWithDataColourAndDisabledRows() {
    mylistbox list = new mylistbox();
    list.addElement("a", "data-a");
    list.addElement("c", "data-c");
    // Inserting "b" at index 1 gives the rows a, b, c, each with its own data.
    list.insertElementAt("b", "data-b", 1);
    list.setListElementEnabled(2, false);
    list.setListSelectedIndex(2);
    // Row 2 is disabled, so selecting it leaves no selection, which reads back as -1.
    assertEquals(-1, list.getListSelectedIndex());
    list.setListSelectedIndex(1);
    assertEquals("data-b", list.getListSelectedData());
    list.setListElementColour(0, Color.RED);
    // The renderer is asked for row 0 with isSelected and cellHasFocus both false, so no selection
    // colouring can hide the red background that was set for the row.
    java.awt.Component row = list.getCellRenderer().getListCellRendererComponent(list, "a", 0, false, false);
    assertEquals(Color.RED, row.getBackground());
    // A disabled row must be drawn by a renderer component that is itself disabled.
    assertFalse(list.getCellRenderer().getListCellRendererComponent(list, "c", 2, false, false).isEnabled());
  }
}
