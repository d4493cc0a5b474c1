/*
 * Exposes three Scheme procedures that make and style Swing labels: make-label,
 * make-label-with-title and bold-label. The static initializer creates the single instance and
 * binds each ModuleMethod to it with selectors 1 to 3. A call first goes through match0, match1 or
 * match2, which force promised arguments and check their types. It then goes through apply0,
 * apply1 or apply2, which unpack the arguments and call the static Java method. bold-label takes
 * one or two arguments; the second chooses whether bold is added or removed.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.BitwiseOp;
import gnu.kawa.reflect.Invoke;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Font;

import javax.swing.JLabel;

/**
   Simple helper label functions.
 */

public class label extends ModuleBody implements Runnable, RunnableModule { 

  public final void run (CallContext $ctx)
  { 
    Consumer $result = $ctx.consumer;
  } 
  
  /**
     Make a simple label.
   */
  public static JLabel makeLabel ()
  {
    return new JLabel ();
  }

  public static final ModuleMethod make$Mnlabel;
  static final SimpleSymbol MAKE_LABEL = (SimpleSymbol)(Symbol.valueOf("make-label"));

  /**
     Make a simple label with the given title.
   */
  public static JLabel makeLabelWithTitle (String inTitle)
  {
    return new JLabel (inTitle);
  }

  public static final ModuleMethod make$Mnlabel$Mnwith$Mntitle;
  static final SimpleSymbol MAKE_LABEL_WITH_TITLE = (SimpleSymbol)(Symbol.valueOf("make-label-with-title"));

  /**
     Same as boldLabel (inLabel, true).
   */
  public static void boldLabel(JLabel inLabel)
  {
    boldLabel (inLabel, true);
  }

  /**
     Set the label's font to one derived from its style with Font.BOLD
     added (doIt) or removed.
   */
  public static void boldLabel(JLabel inLabel, boolean doIt)
  {

    Font font = inLabel.getFont();
    int fontStyle = font.getStyle();

    // With Font.BOLD = 1, a PLAIN style (0) gives 1 from the OR and 0 from the AND. A BOLD|ITALIC
    // style (3) gives 3 from the OR and 2 from the AND.
    Object val1 = BitwiseOp.ior.apply2(fontStyle, Font.BOLD);
    Object val2 = BitwiseOp.and.apply2(fontStyle, ~Font.BOLD);
    Object valToUse = doIt ? val1 : val2;
    // Calls the font's derive-font method by name with the new style int; Font.deriveFont(int)
    // returns a new Font, and setFont below installs it on the label.
    Object val = Invoke.invoke.apply3(font, DERIVE_FONT, valToUse);
    Object forcedFont = Promise.force (val, Font.class);
    Font f;
    try {
      f = (Font) forcedFont;
    }
    catch (ClassCastException ccExVar) {
      // A forced result that is not a Font is reported as a WrongType naming argument 2 of
      // setFont.
      throw new WrongType (ccExVar, "javax.swing.JLabel.setFont(java.awt.Font)", 2, forcedFont);
    }
    inLabel.setFont (f);
  }

  public static final ModuleMethod bold$Mnlabel;
  static final SimpleSymbol BOLD_LABEL = (SimpleSymbol)(Symbol.valueOf("bold-label"));
  static final SimpleSymbol DERIVE_FONT = (SimpleSymbol)(Symbol.valueOf("derive-font"));

  public static label $instance;

