/*
 * A Kawa Scheme module of string helpers: prefix and suffix tests, digit and decimal-number
 * checks, number and URL conversions, substring search, and single and repeated substring
 * replacement. Each public static method does the work, and a ModuleMethod field pairs its Scheme
 * name with a selector number. A Scheme call goes to a matchN method, which checks and forces the
 * N arguments and stores them in the CallContext; then the applyN method runs the static method
 * for that selector. The static initializer creates the single module instance before the
 * ModuleMethods that point to it, and run() loads the miscutils and arrays modules first.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.slib.srfi1;
import gnu.lists.Consumer;
import gnu.lists.EofClass;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;
import gnu.text.Char;

import java.net.URL;

import kawa.lib.lists;
import kawa.lib.ports;
import kawa.standard.require;

/**
 * String helper procedures of the {@code strings} module.
 */
public class strings extends ModuleBody implements Runnable, RunnableModule {
    /**
     * The one module instance, set in the static initializer; every ModuleMethod below is bound to
     * it, so all dispatch comes back to this object's match and apply methods.
     */
    public static strings $instance;
    /**
     * Each ModuleMethod carries a selector number that the match and apply switches branch on; a
     * selector must stay the same as its case labels there, or calls reach the wrong procedure or
     * fall through to the superclass.
     */
    public static final ModuleMethod string$Mnstarts$Mnwith$Qu;
    public static final ModuleMethod string$Mnends$Mnwith$Qu;
    public static final ModuleMethod list$Mnis$Mnnumeric$Qu;
    public static final ModuleMethod string$Mnis$Mnnumeric$Qu;
    public static final ModuleMethod string$Mnis$Mndouble$Qu;
    public static final ModuleMethod number$Mn$Grjava$Mnstring;
    public static final ModuleMethod double$Mn$Grjava$Mnstring;
    public static final ModuleMethod java$Mnstring$Mn$Grdouble;
    public static final ModuleMethod URL$Mn$Grstring;
    public static final ModuleMethod string$Mn$GrURL;
    public static final ModuleMethod string$Mnindexof;
    public static final ModuleMethod string$Mnlastindexof;
    public static final ModuleMethod jstring$Mn$Grfstring;
    public static final ModuleMethod to$Mnfstring;
    public static final ModuleMethod to$Mnstring;
    public static final ModuleMethod string$Mncontains;
    public static final ModuleMethod string$Mnreplace;
    public static final ModuleMethod string$Mnreplace$Mnall;

    /**
     * The '-' and '.' characters (codes 45 and 46), which isStringIsDouble uses to drop a leading
     * sign and to find the decimal point in a character list.
     */
    static final Char MINUS;
    static final Char DOT;
    /**
     * ZERO is the start index stringReplaceAll passes on its first search; ONE is the dot-sublist
     * length meaning nothing follows the point.
     */
    static final IntNum ZERO;
    static final IntNum ONE;
    /**
     * Interned Scheme names that the static initializer gives to the ModuleMethods, so Scheme code
     * calls these procedures by these names.
     */
    static final SimpleSymbol STRING_STARTS_WITH_P;
    static final SimpleSymbol STRING_ENDS_WITH_P;
    static final SimpleSymbol LIST_IS_NUMERIC_P;
    static final SimpleSymbol STRING_IS_NUMERIC_P;
    static final SimpleSymbol STRING_IS_DOUBLE_P;
    static final SimpleSymbol NUMBER_TO_JAVA_STRING;
    static final SimpleSymbol DOUBLE_TO_JAVA_STRING;
    static final SimpleSymbol JAVA_STRING_TO_DOUBLE;
    static final SimpleSymbol URL_TO_STRING;
    static final SimpleSymbol STRING_TO_URL;
    static final SimpleSymbol STRING_CONTAINS;
    static final SimpleSymbol STRING_INDEXOF;
    static final SimpleSymbol STRING_LASTINDEXOF;
    static final SimpleSymbol TO_STRING;
    static final SimpleSymbol TO_FSTRING;
    static final SimpleSymbol JSTRING_TO_FSTRING;
    static final SimpleSymbol STRING_REPLACE;
    static final SimpleSymbol STRING_REPLACE_ALL;

