/*
 * Keeps a 2D drawing scene in static state (a list of line segments, a list of stamps, a
 * background colour, a screen size and user callbacks) and paints it onto a Swing canvas,
 * alongside degree-based trig, clamping and orientation-based intersection tests. Points are pairs
 * (x . y), segments are four-element lists and colours are three-element lists. initGraphics
 * builds the window and canvas and hands my-on-event, my-resize and refresh to the canvas as
 * handlers. Each redraw goes through mydraw, which paints the background, segments, stamps and
 * then the user draw callback into the canvas buffer. Every public procedure is also exposed as a
 * ModuleMethod whose selector is routed by the match and apply overrides at the bottom. Class
 * initialization calls run, which loads the required modules and sets every default before any
 * procedure is used.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.lispexpr.LangObjType;
import gnu.lists.EofClass;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;
import gnu.math.RealNum;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JFrame;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.standard.Scheme;
import kawa.standard.append;
import kawa.standard.call_with_values;
import kawa.standard.require;

public class graphics extends ModuleBody implements RunnableModule{
    // angle is given in degrees
    public static Object Cosine(Object x)
    {
      // Dividing first keeps integer angles exact: x = 90 gives the ratio 1/2 before it is scaled
      // by math.pi, so cos is taken of pi/2 radians.
      return ((Procedure) numbers.cos).apply1(((Procedure) MultiplyOp.$St).apply2(math.pi, ((Procedure) DivideOp.$Sl).apply2(x, HALF_TURN_DEGREES)));
    }
    // angle is given in degrees
    public static Object Sine(Object x)
    {
      // Same conversion as Cosine: x = 30 gives 30/180 = 1/6, times math.pi, and sin of that is
      // about 0.5.
      return ((Procedure) numbers.sin).apply1(((Procedure) MultiplyOp.$St).apply2(math.pi, ((Procedure) DivideOp.$Sl).apply2(x, HALF_TURN_DEGREES)));
    }
    /**
     * Forces a possible promise, coerces the value to a real number and applies Scheme round,
     * which rounds halves to even, so 2.5 gives 2.0 and 3.5 gives 4.0.
     */
    public static RealNum round$St(Object x)
    {
      return numbers.round(LangObjType.coerceRealNum(Promise.force(x, RealNum.class)));
    }
    /**
     * Bounds may come in either order. For example, numberClamp(15, 10, 0) swaps them to 0 and 10
     * and returns 10, while numberClamp(-3, 0, 10) returns 0. A value inside the range comes back
     * as the same object.
     */
    public static Object numberClamp(Object value, Object min, Object max)
    {
      Object a = null;
      Object b = null;
      Object x = null;
      a = min;
      b = max;
      x = value;
      // Reversed bounds are swapped so the two comparisons below can assume a is not greater than
      // b.
      if (NumberCompare.$Gr(a, b)) {
        Object tmp = a;
        Object tmp2 = b;

        a = tmp2;
        b = tmp;
      }

      if (NumberCompare.$Ls(x, a))
      {
        x = a;
      }
      else if (NumberCompare.$Gr(x, b))
      {
        x = b;
      }

      return x;
    }
    /**
     * Channels are stored as given, with no range check. The module builds white as (255 255 255)
     * from MAX_COLOUR.
     */
    public static Pair colour(Object r, Object g, Object b)
    {
      return LList.list3(r, g, b);
    }
    /**
     * Starts at 200. It is overwritten by setGraphicsSize$Ex once a frame exists and by
     * applyCanvasSize on every resize. initGraphics reads it to size the new window and canvas.
     */
    static Object screen$Mnwidth;
    static Object screen$Mnheight;
    public static Object getScreenWidth()
    {
      return ((Object)(screen$Mnwidth));
    }
    public static Object getScreenHeight()
    {
      return ((Object)(screen$Mnheight));
    }
    /**
     * Fixed at 16 and only reported through get-colourdepth. Nothing in this module draws
     * according to it.
     */
    static final IntNum COLOUR_DEPTH = IntNum.make(16);
    public static IntNum getColourdepth()
    {
      return COLOUR_DEPTH;
    }
    /**
     * A point is a single pair, so xPoint reads its car and yPoint its cdr. Passing a proper list
     * such as (x y) would make yPoint return the list (y), not a number.
     */
    public static Pair makePoint(Object x, Object y)
    {
      return lists.cons(x, y);
    }
    /**
     * Segments in insertion order. drawSegs paints them front to back, so a later segment covers
     * an earlier one where they overlap.
     */
    static Object line$Mnsegments;
    /**
     * Points are built from the raw coordinates, then the segment is added as the last element.
     */
    public static void createseg(Object x1, Object y1, Object x2, Object y2, Object col, Object width)
    {
      // append copies every existing element, so each call takes time proportional to the number
      // of segments already stored.
      line$Mnsegments = append.append$V(new Object[]{line$Mnsegments, LList.list1(graphics.makeSegment(graphics.makePoint(x1, y1), graphics.makePoint(x2, y2), col, width))});
    }
    /**
     * Layout is (start end colour width). startSegment, endSegment, colourSegment and widthSegment
     * read these positions back.
     */
    static Pair makeSegment(Object p1, Object p2, Object col, Object wid)
    {
      return LList.list4(p1, p2, col, wid);
    }
    /**
     * Each stamp is a list whose first element is a tag symbol. drawStamp picks what to do from
     * that tag.
     */
    static Object stamps;
    public static void createstamp(Object stamp)
    {
      stamps = append.append$V(new Object[]{stamps, LList.list1(stamp)});
    }
    /**
     * Computes x1(y2-y3) + x2(y3-y1) + x3(y1-y2), twice the signed area of the triangle. For
     * (0,0), (1,0), (0,1) this is 0 + 1*(1-0) + 0 = 1. Swapping the last two points gives -1.
     */
    public static Object zCoord(Object p1, Object p2, Object p3)
    {
      Object x1 = null;
      Object y1 = null;
      Object x2 = null;
      Object y2 = null;
      Object x3 = null;
      Object y3 = null;
      x1 = xPoint(p1);
      y1 = yPoint(p1);
      x2 = xPoint(p2);
      y2 = yPoint(p2);
      x3 = xPoint(p3);
      y3 = yPoint(p3);
      return ((Procedure) AddOp.$Pl).apply2(((Procedure) AddOp.$Pl).apply2(((Procedure) MultiplyOp.$St).apply2(x1, ((Procedure) AddOp.$Mn).apply2(y2, y3)), ((Procedure) MultiplyOp.$St).apply2(x2, ((Procedure) AddOp.$Mn).apply2(y3, y1))), ((Procedure) MultiplyOp.$St).apply2(x3, ((Procedure) AddOp.$Mn).apply2(y1, y2)));
    }
    static Object xPoint(Object point)
    {
      return lists.car(((Pair)Promise.force(point, Pair.class)));
    }
    static Object yPoint(Object point)
    {
      return lists.cdr(((Pair)Promise.force(point, Pair.class)));
    }
    public static Object orientation(Object p1, Object p2, Object p3)
    {
      Object z = null;
      z = zCoord(p1, p2, p3);
      // Dividing z by its magnitude reduces it to 1 or -1, for example 4/4 = 1 and -4/4 = -1. When
      // z is zero it is returned directly, which avoids dividing by zero, so collinear points
      // report 0.
      return NumberCompare.$Eq(ZERO, z) ? z : ((Procedure) DivideOp.$Sl).apply2(z, numbers.abs((Number)Promise.force(z, Number.class)));
    }
    // segments cross when the endpoints of each lie on different sides of the other
    public static boolean isSegmentIntersection(Object p1, Object p2, Object q1, Object q2)
    {
      // Each (1 + b) & 1 term is 1 only when b is 0, so this is "orientations differ" for both
      // segment pairs. For p (0,0)-(2,2) and q (0,2)-(2,0), q1 and q2 give 1 and -1, and p1 and p2
      // differ likewise, so the result is true. When all four points are collinear, every
      // orientation is 0, so the result is false even if the segments overlap.
      return(1 + ((NumberCompare.$Eq(orientation(p1, p2, q1), orientation(p1, p2, q2))) ? 1 : 0) & 1) != 0 ? (1 + ((NumberCompare.$Eq(orientation(q1, q2, p1), orientation(q1, q2, p2))) ? 1 : 0) & 1) != 0 : false;
    }
    public static boolean isPointInTriangle(Object vertex0, Object vertex1, Object vertex2, Object p)
    {
      // True only if p is on the same side of all three edges, whatever the winding. For vertices
      // (0,0), (4,0), (0,4) and p = (1,1), the z values are 4, 8 and 4, all giving orientation 1.
      // A point exactly on an edge gets 0 there, so it counts as outside.
      return NumberCompare.$Eq$V(orientation(vertex0, vertex1, p), orientation(vertex1, vertex2, p), orientation(vertex2, vertex0, p), new Object[]{});
    }
    public static boolean isTriangleIntersection(Object vertex00, Object vertex01, Object vertex02, Object vertex10, Object vertex11, Object vertex12)
    {
      // Runs six vertex-in-triangle tests, covering one triangle held inside the other, then the
      // nine edge-pair crossing tests. The || chain stops at the first true.
      return(isPointInTriangle(vertex00, vertex01, vertex02, vertex10)) ? true : (isPointInTriangle(vertex00, vertex01, vertex02, vertex11)) ? true : (isPointInTriangle(vertex00, vertex01, vertex02, vertex12)) ? true : (isPointInTriangle(vertex10, vertex11, vertex12, vertex00)) ? true : (isPointInTriangle(vertex10, vertex11, vertex12, vertex01)) ? true : (isPointInTriangle(vertex10, vertex11, vertex12, vertex02)) ? true : (isSegmentIntersection(vertex00, vertex01, vertex10, vertex11)) ? true : (isSegmentIntersection(vertex00, vertex01, vertex11, vertex12)) ? true : (isSegmentIntersection(vertex00, vertex01, vertex12, vertex10)) ? true : (isSegmentIntersection(vertex01, vertex02, vertex10, vertex11)) ? true : (isSegmentIntersection(vertex01, vertex02, vertex11, vertex12)) ? true : (isSegmentIntersection(vertex01, vertex02, vertex12, vertex10)) ? true : (isSegmentIntersection(vertex02, vertex00, vertex10, vertex11)) ? true : (isSegmentIntersection(vertex02, vertex00, vertex11, vertex12)) ? true : (isSegmentIntersection(vertex02, vertex00, vertex12, vertex10)) ? true : false;
    }
    /**
     * Colour list applied by mydraw on every redraw. run sets it to white, so a change made by
     * setBgcolour$Ex shows only at the next refresh.
     */
    static Object bgcolour;
    public static void setBgcolour$Ex(Object in$Mncolour)
    {
      bgcolour = in$Mncolour;
    }
    /**
     * The list is only emptied here. The canvas keeps showing old segments until refresh runs.
     */
    public static void clearlines()
    {
      line$Mnsegments = LList.Empty;
    }
    public static void clearstamps()
    {
      stamps = LList.Empty;
    }
    /**
     * Defaults to the empty list, which is not a procedure, so mydraw skips the user drawing step
     * until a procedure is set.
     */
    static Object mydraw$Mncallback;
    public static void setMydrawCallback$Ex(Object incallback)
    {
      mydraw$Mncallback = incallback;
    }
    public static void refresh()
    {
      mydraw(mydraw$Mncallback);
    }
    /**
     * The canvas is still #f until initGraphics runs, so calls made earlier draw nothing.
     */
    static void mydraw(Object callback)
    {
      if (graphics$Mncanvas != Boolean.FALSE) {
        // The background is set again on every redraw so that the latest bgcolour takes effect.
        component.setBackgroundColor(((JComponent)(Promise.force(graphics$Mncanvas, JComponent.class))), color.makeColourFromList(bgcolour));
        // Clearing first matters: each redraw rebuilds the whole picture from the lists, so shapes
        // that were removed disappear.
        graphics$Mnkawa.clearBuffer(graphics$Mncanvas);
        drawSegs(graphics$Mnkawa.getBuffer(graphics$Mncanvas), line$Mnsegments);
        drawStamps(graphics$Mnkawa.getBuffer(graphics$Mncanvas), stamps);
        // The user callback receives the same buffer after the segments and stamps, so whatever it
        // draws lies on top of them.
        if (misc.isProcedure(callback)) ((Procedure)Scheme.applyToArgs).apply2(callback, graphics$Mnkawa.getBuffer(graphics$Mncanvas));
        // Only this final step pushes the finished buffer to the screen.
        graphics$Mnkawa.updateCanvas(graphics$Mncanvas);
      }
    }
    /**
     * Both hold #f until initGraphics and serve as the "graphics initialized" test in mydraw and
     * setGraphicsSize$Ex.
     */
    static Object graphics$Mnframe;
    static Object graphics$Mncanvas;
    public static void setGraphicsSize$Ex(Object in$Mnw, Object in$Mnh)
    {
      // Before initGraphics the whole call is ignored. The stored width and height also stay
      // unchanged, so initGraphics still uses the old values.
      if (graphics$Mnframe != Boolean.FALSE) {
        screen$Mnwidth = in$Mnw;
        screen$Mnheight = in$Mnh;
        // intValue drops any fractional part, so a width of 320.7 sizes the frame to 320 pixels.
        // The stored values keep the number as given.
        component.setComponentSize(((Component)(Promise.force(graphics$Mnframe, Component.class))), ((Number)Promise.force(in$Mnw)).intValue(), ((Number)Promise.force(in$Mnh)).intValue());
      }
    }
    /**
     * Starts as #f and is only stored and returned here. No drawing code in this module checks it.
     */
    static Object usegraphics;
    public static void setUsegraphics$Ex(Object flag)
    {
      usegraphics = flag;
    }
    public static Object isUsegraphics()
    {
      return usegraphics;
    }
    /**
     * Both default to the empty list. resetGraphics and initGraphics call them with no arguments
     * only when a procedure has been set.
     */
    static Object init$Mncallback;
    static Object reset$Mncallback;
    public static void setInitCallback$Ex(Object incallback)
    {
      init$Mncallback = incallback;
    }
    public static void setResetCallback$Ex(Object incallback)
    {
      reset$Mncallback = incallback;
    }
    static Object exit$Mncallback;
    public static void setExitCallback$Ex(Object incallback)
    {
      exit$Mncallback = incallback;
    }
    static Object mouse$Mnevent$Mncallback;
    public static void setMouseEventCallback$Ex(Object incallback)
    {
      mouse$Mnevent$Mncallback = incallback;
    }
    /**
     * Registered as the canvas event handler in initGraphics. It passes the event to the user's
     * mouse callback and returns that callback's result, or no values when none is set.
     */
    static Object myOnEvent(Object event)
    {
      return misc.isProcedure(mouse$Mnevent$Mncallback) ? ((Procedure)Scheme.applyToArgs).apply2(mouse$Mnevent$Mncallback, event) : Values.empty;
    }
    static Object myResize(Object e)
    {
      // The event argument is ignored. call-with-values passes the values from getCanvasSize as
      // the arguments of applyCanvasSize, which takes exactly two, so the size must come back as
      // width and height.
      return call_with_values.callWithValues(getCanvasSize, applyCanvasSize);
    }
    static Object getCanvasSize()
    {
      // The canvas is forced to a Component here, so this is valid only after initGraphics has
      // stored the canvas.
      return component.getComponentSize(((Component)(Promise.force(graphics$Mncanvas, Component.class))));
    }
    static void applyCanvasSize(Object width, Object height)
    {
      screen$Mnwidth = width;
      screen$Mnheight = height;
      // The buffer is recreated before the redraw so that refresh paints at the new size.
      graphics$Mnkawa.createBuffer(graphics$Mncanvas);
      refresh();
    }
    /**
     * Empties both lists and prints "clear stamps" to the current output port without redrawing,
     * then runs the reset callback if one is set.
     */
    public static Object resetGraphics()
    {
      clearlines();
      clearstamps();
      ports.display("clear stamps");
      return misc.isProcedure(reset$Mncallback) ? ((Procedure)Scheme.applyToArgs).apply1(reset$Mncallback) : Values.empty;
    }
    /**
     * Builds a new window each time it is called and replaces the stored frame and canvas
     * references.
     */
    public static Object initGraphics()
    {
      JFrame win = frame.makeWindow("Graphics");
      component.setComponentSize(win, ((Number)Promise.force(screen$Mnwidth)).intValue(), ((Number)Promise.force(screen$Mnheight)).intValue());
      component.setComponentVisible(win, true);
      // The canvas gets the current size plus the three module procedures it calls back into:
      // event handling, resize and redraw.
      GPanel glcanvas = graphics$Mnkawa.createCanvas(screen$Mnwidth, screen$Mnheight, my$Mnon$Mnevent, my$Mnresize, refresh);
      component.addComponent$V(win, glcanvas, new Object[]{});
      // The canvas is stored before the frame, so until the frame is assigned below, mydraw can
      // already draw while setGraphicsSize$Ex still ignores requests.
      graphics$Mncanvas = glcanvas;
      // The canvas starts white here regardless of bgcolour. The stored colour is applied at the
      // first mydraw.
      component.setBackgroundColor(((JComponent)(Promise.force(graphics$Mncanvas, JComponent.class))), color.makeColourFromList(colour(MAX_COLOUR, MAX_COLOUR, MAX_COLOUR)));
      graphics$Mnframe = win;
      return misc.isProcedure(init$Mncallback) ? ((Procedure)Scheme.applyToArgs).apply1(init$Mncallback) : Values.empty;
    }
    /**
     * Requires initGraphics to have run, since the frame must be forced to a Component. The window
     * is only hidden, and the stored frame and canvas are kept, so refresh still draws into the
     * hidden canvas.
     */
    public static Object exitGraphics()
    {
      component.setComponentVisible(((Component)(Promise.force(graphics$Mnframe, Component.class))), false);
      return misc.isProcedure(exit$Mncallback) ? ((Procedure)Scheme.applyToArgs).apply1(exit$Mncallback) : Values.empty;
    }
    static Object startSegment(Object seg)
    {
      return lists.car(((Pair)Promise.force(seg, Pair.class)));
    }
    static Object endSegment(Object seg)
    {
      return lists.cadr(seg);
    }
    static Object colourSegment(Object seg)
    {
      return lists.caddr(seg);
    }
    static Object widthSegment(Object seg)
    {
      return lists.cadddr(seg);
    }
    /**
     * Walks the list front to back and returns the empty tail it ends on. mydraw ignores that
     * value.
     */
    static Object drawSegs(Object in$Mncanvas, Object segs)
    {
      while (!lists.isNull(segs))
      {
        drawSeg(in$Mncanvas, lists.car(((Pair)Promise.force(segs, Pair.class))));
        segs = lists.cdr(((Pair)Promise.force(segs, Pair.class)));
      }

      return segs;
    }
    /**
     * Draws one segment from its start point to its end point in the segment's colour, always with
     * the 'solid line style.
     */
    static void drawSeg(Object in$Mncanvas, Object seg)
    {
      Object p1 = null;
      Object p2 = null;
      Object col = null;
      p1 = startSegment(seg);
      p2 = endSegment(seg);
      col = colourSegment(seg);
      widthSegment(seg);
      graphics$Mnkawa.drawline$V(((Graphics)(Promise.force(in$Mncanvas, Graphics.class))), xPoint(p1), yPoint(p1), xPoint(p2), yPoint(p2), col, SOLID, new Object[0]);
    }
    /**
     * Walks the stamp list the same way drawSegs walks segments.
     */
    static Object drawStamps(Object in$Mncanvas, Object stampList)
    {
      while (!lists.isNull(stampList))
      {
        drawStamp(in$Mncanvas, lists.car(((Pair)Promise.force(stampList, Pair.class))));
        stampList = lists.cdr(((Pair)Promise.force(stampList, Pair.class)));
      }

      return stampList;
    }
    static Object drawStamp(Object in$Mncanvas, Object stamp)
    {
      Object rr = null;
      rr = Values.empty;
      // Tags are compared by identity. This works because Symbol.valueOf returns the same interned
      // symbol for the same name.
      if (lists.car(((Pair)Promise.force(stamp, Pair.class))) == BITMAP)
      {
        rr = OK;
      }
      else if (lists.car(((Pair)Promise.force(stamp, Pair.class))) == NORMAL)
      {
        // For a 'normal stamp, the canvas is prepended to the stamp's remaining elements. So
        // (normal a b c ...) becomes drawtriangle(canvas, a, b, c, ...). Any other tag draws
        // nothing and yields no values.
        rr = Scheme.apply.apply2(graphics$Mnkawa.drawtriangle, append.append$V(new Object[]{LList.list1(in$Mncanvas), lists.cdr(((Pair)Promise.force(stamp, Pair.class)))}));
      }

      return rr;
    }
    /**
     * Degrees in half a turn, the divisor in the degree-to-radian conversion of Cosine and Sine.
     */
    static final IntNum HALF_TURN_DEGREES = IntNum.make(180);
    /**
     * Initial width and height, in pixels, used by run for both dimensions.
     */
    static final IntNum DEFAULT_SCREEN_SIZE = IntNum.make(200);
    static final IntNum ZERO = IntNum.make(0);
    /**
     * Top channel value, used to build white for the default background and the fresh canvas.
     */
    static final IntNum MAX_COLOUR = IntNum.make(255);
    /**
     * Stamp tags and the line style passed to drawline.
     */
    static final SimpleSymbol BITMAP = Symbol.valueOf("bitmap");
    static final SimpleSymbol OK = Symbol.valueOf("ok");
    static final SimpleSymbol NORMAL = Symbol.valueOf("normal");
    static final SimpleSymbol SOLID = Symbol.valueOf("solid");
    /**
     * Names under which the ModuleMethod fields below are exposed to Scheme code.
     */
    static final SimpleSymbol COSINE_NAME = Symbol.valueOf("Cosine");
    static final SimpleSymbol SINE_NAME = Symbol.valueOf("Sine");
    static final SimpleSymbol ROUND_NAME = Symbol.valueOf("round*");
    static final SimpleSymbol NUMBER_CLAMP_NAME = Symbol.valueOf("number-clamp");
    static final SimpleSymbol COLOUR_NAME = Symbol.valueOf("colour");
    static final SimpleSymbol GET_SCREEN_WIDTH_NAME = Symbol.valueOf("get-screen-width");
    static final SimpleSymbol GET_SCREEN_HEIGHT_NAME = Symbol.valueOf("get-screen-height");
    static final SimpleSymbol GET_COLOURDEPTH_NAME = Symbol.valueOf("get-colourdepth");
    static final SimpleSymbol MAKE_POINT_NAME = Symbol.valueOf("make-point");
    static final SimpleSymbol CREATESEG_NAME = Symbol.valueOf("createseg");
    static final SimpleSymbol CREATESTAMP_NAME = Symbol.valueOf("createstamp");
    static final SimpleSymbol Z_COORD_NAME = Symbol.valueOf("z-coord");
    static final SimpleSymbol ORIENTATION_NAME = Symbol.valueOf("orientation");
    static final SimpleSymbol SEGMENT_INTERSECTION_NAME = Symbol.valueOf("segment-intersection?");
    static final SimpleSymbol POINT_IN_TRIANGLE_NAME = Symbol.valueOf("point-in-triangle?");
    static final SimpleSymbol TRIANGLE_INTERSECTION_NAME = Symbol.valueOf("triangle-intersection?");
    static final SimpleSymbol SET_BGCOLOUR_NAME = Symbol.valueOf("set-bgcolour!");
    static final SimpleSymbol CLEARLINES_NAME = Symbol.valueOf("clearlines");
    static final SimpleSymbol CLEARSTAMPS_NAME = Symbol.valueOf("clearstamps");
    static final SimpleSymbol SET_MYDRAW_CALLBACK_NAME = Symbol.valueOf("set-mydraw-callback!");
    static final SimpleSymbol REFRESH_NAME = Symbol.valueOf("refresh");
    static final SimpleSymbol SET_GRAPHICS_SIZE_NAME = Symbol.valueOf("set-graphics-size!");
    static final SimpleSymbol SET_USEGRAPHICS_NAME = Symbol.valueOf("set-usegraphics!");
    static final SimpleSymbol USEGRAPHICS_NAME = Symbol.valueOf("usegraphics?");
    static final SimpleSymbol SET_INIT_CALLBACK_NAME = Symbol.valueOf("set-init-callback!");
    static final SimpleSymbol SET_RESET_CALLBACK_NAME = Symbol.valueOf("set-reset-callback!");
    static final SimpleSymbol SET_EXIT_CALLBACK_NAME = Symbol.valueOf("set-exit-callback!");
    static final SimpleSymbol SET_MOUSE_EVENT_CALLBACK_NAME = Symbol.valueOf("set-mouse-event-callback!");
    static final SimpleSymbol MY_ON_EVENT_NAME = Symbol.valueOf("my-on-event");
    static final SimpleSymbol MY_RESIZE_NAME = Symbol.valueOf("my-resize");
    static final SimpleSymbol RESET_GRAPHICS_NAME = Symbol.valueOf("reset-graphics");
    static final SimpleSymbol INIT_GRAPHICS_NAME = Symbol.valueOf("init-graphics");
    static final SimpleSymbol EXIT_GRAPHICS_NAME = Symbol.valueOf("exit-graphics");
    /**
     * The single module instance. Every ModuleMethod below points at it, so Scheme calls are
     * routed back through its match and apply overrides.
     */
    public static graphics $instance = new graphics();
    /**
     * The ModuleMethod arguments are the owning instance, a selector, a name and an argument-count
     * code holding the minimum in the low 12 bits and the maximum above them. For example, 4097 =
     * 1 + (1 << 12) means exactly one argument, 12291 means three and 24582 means six. Each
     * selector must match a case label in the overrides below.
     */
    public static final ModuleMethod Cosine = new ModuleMethod($instance, 1, COSINE_NAME, 4097);
    public static final ModuleMethod Sine = new ModuleMethod($instance, 2, SINE_NAME, 4097);
    public static final ModuleMethod round$St;
    static
    {
      // Round* gets a source-location property attached before it is published in the field.
      ModuleMethod method = new ModuleMethod($instance, 3, ROUND_NAME, 4097);
      method.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/common/graphics.scm:58");
      round$St = method;
    }
    public static final ModuleMethod number$Mnclamp = new ModuleMethod($instance, 4, NUMBER_CLAMP_NAME, 12291);
    public static final ModuleMethod colour = new ModuleMethod($instance, 5, COLOUR_NAME, 12291);
    public static final ModuleMethod get$Mnscreen$Mnwidth = new ModuleMethod($instance, 6, GET_SCREEN_WIDTH_NAME, 0);
    public static final ModuleMethod get$Mnscreen$Mnheight = new ModuleMethod($instance, 7, GET_SCREEN_HEIGHT_NAME, 0);
    public static final ModuleMethod get$Mncolourdepth = new ModuleMethod($instance, 8, GET_COLOURDEPTH_NAME, 0);
    public static final ModuleMethod make$Mnpoint = new ModuleMethod($instance, 9, MAKE_POINT_NAME, 8194);
    public static final ModuleMethod createseg = new ModuleMethod($instance, 10, CREATESEG_NAME, 24582);
    public static final ModuleMethod createstamp = new ModuleMethod($instance, 11, CREATESTAMP_NAME, 4097);
    static ModuleMethod start$Mnsegment;
    static ModuleMethod end$Mnsegment;
    static ModuleMethod x$Mnpoint;
    static ModuleMethod y$Mnpoint;
    public static final ModuleMethod z$Mncoord = new ModuleMethod($instance, 12, Z_COORD_NAME, 12291);
    public static final ModuleMethod orientation = new ModuleMethod($instance, 13, ORIENTATION_NAME, 12291);
    public static final ModuleMethod segment$Mnintersection$Qu = new ModuleMethod($instance, 14, SEGMENT_INTERSECTION_NAME, 16388);
    public static final ModuleMethod point$Mnin$Mntriangle$Qu = new ModuleMethod($instance, 15, POINT_IN_TRIANGLE_NAME, 16388);
    public static final ModuleMethod triangle$Mnintersection$Qu = new ModuleMethod($instance, 16, TRIANGLE_INTERSECTION_NAME, 24582);
    public static final ModuleMethod set$Mnbgcolour$Ex = new ModuleMethod($instance, 17, SET_BGCOLOUR_NAME, 4097);
    public static final ModuleMethod clearlines = new ModuleMethod($instance, 18, CLEARLINES_NAME, 0);
    public static final ModuleMethod clearstamps = new ModuleMethod($instance, 19, CLEARSTAMPS_NAME, 0);
    public static final ModuleMethod set$Mnmydraw$Mncallback$Ex = new ModuleMethod($instance, 20, SET_MYDRAW_CALLBACK_NAME, 4097);
    public static final ModuleMethod refresh = new ModuleMethod($instance, 21, REFRESH_NAME, 0);
    public static final ModuleMethod set$Mngraphics$Mnsize$Ex = new ModuleMethod($instance, 22, SET_GRAPHICS_SIZE_NAME, 8194);
    public static final ModuleMethod set$Mnusegraphics$Ex = new ModuleMethod($instance, 23, SET_USEGRAPHICS_NAME, 4097);
    public static final ModuleMethod usegraphics$Qu = new ModuleMethod($instance, 24, USEGRAPHICS_NAME, 0);
    public static final ModuleMethod set$Mninit$Mncallback$Ex = new ModuleMethod($instance, 25, SET_INIT_CALLBACK_NAME, 4097);
    public static final ModuleMethod set$Mnreset$Mncallback$Ex = new ModuleMethod($instance, 26, SET_RESET_CALLBACK_NAME, 4097);
    public static final ModuleMethod set$Mnexit$Mncallback$Ex = new ModuleMethod($instance, 27, SET_EXIT_CALLBACK_NAME, 4097);
    public static final ModuleMethod set$Mnmouse$Mnevent$Mncallback$Ex = new ModuleMethod($instance, 28, SET_MOUSE_EVENT_CALLBACK_NAME, 4097);
    static final ModuleMethod my$Mnon$Mnevent = new ModuleMethod($instance, 29, MY_ON_EVENT_NAME, 4097);
    /**
     * These two have no name. They exist only to be handed to call-with-values in myResize.
     */
    static final ModuleMethod getCanvasSize = new ModuleMethod($instance, 30, null, 0);
    static final ModuleMethod applyCanvasSize = new ModuleMethod($instance, 31, null, 8194);
    static final ModuleMethod my$Mnresize = new ModuleMethod($instance, 32, MY_RESIZE_NAME, 4097);
    public static final ModuleMethod reset$Mngraphics = new ModuleMethod($instance, 33, RESET_GRAPHICS_NAME, 0);
    public static final ModuleMethod init$Mngraphics = new ModuleMethod($instance, 34, INIT_GRAPHICS_NAME, 0);
    public static final ModuleMethod exit$Mngraphics = new ModuleMethod($instance, 35, EXIT_GRAPHICS_NAME, 0);
    static
    {
      // Runs the module body during class initialization, after every ModuleMethod field exists,
      // so all state has its default before any static procedure executes.
      $instance.run();
    }
    /**
     * The required modules run first, because this body and the drawing code call into component,
     * frame, color and math. Callbacks default to the empty list, which fails the isProcedure
     * checks, and the frame and canvas default to #f, which marks graphics as not yet initialized.
     * The eof value is written to the consumer as the module body's result.
     */
    public final void run(CallContext $ctx)
    {
      ((Runnable)Promise.force(require.find("component"), Runnable.class)).run();
      ((Runnable)Promise.force(require.find("frame"), Runnable.class)).run();
      ((Runnable)Promise.force(require.find("color"), Runnable.class)).run();
      ((Runnable)Promise.force(require.find("math"), Runnable.class)).run();
      screen$Mnwidth = DEFAULT_SCREEN_SIZE;
      screen$Mnheight = DEFAULT_SCREEN_SIZE;
      line$Mnsegments = LList.Empty;
      stamps = LList.Empty;
      bgcolour = colour(MAX_COLOUR, MAX_COLOUR, MAX_COLOUR);
      mydraw$Mncallback = LList.Empty;
      usegraphics = Boolean.FALSE;
      init$Mncallback = LList.Empty;
      reset$Mncallback = LList.Empty;
      exit$Mncallback = LList.Empty;
      mouse$Mnevent$Mncallback = LList.Empty;
      graphics$Mnframe = Boolean.FALSE;
      graphics$Mncanvas = Boolean.FALSE;
      Values.writeValues(EofClass.eofValue, $ctx.consumer);
    }
    public graphics()
    {
        // Registers this instance so the module can be located by its module information.
        ModuleInfo.register(this);
    }
    public int match0(ModuleMethod proc, CallContext ctx)
    {
        // Accepts each zero-argument selector by recording the procedure and pc 0 and returning 0.
        // Unknown selectors go to ModuleBody.
        switch (proc.selector)
        {
            case 6:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 7:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 8:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 24:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 30:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 33:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 34:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 35:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
        }
        return super.match0(proc, ctx);
    }
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
    {
        // One-argument selectors store their argument in value1 and set pc to 1. The apply1 switch
        // must list the same selectors.
        switch (proc.selector)
        {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 2:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 17:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 20:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 23:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 25:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 26:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 27:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 28:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 29:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 32:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
        }
        return super.match1(proc, arg1, ctx);
    }
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
    {
        // Two-argument selectors are make-point, set-graphics-size! and the anonymous size
        // applier.
        switch (proc.selector)
        {
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 22:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 31:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
        }
        return super.match2(proc, arg1, arg2, ctx);
    }
    public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx)
    {
        // Three-argument selectors are number-clamp, colour, z-coord and orientation.
        switch (proc.selector)
        {
            case 4:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.proc = proc;
                ctx.pc = 3;
                return 0;
            case 5:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.proc = proc;
                ctx.pc = 3;
                return 0;
            case 12:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.proc = proc;
                ctx.pc = 3;
                return 0;
            case 13:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.proc = proc;
                ctx.pc = 3;
                return 0;
        }
        return super.match3(proc, arg1, arg2, arg3, ctx);
    }
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
    {
        // Four-argument selectors are the two boolean tests for segments and points in triangles.
        switch (proc.selector)
        {
            case 14:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 15:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
        }
        return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }
    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx)
    {
        // The six-argument procedures keep the whole argument array, marked by pc 5.
        switch (proc.selector)
        {
            case 10:
                ctx.values = args;
                ctx.proc = proc;
                ctx.pc = 5;
                return 0;
            case 16:
                ctx.values = args;
                ctx.proc = proc;
                ctx.pc = 5;
                return 0;
        }
        return super.matchN(proc, args, ctx);
    }
    public void apply(CallContext ctx)
    {
        // Dispatch does not go through the call context here. Calls are served by the
        // arity-specific apply0 to applyN overrides below.
        ModuleMethod.applyError();
    }
    public Object apply0(ModuleMethod moduleMethod)
    {
        // Procedures that return nothing in Java report Values.empty, meaning no values, to
        // Scheme.
        switch (moduleMethod.selector)
        {
            case 6:
                return getScreenWidth();
            case 7:
                return getScreenHeight();
            case 8:
                return getColourdepth();
            case 18:
                clearlines();
                return Values.empty;
            case 19:
                clearstamps();
                return Values.empty;
            case 21:
                refresh();
                return Values.empty;
            case 24:
                return isUsegraphics();
            case 30:
                return getCanvasSize();
            case 33:
                return resetGraphics();
            case 34:
                return initGraphics();
            case 35:
                return exitGraphics();
        }
        return super.apply0(moduleMethod);
    }
    public Object apply1(ModuleMethod moduleMethod, Object arg1)
    {
        // Each case forwards its argument to the static method of the same procedure. Setters
        // return no values.
        switch (moduleMethod.selector)
        {
            case 1:
                return Cosine(arg1);
            case 2:
                return Sine(arg1);
            case 3:
                return round$St(arg1);
            case 11:
                createstamp(arg1);
                return Values.empty;
            case 17:
                setBgcolour$Ex(arg1);
                return Values.empty;
            case 20:
                setMydrawCallback$Ex(arg1);
                return Values.empty;
            case 23:
                setUsegraphics$Ex(arg1);
                return Values.empty;
            case 25:
                setInitCallback$Ex(arg1);
                return Values.empty;
            case 26:
                setResetCallback$Ex(arg1);
                return Values.empty;
            case 27:
                setExitCallback$Ex(arg1);
                return Values.empty;
            case 28:
                setMouseEventCallback$Ex(arg1);
                return Values.empty;
            case 29:
                return myOnEvent(arg1);
            case 32:
                return myResize(arg1);
        }
        return super.apply1(moduleMethod, arg1);
    }
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2)
    {
        // Only make-point returns a value here. The size setter and size applier return no values.
        switch (moduleMethod.selector)
        {
            case 9:
                return makePoint(arg1, arg2);
            case 22:
                setGraphicsSize$Ex(arg1, arg2);
                return Values.empty;
            case 31:
                applyCanvasSize(arg1, arg2);
                return Values.empty;
        }
        return super.apply2(moduleMethod, arg1, arg2);
    }
    public Object apply3(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3)
    {
        // Results of these four are returned unchanged.
        switch (moduleMethod.selector)
        {
            case 4:
                return numberClamp(arg1, arg2, arg3);
            case 5:
                return colour(arg1, arg2, arg3);
            case 12:
                return zCoord(arg1, arg2, arg3);
            case 13:
                return orientation(arg1, arg2, arg3);
        }
        return super.apply3(moduleMethod, arg1, arg2, arg3);
    }
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4)
    {
        // Java booleans are boxed to Boolean.TRUE or Boolean.FALSE so Scheme receives a proper #t
        // or #f.
        switch (moduleMethod.selector)
        {
            case 14:
                return(isSegmentIntersection(arg1, arg2, arg3, arg4)) ? Boolean.TRUE : Boolean.FALSE;
            case 15:
                return(isPointInTriangle(arg1, arg2, arg3, arg4)) ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
    }
    public Object applyN(ModuleMethod moduleMethod, Object[] args)
    {
        // Reads exactly six entries, matching the six-argument count declared for selectors 10 and
        // 16.
        switch (moduleMethod.selector)
        {
            case 10:
                createseg(args[0], args[1], args[2], args[3], args[4], args[5]);
                return Values.empty;
            case 16:
                return(isTriangleIntersection(args[0], args[1], args[2], args[3], args[4], args[5])) ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.applyN(moduleMethod, args);
    }
}
