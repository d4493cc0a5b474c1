/*
 * Carries the width and height that iterateNodes receives, as xArg and yArg, so placeNode can read
 * them two static links up as the first box's size.
 */
import gnu.expr.ModuleBody;
import gnu.expr.SourceName;

public class graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26$1graph$Mneditor$frame27 extends ModuleBody
{
  Object yArg;

  @SourceName(name="x")
  Object xArg;
  graph$Mneditor$frame17$1graph$Mneditor$frame25$1graph$Mneditor$frame26 staticLink;
}
