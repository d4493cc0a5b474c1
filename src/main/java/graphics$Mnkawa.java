import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import kawa.lib.misc;

/**
 * Kawa module drawing on double-buffered canvases (GPanel): lines, rectangles, triangles and text
 * in colours given as (r g b) lists, with transforms for zooming.
 */
public class graphics$Mnkawa extends ModuleBody implements Runnable, RunnableModule {
    public final void run(CallContext $ctx) {
        ((Runnable) kawa.standard.require.find("color")).run();
        ((Runnable) kawa.standard.require.find("events")).run();
    }

    static int toInt(Object n) {
        return (int) Math.round(((Number) n).doubleValue());
    }

    /**
     * Bindings for function create-canvas: a canvas of the given size; on-event gets its mouse
     * events, on-resize its resizes, and on-repaint (when a procedure) draws its first buffer.
     */
    public static GPanel createCanvas(Object w, Object h, Object onEvent, Object onResize, Object onRepaint) {
        return new GPanel(toInt(w), toInt(h), onEvent, onResize, onRepaint);
    }

    public static Object createBuffer(Object canvas) {
        ((GPanel) canvas).createBuffer();
        return Values.empty;
    }

    public static Object clearBuffer(Object canvas) {
        getBuffer(canvas);
        ((GPanel) canvas).clearBuffer();
        return Values.empty;
    }

    /**
     * Bindings for function get-buffer: the graphics of the canvas' buffer, made on first use.
     */
    public static Object getBuffer(Object canvas) {
        GPanel panel = (GPanel) canvas;
        if (panel.buffer == null)
            panel.createBuffer();
        return panel.bufferGraphics;
    }

    public static Object getBufferWidth(Object canvas) {
        getBuffer(canvas);
        return ((GPanel) canvas).buffer.getWidth();
    }

    public static Object getBufferHeight(Object canvas) {
        getBuffer(canvas);
        return ((GPanel) canvas).buffer.getHeight();
    }

    /**
     * Bindings for function update-canvas: shows the buffer.
     */
    public static Object updateCanvas(Object canvas) {
        ((GPanel) canvas).repaint();
        return Values.empty;
    }

    public static void setGpanelBgcolour(GPanel canvas, Color colour) {
        canvas.setBackground(colour);
    }

    static Graphics2D pen(Graphics g, Object colour, Stroke stroke) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(color.makeColourFromList(colour));
        g2.setStroke(stroke);
        return g2;
    }

    /**
     * Bindings for function drawline: a line in the colour; an optional width follows the style.
     */
    public static Object drawline$V(Graphics g, Object x1, Object y1, Object x2, Object y2, Object colour, Object style, Object[] rest) {
        float width = rest.length > 0 && rest[0] instanceof Number ? ((Number) rest[0]).floatValue() : 1f;
        pen(g, colour, new BasicStroke(width)).drawLine(toInt(x1), toInt(y1), toInt(x2), toInt(y2));
        return Values.empty;
    }

    public static Object drawDashedLine$V(Graphics g, Object x1, Object y1, Object x2, Object y2, Object colour, Object[] rest) {
        Stroke dashed = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 4f, 4f }, 0f);
        pen(g, colour, dashed).drawLine(toInt(x1), toInt(y1), toInt(x2), toInt(y2));
        return Values.empty;
    }

    /**
     * Bindings for function rectangle-fill: the rectangle between two corners, filled.
     */
    public static Object rectangleFill$V(Graphics g, Object x1, Object y1, Object x2, Object y2, Object colour, Object style, Object[] rest) {
        int left = Math.min(toInt(x1), toInt(x2)), top = Math.min(toInt(y1), toInt(y2));
        pen(g, colour, new BasicStroke(1f)).fillRect(left, top, Math.abs(toInt(x2) - toInt(x1)), Math.abs(toInt(y2) - toInt(y1)));
        return Values.empty;
    }

    /**
     * Bindings for function drawtext: the text with its baseline starting at (x, y), in the font
     * of the last get-text-extent.
     */
    public static Object drawtext(Graphics g, int x, int y, Object textColour, Object bgColour, CharSequence text) {
        g.setColor(color.makeColourFromList(textColour));
        g.drawString(text.toString(), x, y);
        return Values.empty;
    }

    /**
     * Bindings for function get-text-extent: four values, the width, height and descent of the
     * text at that height, and the distance from one line of it to the next; the height becomes the
     * font drawtext uses.
     */
    public static Object getTextExtent(Object dc, Object text, Object textHeight) {
        Graphics g = (Graphics) dc;
        g.setFont(g.getFont().deriveFont(((Number) textHeight).floatValue()));
        FontMetrics m = g.getFontMetrics();
        return misc.values(m.stringWidth(text.toString()), m.getAscent() + m.getDescent(), m.getDescent(), m.getHeight());
    }

    static java.awt.Polygon triangle(Object x1, Object y1, Object x2, Object y2, Object x3, Object y3) {
        return new java.awt.Polygon(new int[] { toInt(x1), toInt(x2), toInt(x3) }, new int[] { toInt(y1), toInt(y2), toInt(y3) }, 3);
    }

    public static Object drawfilledtriangle(Object dc, Object x1, Object y1, Object x2, Object y2, Object x3, Object y3, Object colour) {
        pen((Graphics) dc, colour, new BasicStroke(1f)).fillPolygon(triangle(x1, y1, x2, y2, x3, y3));
        return Values.empty;
    }

    /**
     * Bindings for function drawtriangle: (drawtriangle g x1 y1 x2 y2 x3 y3 colour), the outline.
     */
    public static final Procedure drawtriangle;

    public static AffineTransform makeAffinetransform() {
        return new AffineTransform();
    }

    public static AffineTransform getAffinetransform(Graphics2D g) {
        return g.getTransform();
    }

    public static void setAffinetransform(Graphics2D g, AffineTransform tx) {
        g.setTransform(tx);
    }

    public static void setAffinetransformScale(AffineTransform tx, Object sx, Object sy) {
        tx.setToScale(((Number) sx).doubleValue(), ((Number) sy).doubleValue());
    }

    public static void composeTransform(Graphics2D g, AffineTransform tx) {
        g.transform(tx);
    }

    /**
     * Bindings for function open-image-file: the image in the file, or null when it can't be read.
     */
    public static BufferedImage openImageFile(String filename) {
        try {
            BufferedImage image = javax.imageio.ImageIO.read(new java.io.File(filename));
            return image;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    static final SimpleSymbol DRAWTRIANGLE = Symbol.valueOf("drawtriangle");
    public static graphics$Mnkawa $instance;

    static {
        // Selector 1 is the case of applyN; drawtriangle takes exactly 8 arguments.
        $instance = new graphics$Mnkawa();
        drawtriangle = new ModuleMethod($instance, 1, DRAWTRIANGLE, 32776);
    }

    public graphics$Mnkawa() {
        ModuleInfo.register(this);
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        if (proc.selector != 1)
            return super.matchN(proc, args, ctx);
        ctx.values = args;
        ctx.proc = proc;
        ctx.pc = 5;
        return 0;
    }

    public void apply(CallContext ctx) {
        ModuleMethod.applyError();
    }

    public Object applyN(ModuleMethod proc, Object[] a) {
        if (proc.selector != 1)
            return super.applyN(proc, a);
        pen((Graphics) a[0], a[7], new BasicStroke(1f)).drawPolygon(triangle(a[1], a[2], a[3], a[4], a[5], a[6]));
        return Values.empty;
    }
}
