/*
 * Wraps AWT and Swing component operations as procedures of a Kawa Scheme module: adding and
 * removing children, sizing, locating, focusing, aligning and styling components. The static
 * initializer creates the single module instance and one ModuleMethod per procedure, each tagged
 * with a selector number from 1 to 38. Calls arrive through the match and apply methods. These
 * switch on that selector, force any promise arguments, check or convert the argument types, and
 * then call the matching static helper. run fills the three shared border fields. addComponent and
 * the alignment setters read the shared symbol constants to choose layout constraints.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.IsEqual;
import gnu.lists.Consumer;
import gnu.lists.FVector;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.border.Border;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.ports;

/**
 * Serves two roles. It is the module body that is run once to set the shared borders, and it is
 * the dispatcher for every ModuleMethod created in the static initializer.
 */
public class component extends ModuleBody implements Runnable, RunnableModule
{

    
  /**
   * Module body: assigns the three public border fields. They stay null until this runs, so any
   * code that reads black$Mnborder or the bevel borders must come after the module has been run.
   */
  public final void run (CallContext $ctx)
  {
    Consumer $result = $ctx.consumer;
    component.black$Mnborder = BorderFactory.createLineBorder(Color.black);
    component.bevel$Mnin$Mnborder = BorderFactory.createLoweredBevelBorder();
    component.bevel$Mnout$Mnborder = BorderFactory.createRaisedBevelBorder();
  }

