/*
 * Exposes ten Scheme-callable procedures for java.awt Rectangle, Dimension and Point values:
 * accessors for coordinates and sizes, and constructors for dimensions and points. The static
 * initializer interns each procedure name as a symbol, creates the single module instance and
 * wraps each procedure in a ModuleMethod tagged with a selector number from 1 to 10. When a
 * procedure is called, the runtime asks match1 or match2 whether the arguments fit that selector,
 * then invokes apply1 or apply2, which switch on the same selector to reach the static Java
 * method. Selectors 1 to 4 are rectangle accessors, 5 is make-dimension, 6 and 7 are dimension
 * accessors, 8 is make-java-point and 9 and 10 are point accessors; each switch must keep this
 * numbering in step with the initializer.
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
import gnu.mapping.WrongType;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Module of procedures for working with the Java geometry classes
 * `Point`, `Rectangle`, and `Dimension`.
 */
public class geometry extends ModuleBody implements Runnable, RunnableModule
{
  /**
   * Procedure objects through which Scheme code calls this module; each is bound to the selector
   * given in the static initializer.
   */
  public static final ModuleMethod get$Mnrectangle$Mnx;
  public static final ModuleMethod get$Mnrectangle$Mny;
  public static final ModuleMethod get$Mnrectangle$Mnwidth;
  public static final ModuleMethod get$Mnrectangle$Mnheight;
  public static final ModuleMethod make$Mndimension;
  public static final ModuleMethod get$Mndimension$Mnwidth;
  public static final ModuleMethod get$Mndimension$Mnheight;
  public static final ModuleMethod make$Mnjava$Mnpoint;
  public static final ModuleMethod get$Mnpoint$Mnx;
  public static final ModuleMethod get$Mnpoint$Mny;
  /**
   * Single shared module instance, created in the static initializer before any ModuleMethod,
   * because every ModuleMethod is built with it.
   */
  public static geometry $instance;
  /**
   * Interned procedure names, passed to the ModuleMethods so they carry their Scheme names.
   */
  static final SimpleSymbol getRectangleXName;
  static final SimpleSymbol getRectangleYName;
  static final SimpleSymbol getRectangleWidthName;
  static final SimpleSymbol getRectangleHeightName;
  static final SimpleSymbol makeDimensionName;
  static final SimpleSymbol getDimensionWidthName;
  static final SimpleSymbol getDimensionHeightName;
  static final SimpleSymbol makeJavaPointName;
  static final SimpleSymbol getPointXName;
  static final SimpleSymbol getPointYName;

  public geometry()
  {
    // Registers the instance with the runtime's module table as soon as it is built.
    ModuleInfo.register(this);
  }

  /**
   * Widens the rectangle's int x to double, so a rectangle at x = 5 yields 5.0; the other
   * rectangle accessors follow the same pattern.
   */
  public static double getRectangleX(Rectangle rectangle)
  {
    return rectangle.getX();
  }

  public static double getRectangleY(Rectangle rectangle)
  {
    return rectangle.getY();
  }

  public static double getRectangleWidth(Rectangle rectangle)
  {
    return rectangle.getWidth();
  }

  public static double getRectangleHeight(Rectangle rectangle)
  {
    return rectangle.getHeight();
  }

  /**
   * Builds a Dimension from any two Scheme numbers, truncating each through intValue, so arguments
   * 3.7 and 2 give a 3 by 2 dimension.
   */
  public static Dimension makeDimension(Object width, Object height)
  {
    // The argument may be a lazy promise, so it is forced before its type is checked.
    Object arg0 = Promise.force(width);
    int arg0_val;
    try
    {
    // A non-numeric argument fails this cast and is reported as WrongType against argument 1 of
    // the Dimension constructor.
    arg0_val = ((Number) arg0).intValue();
    }
    catch (ClassCastException e)
    {
    throw new WrongType(e, "java.awt.Dimension.<init>(int,int)", 1, arg0);
    }
    Object arg1 = Promise.force(height);
    int arg1_val;
    try
    {
    arg1_val = ((Number) arg1).intValue();
    }
    catch (ClassCastException e)
    {
    throw new WrongType(e, "java.awt.Dimension.<init>(int,int)", 2, arg1);
    }
    // Both arguments are converted before construction, so a bad height is reported only after the
    // width has passed its check.
    return new Dimension(arg0_val, arg1_val);
  }

  /**
   * Returns the width as a double, although Dimension stores it as an int.
   */
  public static double getDimensionWidth(Dimension dimension)
  {
    return dimension.getWidth();
  }

  public static double getDimensionHeight(Dimension dimension)
  {
    return dimension.getHeight();
  }

