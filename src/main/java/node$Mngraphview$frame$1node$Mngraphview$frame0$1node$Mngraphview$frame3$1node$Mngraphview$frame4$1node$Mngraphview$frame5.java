/*
 * Wraps and draws node label text. lambda37wordWrap turns a string into a list of lines no longer
 * than a given length. drawLine, exposed as the two-argument Kawa procedure lambda$Fn28 (selector
 * 6), draws one such line. drawLine reads its position, colours and Graphics through staticLink
 * and staticLink.staticLink, so those enclosing frames must be filled in before it is called.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.functions.NumberCompare;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.Values;

import java.awt.Graphics;

import kawa.lib.lists;

public class node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame5
        extends ModuleBody
{
  Object x;
  node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4 staticLink;
  final ModuleMethod lambda$Fn28;
  
  void  drawLine(Object line, Object lineIndex)
  {
    Procedure minus = AddOp.$Mn;
    Procedure plus = AddOp.$Pl;
    Procedure times = MultiplyOp.$St;
    Procedure divide = DivideOp.$Sl;
    // The x position is the outer frame's x minus (x / Lit96) * Lit97. The y position is the outer
    // y minus Lit98, plus staticLink.x$1 * Lit99, plus lineIndex * staticLink.x, so staticLink.x
    // is the spacing between consecutive lines. Both coordinates are truncated with intValue, and
    // the text is drawn in dark grey on bg$Mncolor.
    graphics$Mnkawa.drawtext((Graphics)Promise.force(staticLink.staticLink.dc, Graphics.class), ((Number)Promise.force(minus.apply2(staticLink.staticLink.x, times.apply2(divide.apply2(x, node$Mngraphview.Lit96), node$Mngraphview.Lit97)))).intValue(), ((Number)Promise.force(plus.apply2(plus.apply2(minus.apply2(staticLink.staticLink.y, node$Mngraphview.Lit98), times.apply2(staticLink.x$1, node$Mngraphview.Lit99)), times.apply2(lineIndex, staticLink.x)))).intValue(), color.dark$Mngrey$Mncolor, staticLink.staticLink.bg$Mncolor, (CharSequence)Promise.force(line, CharSequence.class));
  }
  
  public node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame5()
  {
    // 8194 allows exactly two arguments; the source location is attached as a property of the
    // method.
    ModuleMethod method = new ModuleMethod(this, 6, null, 8194);
    method.setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/hypedyn/node-graphview.scm:295");
    this.lambda$Fn28 = method;
  }
  
  // Breaks text into lines of at most lineLength characters, at the last space where there is one.
  public static Object lambda37wordWrap(Object text, Object lineLength)
  {
      Object result;
      
    // Lengths at or below Lit2 return Lit105 at once. A lineLength of 0 reaching the splitting
    // branch would recurse forever, since nextStart would stay 0.
    if (NumberCompare.$Ls$Eq(lineLength, node$Mngraphview.Lit2))
        result = node$Mngraphview.Lit105;
    else
        if (NumberCompare.$Ls$Eq(kawa.lib.strings.stringLength((CharSequence)Promise.force(text, CharSequence.class)), lineLength))
            result = LList.list1(text);
        else
        {
          CharSequence rawLine = kawa.lib.strings.substring((CharSequence)Promise.force(text, CharSequence.class), 0, ((Number)Promise.force(lineLength)).intValue());
          // Only the first lineLength characters are searched, so the break is the last space that
          // still fits. A result of -1 is taken as no space, which forces a hard cut at
          // lineLength; for example, "abcdefgh" with 3 gives ("abc" "def" "gh").
          int endIndex = strings.stringLastindexof(rawLine == null ? null : rawLine.toString(), " ");
          // When a space is found it is dropped: it ends this line, and the next line starts after
          // it. Example: "hello big world" with 10 gives the prefix "hello big " with its space at
          // 9, the line "hello big", the remainder "world", and the result ("hello big" "world").
          Object lineEnd = endIndex == -1 ? lineLength : Integer.valueOf(endIndex);
          Object nextStart = endIndex == -1 ? lineLength : Integer.valueOf(1 + endIndex);
          CharSequence firstLine = kawa.lib.strings.substring((CharSequence)Promise.force(text, CharSequence.class), 0, ((Number)Promise.force(lineEnd)).intValue());
          CharSequence rest = (CharSequence)Promise.force(text, CharSequence.class);
          int restStart = ((Number)Promise.force(nextStart)).intValue();
          // The recursion depth equals the number of lines produced.
          result = lists.cons(firstLine, lambda37wordWrap(kawa.lib.strings.substring(rest, restStart, kawa.lib.strings.stringLength((CharSequence)Promise.force(text, CharSequence.class))), lineLength));
        }
      return result;
  }
  
  @Override
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    // Holds both arguments until apply2 hands them to drawLine as line and lineIndex.
    if (method.selector == 6)
    {
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, value1, value2, context);
  }
  
  public void apply(CallContext context)
  {
    int pc = context.pc;
    ModuleMethod.applyError();
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2)
  {
    if (method.selector == 6)
    {
        drawLine(value1, value2);
        return Values.empty;
    }
    return super.apply2(method, value1, value2);
  }
}
