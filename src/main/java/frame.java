/*
 * Provides Scheme-callable window helpers over AWT and Swing: creating a JFrame, changing its
 * decoration, full-screen mode, extended state, bounds, location, title, focusability and close
 * behaviour, reading the screen size, and centring one window on another. Each helper is a static
 * Java method paired with a ModuleMethod whose selector routes calls. The matchN methods force and
 * type-check N arguments into the CallContext. The applyN methods cast the arguments again and
 * call the helper, returning Values.empty for void helpers. run forces and runs the modules
 * required under the names geometry and component.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.BitwiseOp;
import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import kawa.standard.call_with_values;
import kawa.standard.require;

public class frame extends ModuleBody implements Runnable, RunnableModule
{
    /**
     * Forces each required module and runs it, geometry first and then component. A module object
     * that is not a Runnable is reported as a WrongType for Runnable.run(), not as a bare
     * ClassCastException.
     */
    @Override    public final void run (CallContext $ctx)
{
    Consumer $result = $ctx.consumer;
    Object geometryModule = Promise.force (require.find ("geometry"), Runnable.class);
    Runnable geometryRunnable;
    try {
        geometryRunnable = (Runnable) geometryModule;
    } catch (java.lang.ClassCastException e) {
        throw new WrongType (e, "java.lang.Runnable.run()", 1, geometryModule);
    }
    geometryRunnable.run();
    Object componentModule = Promise.force (require.find ("component"), Runnable.class);
    Runnable componentRunnable;
    try {
        componentRunnable = (Runnable) componentModule;
    } catch (java.lang.ClassCastException e) {
        throw new WrongType (e, "java.lang.Runnable.run()", 1, componentModule);
    }
    componentRunnable.run();
}

    /**
     * Returns a new JFrame with the given title; a JFrame starts out not visible. Selector 5
     * routes make-window here.
     */
    public static JFrame makeWindow (String title)
{ return(new JFrame (title));
}


    /**
     * This must be initialised before the static blocks below, because every ModuleMethod is built
     * with frame.$instance as its owner and would otherwise capture null. Constructing it also
     * registers the module through ModuleInfo.register.
     */
    public static frame $instance = new frame();
    /**
     * Each helper's Scheme name is interned as a SimpleSymbol and given to its ModuleMethod. The
     * WrongType messages in the applyN methods use the same names.
     */
    static final SimpleSymbol makeWindowSymbol = (SimpleSymbol) Symbol.valueOf ("make-window");
    public static final ModuleMethod make$Mnwindow;
    static { make$Mnwindow =
        new ModuleMethod (frame.$instance, 5, frame.makeWindowSymbol, 4097); }
        /**
         * Any value other than Boolean.FALSE counts as true, Scheme style, so 0 or an empty list
         * also removes the decorations. Swing accepts this change only while the frame is not
         * displayable, for example before pack.
         */
        public static void setWindowUndecorated(JFrame in$Mnframe, Object  in$Mnflag)
{   Object  value;
    // The flag is forced first, so a lazy promise is judged by its value and not by the promise
    // object.
    value = Promise.force (in$Mnflag);
    try {
        if (value != Boolean.FALSE) in$Mnframe.setUndecorated(true);
        else                        in$Mnframe.setUndecorated(false);
    } catch (java.lang.ClassCastException e) {
        throw new gnu.mapping.WrongType (e, "javax.swing.JFrame.setUndecorated(boolean)", 2, value);
    }
}

    static final SimpleSymbol setWindowUndecoratedSymbol = (SimpleSymbol) Symbol.valueOf ("set-window-undecorated");
    public static final ModuleMethod set$Mnwindow$Mnundecorated;
    static { set$Mnwindow$Mnundecorated =
        new ModuleMethod (frame.$instance, 6, frame.setWindowUndecoratedSymbol, 8194); }
        /**
         * Hands the frame to the default screen device's full-screen mode. In a headless
         * environment, getDefaultScreenDevice throws HeadlessException.
         */
        public static void setWindowFullscreen(JFrame in$Mnframe) {
GraphicsEnvironment GE = GraphicsEnvironment.getLocalGraphicsEnvironment();
GE.getDefaultScreenDevice().setFullScreenWindow(in$Mnframe);
}

    static final SimpleSymbol setWindowFullscreenSymbol = (SimpleSymbol) Symbol.valueOf ("set-window-fullscreen");
    public static final ModuleMethod set$Mnwindow$Mnfullscreen;
    static { set$Mnwindow$Mnfullscreen =
        new ModuleMethod (frame.$instance, 7, frame.setWindowFullscreenSymbol, 4097); }
    public static void bringToFront (JFrame in$Mnframe)
{ in$Mnframe.toFront();
}


    static final SimpleSymbol bringToFrontSymbol = (SimpleSymbol) Symbol.valueOf ("bring-to-front");
    public static final ModuleMethod bring$Mnto$Mnfront;
    static { bring$Mnto$Mnfront =
        new ModuleMethod (frame.$instance, 8, frame.bringToFrontSymbol, 4097); }
        static final SimpleSymbol iconifySymbol = (SimpleSymbol) Symbol.valueOf ("iconify");
    public static final ModuleMethod iconify;
    static { iconify =
        new ModuleMethod (frame.$instance, 9, frame.iconifySymbol, 4097); }
        /**
         * Adds the ICONIFIED bit and keeps the other state bits: a maximized frame with state 6
         * becomes 7, so deiconify can later return it to 6. The OR goes through Kawa's generic
         * BitwiseOp, so its result is an Object that is forced and narrowed with intValue before
         * setExtendedState.
         */
        public static void iconify (JFrame frame) throws Throwable {

  Object  old$Mnstate;
  old$Mnstate = frame.getExtendedState();
  old$Mnstate = ((Procedure) BitwiseOp.ior).apply2(old$Mnstate, Frame.ICONIFIED);

  Object  value;
  value = Promise.force (old$Mnstate);
  try {
    frame.setExtendedState(((Number) value).intValue());
  } catch (java.lang.ClassCastException e) {
    throw new gnu.mapping.WrongType (e, "javax.swing.JFrame.setExtendedState(int)", 2, value);
  }

}

    static final SimpleSymbol deiconifySymbol = (SimpleSymbol) Symbol.valueOf ("deiconify");
    public static final ModuleMethod deiconify;
    static { deiconify =
        new ModuleMethod (frame.$instance, 10, frame.deiconifySymbol, 4097); }
        /**
         * Does the inverse of iconify and leaves the maximize bits alone: state 7 becomes 7 & ~1 =
         * 6. A frame that is not iconified keeps its state unchanged.
         */
        public static void deiconify (JFrame frame) throws Throwable {

  Object  old$Mnstate;
  old$Mnstate = frame.getExtendedState(); // This gives us the current state
  old$Mnstate = ((Procedure) BitwiseOp.and).apply2(old$Mnstate, ~Frame.ICONIFIED); // This clears the
  // iconified bit
  Object  value;
  value = Promise.force (old$Mnstate);
  try {
    frame.setExtendedState(((Number) value).intValue()); // Sets the state aka restores the
    // window
  } catch (java.lang.ClassCastException e) {
    throw new gnu.mapping.WrongType (e, "javax.swing.JFrame.setExtendedState(int)", 2, value);
  }

}

    /**
     * Moves the frame to the origin (0, 0) and sizes it from the Dimension, narrowing the geometry
     * accessor results with an int cast.
     */
    public static void setBounds (JFrame in$Mnframe, Dimension in$Mnsize)
{ in$Mnframe.setBounds(0, 0, (int) geometry.getDimensionWidth(in$Mnsize),
        (int) geometry.getDimensionHeight(in$Mnsize));
}

    static final SimpleSymbol setBoundsSymbol = (SimpleSymbol) Symbol.valueOf ("set-bounds");
    public static final ModuleMethod set$Mnbounds;
    static { set$Mnbounds =
        new ModuleMethod (frame.$instance, 11, frame.setBoundsSymbol, 8194); }
        /**
         * Reads the primary screen size from the default AWT toolkit. In a headless environment,
         * Toolkit.getScreenSize throws HeadlessException.
         */
        public static Dimension getScreenSize ()
 { Toolkit toolkit = Toolkit.getDefaultToolkit();
Dimension screenSize = toolkit.getScreenSize();
return screenSize;
}

    static final SimpleSymbol getScreenSizeSymbol = (SimpleSymbol) Symbol.valueOf ("get-screen-size");
    public static final ModuleMethod get$Mnscreen$Mnsize;
    static { get$Mnscreen$Mnsize =
        new ModuleMethod (frame.$instance, 12, frame.getScreenSizeSymbol, 0); }
    /**
     * Sizes the window to its contents' preferred size and makes it displayable. After that,
     * setWindowUndecorated can no longer change the decoration.
     */
    public static void pack (Window window) {
        window.pack();
    }

    static final SimpleSymbol packSymbol = (SimpleSymbol) Symbol.valueOf ("pack");
    public static final ModuleMethod pack;
    static { pack =
        new ModuleMethod (frame.$instance, 13, frame.packSymbol, 4097); }
        /**
         * Forces each coordinate and narrows it with Number.intValue(), so non-integer values are
         * cut to an int. The nested try blocks report a non-number x as argument 2 and a
         * non-number y as argument 3, counting the window as argument 1.
         */
        public static void setFrameLocation(Window frame, Object  loc$Mnx, Object  loc$Mny)
{   Object  value;
    value = Promise.force (loc$Mnx);
    try {
        int x = ((Number) value).intValue();
        Object  value2;
        value2 = Promise.force (loc$Mny);
        try {
            int y = ((Number) value2).intValue();
            frame.setLocation(x, y);
        } catch (java.lang.ClassCastException e) {
            throw new gnu.mapping.WrongType (e, "java.awt.Window.setLocation(int,int)", 3, value2);
        }
    } catch (java.lang.ClassCastException e) {
        throw new gnu.mapping.WrongType (e, "java.awt.Window.setLocation(int,int)", 2, value);
    }
}


    static final SimpleSymbol setFrameLocationSymbol = (SimpleSymbol) Symbol.valueOf ("set-frame-location");
    public static final ModuleMethod set$Mnframe$Mnlocation;
    static { set$Mnframe$Mnlocation =
        new ModuleMethod (frame.$instance, 14, frame.setFrameLocationSymbol, 12291); }
        /**
         * Starts the two-stage centring. A fresh CenterFrame holds both windows, and
         * call_with_values calls its parentSize procedure and spreads the result as the arguments
         * to center. center measures the frame the same way and then moves it. The value returned
         * is whatever that chain returns.
         */
        public static Object  centerFrameInParent (Window inFrame, Window inParent) throws Throwable {
    // A new holder for each call means separate centring requests never share window or size
    // fields.
    CenterFrame staticLink = new CenterFrame();
    staticLink.in$Mnframe = inFrame;
    staticLink.in$Mnparent = inParent;
    ModuleMethod  parentSizeFn = staticLink.parentSizeFn;
    ModuleMethod  centerFn = staticLink.centerFn;
    return call_with_values.callWithValues(parentSizeFn, centerFn);
}

    static final SimpleSymbol centerFrameInParentSymbol = (SimpleSymbol) Symbol.valueOf ("center-frame-in-parent");
    public static final ModuleMethod center$Mnframe$Mnin$Mnparent;
    static { center$Mnframe$Mnin$Mnparent =
        new ModuleMethod (frame.$instance, 15, frame.centerFrameInParentSymbol, 8194); }
        /**
         * Returns the window's top-left corner in its parent's coordinate space, or in screen
         * coordinates for a top-level window.
         */
        public static Point getFrameLocation(Window frame) {
Point location = frame.getLocation();
return location;
}

    static final SimpleSymbol getFrameLocationSymbol = (SimpleSymbol) Symbol.valueOf ("get-frame-location");
    public static final ModuleMethod get$Mnframe$Mnlocation;
    static { get$Mnframe$Mnlocation =
        new ModuleMethod (frame.$instance, 18, frame.getFrameLocationSymbol, 4097); }
        /**
         * apply2 passes any title object through toString. A null title stays null, which AWT
         * treats as an empty title.
         */
        public static void setFrameTitle(Frame frame, String in$Mntitle)
{   frame.setTitle(in$Mntitle);
}

    static final SimpleSymbol setFrameTitleSymbol = (SimpleSymbol) Symbol.valueOf ("set-frame-title");
    public static final ModuleMethod set$Mnframe$Mntitle;
    static { set$Mnframe$Mntitle =
        new ModuleMethod (frame.$instance, 16, frame.setFrameTitleSymbol, 8194); }
        public static void packFrame (Window frame)
{ frame.pack();
}

    static final SimpleSymbol packFrameSymbol = (SimpleSymbol) Symbol.valueOf ("pack-frame");
    public static final ModuleMethod pack$Mnframe;
    static { pack$Mnframe =
        new ModuleMethod (frame.$instance, 17, frame.packFrameSymbol, 4097); }
        /**
         * Returns the first entry of Frame.getFrames(), which lists the Frames this application
         * has created, whether or not they have focus. With no frames, the [0] index throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Frame getActiveFrame ()
 { return(Frame.getFrames()[0]);
}

    static final SimpleSymbol getActiveFrameSymbol = (SimpleSymbol) Symbol.valueOf ("get-active-frame");
    public static final ModuleMethod get$Mnactive$Mnframe;
    static { get$Mnactive$Mnframe =
        new ModuleMethod (frame.$instance, 19, frame.getActiveFrameSymbol, 0); }
        /**
         * Releases the frame's native resources. The JFrame object stays usable and can be shown
         * again, which rebuilds those resources.
         */
        public static void disposeFrame (JFrame frame) { frame.dispose(); }

    static final SimpleSymbol disposeFrameSymbol = (SimpleSymbol) Symbol.valueOf ("dispose-frame");
    public static final ModuleMethod dispose$Mnframe;
    static { dispose$Mnframe =
        new ModuleMethod (frame.$instance, 20, frame.disposeFrameSymbol, 4097); }
        /**
         * After this, closing the frame ends the whole JVM through System.exit, not just this
         * window.
         */
        public static void setFrameOnExitOperation(JFrame frame) {
frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
}

    static final SimpleSymbol setFrameOnExitOperationSymbol = (SimpleSymbol) Symbol.valueOf ("set-frame-on-exit-operation");
    public static final ModuleMethod set$Mnframe$Mnon$Mnexit$Mnoperation;
    static { set$Mnframe$Mnon$Mnexit$Mnoperation =
        new ModuleMethod (frame.$instance, 21, frame.setFrameOnExitOperationSymbol, 4097); }
        /**
         * With DO_NOTHING_ON_CLOSE, the close button leaves the frame open unless a WindowListener
         * acts on windowClosing.
         */
        public static  void setFrameDontExit(JFrame frame) {
frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
}

    static final SimpleSymbol setFrameDontExitSymbol = (SimpleSymbol) Symbol.valueOf ("set-frame-dont-exit");
    public static final ModuleMethod set$Mnframe$Mndont$Mnexit;
    static { set$Mnframe$Mndont$Mnexit =
        new ModuleMethod (frame.$instance, 22, frame.setFrameDontExitSymbol, 4097); }
        /**
         * Sets whether the component may receive keyboard focus. When called through apply2, any
         * Scheme value other than Boolean.FALSE becomes true.
         */
        public static  void setFocusable(Component component, boolean focusable) {
component.setFocusable(focusable);
}

    static final SimpleSymbol setFocusableSymbol = (SimpleSymbol) Symbol.valueOf ("set-focusable");
    public static final ModuleMethod set$Mnfocusable;
    static { set$Mnfocusable =
        new ModuleMethod (frame.$instance, 23, frame.setFocusableSymbol, 8194); }
        /**
         * Does the same bit addition as iconify, but directly on the int state: 6 | 1 = 7.
         */
        public static  void setFrameIconified(JFrame frame) {
frame.setExtendedState(frame.getExtendedState() | Frame.ICONIFIED);
}

    static final SimpleSymbol setFrameIconifiedSymbol = (SimpleSymbol) Symbol.valueOf ("set-frame-iconified");
    public static final ModuleMethod set$Mnframe$Mniconified;
    static { set$Mnframe$Mniconified =
        new ModuleMethod (frame.$instance, 24, frame.setFrameIconifiedSymbol, 4097); }
        /**
         * Adds both maximize bits without clearing ICONIFIED: state 1 becomes 7, so an iconified
         * frame stays iconified until that bit is cleared.
         */
        public static  void setFrameMaximized(JFrame frame) {
frame.setExtendedState(frame.getExtendedState() | Frame.MAXIMIZED_BOTH);
}

    static final SimpleSymbol setFrameMaximizedSymbol = (SimpleSymbol) Symbol.valueOf ("set-frame-maximized");
    public static final ModuleMethod set$Mnframe$Mnmaximized;
    static { set$Mnframe$Mnmaximized =
        new ModuleMethod (frame.$instance, 25, frame.setFrameMaximizedSymbol, 4097); }
        /**
         * XOR flips each maximize bit separately: 0 becomes 6 and 6 becomes 0. A frame with only
         * MAXIMIZED_HORIZ (2) becomes 4, which is maximized vertically only.
         */
        public static  void toggleFrameMaximized(JFrame frame) {
frame.setExtendedState(frame.getExtendedState() ^ Frame.MAXIMIZED_BOTH);
}

    static final SimpleSymbol toggleFrameMaximizedSymbol = (SimpleSymbol) Symbol.valueOf ("toggle-frame-maximized");
    public static final ModuleMethod toggle$Mnframe$Mnmaximized;
    static { toggle$Mnframe$Mnmaximized =
        new ModuleMethod (frame.$instance, 26, frame.toggleFrameMaximizedSymbol, 4097); }
        /**
         * Replaces the whole state with NORMAL (0), clearing the iconified and maximized bits at
         * once.
         */
        public static  void setFrameNormalState(JFrame frame) {
frame.setExtendedState(Frame.NORMAL);
}

    static final SimpleSymbol setFrameNormalStateSymbol = (SimpleSymbol) Symbol.valueOf ("set-frame-normal-state");
    public static final ModuleMethod set$Mnframe$Mnnormal$Mnstate;
    public frame()
{ ModuleInfo.register(this);
}
    static { set$Mnframe$Mnnormal$Mnstate =
        new ModuleMethod (frame.$instance, 27, frame.setFrameNormalStateSymbol, 4097); }

        public void apply(CallContext $ctx)

