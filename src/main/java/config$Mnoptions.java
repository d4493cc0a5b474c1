/*
 * Holds the story's options as static fields that last for the whole session. Scheme code reads
 * them through the is.../get... accessors and writes them through the set...$Ex setters. Each
 * setter stores its argument unchanged and returns Values.empty, so it yields no value to its
 * Scheme caller. The values are untyped: flags are Boolean objects, the page sizes are strings and
 * the CSS type is a symbol.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

/**
 * Kawa module with the story's options: the reader's settings and the story's properties set in
 * the properties dialog, and how the node map is shown.
 */
public class config$Mnoptions extends ModuleBody implements Runnable, RunnableModule {
    /**
     * The options keep their values for the whole session, so running the body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * All four button and page flags start as #f, so nothing is disabled until a setter stores
     * another value.
     */
    static Object disableBackButton = Boolean.FALSE;
    static Object disableRestartButton = Boolean.FALSE;
    static Object disablePagebreak = Boolean.FALSE;
    static Object disablePageResize = Boolean.FALSE;
    /**
     * The fixed page size is held as strings rather than numbers, so any caller that needs
     * arithmetic must parse them.
     */
    static Object fixedPageWidth = "800";
    static Object fixedPageHeight = "600";
    /**
     * A symbol: the Scheme side can compare it with eq?, because Symbol.valueOf returns the
     * interned symbol.
     */
    static Object cssType = Symbol.valueOf("default");
    static Object customCssLocation = "";
    static Object authorName = "";
    static Object storyTitle = "";
    static Object storyComment = "";
    /**
     * These three display flags start as #f, and this module has no setter for them.
     */
    static Object showIDs = Boolean.FALSE;
    static Object allowOverlap = Boolean.FALSE;
    static Object snapToGrid = Boolean.FALSE;
    /** The longest node name the node map shows in full. */
    public static IntNum node$Mnname$Mnlimit = IntNum.make(20);

    /**
     * Each getter returns exactly the object last stored, with no conversion. A caller that tests
     * a flag should compare it with #f, because a setter may have stored a value that is not a
     * Boolean.
     */
    public static Object isDisableBackButton() { return disableBackButton; }
    public static Object isDisableRestartButton() { return disableRestartButton; }
    public static Object isDisablePagebreak() { return disablePagebreak; }
    public static Object isDisablePageResize() { return disablePageResize; }
    public static Object getFixedPageWidth() { return fixedPageWidth; }
    public static Object getFixedPageHeight() { return fixedPageHeight; }
    public static Object getCssType() { return cssType; }
    public static Object getCustomCssLocation() { return customCssLocation; }
    public static Object getAuthorName() { return authorName; }
    public static Object getStoryTitle() { return storyTitle; }
    public static Object getStoryComment() { return storyComment; }
    public static Object isShow$MnIDs() { return showIDs; }
    public static Object isAllowOverlap() { return allowOverlap; }
    public static Object isSnapToGrid() { return snapToGrid; }

    /**
     * No setter checks its argument. For example, setFixedPageWidth$Ex(IntNum 1024) replaces the
     * string "800" with a number, and getFixedPageWidth then returns that number.
     */
    public static Object setDisableBackButton$Ex(Object v) { disableBackButton = v; return Values.empty; }
    public static Object setDisableRestartButton$Ex(Object v) { disableRestartButton = v; return Values.empty; }
    public static Object setDisablePagebreak$Ex(Object v) { disablePagebreak = v; return Values.empty; }
    public static Object setDisablePageResize$Ex(Object v) { disablePageResize = v; return Values.empty; }
    public static Object setFixedPageWidth$Ex(Object v) { fixedPageWidth = v; return Values.empty; }
    public static Object setFixedPageHeight$Ex(Object v) { fixedPageHeight = v; return Values.empty; }
    public static Object setCssType$Ex(Object v) { cssType = v; return Values.empty; }
    public static Object setCustomCssLocation$Ex(Object v) { customCssLocation = v; return Values.empty; }
    public static Object setAuthorName$Ex(Object v) { authorName = v; return Values.empty; }
    public static Object setStoryTitle$Ex(Object v) { storyTitle = v; return Values.empty; }
    public static Object setStoryComment$Ex(Object v) { storyComment = v; return Values.empty; }

    /**
     * The single instance is created when the class initialises, and its constructor registers it
     * with ModuleInfo.
     */
    public static config$Mnoptions $instance = new config$Mnoptions();

    public config$Mnoptions() {
        ModuleInfo.register(this);
    }
}
