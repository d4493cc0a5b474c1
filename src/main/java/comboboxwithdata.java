import gnu.mapping.Values;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A combo box whose entries each carry a datum, kept in a vector index-aligned with the model.
 */
public class comboboxwithdata extends JComboBox
{
  public Vector user$Mndata$Mnlist = new Vector();

  /**
   * The datum goes in first: adding the first entry selects it, and a listener may ask for its
   * data.
   */
  public void addItem(Object item, Object data)
  {
    user$Mndata$Mnlist.add(data);
    super.addItem(item);
  }

  public Object insertItemAt(Object item, Object data, int index)
  {
    user$Mndata$Mnlist.insertElementAt(data, index);
    super.insertItemAt(item, index);
    return Values.empty;
  }

  /**
   * #f when nothing is selected.
   */
  public Object getSelectedData()
  {
    int index = getSelectedIndex();
    return index < 0 ? Boolean.FALSE : user$Mndata$Mnlist.elementAt(index);
  }

  public Object getDataAt(int index)
  {
    return user$Mndata$Mnlist.elementAt(index);
  }

  public Object setSelectedData(Object data)
  {
    setSelectedIndex(user$Mndata$Mnlist.indexOf(data));
    return Values.empty;
  }

  public Object clear()
  {
    user$Mndata$Mnlist.clear();
    removeAllItems();
    return Values.empty;
  }
}