    /**
     * Module body: it forces and runs the two required modules in order, first miscutils and then
     * arrays, and then writes the end-of-file value as its only result.
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        // require.find may hand back a promise, so it is forced first; the result must be a
        // Runnable, otherwise the failed cast is reported as a WrongType error for argument 1 of
        // run().
        Object miscutils = Promise.force(require.find("miscutils"), Runnable.class);
        Runnable temp1;
        try {
            temp1 = (Runnable) miscutils;
        } catch (ClassCastException e3) {
            throw new WrongType(e3, "java.lang.Runnable.run()", 1, miscutils);
        }
        temp1.run();
        Object arrays = Promise.force(require.find("arrays"), Runnable.class);
        Runnable temp2;
        try {
            temp2 = (Runnable) arrays;
        } catch (ClassCastException e2) {
            throw new WrongType(e2, "java.lang.Runnable.run()", 1, arrays);
        }
        temp2.run();
        // The module body has no meaningful value of its own, so the end-of-file object is written
        // to the caller's consumer.
        Values.writeValues(EofClass.eofValue, $result);
    }

    /**
     * Registers this instance with ModuleInfo; the static initializer calls this constructor once
     * to create $instance.
     */
    public strings() {
        ModuleInfo.register(this);
    }

    /**
     * Uses Java startsWith, so an empty prefix always gives true and the comparison is
     * case-sensitive.
     */
    public static boolean isStringStartsWith(String s, String str) {
        return s.startsWith(str);
    }

    public static boolean isStringEndsWith(String s, String str) {
        return s.endsWith(str);
    }

    /**
     * Returns TRUE only if every element of the list is a character '0' through '9'; an empty list
     * counts as numeric. For example (#\1 #\a) gives FALSE, and '() gives TRUE.
     */
    public static Boolean isListIsNumeric(Object list) {
        Boolean result = Boolean.TRUE;
        // An empty list returns TRUE right away; otherwise the loop needs at least one pair.
        if (srfi1.isNullList(list) != Boolean.FALSE) {
            return result;
        }
        while (true) {
            Object temp = Promise.force(list, Pair.class);
            Pair pair;
            try {
                pair = (Pair) temp;
            } catch (ClassCastException e) {
                throw new WrongType(e, "car", 1, temp);
            }
            // Each element must be a Scheme character, because castToChar fails on anything else;
            // the character is then turned into a one-character string so it can be compared with
            // the digit strings.
            String str = Character.toString(Char.castToChar(Promise.force(lists.car(pair))));
            Object temp2 = Promise.force(list, Pair.class);
            Pair pair2;
            try {
                pair2 = (Pair) temp2;
            } catch (ClassCastException e2) {
                throw new WrongType(e2, "cdr", 1, temp2);
            }
            Object rest = lists.cdr(pair2);
            // A non-digit only sets the result to FALSE; the loop still walks to the end of the
            // list, so a later non-character element still raises an error.
            if (!IsEqual.apply(str, "0") && !IsEqual.apply(str, "1") && !IsEqual.apply(str, "2")
                    && !IsEqual.apply(str, "3") && !IsEqual.apply(str, "4") && !IsEqual.apply(str, "5")
                    && !IsEqual.apply(str, "6") && !IsEqual.apply(str, "7") && !IsEqual.apply(str, "8")
                    && !IsEqual.apply(str, "9")) {
                result = Boolean.FALSE;
            }
            // The loop stops on an empty rest; the rest is passed to isNullList, so an improper
            // tail is handled by that check and not by this loop.
            if (srfi1.isNullList(rest) == Boolean.FALSE) {
                list = rest;
            } else {
                return result;
            }
        }
    }

