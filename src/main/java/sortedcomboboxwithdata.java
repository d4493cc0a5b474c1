/*
 * Uses the same case-insensitive ordered insertion as sortedcombobox, but passes the associated
 * data along to comboboxwithdata's addItem or insertItemAt.
 */
import gnu.kawa.functions.NumberCompare;
import gnu.math.IntNum;

public class sortedcomboboxwithdata
  extends comboboxwithdata
{
  @Override
  public void addItem(Object txt, Object data)
  {
    int n = getModel().getSize();
    IntNum i = combobox.FIRST_INDEX;
    // find the first entry not sorting before txt, case-insensitively
    while (true)
    {
      if (NumberCompare.$Gr$Eq(i, Integer.valueOf(n)))
      {
        super.addItem(txt, data);
        return;
      }
      if (txt.toString().compareToIgnoreCase(getItemAt(i.intValue()).toString()) <= 0) {
        break;
      }
      i = IntNum.add(i, 1);
    }
    insertItemAt(txt, data, i.intValue());
  }
}