  /**
   * Same forcing, truncation and error reporting as makeDimension, but the two numbers become the
   * x and y of a Point.
   */
  public static Point makeJavaPoint(Object x, Object y)
  {
    Object arg0 = Promise.force(x);
    int arg0_val;
    try
    {
    arg0_val = ((Number) arg0).intValue();
    }
    catch (ClassCastException e)
    {
    throw new WrongType(e, "java.awt.Point.<init>(int,int)", 1, arg0);
    }
    Object arg1 = Promise.force(y);
    int arg1_val;
    try
    {
    arg1_val = ((Number) arg1).intValue();
    }
    catch (ClassCastException e)
    {
    throw new WrongType(e, "java.awt.Point.<init>(int,int)", 2, arg1);
    }
    return new Point(arg0_val, arg1_val);
  }

  /**
   * Point.getX returns a double built from an int field, so casting back to int loses nothing.
   */
  public static int getPointX(Point point)
  {
    return (int) point.getX();
  }

  public static int getPointY(Point point)
  {
    return (int) point.getY();
  }

  public final void run(CallContext $ctx)
  {
    Consumer $result = $ctx.consumer;
  }

  /**
   * Checks a single argument for the one-argument procedures before they are applied: the value is
   * forced toward the class the selector expects, and a mismatch returns a negative code instead
   * of throwing.
   */
  public int match1(ModuleMethod moduleMethod, Object x, CallContext ctx)
  {
    switch (moduleMethod.selector)
    {
      case 1:
      {
      Object forced = Promise.force(x, Rectangle.class);
      // Rejects a value that is still not a Rectangle after forcing; null also fails this
      // instanceof test.
      if (!(forced instanceof Rectangle)) return -786431;
      // On a match the forced argument, the procedure and an argument count of 1 are stored in the
      // context so the runtime can call apply1 later; 0 signals success.
      ctx.value1 = forced;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
      }
      case 2:
      {
      Object forced = Promise.force(x, Rectangle.class);
      if (!(forced instanceof Rectangle)) return -786431;
      ctx.value1 = forced;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
      }
      case 3:
      {
      Object forced = Promise.force(x, Rectangle.class);
      if (!(forced instanceof Rectangle)) return -786431;
      ctx.value1 = forced;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
      }
      case 4:
      {
      Object forced = Promise.force(x, Rectangle.class);
      if (!(forced instanceof Rectangle)) return -786431;
      ctx.value1 = forced;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
      }
      case 6:
      {
      Object forced = Promise.force(x, Dimension.class);
      if (!(forced instanceof Dimension)) return -786431;
      ctx.value1 = forced;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
      }
      case 7:
      {
      Object forced = Promise.force(x, Dimension.class);
      if (!(forced instanceof Dimension)) return -786431;
      ctx.value1 = forced;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
      }
      case 9:
      {
      Object forced = Promise.force(x, Point.class);
      if (!(forced instanceof Point)) return -786431;
      ctx.value1 = forced;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
      }
      case 10:
      {
      Object forced = Promise.force(x, Point.class);
      if (!(forced instanceof Point)) return -786431;
      ctx.value1 = forced;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
      }
      default:
      // Selectors 5 and 8 take two arguments, so a one-argument call to them falls through to the
      // inherited default.
      return super.match1(moduleMethod, x, ctx);
    }
  }

  /**
   * Accepts two arguments for make-dimension and make-java-point without checking their types;
   * non-numeric values are rejected later when makeDimension or makeJavaPoint throws WrongType.
   */
  public int match2(ModuleMethod moduleMethod, Object width, Object height, CallContext ctx)
  {
    switch (moduleMethod.selector)
    {
      case 5:
      ctx.value1 = width;
      ctx.value2 = height;
      ctx.proc = moduleMethod;
      // Records an argument count of 2, matching the two values stored above.
      ctx.pc = 2;
      return 0;
      case 8:
      ctx.value1 = width;
      ctx.value2 = height;
      ctx.proc = moduleMethod;
      ctx.pc = 2;
      return 0;
      default:
      return super.match2(moduleMethod, width, height, ctx);
    }
  }

  public void apply(CallContext ctx)
  {
    int pc = ctx.pc;
    ModuleMethod.applyError();
  }