    /**
     * Optional leading minus, then one or more ASCII digits and nothing else: "-12" and "007"
     * match, while "", "-", "+5" and "1.0" do not.
     */
    public static boolean isStringIsNumeric(String s) {
        return s.matches("-?[0-9]+");
    }

    /**
     * Splits the string into characters, drops one leading '-', and splits the rest at the first
     * '.' into head and tail lists, each checked with isListIsNumeric.
     */
    public static Boolean isStringIsDouble(String string) {
        Object list = kawa.lib.strings.string$To$List(string);
        // An empty string gives an empty list here, which is not a double, so #f is returned.
        if (list == LList.Empty) {
            return Boolean.FALSE;
        }
        Object temp = Promise.force(list, Pair.class);
        Pair pair;
        try {
            pair = (Pair) temp;
        } catch (ClassCastException e) {
            throw new WrongType(e, "car", 1, temp);
        }
        // Only one leading minus is removed; a second '-' stays in the list and later fails the
        // digit test. This branch also writes "minus" and a newline to the current output port.
        if (IsEqual.apply(lists.car(pair), MINUS)) {
            ports.display("minus ");
            ports.newline();
            Object temp2 = Promise.force(list, Pair.class);
            Pair pair2;
            try {
                pair2 = (Pair) temp2;
            } catch (ClassCastException e) {
                throw new WrongType(e, "cdr", 1, temp2);
            }
            list = lists.cdr(pair2);
        }
        // Sublist starting at the decimal point, or #f if there is none
        Object dotPos = lists.member(DOT, list);
        IntNum dotLength;
        // member returns the sublist that begins at the first '.', so its length counts the point
        // plus everything after it; for "12.5" it is (#\. #\5), length 2.
        if (dotPos != Boolean.FALSE) {
            Object temp3 = Promise.force(dotPos, LList.class);
            LList dotList;
            try {
                dotList = (LList) temp3;
            } catch (ClassCastException e) {
                throw new WrongType(e, "length", 1, temp3);
            }
            dotLength = IntNum.make(lists.length(dotList));
        } else {
            dotLength = ZERO;
        }
        // member never returns an empty list, so a found point always gives a length of at least
        // 1; hasDot is true exactly when a point was found.
        boolean hasDot = IntNum.compare(dotLength, 0L) > 0 && dotPos != Boolean.FALSE;
        // For "12.5" the tail is the last 1 element, (#\5), and the head drops 2 from the right,
        // (#\1 #\2). For "1.2.3" the tail is (#\2 #\. #\3), which fails the digit check.
        Object tail = hasDot ? srfi1.takeRight(dotPos, IntNum.add(dotLength, -1)) : LList.Empty;
        Object head = hasDot ? srfi1.dropRight(list, dotLength) : list;
        Object cursor = list;
        Object mapped = LList.Empty;
        while (cursor != LList.Empty) {
            Object forced = Promise.force(cursor, Pair.class);
            Pair cell;
            try {
                cell = (Pair) forced;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, forced);
            }
            cursor = cell.getCdr();
            mapped = Pair.make(Char.toScmReadableString(cell.getCar().hashCode()), mapped);
        }
        list = LList.reverseInPlace(mapped);
        // Digits on both sides of an optional point, with at least one digit before it
        if (isListIsNumeric(tail) != Boolean.FALSE && isListIsNumeric(head) != Boolean.FALSE
                && !IsEqual.apply(dotLength, ONE) && srfi1.isNullList(head) == Boolean.FALSE) {
            // Reached when there are digits before any point, and digits after it if there is one.
            // "12" passes with an empty tail, while "12." (dot length 1), ".5" (empty head) and
            // "-" (empty head) fall through to FALSE.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Decimal text of an int; through apply1 the argument is narrowed with Number.intValue, so the
     * fractional part of a non-integer is dropped.
     */
    public static String number$To$JavaString(int n) {
        return Integer.toString(n);
    }

    /**
     * Uses Double.toString, so whole values keep a ".0" (3.0 gives "3.0") and large or small
     * magnitudes use exponent notation.
     */
    public static String double$To$JavaString(double d) {
        return Double.toString(d);
    }

    /**
     * Writes a message line to the output port, then forces the first argument to a string and
     * parses it with Double.parseDouble, which throws NumberFormatException for text it cannot
     * parse and NullPointerException for null.
     */
    public static double javaString$To$Double(Object string, Object stringType) {
        ports.display("java-string->double called");
        ports.newline();
        Object forced = Promise.force(string, String.class);
        return Double.parseDouble(forced == null ? null : forced.toString());
    }

    public static String URL$To$String(URL url) {
        return url.toString();
    }

    /**
     * new URL throws the checked MalformedURLException; it is passed on unchanged through rethrow,
     * so callers get the original exception and not a wrapped one.
     */
    public static URL string$To$URL(Object temp) {
        try {
            Object forced = Promise.force(temp, String.class);
            return new URL(forced == null ? null : forced.toString());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * TRUE whenever the search string occurs anywhere; an empty search string is found at index 0,
     * so it always gives TRUE.
     */
    public static Boolean stringContains(String mystring, String str) {
        int retval = stringIndexof(mystring, str);
        return retval >= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public static int stringIndexof(String mystring, String str) {
        return stringIndexof(mystring, str, Boolean.FALSE);
    }

    /**
     * fromIndex counts as a start position only when it is a java.lang.Integer; #f, or any other
     * number type such as a Kawa IntNum, searches from index 0. Returns the index of the match or
     * -1.
     */
    public static int stringIndexof(String mystring, String str, Object fromIndex) {
        int retval;
        if (fromIndex != Boolean.FALSE && fromIndex instanceof Integer) {
            Object temp = Promise.force(fromIndex);
            try {
                retval = mystring.indexOf(str, ((Number) temp).intValue());
            } catch (ClassCastException e) {
                throw new WrongType(e, "java.lang.String.indexOf(String,int)", 3, temp);
            }
        } else {
            retval = mystring.indexOf(str);
        }
        return retval;
    }

    /**
     * Index of the last occurrence, or -1; an empty search string gives the string's length.
     */
    public static int stringLastindexof(String mystring, String str) {
        return mystring.lastIndexOf(str);
    }

    /**
     * Java toString of any object; a null argument throws NullPointerException.
     */
    public static String toString(Object o) {
        return o.toString();
    }

    /**
     * Converts any object to a mutable Kawa FString through its Java toString, so a null argument
     * throws NullPointerException.
     */
    public static FString toFstring(Object o) {
        return jstring$To$Fstring(o.toString());
    }

    public static FString jstring$To$Fstring(String str) {
        return new FString(str);
    }

    /**
     * Builds string[0, from) + toInsert + string[to, length) as a new FString, leaving the input
     * unchanged. For example ("hello", "J", 0, 1) gives "Jello". from and to must be valid indexes
     * into the string.
     */
    public static FString stringReplace(Object string, Object toInsert, Object from, Object to) {
        Object[] objArr = new Object[3];
        CharSequence head = (CharSequence) Promise.force(string, CharSequence.class);
        objArr[0] = kawa.lib.strings.substring(head, 0, ((Number) Promise.force(from)).intValue());
        objArr[1] = toInsert;
        CharSequence rest = (CharSequence) Promise.force(string, CharSequence.class);
        int end = ((Number) Promise.force(to)).intValue();
        CharSequence whole = (CharSequence) Promise.force(string, CharSequence.class);
        // The end part runs from index to up to the full length of the string, so everything after
        // the replaced range is kept.
        objArr[2] = kawa.lib.strings.substring(rest, end, kawa.lib.strings.stringLength(whole));
        return kawa.lib.strings.stringAppend(objArr);
    }

    /**
     * Replaces each occurrence of s1 in in with s2, scanning left to right. For example, "a" to
     * "bb" in "aXa": a match at 0 gives "bbXa" and the search resumes at 2; a match at 3 gives
     * "bbXbb" and the search resumes at 5, which finds nothing.
     */
    public static Object stringReplaceAll(Object s1, Object s2, Object in) {
        Object forcedIn = Promise.force(in, String.class);
        Object forcedSearch = Promise.force(s1, String.class);
        int pos = stringIndexof(forcedIn == null ? null : forcedIn.toString(),
                forcedSearch == null ? null : forcedSearch.toString(), ZERO);
        Object s = in;
        // An empty search string would match at every position, so the loop is skipped and the
        // input comes back unchanged; if nothing matches, the original object comes back too.
        while (pos != -1 && !forcedSearch.toString().isEmpty()) {
            // Continue searching after the inserted replacement
            int next = pos + kawa.lib.strings.stringLength((CharSequence) Promise.force(s2, CharSequence.class));
            // The matched range [pos, pos + length of s1) is cut out and s2 is inserted; s becomes
            // an FString after the first pass.
            s = stringReplace(s, s2, Integer.valueOf(pos),
                    Integer.valueOf(pos + kawa.lib.strings.stringLength((CharSequence) Promise.force(s1, CharSequence.class))));
            Object forcedS = Promise.force(s, String.class);
            Object forcedSearchAgain = Promise.force(s1, String.class);
            pos = stringIndexof(forcedS == null ? null : forcedS.toString(),
                    forcedSearchAgain == null ? null : forcedSearchAgain.toString(), Integer.valueOf(next));
        }
        return s;
    }

    /**
     * Checks one argument for the given selector; returning 0 means it is accepted, with the
     * argument stored in value1 and pc set to 1, and apply1 then reads it.
     */
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 3:
                $ctx.value1 = arg1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 4:
                $ctx.value1 = Promise.force(arg1, String.class);
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 5:
                $ctx.value1 = Promise.force(arg1, String.class);
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 6:
                $ctx.value1 = Promise.force(arg1);
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 7:
                $ctx.value1 = Promise.force(arg1);
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 9: {
                Object forced = Promise.force(arg1, URL.class);
                if (forced instanceof URL) {
                    $ctx.value1 = forced;
                    $ctx.proc = moduleMethod;
                    $ctx.pc = 1;
                    return 0;
                }
                // The URL->string argument must already be a URL after forcing; any other value is
                // rejected with a negative code and the procedure is not called.
                return -786431;
            }
            case 10:
                $ctx.value1 = arg1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 15:
                $ctx.value1 = arg1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 16:
                $ctx.value1 = arg1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 17: {
                Object forced = Promise.force(arg1, String.class);
                if (forced instanceof String) {
                    $ctx.value1 = forced;
                    $ctx.proc = moduleMethod;
                    $ctx.pc = 1;
                    return 0;
                }
                return -786431;
            }
            default:
                return super.match1(moduleMethod, arg1, $ctx);
        }
    }

    /**
     * Two-argument matching: for selectors 1, 2 and 11 both arguments must force to
     * java.lang.String, and the code returned shows which argument failed. Selectors 12 and 14
     * force without checking, and 8 takes its arguments as given.
     */
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 1: {
                Object forced1 = Promise.force(arg1, String.class);
                if (forced1 instanceof String) {
                    $ctx.value1 = forced1;
                    Object forced2 = Promise.force(arg2, String.class);
                    if (forced2 instanceof String) {
                        $ctx.value2 = forced2;
                        $ctx.proc = moduleMethod;
                        $ctx.pc = 2;
                        return 0;
                    }
                    // A second argument of the wrong type gets a code one higher than the code for
                    // a bad first argument.
                    return -786430;
                }
                return -786431;
            }
            case 2: {
                Object forced1 = Promise.force(arg1, String.class);
                if (forced1 instanceof String) {
                    $ctx.value1 = forced1;
                    Object forced2 = Promise.force(arg2, String.class);
                    if (forced2 instanceof String) {
                        $ctx.value2 = forced2;
                        $ctx.proc = moduleMethod;
                        $ctx.pc = 2;
                        return 0;
                    }
                    return -786430;
                }
                return -786431;
            }
            // java-string->double takes its two arguments as given; the string is forced later
            // inside javaString$To$Double.
            case 8:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            case 11: {
                Object forced1 = Promise.force(arg1, String.class);
                if (forced1 instanceof String) {
                    $ctx.value1 = forced1;
                    Object forced2 = Promise.force(arg2, String.class);
                    if (forced2 instanceof String) {
                        $ctx.value2 = forced2;
                        $ctx.proc = moduleMethod;
                        $ctx.pc = 2;
                        return 0;
                    }
                    return -786430;
                }
                return -786431;
            }
            case 12:
                $ctx.value1 = Promise.force(arg1, String.class);
                $ctx.value2 = Promise.force(arg2, String.class);
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            case 14:
                $ctx.value1 = Promise.force(arg1, String.class);
                $ctx.value2 = Promise.force(arg2, String.class);
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, arg1, arg2, $ctx);
        }
    }

    /**
     * Selector 12 also appears in match2, so string-indexof takes two or three arguments; the
     * third, a start index, is stored as given.
     */
    public int match3(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 12:
                $ctx.value1 = Promise.force(arg1, String.class);
                $ctx.value2 = Promise.force(arg2, String.class);
                $ctx.value3 = arg3;
                $ctx.proc = moduleMethod;
                $ctx.pc = 3;
                return 0;
            case 19:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.value3 = arg3;
                $ctx.proc = moduleMethod;
                $ctx.pc = 3;
                return 0;
            default:
                return super.match3(moduleMethod, arg1, arg2, arg3, $ctx);
        }
    }

    /**
     * Only string-replace takes four arguments: string, insert text, start and end index.
     */
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 18:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.value3 = arg3;
                $ctx.value4 = arg4;
                $ctx.proc = moduleMethod;
                $ctx.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, $ctx);
        }
    }

    /**
     * The generic CallContext entry is not supported and reports an error; all calls go through
     * the arity-specific apply methods.
     */
    public void apply(CallContext $ctx) {
        ModuleMethod.applyError();
    }

    /**
     * Runs the one-argument procedure for the selector, on the arguments that match1 accepted.
     */
    public Object apply1(ModuleMethod moduleMethod, Object arg1) {
        switch (moduleMethod.selector) {
            case 3:
                return isListIsNumeric(arg1);
            case 4: {
                Object forced = Promise.force(arg1, String.class);
                // Forced arguments are turned to Java strings with toString, so a Kawa FString
                // argument is accepted here too.
                return (isStringIsNumeric(forced == null ? null : forced.toString()) ? Boolean.TRUE : Boolean.FALSE);
            }
            case 5: {
                Object forced = Promise.force(arg1, String.class);
                return isStringIsDouble(forced == null ? null : forced.toString());
            }
            case 6:
                try {
                    // Any java.lang.Number is accepted and narrowed with intValue; a non-number
                    // raises WrongType naming argument 1.
                    return number$To$JavaString(((Number) Promise.force(arg1)).intValue());
                } catch (ClassCastException e) {
                    throw new WrongType(e, "number->java-string", 1, arg1);
                }
            case 7:
                try {
                    return double$To$JavaString(((Number) Promise.force(arg1)).doubleValue());
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "double->java-string", 1, arg1);
                }
            case 9:
                try {
                    return URL$To$String((URL) Promise.force(arg1, URL.class));
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "URL->string", 1, arg1);
                }
            case 10:
                return string$To$URL(arg1);
            case 15:
                return toString(arg1);
            case 16:
                return toFstring(arg1);
            case 17:
                try {
                    return jstring$To$Fstring((String) Promise.force(arg1, String.class));
                } catch (ClassCastException e4) {
                    throw new WrongType(e4, "jstring->fstring", 1, arg1);
                }
            default:
                return super.apply1(moduleMethod, arg1);
        }
    }

    /**
     * Both string arguments are forced and cast to String, with a separate WrongType for each
     * position, so an error names the argument that failed.
     */
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
        String first;
        switch (moduleMethod.selector) {
            case 1:
                try {
                    first = (String) Promise.force(arg1, String.class);
                    try {
                        return isStringStartsWith(first, (String) Promise.force(arg2, String.class)) ? Boolean.TRUE : Boolean.FALSE;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "string-starts-with?", 2, arg2);
                    }
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "string-starts-with?", 1, arg1);
                }
            case 2:
                try {
                    first = (String) Promise.force(arg1, String.class);
                    try {
                        return isStringEndsWith(first, (String) Promise.force(arg2, String.class)) ? Boolean.TRUE : Boolean.FALSE;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "string-ends-with?", 2, arg2);
                    }
                } catch (ClassCastException e4) {
                    throw new WrongType(e4, "string-ends-with?", 1, arg1);
                }
            case 8:
                return javaString$To$Double(arg1, arg2);
            case 11:
                try {
                    first = (String) Promise.force(arg1, String.class);
                    try {
                        return stringContains(first, (String) Promise.force(arg2, String.class));
                    } catch (ClassCastException e5) {
                        throw new WrongType(e5, "string-contains", 2, arg2);
                    }
                } catch (ClassCastException e6) {
                    throw new WrongType(e6, "string-contains", 1, arg1);
                }
            // The two-argument string-indexof searches from the start; the result is a boxed Java
            // int.
            case 12: {
                Object forced1 = Promise.force(arg1, String.class);
                Object forced2 = Promise.force(arg2, String.class);
                return stringIndexof(forced1 == null ? null : forced1.toString(), forced2 == null ? null : forced2.toString());
            }
            case 14: {
                Object forced1 = Promise.force(arg1, String.class);
                Object forced2 = Promise.force(arg2, String.class);
                return stringLastindexof(forced1 == null ? null : forced1.toString(), forced2 == null ? null : forced2.toString());
            }
            default:
                return super.apply2(moduleMethod, arg1, arg2);
        }
    }

    public Object apply3(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3) {
        switch (moduleMethod.selector) {
            // The third argument goes to stringIndexof as given, so only a java.lang.Integer start
            // index changes where the search begins.
            case 12: {
                Object forced1 = Promise.force(arg1, String.class);
                Object forced2 = Promise.force(arg2, String.class);
                return stringIndexof(forced1 == null ? null : forced1.toString(), forced2 == null ? null : forced2.toString(), arg3);
            }
            case 19:
                // The argument order is search string, replacement, then the string being
                // searched.
                return stringReplaceAll(arg1, arg2, arg3);
            default:
                return super.apply3(moduleMethod, arg1, arg2, arg3);
        }
    }

    /**
     * Selector 18 passes its arguments to stringReplace as given; forcing and casting happen
     * there.
     */
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (moduleMethod.selector) {
            case 18:
                return stringReplace(arg1, arg2, arg3, arg4);
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it: the cast to T is unchecked, so
     * the original object passes through. The RuntimeException return type lets callers write
     * "throw rethrow(t)", but the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The symbols and constants must exist before the ModuleMethods below are built, because
        // each constructor call takes one of these symbols as its name.
        STRING_REPLACE_ALL = Symbol.valueOf("string-replace-all");
        STRING_REPLACE = Symbol.valueOf("string-replace");
        JSTRING_TO_FSTRING = Symbol.valueOf("jstring->fstring");
        TO_FSTRING = Symbol.valueOf("to-fstring");
        TO_STRING = Symbol.valueOf("to-string");
        STRING_LASTINDEXOF = Symbol.valueOf("string-lastindexof");
        STRING_INDEXOF = Symbol.valueOf("string-indexof");
        STRING_CONTAINS = Symbol.valueOf("string-contains");
        STRING_TO_URL = Symbol.valueOf("string->URL");
        URL_TO_STRING = Symbol.valueOf("URL->string");
        JAVA_STRING_TO_DOUBLE = Symbol.valueOf("java-string->double");
        DOUBLE_TO_JAVA_STRING = Symbol.valueOf("double->java-string");
        NUMBER_TO_JAVA_STRING = Symbol.valueOf("number->java-string");
        STRING_IS_DOUBLE_P = Symbol.valueOf("string-is-double?");
        STRING_IS_NUMERIC_P = Symbol.valueOf("string-is-numeric?");
        LIST_IS_NUMERIC_P = Symbol.valueOf("list-is-numeric?");
        STRING_ENDS_WITH_P = Symbol.valueOf("string-ends-with?");
        STRING_STARTS_WITH_P = Symbol.valueOf("string-starts-with?");
        ONE = IntNum.make(1);
        ZERO = IntNum.make(0);
        DOT = Char.make(46);
        MINUS = Char.make(45);
        // The module instance is created before any ModuleMethod, since each is constructed with a
        // reference to it; moving this line below them would pass null.
        $instance = new strings();
        strings module = $instance;
        string$Mnstarts$Mnwith$Qu = new ModuleMethod(module, 1, STRING_STARTS_WITH_P, 8194);
        module = $instance;
        string$Mnends$Mnwith$Qu = new ModuleMethod(module, 2, STRING_ENDS_WITH_P, 8194);
        module = $instance;
        list$Mnis$Mnnumeric$Qu = new ModuleMethod(module, 3, LIST_IS_NUMERIC_P, 4097);
        module = $instance;
        string$Mnis$Mnnumeric$Qu = new ModuleMethod(module, 4, STRING_IS_NUMERIC_P, 4097);
        module = $instance;
        string$Mnis$Mndouble$Qu = new ModuleMethod(module, 5, STRING_IS_DOUBLE_P, 4097);
        module = $instance;
        number$Mn$Grjava$Mnstring = new ModuleMethod(module, 6, NUMBER_TO_JAVA_STRING, 4097);
        module = $instance;
        double$Mn$Grjava$Mnstring = new ModuleMethod(module, 7, DOUBLE_TO_JAVA_STRING, 4097);
        module = $instance;
        java$Mnstring$Mn$Grdouble = new ModuleMethod(module, 8, JAVA_STRING_TO_DOUBLE, 8194);
        module = $instance;
        URL$Mn$Grstring = new ModuleMethod(module, 9, URL_TO_STRING, 4097);
        module = $instance;
        string$Mn$GrURL = new ModuleMethod(module, 10, STRING_TO_URL, 4097);
        module = $instance;
        string$Mncontains = new ModuleMethod(module, 11, STRING_CONTAINS, 8194);
        module = $instance;
        // string-indexof is created with a different arity value from the other two-argument
        // procedures, matching its support in both match2 and match3.
        string$Mnindexof = new ModuleMethod(module, 12, STRING_INDEXOF, 12290);
        module = $instance;
        // Selector 14 follows 12 here; no ModuleMethod in this initializer uses selector 13.
        string$Mnlastindexof = new ModuleMethod(module, 14, STRING_LASTINDEXOF, 8194);
        module = $instance;
        to$Mnstring = new ModuleMethod(module, 15, TO_STRING, 4097);
        module = $instance;
        to$Mnfstring = new ModuleMethod(module, 16, TO_FSTRING, 4097);
        module = $instance;
        jstring$Mn$Grfstring = new ModuleMethod(module, 17, JSTRING_TO_FSTRING, 4097);
        module = $instance;
        string$Mnreplace = new ModuleMethod(module, 18, STRING_REPLACE, 16388);
        module = $instance;
        string$Mnreplace$Mnall = new ModuleMethod(module, 19, STRING_REPLACE_ALL, 12291);
    }
}
