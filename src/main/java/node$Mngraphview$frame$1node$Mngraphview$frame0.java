/*
 * Sets up per-node drawing for the graph view. selectableNode and drawNode each copy their
 * arguments and this frame's node references into a new inner frame, then hand its producer and
 * consumer lambdas to callWithValues. updateTabs asks new$Mnnode for two tab objects and stores
 * them in node$Mngraphview's loc$tab$Mnin and loc$tab$Mnout; getNewNodeSize forwards a Lit45 query
 * to new$Mnnode. Selectors 13 to 16 route the lambdas to these methods. staticLink must be set
 * before updateTabs runs, because updateTabs reads custom$Mntab$Mndraw from it.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.strings;
import kawa.standard.call_with_values;

public class node$Mngraphview$frame$1node$Mngraphview$frame0 extends ModuleBody
{
  /**
   * Node references shared with the inner frames: selectableNode passes new$Mnnode on as
   * this-node, and drawNode copies both into its text frame.
   */
  Object the$Mnnode;
  Object y;
  Object x;
  Object new$Mnnode;
  node$Mngraphview$frame staticLink;
  final ModuleMethod lambda$Fn16 = new ModuleMethod(this, 13, null, 0);
  final ModuleMethod lambda$Fn17 = new ModuleMethod(this, 14, null, 8194);
  
  Object getNewNodeSize()
  {
    return objects.ask$V(this.new$Mnnode, node$Mngraphview.Lit45, new Object[0]);
  }
  
  void updateTabs(Object width, Object height)
  {
    // Both asks send Lit50 with the same x, y and custom tab drawer and differ only in Lit51
    // versus Lit52. The first result goes to loc$tab$Mnin and the second to loc$tab$Mnout.
    Object tab = objects.ask$V(this.new$Mnnode, node$Mngraphview.Lit50, new Object[] { this.x, this.y, node$Mngraphview.Lit51, this.staticLink.custom$Mntab$Mndraw });
    
    node$Mngraphview.loc$tab$Mnin.set(tab);
    tab = objects.ask$V(this.new$Mnnode, node$Mngraphview.Lit50, new Object[] { this.x, this.y, node$Mngraphview.Lit52, this.staticLink.custom$Mntab$Mndraw });
    
    node$Mngraphview.loc$tab$Mnout.set(tab);
  }
  
  Object selectableNode(Object dc, Object x, Object y, Object bgColor, Object isSelected, Object data) throws Throwable
  {
    Object thisNode = this.new$Mnnode;
    // is-anywhere is read from the$Mnnode on every call, so each selectableNode call sees the
    // node's current answer.
    Object isAnywhere = objects.ask$V(this.the$Mnnode, node$Mngraphview.Lit54, new Object[0]);
    
    node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame2 nodeFrame = new node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame2();
    nodeFrame.staticLink = this;
    nodeFrame.this$Mnnode = thisNode;
    
    nodeFrame.dc = dc;
    nodeFrame.x = x;
    nodeFrame.y = y;
    nodeFrame.bg$Mncolor = bgColor;
    nodeFrame.selected$Qu = isSelected;
    nodeFrame.is$Mnanywhere = isAnywhere;
    // color_2 starts as false. The inner frame is linked back here before callWithValues runs
    // lambda$Fn19 and passes its results to lambda$Fn20.
    nodeFrame.color_2 = Boolean.FALSE;
    return call_with_values.callWithValues(nodeFrame.lambda$Fn19, nodeFrame.lambda$Fn20);
  }
  
  Object drawNode(Object dc, Object x, Object y, Object tw, Object th, Object td, Object ta, Object textColor, Object bgColor, Object name, Object textHeight) throws Throwable
  {
    Object newNode = this.new$Mnnode;
    Object theNode = this.the$Mnnode;
    // The text frame gets no staticLink; everything it needs is copied into its fields here. Its
    // own inner frame reaches new$Mnnode and the$Mnnode through it.
    node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3 textFrame = new node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3();
    textFrame.new$Mnnode = newNode;
    textFrame.the$Mnnode = theNode;
    textFrame.dc = dc;
    textFrame.x = x;
    
    textFrame.y = y;
    textFrame.text$Mncolor = textColor;
    textFrame.bg$Mncolor = bgColor;
    textFrame.name = name;
    textFrame.text$Mnheight = textHeight;
    // names longer than the configured limit are cut and end in "..."
    IntNum limit = config$Mnoptions.node$Mnname$Mnlimit;
    Object forcedName = Promise.force(textFrame.name, CharSequence.class);
    CharSequence nameText;
    try {
      nameText = (CharSequence)forcedName;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string-length", 1, forcedName);
    }
    // A name is cut only when the limit is strictly less than its length. With a limit of 10, a
    // 14-character name becomes its first 10 characters plus three dots, 13 in all, while a
    // 10-character name is kept. The limit is read again with intValue for the cut.
    if (IntNum.compare(limit, strings.stringLength(nameText)) < 0) {
      Object[] parts = new Object[2];
      Object forcedFullName = Promise.force(textFrame.name, CharSequence.class);
      CharSequence fullName;
      try {
        fullName = (CharSequence)forcedFullName;
      } catch (ClassCastException e) {
        throw new WrongType(e, "substring", 1, forcedFullName);
      }
      int cut = config$Mnoptions.node$Mnname$Mnlimit.intValue();
      parts[0] = strings.substring(fullName, 0, cut);
      parts[1] = "...";
      textFrame.name = strings.stringAppend(parts);
    }
    // Order matters: the first pair measures and draws the possibly shortened name, then the
    // second measures it again and builds the wrapped lines through renderWithValues. Only the
    // second result is returned.
    call_with_values.callWithValues(textFrame.lambda$Fn22, textFrame.lambda$Fn23);
    return call_with_values.callWithValues(textFrame.lambda$Fn24, textFrame.lambda$Fn25);
  }
  
  public Object apply0(ModuleMethod method)
  {
    switch (method.selector)
    {
    case 13: 
      return getNewNodeSize();
    }
    return super.apply0(method);
  }
  
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    switch (method.selector)
    {
    case 14: 
      updateTabs(arg1, arg2);
      return Values.empty;
    }
    return super.apply2(method, arg1, arg2);
  }
  
  /**
   * Selector 15 expects six arguments and 16 expects eleven; args is indexed directly, so a
   * shorter array throws ArrayIndexOutOfBoundsException.
   */
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable
  {
    switch (method.selector)
    {
    case 15: 
      return selectableNode(args[0], args[1], args[2], args[3], args[4], args[5]);
    case 16: 
      return drawNode(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10]);
    }
    return super.applyN(method, args);
  }
  
  public int match0(ModuleMethod method, CallContext ctx)
  {
    switch (method.selector)
    {
    case 13: 
      ctx.proc = method;
      ctx.pc = 0;
      return 0;
    }
    return super.match0(method, ctx);
  }
  
  /**
   * Selector 14 accepts two arguments, kept in ctx.value1 and value2 with pc 2.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx)
  {
    switch (method.selector)
    {
    case 14: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = method;
      ctx.pc = 2;
      return 0;
    }
    return super.match2(method, arg1, arg2, ctx);
  }
  
  /**
   * Both many-argument selectors keep the whole argument array in ctx.values with pc 5 and return
   * 0 to accept.
   */
  public int matchN(ModuleMethod method, Object[] args, CallContext ctx)
  {
    switch (method.selector)
    {
    case 15: 
      ctx.values = args;
      ctx.proc = method;
      ctx.pc = 5;
      return 0;
    case 16: 
      ctx.values = args;
      ctx.proc = method;
      ctx.pc = 5;
      return 0;
    }
    return super.matchN(method, args, ctx);
  }
  
  /**
   * This generic entry reports an apply error whatever ctx.pc holds; calls go through the selector
   * switches.
   */
  public void apply(CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }
  
  /**
   * Creates the two many-argument lambdas with selectors 15 and 16 and tags each with a
   * source-location property before storing it in its final field.
   */
  public node$Mngraphview$frame$1node$Mngraphview$frame0()
  {
    ModuleMethod selectableMethod = new ModuleMethod(this, 15, null, 24582);
    
    selectableMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:165");this.lambda$Fn18 = selectableMethod;ModuleMethod drawMethod = new ModuleMethod(this, 16, null, 45067);drawMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:170");this.lambda$Fn21 = drawMethod;

  }
  
  final ModuleMethod lambda$Fn18;
  final ModuleMethod lambda$Fn21;
}