  /**
   * Runs a one-argument procedure by forcing and casting its argument to the type the selector
   * expects, then calling the matching static accessor; the double or int result is boxed into the
   * Object return value.
   */
  public Object apply1(ModuleMethod moduleMethod, Object x)
  {
    switch (moduleMethod.selector)
    {
      case 1:
      {
      // Forcing here repeats the work done in match1 because apply1 can also be reached directly,
      // without a prior match step.
      Object arg0 = Promise.force(x, Rectangle.class);
      Rectangle rectangle;
      try
      {
      rectangle = (Rectangle) arg0;
      }
      catch (ClassCastException e)
      {
      // The error names the Scheme procedure and reports the original, unforced argument, not the
      // forced value.
      throw new WrongType(e, "get-rectangle-x", 1, x);
      }
      return getRectangleX(rectangle);
      }
      case 2:
      {
      Object arg0 = Promise.force(x, Rectangle.class);
      Rectangle rectangle;
      try
      {
      rectangle = (Rectangle) arg0;
      }
      catch (ClassCastException e)
      {
      throw new WrongType(e, "get-rectangle-y", 1, x);
      }
      return getRectangleY(rectangle);
      }
      case 3:
      {
      Object arg0 = Promise.force(x, Rectangle.class);
      Rectangle rectangle;
      try
      {
      rectangle = (Rectangle) arg0;
      }
      catch (ClassCastException e)
      {
      throw new WrongType(e, "get-rectangle-width", 1, x);
      }
      return getRectangleWidth(rectangle);
      }
      case 4:
      {
      Object arg0 = Promise.force(x, Rectangle.class);
      Rectangle rectangle;
      try
      {
      rectangle = (Rectangle) arg0;
      }
      catch (ClassCastException e)
      {
      throw new WrongType(e, "get-rectangle-height", 1, x);
      }
      return getRectangleHeight(rectangle);
      }
      case 6:
      {
      Object arg0 = Promise.force(x, Dimension.class);
      Dimension dimension;
      try
      {
      dimension = (Dimension) arg0;
      }
      catch (ClassCastException e)
      {
      throw new WrongType(e, "get-dimension-width", 1, x);
      }
      return getDimensionWidth(dimension);
      }
      case 7:
      {
      Object arg0 = Promise.force(x, Dimension.class);
      Dimension dimension;
      try
      {
      dimension = (Dimension) arg0;
      }
      catch (ClassCastException e)
      {
      throw new WrongType(e, "get-dimension-height", 1, x);
      }
      return getDimensionHeight(dimension);
      }
      case 9:
      {
      Object arg0 = Promise.force(x, Point.class);
      Point point;
      try
      {
      point = (Point) arg0;
      }
      catch (ClassCastException e)
      {
      throw new WrongType(e, "get-point-x", 1, x);
      }
      return getPointX(point);
      }
      case 10:
      {
      Object arg0 = Promise.force(x, Point.class);
      Point point;
      try
      {
      point = (Point) arg0;
      }
      catch (ClassCastException e)
      {
      throw new WrongType(e, "get-point-y", 1, x);
      }
      return getPointY(point);
      }
      default:
      return super.apply1(moduleMethod, x);
    }
  }

  /**
   * Dispatches the two constructors; forcing and numeric conversion happen inside makeDimension
   * and makeJavaPoint themselves.
   */
  public Object apply2(ModuleMethod moduleMethod, Object width, Object height)
  {
    switch (moduleMethod.selector)
    {
      case 5:
      return makeDimension(width, height);
      case 8:
      return makeJavaPoint(width, height);
      default:
      return super.apply2(moduleMethod, width, height);
    }
  }

  static
  {
    // Symbols are created first because each ModuleMethod below needs its name symbol when it is
    // constructed.
    getRectangleXName = Symbol.valueOf("get-rectangle-x");
    getRectangleYName = Symbol.valueOf("get-rectangle-y");
    getRectangleWidthName = Symbol.valueOf("get-rectangle-width");
    getRectangleHeightName = Symbol.valueOf("get-rectangle-height");
    makeDimensionName = Symbol.valueOf("make-dimension");
    getDimensionWidthName = Symbol.valueOf("get-dimension-width");
    getDimensionHeightName = Symbol.valueOf("get-dimension-height");
    makeJavaPointName = Symbol.valueOf("make-java-point");
    getPointXName = Symbol.valueOf("get-point-x");
    getPointYName = Symbol.valueOf("get-point-y");
    // The module instance must exist before the ModuleMethods, since each one holds it as the
    // target of apply1 and apply2.
    $instance = new geometry();
    geometry module = $instance;
    // The second argument is the selector that match1, match2, apply1 and apply2 switch on, so it
    // must equal the case label for this procedure there.
    get$Mnrectangle$Mnx = new ModuleMethod(module, 1, getRectangleXName, 4097);
    get$Mnrectangle$Mny = new ModuleMethod(module, 2, getRectangleYName, 4097);
    get$Mnrectangle$Mnwidth = new ModuleMethod(module, 3, getRectangleWidthName, 4097);
    get$Mnrectangle$Mnheight = new ModuleMethod(module, 4, getRectangleHeightName, 4097);
    // The two-argument constructors use a different flag value from the one-argument accessors,
    // matching their dispatch through match2 and apply2.
    make$Mndimension = new ModuleMethod(module, 5, makeDimensionName, 8194);
    get$Mndimension$Mnwidth = new ModuleMethod(module, 6, getDimensionWidthName, 4097);
    get$Mndimension$Mnheight = new ModuleMethod(module, 7, getDimensionHeightName, 4097);
    make$Mnjava$Mnpoint = new ModuleMethod(module, 8, makeJavaPointName, 8194);
    get$Mnpoint$Mnx = new ModuleMethod(module, 9, getPointXName, 4097);
    get$Mnpoint$Mny = new ModuleMethod(module, 10, getPointYName, 4097);
  }
}
