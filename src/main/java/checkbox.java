/*
 * Exposes JCheckBox creation, reading, checking and text placement as Scheme procedures. Static
 * setup interns the names, builds the single module instance and binds a ModuleMethod per
 * procedure by selector: 1 make, 2 get, 3 set, 4 alignment. matchN validates arguments and stashes
 * them in the CallContext, while applyN forces, casts and calls the static helpers. Alignment
 * takes a symbol and acts only on left or right.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.IsEqv;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class checkbox extends ModuleBody implements Runnable, RunnableModule
{
  
  public static final ModuleMethod get$Mncheckbox$Mnvalue;
  public static final ModuleMethod set$Mncheckbox$Mnvalue;
  
  static final SimpleSymbol SET_CHECKBOX_TEXT_ALIGNMENT_NAME;
  public static final ModuleMethod set$Mncheckbox$Mntext$Mnalignment;
  static final SimpleSymbol LEFT_NAME;
  static final SimpleSymbol RIGHT_NAME;
  
  static final SimpleSymbol SET_CHECKBOX_VALUE_NAME;
  static final SimpleSymbol GET_CHECKBOX_VALUE_NAME;
  public static final ModuleMethod make$Mncheckbox;
  public static checkbox $instance;
  static final SimpleSymbol MAKE_CHECKBOX_NAME;
  
  /**
   * The next static block uses all three names and runs after this one, because static
   * initializers run in source order.
   */
  static
  {
    SET_CHECKBOX_VALUE_NAME = Symbol.valueOf("set-checkbox-value");
    GET_CHECKBOX_VALUE_NAME = Symbol.valueOf("get-checkbox-value");
    MAKE_CHECKBOX_NAME = Symbol.valueOf("make-checkbox");
    
  }
  
  static
  {
    SET_CHECKBOX_TEXT_ALIGNMENT_NAME = Symbol.valueOf("set-checkbox-text-alignment");
    RIGHT_NAME = Symbol.valueOf("right");
    LEFT_NAME = Symbol.valueOf("left");
    // The instance must exist before the ModuleMethods that are bound to it.
    $instance = new checkbox();
    checkbox module = $instance;
    // Arguments: owning module, selector, procedure name, packed arity (max << 12 | min).
    make$Mncheckbox = new ModuleMethod(module, 1, MAKE_CHECKBOX_NAME, 4097);
    // 4097 is 1 << 12 | 1, exactly one argument; 8194 below is 2 << 12 | 2, exactly two.
    get$Mncheckbox$Mnvalue = new ModuleMethod(module, 2, GET_CHECKBOX_VALUE_NAME, 4097);
    set$Mncheckbox$Mnvalue = new ModuleMethod(module, 3, SET_CHECKBOX_VALUE_NAME, 8194);
    set$Mncheckbox$Mntext$Mnalignment = new ModuleMethod(module, 4, SET_CHECKBOX_TEXT_ALIGNMENT_NAME, 8194);
  }
  
  public final void run(CallContext ctx)
  {
    Consumer result = ctx.consumer;
  }
  
  public static JCheckBox makeCheckbox(String title)
  {
    return new JCheckBox(title);
  }
  
  // Selected when the box reports any selected objects.
  public static boolean getCheckboxValue(JCheckBox box)
  {
    // Swing's getSelectedObjects returns null for an unchecked box, so noneSelected is true
    // exactly when unchecked, and the result is its negation.
    boolean noneSelected = IsEqual.apply(null, box.getSelectedObjects());
    return !noneSelected;
  }
  
  public static void setCheckboxValue(JCheckBox box, boolean selected)
  {
    box.setSelected(selected);
  }
  
  /**
   * An unrecognized symbol leaves the text position unchanged.
   */
  public static void setCheckboxTextAlignment(JCheckBox box, Symbol align)
  {
    // The hash only narrows the candidate; IsEqv then confirms the exact interned symbol, so a
    // different symbol sharing a hash does nothing.
    switch (align.hashCode())
    {
    case 3317767: 
      if (IsEqv.apply(align, LEFT_NAME)) {
        box.setHorizontalTextPosition(SwingConstants.LEFT);
      }
      break;
    case 108511772: 
      if (IsEqv.apply(align, RIGHT_NAME)) {
        box.setHorizontalTextPosition(SwingConstants.RIGHT);
      }
      break;
    }
  }
  
  public checkbox()
  {
    ModuleInfo.register(this);
  }
  
  // A negative result reports a wrongly typed argument; its low bits give the 1-based position.
  public int match1(ModuleMethod proc, Object arg, CallContext ctx)
  {
    Object forcedBox;
    // In case 1 the forced title is stored without an instanceof test, so make-checkbox accepts
    // any argument at match time.
    switch (proc.selector)
    {
    case 1: 
      ctx.value1 = Promise.force(arg, String.class);
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 2: 
      forcedBox = Promise.force(arg, JCheckBox.class);
      if (!(forcedBox instanceof JCheckBox)) {
        return -786431;
      }
      ctx.value1 = forcedBox;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    }
    return super.match1(proc, arg, ctx);
  }
  
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    Object forcedBox;
    switch (proc.selector)
    {
    case 3: 
      forcedBox = Promise.force(arg1, JCheckBox.class);
      if (!(forcedBox instanceof JCheckBox)) {
        return -786431;
      }
      ctx.value1 = forcedBox;
      // The flag is forced but not type-checked; any value is accepted and later read by Scheme
      // truth.
      Object forcedFlag = Promise.force(arg2);
      ctx.value2 = forcedFlag;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 4: 
      Object forcedAlignBox = Promise.force(arg1, JCheckBox.class);
      if (!(forcedAlignBox instanceof JCheckBox)) {
        return -786431;
      }
      ctx.value1 = forcedAlignBox;
      Object forcedAlign = Promise.force(arg2, Symbol.class);
      if (!(forcedAlign instanceof Symbol)) {
        return -786430;
      }
      ctx.value2 = forcedAlign;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    }
    return super.match2(proc, arg1, arg2, ctx);
  }
  
  public void apply(CallContext ctx)
  {
    // No pc value is handled, so reaching this generic entry always raises applyError.
    switch (ctx.pc)
    {
    }
    ModuleMethod.applyError();
  }
  
  public Object apply1(ModuleMethod proc, Object arg)
  {
    Object forcedTitle;
    switch (proc.selector)
    {
    case 1: 
      forcedTitle = Promise.force(arg, String.class);
      // null stays null, and any other forced value is converted with toString, so a non-string
      // argument becomes its printed text as the title.
      return makeCheckbox(forcedTitle == null ? null : forcedTitle.toString());
    case 2: 
      Object forcedBox = Promise.force(arg, JCheckBox.class);
      JCheckBox box;
      try
      {
        box = (JCheckBox)forcedBox;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "get-checkbox-value", 1, arg);
      }
      // Returns the canonical Boolean constants, so identity tests against Boolean.FALSE see an
      // unchecked box as false.
      return getCheckboxValue(box) ? Boolean.TRUE : Boolean.FALSE;
    }
    return super.apply1(proc, arg);
  }
  
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
  {
    Object forcedBox;
    switch (proc.selector)
    {
    case 3: 
      forcedBox = Promise.force(arg1, JCheckBox.class);
      JCheckBox valueBox;
      try
      {
        valueBox = (JCheckBox)forcedBox;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "set-checkbox-value", 1, arg1);
      }
      Object forcedFlag = Promise.force(arg2);
      boolean flag;
      try
      {
        // Only Boolean.FALSE unchecks; for example 0 still checks the box.
        flag = forcedFlag != Boolean.FALSE;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "set-checkbox-value", 2, arg2);
      }
      setCheckboxValue(valueBox, flag);
      return Values.empty;
    case 4: 
      Object forcedAlignBox = Promise.force(arg1, JCheckBox.class);
      JCheckBox alignBox;
      try
      {
        alignBox = (JCheckBox)forcedAlignBox;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "set-checkbox-text-alignment", 1, arg1);
      }
      // The symbol is checked only after the box cast, so errors are reported in argument order.
      Object forcedAlign = Promise.force(arg2, Symbol.class);
      Symbol align;
      try
      {
        align = (Symbol)forcedAlign;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "set-checkbox-text-alignment", 2, arg2);
      }
      setCheckboxTextAlignment(alignBox, align);
      return Values.empty;
    }
    return super.apply2(proc, arg1, arg2);
  }
}