  // The optional extra argument selects the layout constraint: a border or box symbol, or a number.
  public static Object addComponent$V(Container parentComponent, Component comp, Object[] argsArray)
  {
    LList args;
    Object align;
    Object x$Mnmap$Mnlayout$Mnconstraint;
    // Turns the varargs array into a Scheme list so the optional alignment can be tested with
    // isPair. An empty array gives the empty list and takes the plain add branch below.
    args = LList.makeList(argsArray, 0);
        Object result;
    // Only the first extra argument is examined; any further extra arguments are ignored.
    if (lists.isPair(args))
        {
          Object arg0 = args;
          Pair p;
    // A failed cast is reported as a WrongType for argument 1 of car, the same error Scheme gives
    // for taking the car of a non-pair.
    try {
      p = (Pair) (Object) arg0;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "car", 1, arg0);
    }
          align = lists.car(p);
          // The test is object identity, so align matches only if it is the very symbol held in
          // one of the constants. A string such as "border-north", or a symbol that is not that
          // same object, falls through to the later branches.
          if (align == component.borderNorthSym)
            x$Mnmap$Mnlayout$Mnconstraint = BorderLayout.NORTH;
          else if (align == component.borderSouthSym)
            x$Mnmap$Mnlayout$Mnconstraint = BorderLayout.SOUTH;
          else if (align == component.borderEastSym)
            x$Mnmap$Mnlayout$Mnconstraint = BorderLayout.EAST;
          else if (align == component.borderWestSym)
            x$Mnmap$Mnlayout$Mnconstraint = BorderLayout.WEST;
          else if (align == component.borderCenterSym)
            x$Mnmap$Mnlayout$Mnconstraint = BorderLayout.CENTER;
          else if (align == component.boxVerticalSym)
            x$Mnmap$Mnlayout$Mnconstraint = BoxLayout.Y_AXIS;
          else if (align == component.boxHorizontalSym)
            x$Mnmap$Mnlayout$Mnconstraint = BoxLayout.X_AXIS;
          else if (numbers.isNumber(align))
                {
                  // A numeric alignment is echoed to standard output and then passed through
                  // unchanged as the constraint object. For example, 2 becomes the constraint 2.
                  ports.display("add component number given ");
                  ports.display(align);
                  ports.newline();
                  x$Mnmap$Mnlayout$Mnconstraint = align;
                }
          else  
                {
                  // Any other value is reported on standard output, and the constraint becomes the
                  // empty Values object.
                  ports.display("add-component: unknown alignment");
                  ports.newline();
                  x$Mnmap$Mnlayout$Mnconstraint = Values.empty;
                }
          // Border symbols arrive here as the BorderLayout name strings. Box symbols arrive as the
          // BoxLayout axis int, boxed to an Integer.
          parentComponent.add(comp, x$Mnmap$Mnlayout$Mnconstraint);
          // The constraint form yields no value. The plain branch below instead returns whatever
          // Container.add(Component) returns, which is the component just added.
          result = Values.empty;
        }
    else  
        {
          result = parentComponent.add(comp);
        }
        return result;
  }

  // Adds every Component among the arguments; other items yield an empty value in the result list.
  public static LList addComponents$V (Container containerComponent, Object[] argsArray)
  {
    // Walks the arguments as a Scheme list and conses one result per item onto result, so the
    // results build up in reverse. A single reverse at the end puts them back in argument order.
    LList args = LList.makeList(argsArray, 0);
    Object arg0 = args;
    Object result = LList.Empty;
    for (;;)
      {
        if (arg0 != LList.Empty)
          {
            // Each list cell is forced in case the tail is a promise. A tail that is not a pair
            // raises WrongType instead of ending the loop.
            Object forced = Promise.force(arg0, Pair.class);
            Pair p;
      try {
        p = (Pair) forced;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "arg0", -2, forced);
      }
            arg0 = p.getCdr();
            Object currentItem = p.getCar();
            Object x;
            // The instanceof test runs on the raw item, before any forcing. Only items that
            // already are Components get added; every other item, including a promise, contributes
            // an empty value.
            if (currentItem instanceof Component)
              {
                forced = Promise.force(currentItem, Component.class);
                Component comp;
        try {
          comp = (Component) forced;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-component", 1, forced);
        }
                // Calls addComponent with no alignment, so each component is added through
                // Container.add(Component) and ends up after the earlier ones.
                x = addComponent$V(containerComponent, comp, new Object[0]);
              }
            else  
                x = Values.empty;
            result = Pair.make(x, result);
          }
        else  
            break;
      }
    // Example: for items c1, "x", c2, the list accumulated is (c2, empty, c1). Reversing it
    // returns c1, an empty value and c2, because add returns the component it added.
    return LList.reverseInPlace(result);
  }

  public static void removeComponent (Container parentComponent, Component comp)
  {
    // Only removes the child. No revalidate or repaint happens here; componentRevalidate does that
    // separately.
    parentComponent.remove(comp);
  }

  public static void setComponentSize (Component comp, int width, int height)
  {
    // Sets the current size directly. A layout manager on the parent may later replace it, unlike
    // the preferred, minimum and maximum hints set below.
    comp.setSize(width, height);
  }

  public static void setComponentPreferredSize (Component comp,
                                                int width, int height)
  {
    // Each call builds a fresh Dimension, so the component never holds a size object the caller
    // also holds.
    comp.setPreferredSize(new Dimension(width, height));
  }

  public static void setComponentMinimumSize (Component comp, int width,
                                              int height)
  {
    comp.setMinimumSize(new Dimension(width, height));
  }

  public static void setComponentMaximumSize (Component comp, int width,
                                              int height)
  {
    comp.setMaximumSize(new Dimension(width, height));
  }

  public static void setComponentNonResizableSize (Component comp, int width,
                                                   int height)
  {
    // Sets minimum, maximum and preferred to the same width and height, so a layout manager that
    // honours these hints can neither stretch nor shrink the component. Example: 200 and 40 make
    // all three 200x40.
    component.setComponentMinimumSize(comp, width, height);
    component.setComponentMaximumSize(comp, width, height);
    component.setComponentPreferredSize(comp, width, height);
  }

  // Clears all size constraints, then fixes the component at its natural preferred size.
  public static void packComponent (Component comp)
  {
    Dimension size;

    // Nulling all three hints first makes getPreferredSize compute the natural size from the
    // component's UI or layout, instead of returning a value set earlier.
    comp.setPreferredSize(null);
    comp.setMinimumSize(null);
    comp.setMaximumSize(null);
    // Example: a label whose text needs 120x18 gets minimum, maximum and preferred all fixed at
    // 120x18. The double width and height are truncated to int.
    size = component.getComponentPreferredSize(comp);
    component.setComponentNonResizableSize(comp, (int) size.getWidth(),
                                           (int) size.getHeight());
  }

  public static Dimension getComponentPreferredSize (Component comp)
  {
    // Reports the explicit preferred size if one was set, and otherwise the size computed by the
    // component.
    return comp.getPreferredSize();
  }

  // Measures the natural preferred width, restoring the previous size constraints afterwards.
  public static double getPreferredWidth (Component comp)
  {
    // Saves the three current hints before clearing them. Clearing is needed to obtain the
    // computed size, but the component must not be left altered.
    Dimension oldPref = getComponentPreferredSize(comp);
    Dimension oldMin = getComponentMinimumSize(comp);
    Dimension oldMax = getComponentMaximumSize(comp);
    comp.setPreferredSize(null);
    comp.setMinimumSize(null);
    comp.setMaximumSize(null);
    // Measured with all hints null, so this is the natural width even if a fixed preferred size
    // was set earlier.
    Dimension size = getComponentPreferredSize(comp);
    // Restores all three saved hints. Only the width of the measured size is returned; the height
    // is discarded.
    comp.setPreferredSize(oldPref);
    comp.setMinimumSize(oldMin);
    comp.setMaximumSize(oldMax);
    return size.getWidth();
  }

  /**
   * Package-private and without a ModuleMethod, so it can be reached only from Java, for example
   * from the two preferred-size measurements.
   */
  static Dimension getComponentMinimumSize (Component comp)
  {
    return comp.getMinimumSize();
  }

  static Dimension getComponentMaximumSize (Component comp)
  {
    return comp.getMaximumSize();
  }

  // Measures the natural preferred height, restoring the previous size constraints afterwards.
  public static double getPreferredHeight (Component comp)
  {
    // Uses the same save, clear, measure and restore sequence as getPreferredWidth and returns the
    // height instead. The restore must stay after the measurement so callers see their hints
    // unchanged.
    Dimension oldPref = getComponentPreferredSize(comp);
    Dimension oldMin = getComponentMinimumSize(comp);
    Dimension oldMax = getComponentMaximumSize(comp);
    comp.setPreferredSize(null);
    comp.setMinimumSize(null);
    comp.setMaximumSize(null);
    Dimension size = getComponentPreferredSize(comp);
    comp.setPreferredSize(oldPref);
    comp.setMinimumSize(oldMin);
    comp.setMaximumSize(oldMax);
    return size.getHeight();
  }

  public static void setOpaque (JComponent comp, Object flag)
  {
    // Forces a lazy argument first, then applies Scheme truthiness. Only Boolean.FALSE turns
    // opacity off; any other value, including 0 or the empty list, turns it on.
    Object forced = Promise.force(flag);
    boolean opaque;
    try {
      opaque = forced != Boolean.FALSE;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,
                          "javax.swing.JComponent.setOpaque(boolean)", 2, forced);
    }
    comp.setOpaque(opaque);
  }

  public static void setBorder (JComponent comp, Object border)
  {
    // The argument is forced and cast. Anything that is not a Border, such as a symbol, raises
    // WrongType naming argument 2 of JComponent.setBorder.
    Object forced = Promise.force(border, Border.class);
    Border border2;
    try {
      border2 = (Border) forced;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,
                          "javax.swing.JComponent.setBorder(javax.swing.border.Border)", 2, forced);
    }
    comp.setBorder(border2);
  }

  public static void setBackgroundColor (JComponent comp, Color color)
  {
    comp.setBackground(color);
  }

  public static Color getBackgroundColor (JComponent comp)
  {
    return comp.getBackground();
  }

  public static Object getComponentSize (Component comp)
  {
    // getSize(null) allocates a new Dimension. Width and height are returned as two separate
    // Scheme values rather than a list, both as doubles. For example, a 300x200 component yields
    // 300.0 and 200.0.
    Dimension size = comp.getSize(null);
    return misc.values(new Object[] { size.getWidth(), size.getHeight() });
  }

  public static int getWidth (Component comp)
  {
    return comp.getWidth();
  }

  public static int getHeight (Component comp)
  {
    return comp.getHeight();
  }

  public static void setComponentVisible (Component comp, boolean inFlag)
  {
    comp.setVisible(inFlag);
  }

  public static boolean getComponentVisible (Component comp)
  {
    return comp.isVisible();
  }

  public static void setComponentEnabled (JComponent inItem, Object enable)
  {
    // Uses the same truthiness as setOpaque: every value except Boolean.FALSE enables the
    // component.
    Object forced = Promise.force(enable);
    boolean enable2;
    try {
      enable2 = forced != Boolean.FALSE;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,
                          "javax.swing.JComponent.setEnabled(boolean)", 2, forced);
    }
    inItem.setEnabled(enable2);
  }

  public static boolean isComponentEnabled (JComponent comp)
  {
    return comp.isEnabled();
  }

  public static void setLocation (Component comp, Object locX, Object locY)
  {
    // Each coordinate is forced and must be a Number. intValue drops any fraction, so 10.7 places
    // the component at 10. A non-number raises WrongType naming argument position 2 or 3 of
    // setLocation.
    Object forced = Promise.force(locX);
    int locX2;
    try {
      locX2 = ((Number) forced).intValue();
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,
                          "java.awt.Component.setLocation(int,int)", 2, forced);
    }
    forced = Promise.force(locY);
    int locY2;
    try {
      locY2 = ((Number) forced).intValue();
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,
                          "java.awt.Component.setLocation(int,int)", 3, forced);
    }
    comp.setLocation(locX2, locY2);
  }

  public static Rectangle getBounds (Component comp)
  {
    return comp.getBounds();
  }

  public static void requestFocus (Component comp)
  {
    // Gives no result. requestFocusInWindow below does report whether the request was accepted,
    // and apply1 returns that to Scheme as Boolean.TRUE or Boolean.FALSE.
    comp.requestFocus();
  }

  public static boolean requestFocusInWindow (Component comp)
  {
    return comp.requestFocusInWindow();
  }

  public static void transferFocus (Component comp)
  {
    // Moves focus to the component that follows comp in the focus traversal order.
    comp.transferFocus();
  }

  public static void removeSelfFromParent (Object comp)
  {
    // The argument is forced and cast twice: first as a JComponent so getParent can take it, then
    // as a Component for the removal. A plain AWT Component that is not a JComponent fails the
    // first cast.
    Object forced = Promise.force(comp, JComponent.class);
    JComponent comp2;
    try {
      comp2 = (JComponent) forced;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "get-parent", 0, forced);
    }
    Container parent = getParent(comp2);
    forced = Promise.force(comp, Component.class);
    Component comp3;
    try {
      comp3 = (Component) forced;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "remove-component", 1, forced);
    }
    removeComponent(parent, comp3);
  }

  public static Container getParent (JComponent comp)
  {
    // Returns the AWT Container parent. That parent can be any Container, not only a JComponent.
    return comp.getParent();
  }

  public static Object getParentRecurse (JComponent comp, int recurseLevel)
  {
    // Steps up recurseLevel parents; a level of zero or below returns comp itself. Every parent
    // visited is cast to JComponent. Example: level 2 on a button inside a panel inside an outer
    // panel returns the outer panel.
    while (recurseLevel > 0)
      {
        comp = (JComponent) getParent(comp);
        recurseLevel--;
      }
    return comp;
  }

  public static FVector getLocationOnScreen (Component comp)
  {
    // The component must be showing on screen. The result is a two-element vector of doubles, x
    // then y, in screen coordinates.
    Point p = comp.getLocationOnScreen();
    return FVector.make(new Object[] { p.getX(), p.getY() });
  }

  public static Point getComponentLocation (Component comp)
  {
    // Passing a fresh Point lets getLocation fill it in and return it. The location is in the
    // parent's coordinate space.
    return comp.getLocation(new Point(0, 0));
  }

  public static void setAlignX (JComponent comp, Object xalign)
  {
    // Compares with IsEqual (Scheme equal?), unlike the identity test in addComponent. left maps
    // to 0.0, center to 0.5 and right to 1.0; any other value leaves the alignment unchanged.
    if (IsEqual.apply(xalign, leftSym))
      comp.setAlignmentX(Component.LEFT_ALIGNMENT);
    else if (IsEqual.apply(xalign, centerSym))
        comp.setAlignmentX(Component.CENTER_ALIGNMENT);
    else if (IsEqual.apply(xalign, rightSym))
        comp.setAlignmentX(Component.RIGHT_ALIGNMENT);
  }

  public static void setAlignY (JComponent comp, Object yalign)
  {
    // Follows the same rule on the vertical axis: top, center and bottom map to 0.0, 0.5 and 1.0,
    // and any other value is ignored.
    if (IsEqual.apply(yalign, topSym))
      comp.setAlignmentY(Component.TOP_ALIGNMENT);
    else if (IsEqual.apply(yalign, centerSym))
        comp.setAlignmentY(Component.CENTER_ALIGNMENT);
    else if (IsEqual.apply(yalign, bottomSym))
        comp.setAlignmentY(Component.BOTTOM_ALIGNMENT);
  }

  public static void componentUpdate (Component comp)
  {
    // Paints at once through the graphics context from getGraphics rather than queuing a repaint.
    // getGraphics yields null when the component is not displayable.
    Graphics g = comp.getGraphics();
    comp.update(g);
  }

  public static void componentRevalidate (JComponent comp)
  {
    // Marks comp invalid and queues validation of its validate root. This is how layout changes
    // from the add and remove helpers here get laid out again.
    comp.revalidate();
  }

  public static JRootPane getComponentRootPane (JComponent comp)
  {
    // Returns the JRootPane ancestor, or null when comp is not inside one.
    return comp.getRootPane();
  }

  public component()
  {
    // Registers each new instance with ModuleInfo. The static initializer creates the one instance
    // that every ModuleMethod below points to.
    ModuleInfo.register(this);
  }

  /**
   * Shared borders assigned by run. They are public and non-final, and they stay null until the
   * module body has run.
   */
  public static Border black$Mnborder;
  public static Border bevel$Mnin$Mnborder;
  public static Border bevel$Mnout$Mnborder;
  /**
   * Layout constraint symbols recognised by addComponent, which compares against them by identity.
   */
  static final SimpleSymbol borderNorthSym = Symbol.valueOf("border-north");
  static final SimpleSymbol borderSouthSym = Symbol.valueOf("border-south");
  static final SimpleSymbol borderEastSym = Symbol.valueOf("border-east");
  static final SimpleSymbol borderWestSym = Symbol.valueOf("border-west");
  static final SimpleSymbol borderCenterSym = Symbol.valueOf("border-center");
  static final SimpleSymbol boxVerticalSym = Symbol.valueOf("box-vertical");
  static final SimpleSymbol boxHorizontalSym = Symbol.valueOf("box-horizontal");
  /**
   * Alignment symbols for setAlignX and setAlignY; centerSym serves both axes.
   */
  static final SimpleSymbol leftSym = Symbol.valueOf("left");
  static final SimpleSymbol centerSym = Symbol.valueOf("center");
  static final SimpleSymbol rightSym = Symbol.valueOf("right");
  static final SimpleSymbol topSym = Symbol.valueOf("top");
  static final SimpleSymbol bottomSym = Symbol.valueOf("bottom");
  /**
   * The single module instance; every ModuleMethod below dispatches into it.
   */
  public static component $instance;
  /**
   * Each symbol below is the Scheme name of the ModuleMethod declared right after it. That
   * method's selector number links it to one case in the match and apply methods.
   */
  static final SimpleSymbol addComponentSym = Symbol.valueOf("add-component");
  public static final ModuleMethod add$Mncomponent;
  static final SimpleSymbol addComponentsSym = Symbol.valueOf("add-components");
  public static final ModuleMethod add$Mncomponents;
  static final SimpleSymbol removeComponentSym = Symbol.valueOf("remove-component");
  public static final ModuleMethod remove$Mncomponent;
  static final SimpleSymbol setComponentSizeSym = Symbol.valueOf("set-component-size");
  public static final ModuleMethod set$Mncomponent$Mnsize;
  static final SimpleSymbol setComponentPreferredSizeSym = Symbol.valueOf("set-component-preferred-size");
  public static final ModuleMethod set$Mncomponent$Mnpreferred$Mnsize;
  static final SimpleSymbol setComponentMinimumSizeSym = Symbol.valueOf("set-component-minimum-size");
  public static final ModuleMethod set$Mncomponent$Mnminimum$Mnsize;
  static final SimpleSymbol setComponentMaximumSizeSym = Symbol.valueOf("set-component-maximum-size");
  public static final ModuleMethod set$Mncomponent$Mnmaximum$Mnsize;
  static final SimpleSymbol setComponentNonResizableSizeSym = Symbol.valueOf("set-component-non-resizable-size");
  public static final ModuleMethod set$Mncomponent$Mnnon$Mnresizable$Mnsize;
  static final SimpleSymbol packComponentSym = Symbol.valueOf("pack-component");
  public static final ModuleMethod pack$Mncomponent;
  static final SimpleSymbol getPreferredWidthSym = Symbol.valueOf("get-preferred-width");
  public static final ModuleMethod get$Mnpreferred$Mnwidth;
  static final SimpleSymbol getPreferredHeightSym = Symbol.valueOf("get-preferred-height");
  public static final ModuleMethod get$Mnpreferred$Mnheight;
  static final SimpleSymbol setOpaqueSym = Symbol.valueOf("set-opaque");
  public static final ModuleMethod set$Mnopaque;
  static final SimpleSymbol setBorderSym = Symbol.valueOf("set-border");
  public static final ModuleMethod set$Mnborder;
  static final SimpleSymbol setBackgroundColorSym = Symbol.valueOf("set-background-color");
  public static final ModuleMethod set$Mnbackground$Mncolor;
  static final SimpleSymbol getBackgroundColorSym = Symbol.valueOf("get-background-color");
  public static final ModuleMethod get$Mnbackground$Mncolor;
  static final SimpleSymbol getComponentSizeSym = Symbol.valueOf("get-component-size");
  public static final ModuleMethod get$Mncomponent$Mnsize;
  static final SimpleSymbol getComponentPreferredSizeSym = Symbol.valueOf("get-component-preferred-size");
  public static final ModuleMethod get$Mncomponent$Mnpreferred$Mnsize;
  static final SimpleSymbol getWidthSym = Symbol.valueOf("get-width");
  public static final ModuleMethod get$Mnwidth;
  static final SimpleSymbol getHeightSym = Symbol.valueOf("get-height");
  public static final ModuleMethod get$Mnheight;
  static final SimpleSymbol setComponentVisibleSym = Symbol.valueOf("set-component-visible");
  public static final ModuleMethod set$Mncomponent$Mnvisible;
  static final SimpleSymbol getComponentVisibleSym = Symbol.valueOf("get-component-visible");
  public static final ModuleMethod get$Mncomponent$Mnvisible;
  static final SimpleSymbol setComponentEnabledSym = Symbol.valueOf("set-component-enabled");
  public static final ModuleMethod set$Mncomponent$Mnenabled;
  static final SimpleSymbol componentEnabledQSym = Symbol.valueOf("component-enabled?");
  public static final ModuleMethod component$Mnenabled$Qu;
  static final SimpleSymbol setLocationSym = Symbol.valueOf("set-location");
  public static final ModuleMethod set$Mnlocation;
  static final SimpleSymbol getBoundsSym = Symbol.valueOf("get-bounds");
  public static final ModuleMethod get$Mnbounds;
  static final SimpleSymbol requestFocusSym = Symbol.valueOf("request-focus");
  public static final ModuleMethod request$Mnfocus;
  static final SimpleSymbol requestFocusInWindowSym = Symbol.valueOf("request-focus-in-window");
  public static final ModuleMethod request$Mnfocus$Mnin$Mnwindow;
  static final SimpleSymbol transferFocusSym = Symbol.valueOf("transfer-focus");
  public static final ModuleMethod transfer$Mnfocus;
  static final SimpleSymbol removeSelfFromParentSym = Symbol.valueOf("remove-self-from-parent");
  public static final ModuleMethod remove$Mnself$Mnfrom$Mnparent;
  static final SimpleSymbol getParentSym = Symbol.valueOf("get-parent");
  public static final ModuleMethod get$Mnparent;
  static final SimpleSymbol getParentRecurseSym = Symbol.valueOf("get-parent-recurse");
  public static final ModuleMethod get$Mnparent$Mnrecurse;
  static final SimpleSymbol getLocationOnScreenSym = Symbol.valueOf("get-location-on-screen");
  public static final ModuleMethod get$Mnlocation$Mnon$Mnscreen;
  static final SimpleSymbol getComponentLocationSym = Symbol.valueOf("get-component-location");
  public static final ModuleMethod get$Mncomponent$Mnlocation;
  static final SimpleSymbol setAlignXSym = Symbol.valueOf("set-align-x");
  public static final ModuleMethod set$Mnalign$Mnx;
  static final SimpleSymbol setAlignYSym = Symbol.valueOf("set-align-y");
  public static final ModuleMethod set$Mnalign$Mny;
  static final SimpleSymbol componentUpdateSym = Symbol.valueOf("component-update");
  public static final ModuleMethod component$Mnupdate;
  static final SimpleSymbol componentRevalidateSym = Symbol.valueOf("component-revalidate");
  public static final ModuleMethod component$Mnrevalidate;
  static final SimpleSymbol getComponentRootPaneSym = Symbol.valueOf("get-component-root-pane");
  public static final ModuleMethod get$Mncomponent$Mnroot$Mnpane;

  static
  {
    // Creates the instance before any ModuleMethod, since each constructor call below takes it as
    // its module. Selectors 1 through 38 must stay in step with the switch cases in match1 to
    // matchN and apply1 to applyN. Methods with the same argument shape share the same last
    // constructor value; for example, all five size setters use 12291.
    $instance = new component();
    component $instance = component.$instance;
    // Selectors 1 and 2 take a variable number of arguments. They are the only two that matchN and
    // applyN handle.
    add$Mncomponent = new ModuleMethod($instance, 1,
                                       component.addComponentSym, -4094);
    add$Mncomponents = new ModuleMethod($instance, 2,
                                        component.addComponentsSym, -4095);
    // Methods built with this value take two arguments and are checked in match2 and run in
    // apply2.
    remove$Mncomponent = new ModuleMethod($instance, 3,
                                          component.removeComponentSym,
                                          8194);
    // Methods built with this value take three arguments: selectors 4 to 8 and 24, which go
    // through match3 and apply3.
    set$Mncomponent$Mnsize = new ModuleMethod($instance, 4,
                                              component.setComponentSizeSym,
                                              12291);
    set$Mncomponent$Mnpreferred$Mnsize = new ModuleMethod($instance, 5,
                                                          component.setComponentPreferredSizeSym,
                                                          12291);
    set$Mncomponent$Mnminimum$Mnsize = new ModuleMethod($instance, 6,
                                                        component.setComponentMinimumSizeSym,
                                                        12291);
    set$Mncomponent$Mnmaximum$Mnsize = new ModuleMethod($instance, 7,
                                                        component.setComponentMaximumSizeSym,
                                                        12291);
    set$Mncomponent$Mnnon$Mnresizable$Mnsize = new ModuleMethod($instance, 8,
                                                                component.setComponentNonResizableSizeSym,
                                                                12291);
    // Methods built with this value take one argument and go through match1 and apply1.
    pack$Mncomponent = new ModuleMethod($instance, 9,
                                        component.packComponentSym,
                                        4097);
    get$Mnpreferred$Mnwidth = new ModuleMethod($instance, 10,
                                               component.getPreferredWidthSym,
                                               4097);
    get$Mnpreferred$Mnheight = new ModuleMethod($instance, 11,
                                                component.getPreferredHeightSym,
                                                4097);
    set$Mnopaque = new ModuleMethod($instance, 12,
                                    component.setOpaqueSym, 8194);
    set$Mnborder = new ModuleMethod($instance, 13,
                                    component.setBorderSym, 8194);
    set$Mnbackground$Mncolor = new ModuleMethod($instance, 14,
                                                component.setBackgroundColorSym,
                                                8194);
    get$Mnbackground$Mncolor = new ModuleMethod($instance, 15,
                                                component.getBackgroundColorSym,
                                                4097);
    get$Mncomponent$Mnsize = new ModuleMethod($instance, 16,
                                              component.getComponentSizeSym,
                                              4097);
    get$Mncomponent$Mnpreferred$Mnsize = new ModuleMethod($instance, 17,
                                                          component.getComponentPreferredSizeSym,
                                                          4097);
    get$Mnwidth = new ModuleMethod($instance, 18,
                                   component.getWidthSym, 4097);
    get$Mnheight = new ModuleMethod($instance, 19,
                                    component.getHeightSym, 4097);
    set$Mncomponent$Mnvisible = new ModuleMethod($instance, 20,
                                                 component.setComponentVisibleSym,
                                                 8194);
    get$Mncomponent$Mnvisible = new ModuleMethod($instance, 21,
                                                 component.getComponentVisibleSym,
                                                 4097);
    set$Mncomponent$Mnenabled = new ModuleMethod($instance, 22,
                                                 component.setComponentEnabledSym,
                                                 8194);
    component$Mnenabled$Qu = new ModuleMethod($instance, 23,
                                              component.componentEnabledQSym,
                                              4097);
    set$Mnlocation = new ModuleMethod($instance, 24,
                                      component.setLocationSym,
                                      12291);
    get$Mnbounds = new ModuleMethod($instance, 25,
                                    component.getBoundsSym, 4097);
    request$Mnfocus = new ModuleMethod($instance, 26,
                                       component.requestFocusSym,
                                       4097);
    request$Mnfocus$Mnin$Mnwindow = new ModuleMethod($instance, 27,
                                                     component.requestFocusInWindowSym,
                                                     4097);
    transfer$Mnfocus = new ModuleMethod($instance, 28,
                                        component.transferFocusSym,
                                        4097);
    remove$Mnself$Mnfrom$Mnparent = new ModuleMethod($instance, 29,
                                                     component.removeSelfFromParentSym,
                                                     4097);
    get$Mnparent = new ModuleMethod($instance, 30,
                                    component.getParentSym, 4097);
    get$Mnparent$Mnrecurse = new ModuleMethod($instance, 31,
                                              component.getParentRecurseSym,
                                              8194);
    get$Mnlocation$Mnon$Mnscreen = new ModuleMethod($instance, 32,
                                                    component.getLocationOnScreenSym,
                                                    4097);
    get$Mncomponent$Mnlocation = new ModuleMethod($instance, 33,
                                                  component.getComponentLocationSym,
                                                  4097);
    set$Mnalign$Mnx = new ModuleMethod($instance, 34,
                                       component.setAlignXSym, 8194);
    set$Mnalign$Mny = new ModuleMethod($instance, 35,
                                       component.setAlignYSym, 8194);
    component$Mnupdate = new ModuleMethod($instance, 36,
                                          component.componentUpdateSym,
                                          4097);
    component$Mnrevalidate = new ModuleMethod($instance, 37,
                                              component.componentRevalidateSym,
                                              4097);
    get$Mncomponent$Mnroot$Mnpane = new ModuleMethod($instance, 38,
                                                     component.getComponentRootPaneSym,
                                                     4097);
  }

  public int match1 (ModuleMethod moduleMethod, Object object,
                     CallContext callContext)
  {
    // Checks a one-argument call before it runs. The argument is forced toward the expected class,
    // and a nonzero code is returned if the result is not an instance of it. On success the
    // argument goes into value1, proc is set and pc is set to 1. Unlisted selectors fall back to
    // ModuleBody.
    switch (moduleMethod.selector)
      {
      case 9:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 10:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 11:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 15:
        object = Promise.force(object, JComponent.class);
        if (!(object instanceof JComponent))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 16:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 17:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 18:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 19:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 21:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 23:
        object = Promise.force(object, JComponent.class);
        if (!(object instanceof JComponent))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 25:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 26:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 27:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 28:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 29:
        // remove-self-from-parent is stored without forcing or checking, because
        // removeSelfFromParent does its own forcing and casting.
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 30:
        object = Promise.force(object, JComponent.class);
        if (!(object instanceof JComponent))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 32:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 33:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 36:
        object = Promise.force(object, Component.class);
        if (!(object instanceof Component))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 37:
        object = Promise.force(object, JComponent.class);
        if (!(object instanceof JComponent))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 38:
        object = Promise.force(object, JComponent.class);
        if (!(object instanceof JComponent))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, object, callContext);
      }
  }

  public int match2 (ModuleMethod moduleMethod, Object object1, Object object2,
                     CallContext callContext)
  {
    // Same contract as match1 but for two arguments. A rejected second argument returns a code one
    // greater than a rejected first argument, so the caller can tell which one failed.
    switch (moduleMethod.selector)
      {
      case 3:
        object1 = Promise.force(object1, Container.class);
        if (!(object1 instanceof Container))
          return -786431;
        callContext.value1 = object1;
        object2 = Promise.force(object2, Component.class);
        if (!(object2 instanceof Component))
          return -786430;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 12:
        object1 = Promise.force(object1, JComponent.class);
        if (!(object1 instanceof JComponent))
          return -786431;
        callContext.value1 = object1;
        // The set-opaque flag is stored unforced; setOpaque forces it later and applies
        // truthiness.
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 13:
        object1 = Promise.force(object1, JComponent.class);
        if (!(object1 instanceof JComponent))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 14:
        object1 = Promise.force(object1, JComponent.class);
        if (!(object1 instanceof JComponent))
          return -786431;
        callContext.value1 = object1;
        // Only remove-component and set-background-color check the second argument's class here.
        // The other two-argument cases accept any value and convert it later in apply2.
        object2 = Promise.force(object2, Color.class);
        if (!(object2 instanceof Color))
          return -786430;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 20:
        object1 = Promise.force(object1, Component.class);
        if (!(object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        // The visibility flag accepts any value, since apply2 converts it by truthiness. It is
        // forced here so that value2 holds the resolved object.
        object2 = Promise.force(object2);
        if (0 == 0)
          {
            callContext.value2 = object2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
          }
        return -786430;
      case 22:
        object1 = Promise.force(object1, JComponent.class);
        if (!(object1 instanceof JComponent))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 31:
        object1 = Promise.force(object1, JComponent.class);
        if (!(object1 instanceof JComponent))
          return -786431;
        callContext.value1 = object1;
        // The level is forced here, but its type is checked only when apply2 converts it to int.
        callContext.value2 = Promise.force(object2);
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 34:
        object1 = Promise.force(object1, JComponent.class);
        if (!(object1 instanceof JComponent))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 35:
        object1 = Promise.force(object1, JComponent.class);
        if (!(object1 instanceof JComponent))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      default:
        return super.match2(moduleMethod, object1, object2, callContext);
      }
  }

  public int match3 (ModuleMethod moduleMethod, Object object1, Object object2,
                     Object object3, CallContext callContext)
  {
    // Only the component is type-checked here. The width and height arguments are forced, and the
    // set-location coordinates are stored raw; apply3 and setLocation convert them to int later.
    switch (moduleMethod.selector)
      {
      case 4:
        object1 = Promise.force(object1, Component.class);
        if (!(object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = Promise.force(object2);
        callContext.value3 = Promise.force(object3);
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;
      case 5:
        object1 = Promise.force(object1, Component.class);
        if (!(object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = Promise.force(object2);
        callContext.value3 = Promise.force(object3);
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;
      case 6:
        object1 = Promise.force(object1, Component.class);
        if (!(object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = Promise.force(object2);
        callContext.value3 = Promise.force(object3);
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;
      case 7:
        object1 = Promise.force(object1, Component.class);
        if (!(object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = Promise.force(object2);
        callContext.value3 = Promise.force(object3);
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;
      case 8:
        object1 = Promise.force(object1, Component.class);
        if (!(object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = Promise.force(object2);
        callContext.value3 = Promise.force(object3);
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;
      case 24:
        object1 = Promise.force(object1, Component.class);
        if (!(object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.value3 = object3;
        callContext.proc = moduleMethod;
        callContext.pc = 3;
        return 0;
      default:
        return super.match3(moduleMethod, object1, object2, object3, callContext);
      }
  }

  public int matchN (ModuleMethod moduleMethod, Object[] objects,
                     CallContext callContext)
  {
    // Variadic calls are stored whole in values with pc set to 5. Their argument types are checked
    // only in applyN.
    switch (moduleMethod.selector)
      {
      case 1:
        callContext.values = objects;
        callContext.proc = moduleMethod;
        callContext.pc = 5;
        return 0;
      case 2:
        callContext.values = objects;
        callContext.proc = moduleMethod;
        callContext.pc = 5;
        return 0;
      default:
        return super.matchN(moduleMethod, objects, callContext);
      }
  }

  public void apply (CallContext callContext)
  {
    int num = callContext.pc;
    ModuleMethod.applyError();
  }

  public Object apply1 (ModuleMethod moduleMethod, Object object)
  {
    Object object2;
    // Runs a one-argument call. The argument is forced and cast, a cast failure becomes a
    // WrongType carrying the Scheme name and position 1, and then the static helper is called.
    // Helpers with no result return Values.empty, and boolean results come back as Boolean.TRUE or
    // Boolean.FALSE.
    switch (moduleMethod.selector)
      {
      case 9:
        object2 = Promise.force(object, Component.class);
        Component component;
        try
          {
            component = (Component) object2;
          }
        catch (ClassCastException e)
          {
            // The error carries the original, unforced argument rather than the forced object2.
            throw new WrongType(e, "pack-component", 1, object);
          }
        packComponent(component);
        return Values.empty;
      case 10:
        object2 = Promise.force(object, Component.class);
        Component component2;
        try
          {
            component2 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-preferred-width", 1, object);
          }
        // The double width is autoboxed to a Double as the Scheme result.
        return getPreferredWidth(component2);
      case 11:
        object2 = Promise.force(object, Component.class);
        Component component3;
        try
          {
            component3 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-preferred-height", 1, object);
          }
        return getPreferredHeight(component3);
      case 15:
        object2 = Promise.force(object, JComponent.class);
        JComponent comp;
        try
          {
            comp = (JComponent) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-background-color", 1, object);
          }
        return getBackgroundColor(comp);
      case 16:
        object2 = Promise.force(object, Component.class);
        Component component4;
        try
          {
            component4 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-component-size", 1, object);
          }
        // Passes on the two-value object from getComponentSize, so the caller receives width and
        // height as separate values.
        return getComponentSize(component4);
      case 17:
        object2 = Promise.force(object, Component.class);
        Component component5;
        try
          {
            component5 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-component-preferred-size", 1, object);
          }
        return getComponentPreferredSize(component5);
      case 18:
        object2 = Promise.force(object, Component.class);
        Component component6;
        try
          {
            component6 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-width", 1, object);
          }
        // The int width is autoboxed to an Integer.
        return getWidth(component6);
      case 19:
        object2 = Promise.force(object, Component.class);
        Component component7;
        try
          {
            component7 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-height", 1, object);
          }
        return getHeight(component7);
      case 21:
        object2 = Promise.force(object, Component.class);
        Component component8;
        try
          {
            component8 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-component-visible", 1, object);
          }
        return getComponentVisible(component8) ? Boolean.TRUE : Boolean.FALSE;
      case 23:
        object2 = Promise.force(object, JComponent.class);
        JComponent comp2;
        try
          {
            comp2 = (JComponent) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "component-enabled?", 1, object);
          }
        return isComponentEnabled(comp2) ? Boolean.TRUE : Boolean.FALSE;
      case 25:
        object2 = Promise.force(object, Component.class);
        Component component9;
        try
          {
            component9 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-bounds", 1, object);
          }
        return getBounds(component9);
      case 26:
        object2 = Promise.force(object, Component.class);
        Component component10;
        try
          {
            component10 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "request-focus", 1, object);
          }
        requestFocus(component10);
        return Values.empty;
      case 27:
        object2 = Promise.force(object, Component.class);
        Component component11;
        try
          {
            component11 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "request-focus-in-window", 1, object);
          }
        return requestFocusInWindow(component11) ? Boolean.TRUE : Boolean.FALSE;
      case 28:
        object2 = Promise.force(object, Component.class);
        Component component12;
        try
          {
            component12 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "transfer-focus", 1, object);
          }
        transferFocus(component12);
        return Values.empty;
      case 29:
        // Passes the raw argument on; removeSelfFromParent forces and checks it itself and raises
        // its own WrongType errors.
        removeSelfFromParent(object);
        return Values.empty;
      case 30:
        object2 = Promise.force(object, JComponent.class);
        JComponent comp3;
        try
          {
            comp3 = (JComponent) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-parent", 1, object);
          }
        return getParent(comp3);
      case 32:
        object2 = Promise.force(object, Component.class);
        Component component13;
        try
          {
            component13 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-location-on-screen", 1, object);
          }
        return getLocationOnScreen(component13);
      case 33:
        object2 = Promise.force(object, Component.class);
        Component component14;
        try
          {
            component14 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-component-location", 1, object);
          }
        return getComponentLocation(component14);
      case 36:
        object2 = Promise.force(object, Component.class);
        Component component15;
        try
          {
            component15 = (Component) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "component-update", 1, object);
          }
        componentUpdate(component15);
        return Values.empty;
      case 37:
        object2 = Promise.force(object, JComponent.class);
        JComponent comp4;
        try
          {
            comp4 = (JComponent) object2;
          }
        catch (ClassCastException e2)
          {
            throw new WrongType(e2, "component-revalidate", 1, object);
          }
        componentRevalidate(comp4);
        return Values.empty;
      case 38:
        object2 = Promise.force(object, JComponent.class);
        JComponent comp5;
        try
          {
            comp5 = (JComponent) object2;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-component-root-pane", 1, object);
          }
        return getComponentRootPane(comp5);
      default:
        return super.apply1(moduleMethod, object);
      }
  }

  public Object apply2 (ModuleMethod moduleMethod, Object object1,
                        Object object2)
  {
    Object object3;
    // Runs a two-argument call the same way as apply1. Arguments are checked in order, so a bad
    // first argument is reported before the second is even looked at.
    switch (moduleMethod.selector)
      {
      case 3:
        object3 = Promise.force(object1, Container.class);
        Container parentComponent;
        try
          {
            parentComponent = (Container) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "remove-component", 1, object1);
          }
        object3 = Promise.force(object2, Component.class);
        Component component;
        try
          {
            component = (Component) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "remove-component", 2, object2);
          }
        removeComponent(parentComponent, component);
        return Values.empty;
      case 12:
        object3 = Promise.force(object1, JComponent.class);
        JComponent comp;
        try
          {
            comp = (JComponent) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-opaque", 1, object1);
          }
        setOpaque(comp, object2);
        return Values.empty;
      case 13:
        object3 = Promise.force(object1, JComponent.class);
        JComponent comp2;
        try
          {
            comp2 = (JComponent) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-border", 1, object1);
          }
        setBorder(comp2, object2);
        return Values.empty;
      case 14:
        object3 = Promise.force(object1, JComponent.class);
        JComponent comp3;
        try
          {
            comp3 = (JComponent) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-background-color", 1, object1);
          }
        object3 = Promise.force(object2, Color.class);
        Color color;
        try
          {
            color = (Color) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-background-color", 2, object2);
          }
        setBackgroundColor(comp3, color);
        return Values.empty;
      case 20:
        object3 = Promise.force(object1, Component.class);
        Component component2;
        try
          {
            component2 = (Component) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-visible", 1, object1);
          }
        object3 = Promise.force(object2);
        boolean visible;
        try
          {
            // Scheme truthiness: only Boolean.FALSE hides the component, so values such as 0 or
            // the empty list show it.
            visible = object3 != Boolean.FALSE;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-visible", 2, object2);
          }
        setComponentVisible(component2, visible);
        return Values.empty;
      case 22:
        object3 = Promise.force(object1, JComponent.class);
        JComponent inItem;
        try
          {
            inItem = (JComponent) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-enabled", 1, object1);
          }
        setComponentEnabled(inItem, object2);
        return Values.empty;
      case 31:
        object3 = Promise.force(object1, JComponent.class);
        JComponent comp4;
        try
          {
            comp4 = (JComponent) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-parent-recurse", 1, object1);
          }
        object3 = Promise.force(object2);
        int recurseLevel;
        try
          {
            // A non-number raises WrongType for argument 2. A number such as 2.9 is truncated to 2
            // levels.
            recurseLevel = ((Number) object3).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "get-parent-recurse", 2, object2);
          }
        return getParentRecurse(comp4, recurseLevel);
      case 34:
        object3 = Promise.force(object1, JComponent.class);
        JComponent comp5;
        try
          {
            comp5 = (JComponent) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-align-x", 1, object1);
          }
        setAlignX(comp5, object2);
        return Values.empty;
      case 35:
        object3 = Promise.force(object1, JComponent.class);
        JComponent comp6;
        try
          {
            comp6 = (JComponent) object3;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-align-y", 1, object1);
          }
        setAlignY(comp6, object2);
        return Values.empty;
      default:
        return super.apply2(moduleMethod, object1, object2);
      }
  }

  public Object apply3 (ModuleMethod moduleMethod, Object object1,
                        Object object2, Object object3)
  {
    Object object4;
    // Runs the three-argument setters. The first argument is cast to Component, then width and
    // height are forced and truncated to int with intValue. Each step reports failure as a
    // WrongType with its own position.
    switch (moduleMethod.selector)
      {
      case 4:
        object4 = Promise.force(object1, Component.class);
        Component component;
        try
          {
            component = (Component) object4;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-size", 1, object1);
          }
        object4 = Promise.force(object2);
        int width;
        try
          {
            width = ((Number) object4).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-size", 2, object2);
          }
        Object object5 = Promise.force(object3);
        int height;
        try
          {
            height = ((Number) object5).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-size", 3, object3);
          }
        setComponentSize(component, width, height);
        return Values.empty;
      case 5:
        object4 = Promise.force(object1, Component.class);
        Component component2;
        try
          {
            component2 = (Component) object4;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-preferred-size", 1, object1);
          }
        object4 = Promise.force(object2);
        int width2;
        try
          {
            width2 = ((Number) object4).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-preferred-size", 2, object2);
          }
        Object object6 = Promise.force(object3);
        int height2;
        try
          {
            height2 = ((Number) object6).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-preferred-size", 3, object3);
          }
        setComponentPreferredSize(component2, width2, height2);
        return Values.empty;
      case 6:
        object4 = Promise.force(object1, Component.class);
        Component component3;
        try
          {
            component3 = (Component) object4;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-minimum-size", 1, object1);
          }
        object4 = Promise.force(object2);
        int width3;
        try
          {
            width3 = ((Number) object4).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-minimum-size", 2, object2);
          }
        Object object7 = Promise.force(object3);
        int height3;
        try
          {
            height3 = ((Number) object7).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-minimum-size", 3, object3);
          }
        setComponentMinimumSize(component3, width3, height3);
        return Values.empty;
      case 7:
        object4 = Promise.force(object1, Component.class);
        Component component4;
        try
          {
            component4 = (Component) object4;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-maximum-size", 1, object1);
          }
        object4 = Promise.force(object2);
        int width4;
        try
          {
            width4 = ((Number) object4).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-maximum-size", 2, object2);
          }
        Object object8 = Promise.force(object3);
        int height4;
        try
          {
            height4 = ((Number) object8).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-maximum-size", 3, object3);
          }
        setComponentMaximumSize(component4, width4, height4);
        return Values.empty;
      case 8:
        object4 = Promise.force(object1, Component.class);
        Component component5;
        try
          {
            component5 = (Component) object4;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-non-resizable-size", 1,
                                object1);
          }
        object4 = Promise.force(object2);
        int width5;
        try
          {
            width5 = ((Number) object4).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-non-resizable-size", 2,
                                object2);
          }
        Object object9 = Promise.force(object3);
        int height5;
        try
          {
            height5 = ((Number) object9).intValue();
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-component-non-resizable-size", 3,
                                object3);
          }
        setComponentNonResizableSize(component5, width5, height5);
        return Values.empty;
      case 24:
        object4 = Promise.force(object1, Component.class);
        Component component6;
        try
          {
            component6 = (Component) object4;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "set-location", 1, object1);
          }
        // Passes the raw coordinates on, since setLocation forces and converts them itself.
        setLocation(component6, object2, object3);
        return Values.empty;
      default:
        return super.apply3(moduleMethod, object1, object2, object3);
      }
  }

  public Object applyN (ModuleMethod moduleMethod, Object[] array)
  {
    Object object;
    // Unpacks variadic calls: the leading fixed arguments are cast, and the rest are copied into a
    // new array for the varargs helper.
    switch (moduleMethod.selector)
      {
      case 1:
        object = Promise.force(array[0], Container.class);
        Container parentComponent;
        try
          {
            parentComponent = (Container) object;
          }
        catch (ClassCastException e)
          {
            // This error carries the forced value, whereas apply1 through apply3 pass the original
            // argument.
            throw new WrongType(e, "add-component", 1, object);
          }
        object = Promise.force(array[1], Component.class);
        Component comp;
        try
          {
            comp = (Component) object;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "add-component", 2, object);
          }
        // Copies everything after the container and component. Example: a four-element array gives
        // num = 2, so array[2] and array[3] move into array2[0] and array2[1]. A two-element array
        // copies nothing, and the component is added without a constraint.
        int num = array.length - 2;
        Object[] array2 = new Object[num];
        while (--num >= 0)
          array2[num] = array[num + 2];
        return addComponent$V(parentComponent, comp, array2);
      case 2:
        object = Promise.force(array[0], Container.class);
        Container containerComponent;
        try
          {
            containerComponent = (Container) object;
          }
        catch (ClassCastException e)
          {
            throw new WrongType(e, "add-components", 1, object);
          }
        // Everything after the container becomes the item list. With only the container given,
        // array3 is empty and addComponents returns the empty list.
        int num2 = array.length - 1;
        Object[] array3 = new Object[num2];
        while (--num2 >= 0)
          array3[num2] = array[num2 + 1];
        return addComponents$V(containerComponent, array3);
      default:
        return super.applyN(moduleMethod, array);
      }
  }
}