{
  switch ($ctx.pc) {
  default:
    ModuleMethod.applyError ();
  }
}

    /**
     * Shared exact integer 2, which CenterFrameLambda.place divides the widths and heights by.
     */
    static final IntNum TWO = IntNum.make(2);
    /**
     * Matches the zero-argument helpers get-screen-size (12) and get-active-frame (19). There is
     * nothing to check, so it records the procedure, sets pc to the argument count (0 here) and
     * returns 0.
     */
    public int match0(ModuleMethod $mproc, CallContext $ctx)

{ switch ($mproc.selector) {
  case 12:
    $ctx.proc = $mproc;
    $ctx.pc = 0;
    return 0;
  case 19:
    $ctx.proc = $mproc;
    $ctx.pc = 0;
    return 0;
  default:
    return super.match0 ($mproc, $ctx);
  }
}

    /**
     * Each case forces the argument toward the helper's parameter type. If the result is not an
     * instance of that type, it returns a nonzero code without touching the context. Otherwise it
     * stores the argument in value1, sets proc and pc = 1, and returns 0. A null argument fails
     * every instanceof test here.
     */
    public int match1(ModuleMethod $mproc, Object $arg1, CallContext $ctx)

{ switch ($mproc.selector) {
  case 5:

    Object makeWindowArg;
    makeWindowArg = Promise.force ($arg1, String.class);
    if (! (makeWindowArg instanceof String)) return -786431;
    $ctx.value1 = makeWindowArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 7:

    Object fullscreenArg;
    fullscreenArg = Promise.force ($arg1, JFrame.class);
    if (! (fullscreenArg instanceof JFrame)) return -786431;
    $ctx.value1 = fullscreenArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 8:

    Object frontArg;
    frontArg = Promise.force ($arg1, JFrame.class);
    if (! (frontArg instanceof JFrame)) return -786431;
    $ctx.value1 = frontArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 9:

    Object iconifyArg;
    iconifyArg = Promise.force ($arg1, JFrame.class);
    if (! (iconifyArg instanceof JFrame)) return -786431;
    $ctx.value1 = iconifyArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 10:

    Object deiconifyArg;
    deiconifyArg = Promise.force ($arg1, JFrame.class);
    if (! (deiconifyArg instanceof JFrame)) return -786431;
    $ctx.value1 = deiconifyArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 13:

    Object packArg;
    // pack and pack-frame accept any Window, while most of the other one-argument helpers require
    // a JFrame.
    packArg = Promise.force ($arg1, Window.class);
    if (! (packArg instanceof Window)) return -786431;
    $ctx.value1 = packArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 17:

    Object packFrameArg;
    packFrameArg = Promise.force ($arg1, Window.class);
    if (! (packFrameArg instanceof Window)) return -786431;
    $ctx.value1 = packFrameArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 18:

    Object locationArg;
    locationArg = Promise.force ($arg1, Window.class);
    if (! (locationArg instanceof Window)) return -786431;
    $ctx.value1 = locationArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 20:

    Object disposeArg;
    disposeArg = Promise.force ($arg1, JFrame.class);
    if (! (disposeArg instanceof JFrame)) return -786431;
    $ctx.value1 = disposeArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 21:

    Object exitArg;
    exitArg = Promise.force ($arg1, JFrame.class);
    if (! (exitArg instanceof JFrame)) return -786431;
    $ctx.value1 = exitArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 22:

    Object dontExitArg;
    dontExitArg = Promise.force ($arg1, JFrame.class);
    if (! (dontExitArg instanceof JFrame)) return -786431;
    $ctx.value1 = dontExitArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 24:

    Object iconifiedArg;
    iconifiedArg = Promise.force ($arg1, JFrame.class);
    if (! (iconifiedArg instanceof JFrame)) return -786431;
    $ctx.value1 = iconifiedArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 25:

    Object maximizedArg;
    maximizedArg = Promise.force ($arg1, JFrame.class);
    if (! (maximizedArg instanceof JFrame)) return -786431;
    $ctx.value1 = maximizedArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 26:

    Object toggleArg;
    toggleArg = Promise.force ($arg1, JFrame.class);
    if (! (toggleArg instanceof JFrame)) return -786431;
    $ctx.value1 = toggleArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  case 27:

    Object normalArg;
    normalArg = Promise.force ($arg1, JFrame.class);
    if (! (normalArg instanceof JFrame)) return -786431;
    $ctx.value1 = normalArg;
    $ctx.proc = $mproc;
    $ctx.pc = 1;
    return 0;
  default:
    return super.match1 ($mproc, $arg1, $ctx);
  }
}

    /**
     * Uses the same protocol with two arguments. Failed checks on the first and second arguments
     * return different nonzero codes.
     */
    public int match2(ModuleMethod $mproc, Object $arg1, Object $arg2, CallContext $ctx)

