/*
 * A Swing list box that keeps three per-row stores in step with its display model: a vector of
 * user data, a vector of cell colours, and enabled flags held in the disableLSM selection model.
 * Each add, insert, remove and clear updates all of them at the same index, so row n of the model
 * matches entry n of each store. Empty results come back as LList.Empty or Values.empty, and
 * colour or enabled changes repaint the whole list.
 */
import gnu.lists.LList;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Color;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionListener;

public class mylistbox extends JList 
{
  public DefaultListModel listModel;
  public disableLSM selectionModel;

  public Vector user$Mndata$Mnlist = new Vector();
  public Vector cell$Mncolour$Mnlist = new Vector();

  public  ListCellRenderer cell$Mnrenderer;

  public mylistbox()
  {
    super();
    //sets up the three vectors holding the data, colours and flags
    selectionModel = new disableLSM();
    listModel = new DefaultListModel();
    // The renderer is kept in a field so the second setCellRenderer call, after the models are
    // installed, reuses the same instance.
    setCellRenderer(cell$Mnrenderer = new colourCellRenderer());
    setModel(listModel);
    setSelectionModel(selectionModel);
    setCellRenderer(cell$Mnrenderer);
  }

  public void addElement(String the_element, Object the_datum)
  {
    // Every new row starts with Boolean.FALSE as its colour, the same value clearListElementColour
    // writes back.
    cell$Mncolour$Mnlist.add(Boolean.FALSE);
    user$Mndata$Mnlist.add(the_datum);
    selectionModel.addElement(true);
    listModel.addElement(the_element);
  }

  public void insertElementAt(String the_element, Object the_datum, Object the_index)
  {
    //the index arrives as an Object, possibly a promise, and must force to a Number
    Object the_forced = Promise.force(the_index);
    int the_n;
    try
    {
      // A forced value that is not a Number is reported as a WrongType for argument 2. An index
      // above the current size makes the colour vector's add throw first, so no store is changed.
      the_n = ((Number) the_forced).intValue();
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "java.util.Vector.add(int,java.lang.Object)", 2, the_forced);
    }

    cell$Mncolour$Mnlist.add(the_n, Boolean.FALSE);
    user$Mndata$Mnlist.add(the_n, the_datum);
    selectionModel.insertElementAt(true, the_n);
    listModel.insertElementAt(the_element, the_n);
  }

  public void removeElement(String the_element)
  {
    // The index is found before removal because the model forgets it afterwards. With duplicate
    // labels, only the first match and its data, colour and flag go.
    int the_index = listModel.indexOf(the_element);
    if (the_index < 0)
      return;
    listModel.removeElement(the_element);
    selectionModel.removeElementAt(the_index);
    cell$Mncolour$Mnlist.removeElementAt(the_index);
    user$Mndata$Mnlist.removeElementAt(the_index);
  }

  public void addListener(ListSelectionListener the_listener)
  {
    addListSelectionListener(the_listener);
  }
 
  public int getListSelectedIndex()
  {
    return getSelectedIndex();
  }

  public String getListSelectedValue()
  {
    String xx = (String) Promise.force(getSelectedValue(),String.class);
    return xx;
  }

  public Object getListSelectedData()
  {
    int the_selected_index = getListSelectedIndex();
    // getSelectedIndex gives -1 when nothing is selected, which yields LList.Empty.
    return (the_selected_index > -1 ? 
              user$Mndata$Mnlist.elementAt(the_selected_index) :
              LList.Empty);
  }

  public Object getListDataAtIndex(int the_index)
  {
    // An index at or past the size, such as 3 in a three-row list, returns LList.Empty.
    return (the_index < user$Mndata$Mnlist.size() ?
             user$Mndata$Mnlist.elementAt(the_index) : 
             LList.Empty);
  }

  public Object setListVisibleIndex(int the_index)
  {
    ensureIndexIsVisible(the_index);
    return Values.empty;
  }

  public int getListFirstVisibleIndex()
  {
    return getFirstVisibleIndex();
  }

  public int getListLastVisibleIndex()
  {
    return getLastVisibleIndex();
  }

  public Object setListSelectedIndex(int the_index)
  {
    setSelectedIndex(the_index);
    return Values.empty;
  }

  public Object setListSelectedValue(String the_str, boolean the_scroll)
  {
     setSelectedValue(the_str, the_scroll);
     return  Values.empty;
  }

  public Object setListClear()
  {
    listModel.clear();
    selectionModel.clear();
    cell$Mncolour$Mnlist.clear();
    user$Mndata$Mnlist.clear();
    return  Values.empty;
  }

  public int getListSize()
  {
    // The size comes from the data vector, which equals the model size while the stores stay in
    // step.
    return user$Mndata$Mnlist.size();
  }

  public boolean getListElementEnabled(int the_index)
  {
    return selectionModel.getElementEnabled(the_index);
  }

  public Object setListElementEnabled(int the_index,boolean the_flag)
  {
    selectionModel.setElementEnabled(the_index, the_flag);
    repaint(getBounds());
    return Values.empty;
  }

  public Object getListElementColour(int the_index)
  {
    // The result is either a Color set earlier or Boolean.FALSE.
    return (cell$Mncolour$Mnlist.elementAt(the_index));
  }

  public Object setListElementColour(int the_index, Color the_colour)
  {
    // An index at or past the size is ignored, with the same Values.empty result.
    if (the_index < cell$Mncolour$Mnlist.size())
    {
      cell$Mncolour$Mnlist.setElementAt(the_colour, the_index);
      repaint(getBounds());
      return Values.empty;
    }
    return Values.empty;
  }

  public Object clearListElementColour(int the_index)
  {
    /*clear the colour by indexing back into the vector of 
      colours and setElementAt to false
    */
    if (the_index < cell$Mncolour$Mnlist.size())
      {
        cell$Mncolour$Mnlist.setElementAt(Boolean.FALSE, the_index);
        repaint(getBounds());
        return Values.empty;
      }
    return Values.empty;
  }
}
