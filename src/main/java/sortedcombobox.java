/*
 * Keeps a combo box's items in case-insensitive order: addItem scans from combobox.FIRST_INDEX for
 * the first item not sorting before the new text and inserts it there; if there is none, it
 * appends.
 */
import gnu.kawa.functions.NumberCompare;
import gnu.math.IntNum;

import javax.swing.JComboBox;

public class sortedcombobox
  extends JComboBox
{
  @Override
  public void addItem(Object txt)
  {
    int n = getModel().getSize();
    IntNum i = combobox.FIRST_INDEX;
    // find the first entry not sorting before txt, case-insensitively
    while (true)
    {
      if (NumberCompare.$Gr$Eq(i, Integer.valueOf(n)))
      {
        super.addItem(txt);
        return;
      }
      if (txt.toString().compareToIgnoreCase(getItemAt(i.intValue()).toString()) <= 0) {
        break;
      }
      i = IntNum.add(i, 1);
    }
    insertItemAt(txt, i.intValue());
  }
}