{ switch ($mproc.selector) {
  case 6:

    Object undecoratedArg;
    undecoratedArg = Promise.force ($arg1, JFrame.class);
    if (! (undecoratedArg instanceof JFrame)) return -786431;
    $ctx.value1 = undecoratedArg;
    // The flag for set-window-undecorated is stored unchecked, because any value is later read as
    // true or false.
    $ctx.value2 = $arg2;
    $ctx.proc = $mproc;
    $ctx.pc = 2;
    return 0;
  case 11:

    Object boundsFrameArg;
    boundsFrameArg = Promise.force ($arg1, JFrame.class);
    if (! (boundsFrameArg instanceof JFrame)) return -786431;
    $ctx.value1 = boundsFrameArg;

    Object boundsSizeArg;
    boundsSizeArg = Promise.force ($arg2, Dimension.class);
    if (! (boundsSizeArg instanceof Dimension)) return -786430;
    $ctx.value2 = boundsSizeArg;
    $ctx.proc = $mproc;
    $ctx.pc = 2;
    return 0;
  case 15:

    Object centerFrameArg;
    centerFrameArg = Promise.force ($arg1, Window.class);
    if (! (centerFrameArg instanceof Window)) return -786431;
    $ctx.value1 = centerFrameArg;

    Object centerParentArg;
    centerParentArg = Promise.force ($arg2, Window.class);
    if (! (centerParentArg instanceof Window)) return -786430;
    $ctx.value2 = centerParentArg;
    $ctx.proc = $mproc;
    $ctx.pc = 2;
    return 0;
  case 16:

    Object titleFrameArg;
    titleFrameArg = Promise.force ($arg1, Frame.class);
    if (! (titleFrameArg instanceof Frame)) return -786431;
    $ctx.value1 = titleFrameArg;

    Object titleArg;
    titleArg = Promise.force ($arg2, String.class);
    // The title is forced but not type-checked, so any object matches and apply2 turns it into a
    // string.
    $ctx.value2 = titleArg;
    $ctx.proc = $mproc;
    $ctx.pc = 2;
    return 0;
  case 23:

    Object focusComponentArg;
    focusComponentArg = Promise.force ($arg1, Component.class);
    if (! (focusComponentArg instanceof Component)) return -786431;
    $ctx.value1 = focusComponentArg;

    Object focusFlagArg;
    // Any value matches as the focus flag; apply2 later maps it to a boolean.
    focusFlagArg = Promise.force ($arg2);
    boolean focusFlagMatches;
    if (true) focusFlagMatches = true;
    else focusFlagMatches = false;
    if (focusFlagMatches) {
      $ctx.value2 = focusFlagArg;
      $ctx.proc = $mproc;
      $ctx.pc = 2;
      return 0;
    }
    else return -786430;
  default:
    return super.match2 ($mproc, $arg1, $arg2, $ctx);
  }
}

    /**
     * Only set-frame-location takes three arguments. The window is checked here, while both
     * coordinates are stored as given and checked later by setFrameLocation.
     */
    public int match3(ModuleMethod $mproc, Object $arg1, Object $arg2, Object $arg3, CallContext $ctx)

