/*
 * Exposes Swing scroll-pane helpers as nine Kawa module procedures. A static initializer interns
 * the symbols and binds each ModuleMethod to $instance with a selector number. The matchN and
 * applyN overrides use that selector to route calls to the static helpers. The match methods check
 * arguments and store them in the CallContext, while the apply methods force promises, cast, and
 * report bad arguments as WrongType. run fills the scrollbar-policy fields from
 * ScrollPaneConstants and makeScrollpaneWithPolicy reads them, so run must execute first; the
 * viewport and scrollbar helpers work on untyped objects through reflective Invoke calls named by
 * symbols.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.IsEqv;
import gnu.kawa.reflect.Invoke;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import kawa.lib.ports;

public class scrollpane extends ModuleBody implements Runnable, RunnableModule
{
  public static final ModuleMethod make$Mnscrollpane;
  public static final ModuleMethod make$Mnscrollpane$Mnwith$Mnpolicy;
  public static final ModuleMethod scroll$Mnrect$Mnto$Mnvisible;
  public static final ModuleMethod scroll$Mnset$Mnvertical$Mnunit$Mnincrement;
  public static final ModuleMethod scroll$Mnset$Mnhorizontal$Mnunit$Mnincrement;
  public static final ModuleMethod scroll$Mnviewport$Mnwidth;
  public static final ModuleMethod scroll$Mnviewport$Mnheight;
  public static final ModuleMethod scroll$Mnget$Mnscrollbar;
  public static final ModuleMethod scroll$Mnget$Mnviewport;
  /**
   * Scrollbar policy codes that run copies from ScrollPaneConstants; they hold zero until run
   * executes, so makeScrollpaneWithPolicy depends on run having been called first.
   */
  static int vert$Mnsb$Mnalways;
  static int vert$Mnsb$Mnneeded;
  static int vert$Mnsb$Mnnever;
  static int hori$Mnsb$Mnalways;
  static int hori$Mnsb$Mnneeded;
  static int hori$Mnsb$Mnnever;
  /**
   * Interned symbols that are either compared against policy and direction arguments or handed to
   * Invoke as method names; each is assigned in the static block.
   */
  static final SimpleSymbol SYM_ALWAYS;
  static final SimpleSymbol SYM_NEVER;
  static final SimpleSymbol SYM_NEEDED;
  static final SimpleSymbol GET_VIEWPORT;
  static final SimpleSymbol GET_VIEW_SIZE;
  static final SimpleSymbol GET_WIDTH;
  static final SimpleSymbol GET_HEIGHT;
  static final SimpleSymbol SYM_VERT;
  static final SimpleSymbol GET_VERTICAL_SCROLL_BAR;
  static final SimpleSymbol SYM_HORI;
  static final SimpleSymbol GET_HORIZONTAL_SCROLL_BAR;
  static final SimpleSymbol MAKE_SCROLLPANE;
  static final SimpleSymbol MAKE_SCROLLPANE_WITH_POLICY;
  static final SimpleSymbol SCROLL_RECT_TO_VISIBLE;
  static final SimpleSymbol SCROLL_SET_VERTICAL_UNIT_INCREMENT;
  static final SimpleSymbol SCROLL_SET_HORIZONTAL_UNIT_INCREMENT;
  static final SimpleSymbol SCROLL_VIEWPORT_WIDTH;
  static final SimpleSymbol SCROLL_VIEWPORT_HEIGHT;
  static final SimpleSymbol SCROLL_GET_SCROLLBAR;
  
  /**
   * Module body: it stores the six Swing policy constants into the static fields that
   * makeScrollpaneWithPolicy reads.
   */
  public final void run(CallContext $ctx)
  {
    Consumer $result = $ctx.consumer;
    vert$Mnsb$Mnalways = ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS;
    vert$Mnsb$Mnneeded = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
    vert$Mnsb$Mnnever = ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
    hori$Mnsb$Mnalways = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
    hori$Mnsb$Mnneeded = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
    hori$Mnsb$Mnnever = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
  }
  
  public static JScrollPane makeScrollpane(JComponent in$Mncomponent)
  {
    return new JScrollPane(in$Mncomponent);
  }
  
  /**
   * Maps each policy symbol to a Swing constant: the hashCode switch narrows the candidate, and
   * IsEqv confirms the symbol really is always, never or needed. Any other symbol, including one
   * whose hash happens to collide, prints an error message to the current output port and falls
   * back to as-needed. For example, 'never as the vertical argument reaches its case, passes IsEqv
   * and yields VERTICAL_SCROLLBAR_NEVER, while 'sometimes takes the default branch and yields
   * VERTICAL_SCROLLBAR_AS_NEEDED.
   */
  public static JScrollPane makeScrollpaneWithPolicy(JComponent in$Mncomponent, Symbol vp$Mnsym, Symbol hp$Mnsym)
  {
    int vpolicy;
    switch (vp$Mnsym.hashCode())
    {
    case 104712844: 
      if (IsEqv.apply(vp$Mnsym, SYM_NEVER)) {
        vpolicy = vert$Mnsb$Mnnever;
        break;
      }
      ports.display("Error unknown srollpane policy ");
      ports.display(vp$Mnsym);
      vpolicy = vert$Mnsb$Mnneeded;
      break;
    case -1049376843: 
      if (IsEqv.apply(vp$Mnsym, SYM_NEEDED)) {
        vpolicy = vert$Mnsb$Mnneeded;
        break;
      }
      ports.display("Error unknown srollpane policy ");
      ports.display(vp$Mnsym);
      vpolicy = vert$Mnsb$Mnneeded;
      break;
    case -1414557169: 
      if (IsEqv.apply(vp$Mnsym, SYM_ALWAYS)) {
        vpolicy = vert$Mnsb$Mnalways;
        break;
      }
      ports.display("Error unknown srollpane policy ");
      ports.display(vp$Mnsym);
      vpolicy = vert$Mnsb$Mnneeded;
      break;
    default: 
      ports.display("Error unknown srollpane policy ");
      ports.display(vp$Mnsym);
      vpolicy = vert$Mnsb$Mnneeded;
    }
    
    // Same mapping for the horizontal argument, choosing among the HORIZONTAL_ constants with the
    // same as-needed fallback.
    int hpolicy;
    switch (hp$Mnsym.hashCode())
    {
    case 104712844: 
      if (IsEqv.apply(hp$Mnsym, SYM_NEVER)) {
        hpolicy = hori$Mnsb$Mnnever;
        break;
      }
      ports.display("Error unknown scrollpane policy ");
      ports.display(hp$Mnsym);
      hpolicy = hori$Mnsb$Mnneeded;
      break;
    case -1049376843: 
      if (IsEqv.apply(hp$Mnsym, SYM_NEEDED)) {
        hpolicy = hori$Mnsb$Mnneeded;
        break;
      }
      ports.display("Error unknown scrollpane policy ");
      ports.display(hp$Mnsym);
      hpolicy = hori$Mnsb$Mnneeded;
      break;
    case -1414557169: 
      if (IsEqv.apply(hp$Mnsym, SYM_ALWAYS)) {
        hpolicy = hori$Mnsb$Mnalways;
        break;
      }
      ports.display("Error unknown scrollpane policy ");
      ports.display(hp$Mnsym);
      hpolicy = hori$Mnsb$Mnneeded;
      break;
    default: 
      ports.display("Error unknown scrollpane policy ");
      ports.display(hp$Mnsym);
      hpolicy = hori$Mnsb$Mnneeded;
    }
    
    // JScrollPane takes the vertical policy before the horizontal one, which matches the argument
    // order of this method.
    return new JScrollPane(in$Mncomponent, vpolicy, hpolicy);
  }
  
  public static void scrollRectToVisible(JComponent component, Rectangle rect)
  {
    component.scrollRectToVisible(rect);
  }
  
  /**
   * Changes only the vertical bar; the horizontal bar keeps its own increment, which the next
   * method sets.
   */
  public static void scrollSetVerticalUnitIncrement(JScrollPane in$Mnscrollpane, int inc)
  {
    in$Mnscrollpane.getVerticalScrollBar().setUnitIncrement(inc);
  }
  
  public static void scrollSetHorizontalUnitIncrement(JScrollPane in$Mnscrollpane, int inc)
  {
    in$Mnscrollpane.getHorizontalScrollBar().setUnitIncrement(inc);
  }
  
  /**
   * Yields the width of the whole view component, not of the visible area. It calls getViewport on
   * sp, then get-view-size on that viewport, then get-width on the resulting size, all resolved
   * reflectively, so sp can be any object that answers these names.
   */
  public static Object scrollViewportWidth(Object sp)
  {
    Object vp$Mndim = Invoke.invoke.apply2(Invoke.invoke.apply2(sp, GET_VIEWPORT), GET_VIEW_SIZE);
    return Invoke.invoke.apply2(vp$Mndim, GET_WIDTH);
  }
  
  /**
   * Initialised here rather than in the static block. Static initialisers run in textual order, so
   * it is set before the block at the end binds scroll-get-viewport to it.
   */
  static final SimpleSymbol SCROLL_GET_VIEWPORT = Symbol.valueOf("scroll-get-viewport");
  /**
   * Module object created in the static block; each ModuleMethod below is bound to it and
   * dispatches back into it.
   */
  public static scrollpane $instance;
  
  /**
   * Height counterpart of scrollViewportWidth: it reads get-height from the viewport's view size
   * instead of get-width.
   */
  public static Object scrollViewportHeight(Object sp)
  {
    Object vp$Mndim = Invoke.invoke.apply2(Invoke.invoke.apply2(sp, GET_VIEWPORT), GET_VIEW_SIZE);
    return Invoke.invoke.apply2(vp$Mndim, GET_HEIGHT);
  }
  
  /**
   * Returns the vertical or horizontal scroll bar by invoking the matching getter on sp; the
   * hashCode switch is a quick filter and IsEqv confirms the symbol. Anything other than vert or
   * hori, including a non-symbol whose hash collides, yields Values.empty (no value) rather than
   * raising an error.
   */
  public static Object scrollGetScrollbar(Object sp, Object vert$Mnhori$Mnsym)
  {
    switch (vert$Mnhori$Mnsym.hashCode())
    {
    case 3616049: 
      if (IsEqv.apply(vert$Mnhori$Mnsym, SYM_VERT)) {
        return Invoke.invoke.apply2(sp, GET_VERTICAL_SCROLL_BAR);
      }
      break;
    case 3208574: 
      if (IsEqv.apply(vert$Mnhori$Mnsym, SYM_HORI)) {
        return Invoke.invoke.apply2(sp, GET_HORIZONTAL_SCROLL_BAR);
      }
      break;
    }
    return Values.empty;
  }
  
  public static Object scrollGetViewport(Object sp)
  {
    return Invoke.invoke.apply2(sp, GET_VIEWPORT);
  }
  
  /**
   * Registers the new instance with ModuleInfo as part of construction.
   */
  public scrollpane()
  {
    ModuleInfo.register(this);
  }
  
  /**
   * One-argument check. Selector 1 forces a promise toward JComponent and rejects anything else
   * with a nonzero code. Selectors 6, 7 and 9 accept any object because their helpers resolve
   * methods reflectively. On success the argument goes into context.value1, proc is recorded, pc
   * is set to the argument count and 0 is returned; unknown selectors defer to ModuleBody.
   */
  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext context)
  {
    switch (proc.selector)
    {
    case 1: 
    {
      Object forced = Promise.force(arg1, JComponent.class);
      if (!(forced instanceof JComponent)) {
        return -786431;
      }
      context.value1 = forced;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    case 6: 
    case 7: 
    case 9: 
      context.value1 = arg1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, arg1, context);
  }
  
  /**
   * Two-argument check. Selector 3 requires a JComponent and then a Rectangle, with a different
   * nonzero code for each failing position. Selectors 4 and 5 require a JScrollPane but only force
   * the second argument, leaving its numeric check to apply2. Selector 8 accepts both arguments as
   * given.
   */
  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext context)
  {
    switch (proc.selector)
    {
    case 3: 
    {
      Object forced1 = Promise.force(arg1, JComponent.class);
      if (!(forced1 instanceof JComponent)) {
        return -786431;
      }
      context.value1 = forced1;
      Object forced2 = Promise.force(arg2, Rectangle.class);
      if (!(forced2 instanceof Rectangle)) {
        return -786430;
      }
      context.value2 = forced2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
    case 4: 
    {
      Object forced1 = Promise.force(arg1, JScrollPane.class);
      if (!(forced1 instanceof JScrollPane)) {
        return -786431;
      }
      context.value1 = forced1;
      context.value2 = Promise.force(arg2);
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
    case 5: 
    {
      Object forced1 = Promise.force(arg1, JScrollPane.class);
      if (!(forced1 instanceof JScrollPane)) {
        return -786431;
      }
      context.value1 = forced1;
      context.value2 = Promise.force(arg2);
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
    return super.match2(proc, arg1, arg2, context);
  }
  
  /**
   * Three-argument check, used only by make-scrollpane-with-policy: a JComponent followed by two
   * Symbols, with each failure reported through its own position code.
   */
  @Override
  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext context)
  {
    switch (proc.selector)
    {
    case 2: 
    {
      Object forced1 = Promise.force(arg1, JComponent.class);
      if (!(forced1 instanceof JComponent)) {
        return -786431;
      }
      context.value1 = forced1;
      Object forced2 = Promise.force(arg2, Symbol.class);
      if (!(forced2 instanceof Symbol)) {
        return -786430;
      }
      context.value2 = forced2;
      Object forced3 = Promise.force(arg3, Symbol.class);
      if (!(forced3 instanceof Symbol)) {
        return -786429;
      }
      context.value3 = forced3;
      context.proc = proc;
      context.pc = 3;
      return 0;
    }
    }
    return super.match3(proc, arg1, arg2, arg3, context);
  }
  
  /**
   * This module handles calls only through apply1 to apply3; the generic entry point reports an
   * application error instead.
   */
  public void apply(CallContext context)
  {
    ModuleMethod.applyError();
  }
  
  /**
   * Dispatches one-argument calls by selector. For selector 1 the cast is wrapped, so a mismatch
   * becomes a WrongType naming make-scrollpane and argument 1. The other selectors pass the raw
   * object straight to the reflective helpers.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg1)
  {
    switch (method.selector)
    {
    case 1: 
    {
      Object forced = Promise.force(arg1, JComponent.class);
      JComponent component;
      try
      {
        component = (JComponent)forced;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "make-scrollpane", 1, arg1);
      }
      return makeScrollpane(component);
    }
    case 6: 
      return scrollViewportWidth(arg1);
    case 7: 
      return scrollViewportHeight(arg1);
    case 9: 
      return scrollGetViewport(arg1);
    }
    return super.apply1(method, arg1);
  }
  
  /**
   * Dispatches two-argument calls; each cast failure becomes a WrongType carrying the procedure
   * name and the 1-based argument position. The void helpers return Values.empty, so the caller
   * sees no result.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    switch (method.selector)
    {
    case 3: 
    {
      Object forced1 = Promise.force(arg1, JComponent.class);
      JComponent component;
      try
      {
        component = (JComponent)forced1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "scroll-rect-to-visible", 1, arg1);
      }
      Object forced2 = Promise.force(arg2, Rectangle.class);
      Rectangle rectangle;
      try
      {
        rectangle = (Rectangle)forced2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "scroll-rect-to-visible", 2, arg2);
      }
      scrollRectToVisible(component, rectangle);
      return Values.empty;
    }
    case 4: 
    {
      Object forced1 = Promise.force(arg1, JScrollPane.class);
      JScrollPane pane;
      try
      {
        pane = (JScrollPane)forced1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "scroll-set-vertical-unit-increment", 1, arg1);
      }
      // The increment may be any Number and is converted with intValue; a non-Number raises
      // ClassCastException, which is reported as WrongType for argument 2.
      Object forced2 = Promise.force(arg2);
      int i;
      try
      {
        i = ((Number)forced2).intValue();
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "scroll-set-vertical-unit-increment", 2, arg2);
      }
      scrollSetVerticalUnitIncrement(pane, i);
      return Values.empty;
    }
    case 5: 
    {
      Object forced1 = Promise.force(arg1, JScrollPane.class);
      JScrollPane pane;
      try
      {
        pane = (JScrollPane)forced1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "scroll-set-horizontal-unit-increment", 1, arg1);
      }
      Object forced2 = Promise.force(arg2);
      int i;
      try
      {
        i = ((Number)forced2).intValue();
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "scroll-set-horizontal-unit-increment", 2, arg2);
      }
      scrollSetHorizontalUnitIncrement(pane, i);
      return Values.empty;
    }
    case 8: 
      return scrollGetScrollbar(arg1, arg2);
    }
    return super.apply2(method, arg1, arg2);
  }
  
  /**
   * Only make-scrollpane-with-policy takes three arguments. Each of its three casts reports its
   * own position on failure before the policy symbols are mapped.
   */
  @Override
  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3)
  {
    switch (method.selector)
    {
    case 2: 
    {
      Object forced1 = Promise.force(arg1, JComponent.class);
      JComponent component;
      try
      {
        component = (JComponent)forced1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "make-scrollpane-with-policy", 1, arg1);
      }
      Object forced2 = Promise.force(arg2, Symbol.class);
      Symbol vertPolicy;
      try
      {
        vertPolicy = (Symbol)forced2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "make-scrollpane-with-policy", 2, arg2);
      }
      Object forced3 = Promise.force(arg3, Symbol.class);
      Symbol horiPolicy;
      try
      {
        horiPolicy = (Symbol)forced3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "make-scrollpane-with-policy", 3, arg3);
      }
      return makeScrollpaneWithPolicy(component, vertPolicy, horiPolicy);
    }
    }
    return super.apply3(method, arg1, arg2, arg3);
  }
  
  /**
   * Static setup: it interns every symbol, creates $instance, and then binds nine ModuleMethods.
   * Their selectors 1 to 9 are the case labels that the match and apply switches test.
   */
  static
  {
    SCROLL_GET_SCROLLBAR = Symbol.valueOf("scroll-get-scrollbar");
    SCROLL_VIEWPORT_HEIGHT = Symbol.valueOf("scroll-viewport-height");
    SCROLL_VIEWPORT_WIDTH = Symbol.valueOf("scroll-viewport-width");
    SCROLL_SET_HORIZONTAL_UNIT_INCREMENT = Symbol.valueOf("scroll-set-horizontal-unit-increment");
    
    SCROLL_SET_VERTICAL_UNIT_INCREMENT = Symbol.valueOf("scroll-set-vertical-unit-increment");
    
    SCROLL_RECT_TO_VISIBLE = Symbol.valueOf("scroll-rect-to-visible");
    MAKE_SCROLLPANE_WITH_POLICY = Symbol.valueOf("make-scrollpane-with-policy");
    
    MAKE_SCROLLPANE = Symbol.valueOf("make-scrollpane");
    GET_HORIZONTAL_SCROLL_BAR = Symbol.valueOf("get-horizontal-scroll-bar");
    SYM_HORI = Symbol.valueOf("hori");
    GET_VERTICAL_SCROLL_BAR = Symbol.valueOf("get-vertical-scroll-bar");
    SYM_VERT = Symbol.valueOf("vert");
    GET_HEIGHT = Symbol.valueOf("get-height");
    GET_WIDTH = Symbol.valueOf("get-width");
    GET_VIEW_SIZE = Symbol.valueOf("get-view-size");
    GET_VIEWPORT = Symbol.valueOf("getViewport");
    SYM_NEEDED = Symbol.valueOf("needed");
    SYM_NEVER = Symbol.valueOf("never");
    SYM_ALWAYS = Symbol.valueOf("always");
    // The instance must exist before the ModuleMethods below, since each of them is constructed
    // with it.
    $instance = new scrollpane();
    scrollpane localscrollpane = $instance;
    make$Mnscrollpane = new ModuleMethod(localscrollpane, 1, MAKE_SCROLLPANE, 4097);
    make$Mnscrollpane$Mnwith$Mnpolicy = new ModuleMethod(localscrollpane, 2, MAKE_SCROLLPANE_WITH_POLICY, 12291);
    scroll$Mnrect$Mnto$Mnvisible = new ModuleMethod(localscrollpane, 3, SCROLL_RECT_TO_VISIBLE, 8194);
    
    scroll$Mnset$Mnvertical$Mnunit$Mnincrement = new ModuleMethod(localscrollpane, 4, SCROLL_SET_VERTICAL_UNIT_INCREMENT, 8194);
    
    scroll$Mnset$Mnhorizontal$Mnunit$Mnincrement = new ModuleMethod(localscrollpane, 5, SCROLL_SET_HORIZONTAL_UNIT_INCREMENT, 8194);
    
    scroll$Mnviewport$Mnwidth = new ModuleMethod(localscrollpane, 6, SCROLL_VIEWPORT_WIDTH, 4097);
    scroll$Mnviewport$Mnheight = new ModuleMethod(localscrollpane, 7, SCROLL_VIEWPORT_HEIGHT, 4097);
    scroll$Mnget$Mnscrollbar = new ModuleMethod(localscrollpane, 8, SCROLL_GET_SCROLLBAR, 8194);
    
    scroll$Mnget$Mnviewport = new ModuleMethod(localscrollpane, 9, SCROLL_GET_VIEWPORT, 4097);
  }
}
