import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Paints each row of a mylistbox in its colour, and greys out its disabled rows.
 */
public class colourCellRenderer extends DefaultListCellRenderer
{
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    mylistbox box = (mylistbox) list;
    Object colour = box.getListElementColour(index);
    if (colour instanceof Color && !isSelected)
      setBackground((Color) colour);
    setEnabled(box.getListElementEnabled(index));
    return this;
  }
}
