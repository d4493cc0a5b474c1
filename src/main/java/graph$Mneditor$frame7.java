/*
 * Holds the state of one tab (position, type, visibility, an optional custom draw procedure and a
 * list of attached line objects) and exposes each operation as a Scheme procedure. Each
 * ModuleMethod field carries a selector number; match1, match2 and match4 check it, and apply1,
 * apply2 and apply4 use it to route a call to the Java method for that selector. Drawing fetches a
 * drawing context from the editor and paints the tab, either through the custom procedure or
 * through lambda53drawtabsquare. It then passes a shown or hidden message to every attached line.
 * hitTest checks the tab's own box first and asks the lines only when the point falls outside it.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.slib.srfi1;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.PropertySet;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Graphics;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.standard.Scheme;
import kawa.standard.call_with_values;

public class graph$Mneditor$frame7 extends ModuleBody {
    Object name;
    /**
     * Attached lines as a Scheme list, newest first because addLine conses onto the head; drawing
     * and hitTest walk it from head to tail.
     */
    Object lines;
    Object type;
    /**
     * Either #f or a procedure called with dc, type and the shown flag; when it is not #f it
     * replaces the built-in square drawing in lambda48draw.
     */
    Object custom$Mntab$Mndraw;
    Object node;
    Object editor;
    /**
     * Written at the start of every draw call, so isVisible reports the flag of the last draw
     * rather than anything computed.
     */
    Object visible$Qu;
    /**
     * Tab position; setX and setY replace it, and hitTest, getAnchor and drawing all measure their
     * offsets from it.
     */
    Object y;
    Object x;
    /**
     * Each selector number (37 to 53) is the key that the match and apply methods switch on, so
     * changing one here means changing the matching case below too.
     */
    final ModuleMethod lambda$Fn33 = new ModuleMethod(this, 37, null, 4097);
    final ModuleMethod lambda$Fn34 = new ModuleMethod(this, 38, null, 8194);
    final ModuleMethod lambda$Fn35 = new ModuleMethod(this, 39, null, 8194);
    final ModuleMethod lambda$Fn37 = new ModuleMethod(this, 40, null, 4097);
    final ModuleMethod lambda$Fn38 = new ModuleMethod(this, 41, null, 4097);
    final ModuleMethod lambda$Fn39 = new ModuleMethod(this, 42, null, 4097);
    final ModuleMethod lambda$Fn40 = new ModuleMethod(this, 43, null, 4097);
    final ModuleMethod lambda$Fn41 = new ModuleMethod(this, 44, null, 4097);
    final ModuleMethod lambda$Fn42 = new ModuleMethod(this, 45, null, 8194);
    final ModuleMethod lambda$Fn43 = new ModuleMethod(this, 46, null, 8194);
    final ModuleMethod lambda$Fn44 = new ModuleMethod(this, 47, null, 4097);
    final ModuleMethod lambda$Fn45 = new ModuleMethod(this, 48, null, 4097);
    final ModuleMethod lambda$Fn46 = new ModuleMethod(this, 49, null, 4097);
    final ModuleMethod lambda$Fn47 = new ModuleMethod(this, 50, null, 4097);
    final ModuleMethod lambda$Fn48 = new ModuleMethod(this, 51, null, 16388);
    final ModuleMethod lambda$Fn49 = new ModuleMethod(this, 52, null, 4097);
    final ModuleMethod lambda$Fn50 = new ModuleMethod(this, 53, null, 8194);

    /**
     * Attaches a source-location property to each of the seventeen procedures created above.
     */
    public graph$Mneditor$frame7() {
        ((PropertySet)this.lambda$Fn33).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:368");
        ((PropertySet)this.lambda$Fn34).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:370");
        ((PropertySet)this.lambda$Fn35).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:373");
        ((PropertySet)this.lambda$Fn37).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:378");
        ((PropertySet)this.lambda$Fn38).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:380");
        ((PropertySet)this.lambda$Fn39).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:382");
        ((PropertySet)this.lambda$Fn40).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:384");
        ((PropertySet)this.lambda$Fn41).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:386");
        ((PropertySet)this.lambda$Fn42).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:388");
        ((PropertySet)this.lambda$Fn43).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:390");
        ((PropertySet)this.lambda$Fn44).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:392");
        ((PropertySet)this.lambda$Fn45).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:394");
        ((PropertySet)this.lambda$Fn46).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:402");
        ((PropertySet)this.lambda$Fn47).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:404");
        ((PropertySet)this.lambda$Fn48).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:406");
        ((PropertySet)this.lambda$Fn49).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:409");
        ((PropertySet)this.lambda$Fn50).setProperty("source-location", "/Users/developer/Documents/Projects/hypedyn.git/src/common/graph-editor.scm:411");
    }

    static Boolean alwaysFalse(Object obj) {
        return Boolean.FALSE;
    }

    /**
     * Drops every attached line at once; no message is sent to the lines themselves.
     */
    void clearLines(Object obj) {
        lines = LList.Empty;
    }

    /**
     * Prepends, so the newest line is first; adding the same line twice keeps two entries.
     */
    void addLine(Object obj, Object line) {
        lines = lists.cons(line, lines);
    }

    /**
     * frame8 captures the line so its predicate lambda$Fn36 can see it; srfi1.remove then returns
     * a list without the elements that predicate accepts. Passing #f leaves lines untouched.
     */
    void removeLine(Object obj, Object line) {
        graph$Mneditor$frame7$1graph$Mneditor$frame8 frame8 = new graph$Mneditor$frame7$1graph$Mneditor$frame8();
        frame8.staticLink = this;
        graph$Mneditor$frame7$1graph$Mneditor$frame8 frame82 = frame8;
        frame82.line = line;
        if (frame82.line != Boolean.FALSE) {
            lines = srfi1.remove(frame82.lambda$Fn36, lines);
        }
    }

    Object getLines(Object obj) {
        return this.lines;
    }

    /**
     * Forces lines in case it holds a promise, then measures its length; a value that is not a
     * list raises WrongType naming length.
     */
    boolean hasLines(Object obj) {
        Object arg0 = Promise.force(this.lines, LList.class);
        LList list;
        try {
            list = (LList) arg0;
        } catch (ClassCastException e) {
            throw new WrongType(e, "length", 1, arg0);
        }
        return lists.length(list) > 0;
    }

    Object isVisible(Object obj) {
        return this.visible$Qu;
    }

    Object getType(Object obj) {
        return this.type;
    }

    Object getNode(Object obj) {
        return this.node;
    }

    void setX(Object obj, Object newX) {
        this.x = newX;
    }

    void setY(Object obj, Object newY) {
        this.y = newY;
    }

    /**
     * Returns two values, x then y, so callers need call-with-values or an equivalent to receive
     * both.
     */
    Object getPosition(Object obj) {
        return misc.values(new Object[]{this.x, this.y});
    }

    /**
     * The anchor keeps x and shifts only y: it subtracts Lit60 when type equals Lit59, otherwise
     * it adds Lit61 and then Lit62. For example, with y = 40 the first case yields 40 - Lit60.
     * Like getPosition, the result is two values.
     */
    Object getAnchor(Object obj) {
        boolean temp = IsEqual.apply(this.type, graph$Mneditor.Lit59);
        if (!temp) {
            return misc.values(new Object[]{this.x, ((Procedure)AddOp.$Pl).apply2(((Procedure)AddOp.$Pl).apply2(this.y, graph$Mneditor.Lit61), graph$Mneditor.Lit62)});
        }
        return misc.values(new Object[]{this.x, ((Procedure)AddOp.$Mn).apply2(this.y, graph$Mneditor.Lit60)});
    }

    /**
     * drawShown and drawHidden both delegate to lambda48draw and differ only in the flag they
     * pass.
     */
    Object drawShown(Object obj) {
        return lambda48draw(Boolean.TRUE);
    }

    /**
     * Records isShown before anything is painted, then obtains the drawing context by passing
     * Lit24 to objects.ask$V on the editor.
     */
    public Object lambda48draw(Boolean isShown) {
        this.visible$Qu = isShown;
        Object dc = objects.ask$V(this.editor, graph$Mneditor.Lit24, new Object[0]);
        // A custom procedure takes over the tab's painting entirely, but the attached lines are
        // still visited afterwards.
        if (this.custom$Mntab$Mndraw != Boolean.FALSE) {
            ((Procedure)Scheme.applyToArgs).apply4(this.custom$Mntab$Mndraw, dc, this.type, isShown);
        } else {
            Object type = this.type;
            Object dc2 = dc;
            // frame9 holds dc so the producer and consumer lambdas passed to call-with-values can
            // reach it.
            graph$Mneditor$frame7$1graph$Mneditor$frame9 frame9 = new graph$Mneditor$frame7$1graph$Mneditor$frame9();
            frame9.staticLink = this;
            graph$Mneditor$frame7$1graph$Mneditor$frame9 frame92 = frame9;
            frame92.dc = dc2;
            // Only types equal to Lit75 or Lit59 get a square. Both paint the same square and
            // differ only in the call-with-values pair that follows. Any other type prints a
            // message and draws nothing for the tab.
            boolean temp = IsEqual.apply(type, graph$Mneditor.Lit75);
            if (temp) {
                lambda53drawtabsquare(frame92.dc, isShown, this.x, this.y);
                call_with_values.callWithValues(frame92.lambda$Fn51, frame92.lambda$Fn52);
            } else if (IsEqual.apply(type, graph$Mneditor.Lit59)) {
                lambda53drawtabsquare(frame92.dc, isShown, this.x, this.y);
                call_with_values.callWithValues(frame92.lambda$Fn53, frame92.lambda$Fn54);
            } else {
                ports.display("else reached in draw show? of tab");
                ports.newline();
            }
        }
        // Each line receives Lit20 when shown and Lit21 when hidden, in list order; the method
        // returns no values once the list ends.
        Object it = this.lines;
        while (true) {
            if (it == LList.Empty) {
                return Values.empty;
            }
            // Forcing allows a promise at any list position; a cell that is not a pair raises
            // WrongType.
            Object x = Promise.force(it, Pair.class);
            Pair pair;
            try {
                pair = (Pair) x;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, x);
            }
            Object line = pair.getCar();
            if (isShown != Boolean.FALSE) {
                objects.ask$V(line, graph$Mneditor.Lit20, new Object[0]);
            } else {
                objects.ask$V(line, graph$Mneditor.Lit21, new Object[0]);
            }
            it = pair.getCdr();
        }
    }

    Object drawHidden(Object obj) {
        return lambda48draw(Boolean.FALSE);
    }

    /**
     * Parameters x and y are the query point and shadow the fields, which are read as this.x and
     * this.y. The answer is this object when the point lies in the tab's box, otherwise the first
     * line's hit or #f.
     */
    Object hitTest(Object obj, Object type, Object x, Object y) {
        Object self = obj;
        // Type is checked against Lit63 first, so a type in both Lit63 and Lit68 only takes this
        // branch. The box test is inclusive: this.x - Lit64 <= x <= this.x + Lit65, then y
        // likewise with Lit66 and Lit67, and y is only tested when x passed.
        if (lists.member(type, graph$Mneditor.Lit63) != Boolean.FALSE) {
            boolean temp = NumberCompare.$Ls$Eq$V(((Procedure)AddOp.$Mn).apply2(this.x, graph$Mneditor.Lit64), x, ((Procedure)AddOp.$Pl).apply2(this.x, graph$Mneditor.Lit65), new Object[0]);
            if (temp) {
                temp = NumberCompare.$Ls$Eq$V(((Procedure)AddOp.$Mn).apply2(this.y, graph$Mneditor.Lit66), y, ((Procedure)AddOp.$Pl).apply2(this.y, graph$Mneditor.Lit67), new Object[0]);
            }
            // Every attached line is asked, even though only one answer is used. Answers other
            // than #f are collected in reverse and then reversed in place, so the "first" answer
            // is the first hit found from the head of lines, starting at the most recently added
            // line. With no hit the result is #f.
            if (!temp) {
                // Outside the tab: ask each attached line and answer with the first line's hit
                Object it = this.lines;
                Object accumulator = LList.Empty;
                while (true) {
                    Object accu2 = accumulator;
                    Object x2 = it;
                    if (x2 == LList.Empty) {
                        LList list = LList.reverseInPlace(accu2);
                        if (srfi1.isNullList(list) != Boolean.FALSE) {
                            return Boolean.FALSE;
                        }
                        LList list2 = list;
                        Pair first;
                        try {
                            first = (Pair) list2;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "car", 1, list2);
                        }
                        return lists.car(first);
                    }
                    Object x3 = Promise.force(x2, Pair.class);
                    Pair pair;
                    try {
                        pair = (Pair) x3;
                    } catch (ClassCastException e2) {
                        throw new WrongType(e2, "arg0", -2, x3);
                    }
                    it = pair.getCdr();
                    Object obj3 = pair.getCar();
                    // Each line receives Lit22 with the same type and point, so the lines perform
                    // their own hit tests.
                    Object answer = objects.ask$V(obj3, graph$Mneditor.Lit22, new Object[]{type, x, y});
                    accumulator = answer != Boolean.FALSE ? Pair.make(answer, accu2) : accu2;
                }
            }
            // Reached only when both box tests passed, so the tab itself is the hit and the lines
            // are never asked.
            return self;
        } else {
            // Types in Lit68 use a second box with offsets Lit69 to Lit72 and never consult the
            // lines; a type in neither list always answers #f.
            if (lists.member(type, graph$Mneditor.Lit68) != Boolean.FALSE) {
                boolean temp2 = NumberCompare.$Ls$Eq$V(((Procedure)AddOp.$Mn).apply2(this.x, graph$Mneditor.Lit69), x, ((Procedure)AddOp.$Pl).apply2(this.x, graph$Mneditor.Lit70), new Object[0]);
                if (temp2) {
                    temp2 = NumberCompare.$Ls$Eq$V(((Procedure)AddOp.$Mn).apply2(this.y, graph$Mneditor.Lit71), y, ((Procedure)AddOp.$Pl).apply2(this.y, graph$Mneditor.Lit72), new Object[0]);
                }
                return temp2 ? self : Boolean.FALSE;
            }
            return Boolean.FALSE;
        }
    }

    Object getName(Object obj) {
        return this.name;
    }

    /**
     * Passing #f restores the built-in square drawing on the next draw.
     */
    void setDrawFunc(Object obj, Object f) {
        this.custom$Mntab$Mndraw = f;
    }

    /**
     * Paints a filled rectangle at offsets from (x, y), in default-node-color when isIn is true
     * and white otherwise, then draws two lines over it. dc is forced and cast separately before
     * each of the three calls; anything that is not a java.awt.Graphics raises WrongType naming
     * the operation.
     */
    public static void lambda53drawtabsquare(Object dc, Object isIn, Object x, Object y) {
        if (isIn != Boolean.FALSE) {
            Object x2 = Promise.force(dc, Graphics.class);
            Graphics graphics;
            try {
                graphics = (Graphics) x2;
            } catch (ClassCastException e) {
                throw new WrongType(e, "rectangle-fill", 0, x2);
            }
            graphics$Mnkawa.rectangleFill$V(graphics, ((Procedure)AddOp.$Mn).apply2(x, graph$Mneditor.Lit80), ((Procedure)AddOp.$Mn).apply2(y, graph$Mneditor.Lit81), ((Procedure)AddOp.$Pl).apply2(((Procedure)AddOp.$Mn).apply2(x, graph$Mneditor.Lit82), graph$Mneditor.Lit3), ((Procedure)AddOp.$Pl).apply2(((Procedure)AddOp.$Mn).apply2(y, graph$Mneditor.Lit83), graph$Mneditor.Lit4), graph$Mneditor.default$Mnnode$Mncolor, graph$Mneditor.Lit38, new Object[0]);
        } else {
            Object x3 = Promise.force(dc, Graphics.class);
            Graphics graphics2;
            try {
                graphics2 = (Graphics) x3;
            } catch (ClassCastException e2) {
                throw new WrongType(e2, "rectangle-fill", 0, x3);
            }
            graphics$Mnkawa.rectangleFill$V(graphics2, ((Procedure)AddOp.$Mn).apply2(x, graph$Mneditor.Lit84), ((Procedure)AddOp.$Mn).apply2(y, graph$Mneditor.Lit85), ((Procedure)AddOp.$Pl).apply2(((Procedure)AddOp.$Mn).apply2(x, graph$Mneditor.Lit86), graph$Mneditor.Lit3), ((Procedure)AddOp.$Pl).apply2(((Procedure)AddOp.$Mn).apply2(y, graph$Mneditor.Lit87), graph$Mneditor.Lit4), color.white$Mncolor, graph$Mneditor.Lit38, new Object[0]);
        }
        // Both lines are drawn in white whatever isIn is, using offsets Lit88 to Lit95 plus Lit3
        // and Lit4.
        Object x4 = Promise.force(dc, Graphics.class);
        Graphics graphics3;
        try {
            graphics3 = (Graphics) x4;
        } catch (ClassCastException e3) {
            throw new WrongType(e3, "drawline", 0, x4);
        }
        graphics$Mnkawa.drawline$V(graphics3, ((Procedure)AddOp.$Mn).apply2(x, graph$Mneditor.Lit88), ((Procedure)AddOp.$Mn).apply2(y, graph$Mneditor.Lit89), ((Procedure)AddOp.$Mn).apply2(x, graph$Mneditor.Lit90), ((Procedure)AddOp.$Pl).apply2(((Procedure)AddOp.$Mn).apply2(y, graph$Mneditor.Lit91), graph$Mneditor.Lit4), color.white$Mncolor, graph$Mneditor.Lit38, new Object[0]);
        Object x5 = Promise.force(dc, Graphics.class);
        Graphics graphics4;
        try {
            graphics4 = (Graphics) x5;
        } catch (ClassCastException e4) {
            throw new WrongType(e4, "drawline", 0, x5);
        }
        graphics$Mnkawa.drawline$V(graphics4, ((Procedure)AddOp.$Mn).apply2(x, graph$Mneditor.Lit92), ((Procedure)AddOp.$Mn).apply2(y, graph$Mneditor.Lit93), ((Procedure)AddOp.$Pl).apply2(((Procedure)AddOp.$Mn).apply2(x, graph$Mneditor.Lit94), graph$Mneditor.Lit3), ((Procedure)AddOp.$Mn).apply2(y, graph$Mneditor.Lit95), color.white$Mncolor, graph$Mneditor.Lit38, new Object[0]);
    }

    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        // Selectors of the one-argument procedures: the argument is kept in ctx.value1, pc records
        // the count, and returning 0 accepts the call. Unknown selectors fall through to
        // ModuleBody.
        switch (proc.selector) {
            case 37:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 47:
            case 48:
            case 49:
            case 50:
            case 52:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }

    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        // Same pattern for the two-argument procedures, storing both arguments in ctx before
        // accepting.
        switch (proc.selector) {
            case 38:
            case 39:
            case 45:
            case 46:
            case 53:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        // Only hitTest, selector 51, takes four arguments.
        if (proc.selector != 51) {
            return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
    }

    /**
     * A call routed through the CallContext always ends in ModuleMethod.applyError here; the
     * applyN overrides do the actual dispatch.
     */
    public void apply(CallContext callContext) {
        int i = callContext.pc;
        ModuleMethod.applyError();
    }

    @Override
    public Object apply1(ModuleMethod proc, Object arg1) {
        // Void Java methods answer Values.empty so Scheme sees no result; hasLines maps its Java
        // boolean to Scheme #t or #f.
        switch (proc.selector) {
            case 37:
                clearLines(arg1);
                return Values.empty;
            case 40:
                return getLines(arg1);
            case 41:
                return hasLines(arg1) ? Boolean.TRUE : Boolean.FALSE;
            case 42:
                return isVisible(arg1);
            case 43:
                return getType(arg1);
            case 44:
                return getNode(arg1);
            case 47:
                return getPosition(arg1);
            case 48:
                return getAnchor(arg1);
            case 49:
                return drawShown(arg1);
            case 50:
                return drawHidden(arg1);
            case 52:
                return getName(arg1);
            default:
                return super.apply1(proc, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        // Every two-argument procedure is a mutator and returns no values.
        switch (proc.selector) {
            case 38:
                addLine(arg1, arg2);
                return Values.empty;
            case 39:
                removeLine(arg1, arg2);
                return Values.empty;
            case 45:
                setX(arg1, arg2);
                return Values.empty;
            case 46:
                setY(arg1, arg2);
                return Values.empty;
            case 53:
                setDrawFunc(arg1, arg2);
                return Values.empty;
            default:
                return super.apply2(proc, arg1, arg2);
        }
    }

    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        if (proc.selector == 51) {
            return hitTest(arg1, arg2, arg3, arg4);
        }
        return super.apply4(proc, arg1, arg2, arg3, arg4);
    }
}
