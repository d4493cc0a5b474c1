/*
 * Produces a node's wrapped text lines. askNewNode sends Lit45 to the enclosing frame's
 * new$Mnnode, and wordWrapLines receives the two values that call returns. It then fetches
 * the$Mnnode's text with Lit100, splits it, word-wraps each line and maps lambda$Fn28 of a new
 * line frame over the flattened result. Calls reach the two methods through the selector switches:
 * 7 is askNewNode and 8 is wordWrapLines, so the match and apply switches must agree on those
 * numbers. renderWithValues in the enclosing frame builds and links this frame, then pairs
 * lambda$Fn26 with lambda$Fn27 through callWithValues.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.expr.SourceName;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.WrongType;

import kawa.lib.strings;

public class node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4 extends ModuleBody
{
  Object x;
  
  @SourceName(name="x")
  Object x$1;
  /**
   * Enclosing frame whose new$Mnnode and the$Mnnode both lambdas read, so it must be set before
   * either one runs.
   */
  node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3 staticLink;
  final ModuleMethod lambda$Fn26 = new ModuleMethod(this, 7, null, 0);
  final ModuleMethod lambda$Fn27 = new ModuleMethod(this, 8, null, 8194);
  
  Object askNewNode()
  {
    return objects.ask$V(this.staticLink.new$Mnnode, node$Mngraphview.Lit45, new Object[0]);
  }
  
  Object wordWrapLines(Object x, Object y)
  {
    // The line frame links back to this frame and keeps the first argument as its x, so the
    // wrapLine lambda taken from it can reach both.
    node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame5 lineFrame = new node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame5();
    lineFrame.staticLink = this;
    node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame5 frame = lineFrame;
    lineFrame.x = x;
    ModuleMethod wrapLine = frame.lambda$Fn28;
    Object text = objects.ask$V(this.staticLink.the$Mnnode, node$Mngraphview.Lit100, new Object[0]);
    node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame6 splitFrame = new node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame6();
    splitFrame.str = text;
    // str is forced to a CharSequence first so a lazy value is resolved; anything else raises
    // WrongType naming string-length, argument 1.
    Object forcedText = Promise.force(splitFrame.str, CharSequence.class);
    CharSequence sequence;
    try {
      sequence = (CharSequence)forcedText;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string-length", 1, forcedText);
    }
    // The split helper works on splitFrame's str and len, so len is filled in before lambda36split
    // is called.
    splitFrame.len = strings.stringLength(sequence);
    Object lines = splitFrame.lambda36split(node$Mngraphview.Lit2, node$Mngraphview.Lit2);
    Object result = LList.Empty;
    // word-wrap every line, collecting the results in reverse order
    for (;;)
    {
      if (lines == LList.Empty) {
        break;
      }
      Object forcedLines = Promise.force(lines, Pair.class);
      Pair pair;
      try {
        pair = (Pair)forcedLines;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, forcedLines);
      }
      // Each step takes the head line and moves on to the tail; a tail that is neither empty nor a
      // pair raises WrongType instead of ending the loop.
      lines = pair.getCdr();
      Object line = pair.getCar();
      result = Pair.make(node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame5.lambda37wordWrap(line, node$Mngraphview.Lit103), result);
    }
    
    // Reversing restores the split order: lines A and B build result as (wrap B, wrap A) and come
    // out as (wrap A, wrap B). The flattened list goes through safeTake with Lit104, and then
    // wrapLine is mapped over it with each element's index.
    return list$Mnhelpers.mapWithIndex(wrapLine, list$Mnhelpers.safeTake(list$Mnhelpers.flatten(LList.reverseInPlace(result)), node$Mngraphview.Lit104));
  }
  
  public Object apply0(ModuleMethod method)
  {
    switch (method.selector)
    {
    case 7: 
      return askNewNode();
    }
    return super.apply0(method);
  }
  
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    switch (method.selector)
    {
    case 8: 
      return wordWrapLines(arg1, arg2);
    }
    return super.apply2(method, arg1, arg2);
  }
  
  /**
   * Selector 7 is accepted as a zero-argument call by recording the method in ctx with pc 0 and
   * returning 0; other selectors fall through to the superclass.
   */
  public int match0(ModuleMethod method, CallContext ctx)
  {
    switch (method.selector)
    {
    case 7: 
      ctx.proc = method;
      ctx.pc = 0;
      return 0;
    }
    return super.match0(method, ctx);
  }
  
  /**
   * For selector 8 the two arguments are kept in ctx.value1 and value2 with pc 2 before the call
   * is accepted.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx)
  {
    switch (method.selector)
    {
    case 8: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = method;
      ctx.pc = 2;
      return 0;
    }
    return super.match2(method, arg1, arg2, ctx);
  }
  
  /**
   * This generic entry reports an apply error whatever ctx.pc holds; calls are served by the
   * selector switches above.
   */
  public void apply(CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }
}