  public label ()
  {
    ModuleInfo.register(this);
  }

  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 1:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    default:
      return super.match0(moduleMethod, callContext);
    }
  }
	
  /**
   * Checks one-argument calls: make-label-with-title needs something that forces to a String, and
   * bold-label needs something that forces to a JLabel. The forced value is stored in value1, and
   * pc 1 records one stored argument. Any other value returns a negative code, so the call is
   * rejected before apply1 runs.
   */
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 2:
      Object forcedTitle = Promise.force(object, String.class);
      if (!(forcedTitle instanceof String)) {
	return -786431;
      }
      callContext.value1 = forcedTitle;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 3:
      Object forcedLabel = Promise.force(object, JLabel.class);
      if (!(forcedLabel instanceof JLabel)) {
	return -786431;
      }
      callContext.value1 = forcedLabel;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    default:
      return super.match1(moduleMethod, object, callContext);
    }
  }

  public int match2(ModuleMethod moduleMethod, Object object1, Object object2, CallContext callContext) {
    int res = 0;
    switch (moduleMethod.selector) {
    case 3:
      Object forcedLabel = Promise.force(object1, JLabel.class);
      if (!(forcedLabel instanceof JLabel)) {
	return -786431;
      }
      callContext.value1 = forcedLabel;
      // The second argument is stored without a type check; apply2 decides how it reads as a
      // boolean.
      Object forcedBold = Promise.force(object2);
      callContext.value2 = forcedBold;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      res = 0;
      break;
    default:
      res = super.match2(moduleMethod, object1, object2, callContext);
    }
    return res;
  }

  /**
   * The generic entry point always reports an apply error; calls to this module's procedures go
   * through the match and apply methods for a fixed argument count.
   */
  public void apply ( CallContext $ctx ) {
    int $pc = $ctx.pc;
    gnu.expr.ModuleMethod.applyError();
  };

  public Object apply0(ModuleMethod moduleMethod) {
    switch (moduleMethod.selector) {
    case 1:
      return makeLabel ();
    default:
      return super.apply0(moduleMethod);
    }
  }

  public Object apply1(ModuleMethod moduleMethod, Object object) {
    switch (moduleMethod.selector) {
    case 2:
      String argValueString;
      Object forcedTitle = Promise.force(object, String.class);
      try {
	argValueString = (String) forcedTitle;
      }
      catch (ClassCastException ccExVar) {
	throw new WrongType (ccExVar, "make-label-with-title", 1, object);
      }
      return makeLabelWithTitle (argValueString);
    case 3:
      JLabel argValueJLabel;
      Object forcedLabel = Promise.force(object, JLabel.class);
      try {
	argValueJLabel = (JLabel) forcedLabel;
      }
      catch (ClassCastException ccExVar) {
	throw new WrongType (ccExVar, "bold-label", 1, object);
      }
      boldLabel (argValueJLabel);
      return Values.empty;

    default:
      return super.apply1(moduleMethod, object);
    }
  }

  public Object apply2(ModuleMethod moduleMethod, Object object1, Object object2) {
    switch (moduleMethod.selector) {
    case 3:
      JLabel argValueJLabel;
      Object forcedLabel = Promise.force(object1, JLabel.class);
      try
	{ argValueJLabel = (JLabel) forcedLabel; }
      catch (ClassCastException ccExVar)
	{ throw new WrongType(ccExVar, "bold-label", 1, object1); }
      boolean argValueboolean;
      Object forcedBold = Promise.force(object2);
      try
	{ argValueboolean = forcedBold != Boolean.FALSE; }
      catch (ClassCastException ccExVar)
	{ throw new WrongType(ccExVar, "bold-label", 2, object2); }
      boldLabel (argValueJLabel, argValueboolean);
      return Values.empty;
    default:
      return super.apply2(moduleMethod, object1, object2);
    }
  }

  static {
    // The instance is created before the ModuleMethods, each of which is bound to it. The last
    // number packs the allowed argument counts as minimum plus 4096 times maximum: 0 for none,
    // 4097 for exactly one, 8193 for one or two.
    label moduleVar =  label.$instance = new label();
    make$Mnlabel = new ModuleMethod (moduleVar, 1, MAKE_LABEL,              0);
    make$Mnlabel$Mnwith$Mntitle = new ModuleMethod (moduleVar, 2, MAKE_LABEL_WITH_TITLE, 4097);
    bold$Mnlabel = new ModuleMethod (moduleVar, 3, BOLD_LABEL,               8193);
  } 
} // label