{ switch ($mproc.selector) {
  case 14:

    Object locationFrameArg;
    locationFrameArg = Promise.force ($arg1, Window.class);
    if (! (locationFrameArg instanceof Window)) return -786431;
    $ctx.value1 = locationFrameArg;
    $ctx.value2 = $arg2;
    $ctx.value3 = $arg3;
    $ctx.proc = $mproc;
    $ctx.pc = 3;
    return 0;
  default:
    return super.match3 ($mproc, $arg1, $arg2, $arg3, $ctx);
  }
}

    /**
     * Dispatches by selector to the zero-argument helpers and returns their results directly.
     */
    public Object apply0 (ModuleMethod $mproc)
{ switch ($mproc.selector) {
  case 12:
    return frame.getScreenSize ();
  case 19:
    return frame.getActiveFrame ();
  default:
    return super.apply0 ($mproc);
  }
}

    /**
     * Repeats the force-and-cast from match1, so a direct apply1 call also gets a WrongType naming
     * the Scheme procedure and argument 1, then calls the helper. make-window and
     * get-frame-location return a value; every other case returns Values.empty.
     */
    public Object apply1 (ModuleMethod $mproc, Object $arg1) throws Throwable
{ Object makeWindowArg;
  Object fullscreenArg;
  Object frontArg;
  Object iconifyArg;
  Object deiconifyArg;
  Object packArg;
  Object packFrameArg;
  Object locationArg;
  Object disposeArg;
  Object exitArg;
  Object dontExitArg;
  Object iconifiedArg;
  Object maximizedArg;
  Object toggleArg;
  Object normalArg;
  Object checked;
  switch ($mproc.selector) {
  case 5:
    makeWindowArg = Promise.force ($arg1, String.class);
    try { checked = (java.lang.String) makeWindowArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "make-window", 1, $arg1); }
    return frame.makeWindow ((java.lang.String) checked);
  case 7:
    fullscreenArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) fullscreenArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-window-fullscreen", 1, $arg1); }
    frame.setWindowFullscreen ((javax.swing.JFrame) checked);
    return Values.empty;
  case 8:
    frontArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) frontArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "bring-to-front", 1, $arg1); }
    frame.bringToFront ((javax.swing.JFrame) checked);
    return Values.empty;
  case 9:
    iconifyArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) iconifyArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "iconify", 1, $arg1); }
    frame.iconify ((javax.swing.JFrame) checked);
    return Values.empty;
  case 10:
    deiconifyArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) deiconifyArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "deiconify", 1, $arg1); }
    frame.deiconify ((javax.swing.JFrame) checked);
    return Values.empty;
  case 13:
    packArg = Promise.force ($arg1, Window.class);
    try { checked = (java.awt.Window) packArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "pack", 1, $arg1); }
    frame.pack ((java.awt.Window) checked);
    return Values.empty;
  case 17:
    packFrameArg = Promise.force ($arg1, Window.class);
    try { checked = (java.awt.Window) packFrameArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "pack-frame", 1, $arg1); }
    frame.packFrame ((java.awt.Window) checked);
    return Values.empty;
  case 18:
    locationArg = Promise.force ($arg1, Window.class);
    try { checked = (java.awt.Window) locationArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "get-frame-location", 1, $arg1); }
    return frame.getFrameLocation ((java.awt.Window) checked);
  case 20:
    disposeArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) disposeArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "dispose-frame", 1, $arg1); }
    frame.disposeFrame ((javax.swing.JFrame) checked);
    return Values.empty;
  case 21:
    exitArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) exitArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-frame-on-exit-operation", 1, $arg1); }
    frame.setFrameOnExitOperation ((javax.swing.JFrame) checked);
    return Values.empty;
  case 22:
    dontExitArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) dontExitArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-frame-dont-exit", 1, $arg1); }
    frame.setFrameDontExit ((javax.swing.JFrame) checked);
    return Values.empty;
  case 24:
    iconifiedArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) iconifiedArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-frame-iconified", 1, $arg1); }
    frame.setFrameIconified ((javax.swing.JFrame) checked);
    return Values.empty;
  case 25:
    maximizedArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) maximizedArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-frame-maximized", 1, $arg1); }
    frame.setFrameMaximized ((javax.swing.JFrame) checked);
    return Values.empty;
  case 26:
    toggleArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) toggleArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "toggle-frame-maximized", 1, $arg1); }
    frame.toggleFrameMaximized ((javax.swing.JFrame) checked);
    return Values.empty;
  case 27:
    normalArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) normalArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-frame-normal-state", 1, $arg1); }
    frame.setFrameNormalState ((javax.swing.JFrame) checked);
    return Values.empty;
  default:
    return super.apply1 ($mproc, $arg1);
  }
}

    /**
     * Casts each argument whose helper parameter is typed and reports a WrongType at position 1 or
     * 2. center-frame-in-parent returns the centring chain's result, and every other case returns
     * Values.empty.
     */
    public Object apply2 (ModuleMethod $mproc, Object $arg1, Object $arg2) throws Throwable
{ Object undecoratedArg;
  Object boundsFrameArg;
  Object boundsSizeArg;
  Object centerFrameArg;
  Object centerParentArg;
  Object titleFrameArg;
  Object titleArg;
  Object focusComponentArg;
  Object focusFlagArg;
  Object checked;
  switch ($mproc.selector) {
  case 6:
    undecoratedArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) undecoratedArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-window-undecorated", 1, $arg1); }
    frame.setWindowUndecorated ((javax.swing.JFrame) checked, $arg2);
    return Values.empty;
  case 11:
    boundsFrameArg = Promise.force ($arg1, JFrame.class);
    try { checked = (javax.swing.JFrame) boundsFrameArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-bounds", 1, $arg1); }
    boundsSizeArg = Promise.force ($arg2, Dimension.class);
    // $arg2 is overwritten with its forced, cast value, so the helper call below receives the
    // Dimension itself and not a possible promise.
    try { $arg2 = (java.awt.Dimension) boundsSizeArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-bounds", 2, $arg2); }
    frame.setBounds ((javax.swing.JFrame) checked, (java.awt.Dimension) $arg2);
    return Values.empty;
  case 15:
    centerFrameArg = Promise.force ($arg1, Window.class);
    try { checked = (java.awt.Window) centerFrameArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "center-frame-in-parent", 1, $arg1); }
    centerParentArg = Promise.force ($arg2, Window.class);
    try { $arg2 = (java.awt.Window) centerParentArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "center-frame-in-parent", 2, $arg2); }
    return frame.centerFrameInParent	((java.awt.Window) checked, (java.awt.Window) $arg2);
  case 16:
    titleFrameArg = Promise.force ($arg1, Frame.class);
    try { checked = (java.awt.Frame) titleFrameArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-frame-title", 1, $arg1); }
    titleArg = Promise.force ($arg2, String.class);
    // A null title passes through as null instead of failing on toString.
    frame.setFrameTitle ((java.awt.Frame) checked, titleArg == null ? null : titleArg.toString());
    return Values.empty;
  case 23:
    focusComponentArg = Promise.force ($arg1, Component.class);
    try { checked = (java.awt.Component) focusComponentArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-focusable", 1, $arg1); }
    focusFlagArg = Promise.force ($arg2);
    boolean focusable;
    // Scheme truthiness applies: only Boolean.FALSE gives false, so 0 or an empty list makes the
    // component focusable.
    try { if (focusFlagArg != Boolean.FALSE) focusable = true; 	else focusable = false; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-focusable", 2, $arg2); }
    frame.setFocusable	((java.awt.Component) checked, focusable);
    return Values.empty;
  default:
    return super.apply2 ($mproc, $arg1, $arg2);
  }
}

    /**
     * Only the window is cast here; the coordinates reach setFrameLocation as Objects.
     */
    public Object apply3 (ModuleMethod $mproc, Object $arg1, Object $arg2, Object $arg3)
{ Object locationFrameArg;
  Object checked;
  switch ($mproc.selector) {
  case 14:
    locationFrameArg = Promise.force ($arg1, Window.class);
    try { checked = (java.awt.Window) locationFrameArg; }
    catch (java.lang.ClassCastException e) { throw new gnu.mapping.WrongType	(e, "set-frame-location", 1, $arg1); }
    frame.setFrameLocation ((java.awt.Window) checked, $arg2, $arg3);
    return Values.empty;
  default:
    return super.apply3 ($mproc, $arg1, $arg2, $arg3);
  }
}

}
