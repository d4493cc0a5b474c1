/*
 * A list selection model that holds an enabled flag for each row and never selects a row whose
 * flag is false. Its flags must be added, inserted and removed in step with the list's rows.
 */
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;

/**
 * A list selection model with an enabled flag per row: a disabled row is never selected.
 */
public class disableLSM extends DefaultListSelectionModel
{
  /**
   * Holds one Boolean per row, at the same index as that row. A row with no entry here can never
   * be selected.
   */
  public Vector enabled$Mnlist = new Vector();

  public void addElement(boolean enabled)
  {
    enabled$Mnlist.add(enabled);
  }

  public void insertElementAt(boolean enabled, int index)
  {
    enabled$Mnlist.insertElementAt(enabled, index);
  }

  public void removeElementAt(int index)
  {
    enabled$Mnlist.removeElementAt(index);
  }

  public void clear()
  {
    enabled$Mnlist.clear();
    clearSelection();
  }

  public boolean getElementEnabled(int index)
  {
    // Boolean.TRUE.equals also yields false for a missing or non-Boolean entry, so such a row
    // counts as disabled.
    return Boolean.TRUE.equals(enabled$Mnlist.elementAt(index));
  }

  public void setElementEnabled(int index, boolean enabled)
  {
    enabled$Mnlist.setElementAt(enabled, index);
    if (!enabled)
      removeSelectionInterval(index, index);
  }

  /**
   * Replacing the selection goes through the filtered addSelectionInterval below, so disabled rows
   * stay unselected here too.
   */
  public void setSelectionInterval(int index0, int index1)
  {
    clearSelection();
    addSelectionInterval(index0, index1);
  }

  /**
   * Selects the enabled rows between the two indices.
   */
  public void addSelectionInterval(int index0, int index1)
  {
    // The range may be given in either order. For example, with flags true, false, true, a call
    // with (2, 0) selects rows 0 and 2 only.
    for (int i = Math.min(index0, index1); i <= Math.max(index0, index1); i++)
      if (i >= 0 && i < enabled$Mnlist.size() && getElementEnabled(i))
        super.addSelectionInterval(i, i);
  }
}
