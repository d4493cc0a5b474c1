/*
 * Exposes a few Swing JButton operations as Scheme procedures for the Kawa runtime. Static setup
 * interns the procedure names, creates the single module instance, and binds one ModuleMethod per
 * procedure to it, each tagged with a selector number. A call takes one of two paths. On the
 * matchN path, arguments are type-checked and left in the CallContext. On the applyN path,
 * arguments are forced, cast and handed straight to the static Swing helpers. Both paths switch on
 * the same selector. Boolean-like arguments follow Scheme truth: only Boolean.FALSE counts as
 * false.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;

public class button extends ModuleBody implements Runnable, RunnableModule
{
  /**
   * Interned names under which each procedure is known; the ModuleMethods built in the second
   * static block need these already assigned.
   */
  static final SimpleSymbol IS_BUTTON_SELECTED_NAME;
  public static final ModuleMethod is$Mnbutton$Mnselected;
  static final SimpleSymbol SET_BUTTON_SELECTED_NAME;
  public static final ModuleMethod set$Mnbutton$Mnselected;
  static final SimpleSymbol GET_BUTTON_LABEL_NAME;
  public static final ModuleMethod get$Mnbutton$Mnlabel;
  static final SimpleSymbol SET_BUTTON_LABEL_NAME;
  public static final ModuleMethod set$Mnbutton$Mnlabel;
  
  /**
   * Java runs static initializers in source order, so these four names exist before the later
   * block builds their ModuleMethods.
   */
  static
  {
    IS_BUTTON_SELECTED_NAME = Symbol.valueOf("is-button-selected");
    SET_BUTTON_SELECTED_NAME = Symbol.valueOf("set-button-selected");
    GET_BUTTON_LABEL_NAME = Symbol.valueOf("get-button-label");
    SET_BUTTON_LABEL_NAME = Symbol.valueOf("set-button-label");
    
  }
  
  static final SimpleSymbol SET_BUTTON_NAME;
  public static final ModuleMethod set$Mnbutton;
  static final SimpleSymbol MAKE_BUTTON_NAME;
  public static final ModuleMethod make$Mnbutton;
  /**
   * Sole module object; every ModuleMethod below points at it, so match and apply calls dispatch
   * to this instance's switches.
   */
  public static button $instance;
  
  static
  {
    SET_BUTTON_NAME = Symbol.valueOf("set-button");
    MAKE_BUTTON_NAME = Symbol.valueOf("make-button");
    // Must be created before any ModuleMethod, since each one is bound to it; its constructor also
    // registers it with ModuleInfo.
    $instance = new button();
    button module = $instance;
    // Arguments: owning module, selector, procedure name, packed arity (max << 12 | min).
    make$Mnbutton = new ModuleMethod(module, 1, MAKE_BUTTON_NAME, 12289);
    // Worked from the packing rule: 12289 above is 3 << 12 | 1, so make-button takes one to three
    // arguments; 8194 here is 2 << 12 | 2, exactly two.
    set$Mnbutton = new ModuleMethod(module, 4, SET_BUTTON_NAME, 8194);
    set$Mnbutton$Mnlabel = new ModuleMethod(module, 5, SET_BUTTON_LABEL_NAME, 8194);
    // 4097 is 1 << 12 | 1, exactly one argument. The selectors 1 and 4 to 8 must match the case
    // labels in the match and apply methods below.
    get$Mnbutton$Mnlabel = new ModuleMethod(module, 6, GET_BUTTON_LABEL_NAME, 4097);
    set$Mnbutton$Mnselected = new ModuleMethod(module, 7, SET_BUTTON_SELECTED_NAME, 8194);
    is$Mnbutton$Mnselected = new ModuleMethod(module, 8, IS_BUTTON_SELECTED_NAME, 4097);
  }
  
  /**
   * Running the module body does nothing beyond fetching the result consumer; all behavior lives
   * in the procedures.
   */
  public final void run(CallContext ctx)
  {
    Consumer result = ctx.consumer;
  }
  
  /**
   * Boolean.FALSE stands for "no action" here, so the button gets only its title.
   */
  public static JButton makeButton(String title)
  {
    return makeButton(title, Boolean.FALSE, Boolean.FALSE);
  }
  
  public static JButton makeButton(String title, Object action)
  {
    return makeButton(title, action, Boolean.FALSE);
  }
  
  // The third argument is accepted but not used.
  public static JButton makeButton(String title, Object action, Object parent)
  {
    JButton newButton = new JButton(title);
    // Identity test against Boolean.FALSE: #f leaves the button text-only, while any other value
    // is forced to an Action and installed with setAction.
    if (action != Boolean.FALSE)
    {
      Object forcedAction = Promise.force(action, Action.class);
      Action swingAction;
      try{
        swingAction = (Action)forcedAction;
      }catch(ClassCastException e){
        // Turns a failed cast into Kawa's WrongType, so the caller sees a typed-argument error
        // carrying the forced value rather than a raw ClassCastException.
        throw new WrongType(e,"javax.swing.JButton.setAction(javax.swing.Action)", 2, forcedAction);
      }
      newButton.setAction(swingAction);
    }
    return newButton;
  }
  
  /**
   * Any value except Boolean.FALSE enables the button; for example 0 still enables it.
   */
  public static void setButton(JButton target, Object enabled)
  {
    Object forced = Promise.force(enabled);
    boolean flag;
    try{
      flag = forced != Boolean.FALSE;
    }catch(ClassCastException e){
      throw new WrongType(e,"javax.swing.JButton.setEnabled(boolean)", 2, forced);
    }
    target.setEnabled(flag);
  }
  public static void setButtonLabel(JButton target, String label)
  {
    target.setText(label);
  }
  
  public static String getButtonLabel(JButton target)
  {
    return target.getText();
  }
  
  /**
   * Same truth rule as setButton: Boolean.FALSE deselects, any other forced value selects.
   */
  public static void setButtonSelected(JButton target, Object selected)
  {
    Object forced = Promise.force(selected);
    boolean flag;
    try{
      flag = forced != Boolean.FALSE;
    }catch(ClassCastException e){
      throw new WrongType(e,"javax.swing.JButton.setSelected(boolean)", 2, forced);
    }
    target.setSelected(flag);
  }
  
  /**
   * Takes any AbstractButton rather than only JButton, which is why selector 8 is checked against
   * AbstractButton in match1 and apply1.
   */
  public static boolean isButtonSelected(AbstractButton target)
  {
    return target.isSelected();
  }
  
  public button()
  {
    ModuleInfo.register(this);
  }
  
  // A negative result reports a wrongly typed argument; its low bits give the 1-based position.
  public int match1(ModuleMethod proc, Object arg, CallContext ctx)
  {
    // Each case forces the argument, stores it in ctx.value1, records proc, sets pc to the
    // argument count 1 and returns 0; unhandled selectors fall through to the ModuleBody default.
    switch (proc.selector)
    {
    case 1: 
      Object forcedTitle = Promise.force(arg, String.class);
      if (!(forcedTitle instanceof String)) {
        // Title did not force to a String. Per the rule above, this value marks argument 1 as the
        // mismatch.
        return -786431;
      }
      ctx.value1 = forcedTitle;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 6: 
      Object forcedButton = Promise.force(arg, JButton.class);
      if (!(forcedButton instanceof JButton)) {
        return -786431;
      }
      ctx.value1 = forcedButton;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 8: 
      Object forcedAbstractButton = Promise.force(arg, AbstractButton.class);
      if (!(forcedAbstractButton instanceof AbstractButton)) {
        return -786431;
      }
      ctx.value1 = forcedAbstractButton;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    }
    return super.match1(proc, arg, ctx);
  }
  
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    // Only a second argument with a fixed type is checked here (selector 5 needs a String label).
    // For selectors 1, 4 and 7 the second value is stored unforced and converted later by the
    // helper.
    switch (proc.selector)
    {
    case 1: 
      Object forcedTitle = Promise.force(arg1, String.class);
      if (!(forcedTitle instanceof String)) {
        return -786431;
      }
      ctx.value1 = forcedTitle;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 4: 
      Object forcedEnableTarget = Promise.force(arg1, JButton.class);
      if (!(forcedEnableTarget instanceof JButton)) {
        return -786431;
      }
      ctx.value1 = forcedEnableTarget;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 5: 
      Object forcedLabelTarget = Promise.force(arg1, JButton.class);
      if (!(forcedLabelTarget instanceof JButton)) {
        return -786431;
      }
      ctx.value1 = forcedLabelTarget;
      Object forcedLabel = Promise.force(arg2, String.class);
      if (!(forcedLabel instanceof String)) {
        // One above -786431, so this marks argument 2, the label, as the mismatch.
        return -786430;
      }
      ctx.value2 = forcedLabel;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 7: 
      Object forcedSelectTarget = Promise.force(arg1, JButton.class);
      if (!(forcedSelectTarget instanceof JButton)) {
        return -786431;
      }
      ctx.value1 = forcedSelectTarget;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    }
    return super.match2(proc, arg1, arg2, ctx);
  }
  
  /**
   * Only make-button accepts three arguments (arity 12289); the action and parent values pass
   * through unchecked.
   */
  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 1: 
      Object forcedTitle = Promise.force(arg1, String.class);
      if (!(forcedTitle instanceof String)) {
        return -786431;
      }
      ctx.value1 = forcedTitle;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.proc = proc;
      ctx.pc = 3;
      return 0;
    }
    return super.match3(proc, arg1, arg2, arg3, ctx);
  }
  
  public void apply(CallContext ctx)
  {
    // No pc value is handled, so any call that reaches this generic entry raises applyError.
    switch (ctx.pc)
    {
    }
    ModuleMethod.applyError();
  }
  
  public Object apply1(ModuleMethod proc, Object arg)
  {
    // Direct path: each case forces and casts for itself, so a bad argument raises WrongType
    // naming the Scheme procedure and the original, unforced argument.
    switch (proc.selector)
    {
    case 1: 
      Object forcedTitle = Promise.force(arg, String.class);
      String title;
      try
      {
        title = (String)forcedTitle;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "make-button", 1, arg);
      }
      return makeButton(title);
    case 6: 
      Object forcedButton = Promise.force(arg, JButton.class);
      JButton labelSource;
      try
      {
        labelSource = (JButton)forcedButton;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "get-button-label", 1, arg);
      }
      return getButtonLabel(labelSource);
    case 8: 
      Object forcedAbstractButton = Promise.force(arg, AbstractButton.class);
      AbstractButton selectSource;
      try
      {
        selectSource = (AbstractButton)forcedAbstractButton;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-button-selected", 1, arg);
      }
      // Returns the canonical Boolean constants, so identity-based truth tests like setButton's
      // treat a false result as false.
      return isButtonSelected(selectSource) ? Boolean.TRUE : Boolean.FALSE;
    }
    return super.apply1(proc, arg);
  }
  
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
  {
    switch (proc.selector)
    {
    case 1: 
      Object forcedTitle = Promise.force(arg1, String.class);
      String title;
      try
      {
        title = (String)forcedTitle;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "make-button", 1, arg1);
      }
      return makeButton(title, arg2);
    case 7: 
      Object forcedSelectTarget = Promise.force(arg1, JButton.class);
      JButton selectTarget;
      try
      {
        selectTarget = (JButton)forcedSelectTarget;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "set-button-selected", 1, arg1);
      }
      setButtonSelected(selectTarget, arg2);
      // Setters return Values.empty, meaning no result values.
      return Values.empty;
    case 5: 
      Object forcedLabelTarget = Promise.force(arg1, JButton.class);
      JButton labelTarget;
      try
      {
        labelTarget = (JButton)forcedLabelTarget;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "set-button-label", 1, arg1);
      }
      // The label is forced only after the target cast succeeds, so a bad button is reported
      // before a bad label.
      Object forcedLabel = Promise.force(arg2, String.class);
      String label;
      try
      {
        label = (String)forcedLabel;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "set-button-label", 2, arg2);
      }
      setButtonLabel(labelTarget, label);
      return Values.empty;
    case 4: 
      Object forcedEnableTarget = Promise.force(arg1, JButton.class);
      JButton enableTarget;
      try
      {
        enableTarget = (JButton)forcedEnableTarget;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "set-button", 1, arg1);
      }
      setButton(enableTarget, arg2);
      return Values.empty;
    }
    return super.apply2(proc, arg1, arg2);
  }
  
  public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3)
  {
    switch (proc.selector)
    {
    case 1: 
      Object forcedTitle = Promise.force(arg1, String.class);
      String title;
      try
      {
        title = (String)forcedTitle;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "make-button", 1, arg1);
      }
      // The second and third values pass through unforced; makeButton forces the action itself
      // when it is not #f.
      return makeButton(title, arg2, arg3);
    }
    return super.apply3(proc, arg1, arg2, arg3);
  }
}
