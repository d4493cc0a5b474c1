/*
 * Splits the string in str into a list of its lines, breaking at each newline character (code 10)
 * and using len as the scan limit.
 */
import gnu.expr.ModuleBody;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.NumberCompare;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.math.IntNum;

import kawa.lib.lists;

public class node$Mngraphview$frame$1node$Mngraphview$frame0$1node$Mngraphview$frame3$1node$Mngraphview$frame4$1node$Mngraphview$frame6
        extends ModuleBody
{
  Object str;
  int len;
  
  // Splits str at newline characters; start marks the beginning of the current line, index the scan position.
  public Object lambda36split(Object start, IntNum index)
  {
      // Plain characters only advance index, while each newline conses one line and recurses from
      // just past it. Because index runs up to len - 1, len must not exceed str's length.
      while (IntNum.compare(index, len) < 0)
      {
          if (10 == kawa.lib.strings.stringRef((CharSequence)Promise.force(str, CharSequence.class), index.intValue()))
          {
              // An empty line has start equal to index, so "" is consed and start moves on by
              // Lit102.
              if (NumberCompare.$Eq(start, index))
                  return lists.cons(
                        "",
                        lambda36split(
                        ((Procedure) AddOp.$Pl).apply2(node$Mngraphview.Lit102, start),
                        IntNum.add(index, 1)));
              return lists.cons(
                        kawa.lib.strings.substring((CharSequence)Promise.force(str, CharSequence.class), ((Number)Promise.force(start)).intValue(), index.intValue()),
                        lambda36split(IntNum.add(index, 1), IntNum.add(index, 1)));
          }
          index = IntNum.add(index, 1);
      }
      
      // Text after the last newline becomes the final element, and Lit101 ends the list when none
      // is left. Example: "ab\ncd" with len 5 gives ("ab" "cd").
      return NumberCompare.$Eq(start, index) ?
                    node$Mngraphview.Lit101
                :
                    lists.cons(kawa.lib.strings.substring((CharSequence)Promise.force(str, CharSequence.class), ((Number)Promise.force(start)).intValue(), index.intValue()),
                    LList.Empty);
  }
}
