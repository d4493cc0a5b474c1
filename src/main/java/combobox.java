/*
 * Exposes Swing combo-box operations as Scheme procedures of a Kawa module. Each static method
 * does one task on a JComboBox or one of the comboboxwithdata and sorted kinds, and each is
 * published as a ModuleMethod that carries a symbol name and a selector number. The matchK methods
 * force promises, reject a wrong first-argument type and store the arguments in the CallContext,
 * while the applyK methods switch on the same selector, cast the arguments, report bad ones as
 * WrongType and call the static method. Text items are wrapped in small local-class objects whose
 * toString gives the text, so the list shows strings; the plain variant also compares by text,
 * which is how removal by text finds an item.
 */
import gnu.bytecode.ClassType;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.PairClassType;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.IsEqual;
import gnu.lists.Consumer;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import javax.swing.JComboBox;

/**
 * Kawa module class: the static methods hold the behaviour, and the static $instance owns every
 * ModuleMethod, so the dispatch methods below route each call by its selector.
 */
public class combobox extends ModuleBody implements Runnable, RunnableModule
{
    /**
     * Interned Scheme names for the ModuleMethods built in the static block; each one's text
     * matches the procedure name used in the WrongType errors of that procedure.
     */
    final static SimpleSymbol SYM_GET_COMBOBOX_SELECTEDINDEX = Symbol.valueOf("get-combobox-selectedindex");
    final static SimpleSymbol SYM_SET_COMBOBOX_SELECTION = Symbol.valueOf("set-combobox-selection");
    final static SimpleSymbol SYM_ADD_COMBOBOX_STRING = Symbol.valueOf("add-combobox-string");
    final static SimpleSymbol SYM_INSERT_COMBOBOXWITHDATA_ITEM_AT = Symbol.valueOf("insert-comboboxwithdata-item-at");
    final static SimpleSymbol SYM_SET_COMBOBOXWITHDATA_SELECTION_BYDATA = Symbol.valueOf("set-comboboxwithdata-selection-bydata");
    final static SimpleSymbol SYM_ADD_COMBOBOX_ITEM = Symbol.valueOf("add-combobox-item");
    final static SimpleSymbol SYM_SET_COMBOBOX_CLEAR = Symbol.valueOf("set-combobox-clear");
    final static IntNum FIRST_INDEX = IntNum.make(0);
    final static SimpleSymbol SYM_CREATE_COMBOBOX_STRING_ITEM = Symbol.valueOf("create-combobox-string-item");
    final static SimpleSymbol SYM_GET_COMBOBOXWITHDATA_SELECTEDDATA = Symbol.valueOf("get-comboboxwithdata-selecteddata");
    final static SimpleSymbol SYM_ADD_COMBOBOXWITHDATA_STRING = Symbol.valueOf("add-comboboxwithdata-string");
    final static SimpleSymbol SYM_REMOVE_COMBOBOX_STRING = Symbol.valueOf("remove-combobox-string");
    final static SimpleSymbol SYM_GET_COMBOBOX_ITEM_COUNT = Symbol.valueOf("get-combobox-item-count");
    final static SimpleSymbol SYM_SET_COMBOBOXWITHDATA_CLEAR = Symbol.valueOf("set-comboboxwithdata-clear");
    final static SimpleSymbol SYM_SET_COMBOBOX_SELECTION_OBJECT = Symbol.valueOf("set-combobox-selection-object");
    final static SimpleSymbol SYM_MAKE_COMBOBOX = Symbol.valueOf("make-combobox");
    final static SimpleSymbol SYM_REMOVE_COMBOBOX_ITEM = Symbol.valueOf("remove-combobox-item");
    final static SimpleSymbol SYM_GET_COMBOBOX_ITEM_AT = Symbol.valueOf("get-combobox-item-at");
    final static SimpleSymbol SYM_OK = Symbol.valueOf("ok");
    final static SimpleSymbol SYM_MAKE_COMBOBOXWITHDATA = Symbol.valueOf("make-comboboxwithdata");
    final static SimpleSymbol SYM_MAKE_SORTEDCOMBOBOXWITHDATA = Symbol.valueOf("make-sortedcomboboxwithdata");
    final static SimpleSymbol SYM_ADD_COMBOBOXWITHDATA_ITEM = Symbol.valueOf("add-comboboxwithdata-item");
    final static SimpleSymbol SYM_INSERT_COMBOBOXWITHDATA_STRING_AT = Symbol.valueOf("insert-comboboxwithdata-string-at");
    final static SimpleSymbol SYM_GET_COMBOBOXWITHDATA_DATA_AT = Symbol.valueOf("get-comboboxwithdata-data-at");
    final static SimpleSymbol SYM_GET_COMBOBOX_SELECTEDITEM = Symbol.valueOf("get-combobox-selecteditem");
    final static SimpleSymbol SYM_MAKE_CHOICES = Symbol.valueOf("make-choices");
    final static SimpleSymbol SYM_MAKE_SORTED_COMBOBOX = Symbol.valueOf("make-sorted-combobox");
    /**
     * Procedure objects, one per exported operation; each is created in the static block with the
     * selector that the match and apply switches use to route it back to its static method.
     */
    public static final ModuleMethod make$Mncombobox;
    public static final ModuleMethod make$Mnchoices;
    public static final ModuleMethod make$Mnsorted$Mncombobox;
    public static final ModuleMethod make$Mncomboboxwithdata;
    public static final ModuleMethod make$Mnsortedcomboboxwithdata;
    public static final ModuleMethod get$Mncombobox$Mnselecteditem;
    public static final ModuleMethod get$Mncombobox$Mnselectedindex;
    public static final ModuleMethod get$Mncombobox$Mnitem$Mnat;
    public static final ModuleMethod get$Mncomboboxwithdata$Mnselecteddata;
    public static final ModuleMethod get$Mncomboboxwithdata$Mndata$Mnat;
    public static final ModuleMethod set$Mncombobox$Mnclear;
    public static final ModuleMethod set$Mncomboboxwithdata$Mnclear;
    public static final ModuleMethod set$Mncombobox$Mnselection;
    public static final ModuleMethod set$Mncombobox$Mnselection$Mnobject;
    public static final ModuleMethod set$Mncomboboxwithdata$Mnselection$Mnbydata;
    public static final ModuleMethod add$Mncombobox$Mnitem;
    public static final ModuleMethod add$Mncombobox$Mnstring;
    public static final ModuleMethod add$Mncomboboxwithdata$Mnitem;
    public static final ModuleMethod insert$Mncomboboxwithdata$Mnitem$Mnat;
    public static final ModuleMethod add$Mncomboboxwithdata$Mnstring;
    public static final ModuleMethod insert$Mncomboboxwithdata$Mnstring$Mnat;
    public static final ModuleMethod remove$Mncombobox$Mnitem;
    public static final ModuleMethod remove$Mncombobox$Mnstring;
    public static final ModuleMethod get$Mncombobox$Mnitem$Mncount;
    public static final ModuleMethod create$Mncombobox$Mnstring$Mnitem;

    /**
     * Does no work besides reading the consumer, so running the module writes nothing to the
     * result.
     */
    public final void run(CallContext $ctx) {
	Consumer $result = $ctx.consumer;
    }

    /**
     * Variadic maker behind make-combobox (selector 1): each argument becomes a text item through
     * addComboboxString, in argument order. With no arguments the list is empty and a bare combo
     * box is returned. For example, arguments "a" and "b" give two items whose toString values are
     * "a" then "b".
     */
    public static JComboBox makeCombobox$V(Object[] args) {
	// Copies the argument array into a Scheme list, so the loop can walk it pair by pair.
	LList args$Mnlis = LList.makeList(args, 0);
	JComboBox in$Mncombo = new JComboBox();
	Object rest = args$Mnlis;
	Object results = LList.Empty;
	while (true) {
	    // LList.Empty marks the end of the list; the combo box is returned once every argument has
	    // been added.
	    if (rest == LList.Empty) {
		LList.reverseInPlace(results);
		return in$Mncombo;
	    }
	    // Forcing lets a lazy promise stand in for the rest of the list; anything that is not a
	    // Pair after forcing is reported as WrongType.
	    Object eo = Promise.force(rest, Pair.class);
	    Pair pair;
	    try {
		pair = (Pair) eo;
	    } catch (ClassCastException e) {
		throw new WrongType(e, "arg0", -2, eo);
	    }
	    rest = pair.getCdr();
	    // Each element goes through createComboboxStringItem, so the combo box holds wrapper
	    // objects and not the raw arguments.
	    combobox.addComboboxString(in$Mncombo, pair.getCar());
	    results = Pair.make(Values.empty, results);
	}
    }

    /**
     * Wraps the item in a fresh string item before adding it, so the combo box shows its text
     * through toString and removeComboboxString can later find it by text.
     */
    public static void addComboboxString(JComboBox in$Mncombo, Object in$Mnitem) {
	in$Mncombo.addItem(combobox.createComboboxStringItem(in$Mnitem));
    }

    /**
     * Registers the instance with Kawa's ModuleInfo; the static $instance field creates one such
     * instance during class initialization.
     */
    public combobox() {
	ModuleInfo.register(this);
    }

    /**
     * Handles the four zero-argument makers, selectors 2 to 5; any other selector falls through to
     * ModuleBody's default handling.
     */
    public Object apply0(ModuleMethod moduleMethod) {
	if (moduleMethod.selector == 2)
	    return makeChoices();
	if (moduleMethod.selector == 3)
	    return makeSortedCombobox();
	if (moduleMethod.selector == 4)
	    return makeComboboxwithdata();
	if (moduleMethod.selector == 5)
	    return makeSortedcomboboxwithdata();
	return super.apply0(moduleMethod);
    }

    /**
     * Accepts zero-argument calls only for selectors 2 to 5, which have no arguments to check, and
     * sets pc to 0 because no value slot is filled.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
	if (moduleMethod.selector == 2 || moduleMethod.selector == 3
	    || moduleMethod.selector == 4 || moduleMethod.selector == 5) {
	    callContext.proc = moduleMethod;
	    callContext.pc = 0;
	    return 0;
	}
	return super.match0(moduleMethod, callContext);
    }

    /**
     * Only make-combobox (selector 1) takes an argument array, and the whole array goes to
     * makeCombobox$V.
     */
    public Object applyN(ModuleMethod moduleMethod, Object[] args) {
	if (moduleMethod.selector == 1)
	    return makeCombobox$V(args);
	return super.applyN(moduleMethod, args);
    }

    /**
     * Stores the whole argument array in values rather than value1 to value4, and sets pc to 5 to
     * mark that case; the other matchK methods set pc to their argument count.
     */
    public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext callContext) {
	if (moduleMethod.selector == 1) {
	    callContext.values = args;
	    callContext.proc = moduleMethod;
	    callContext.pc = 5;
	    return 0;
	}
	return super.matchN(moduleMethod, args, callContext);
    }

    /**
     * Returns a plain JComboBox with no items; unlike make-combobox, later additions through
     * addComboboxItem are not wrapped.
     */
    public static JComboBox makeChoices() {
	return new JComboBox();
    }

    public static sortedcombobox makeSortedCombobox() { return new sortedcombobox(); }

    public static comboboxwithdata makeComboboxwithdata() {
	return new comboboxwithdata();
    }

    public static sortedcomboboxwithdata makeSortedcomboboxwithdata() {
	return new sortedcomboboxwithdata();
    }

    public static Object getComboboxSelecteditem(JComboBox in$Mncombo) {
	return in$Mncombo.getSelectedItem();
    }

    /**
     * JComboBox reports -1 when nothing is selected, so the result is then IntNum -1; wrapping in
     * IntNum gives Scheme an exact integer.
     */
    public static IntNum getComboboxSelectedindex(JComboBox in$Mncombo) {
	return IntNum.make(in$Mncombo.getSelectedIndex());
    }

    /**
     * The index arrives already narrowed to int by apply2; the lookup itself is left to the combo
     * box.
     */
    public static Object getComboboxItemAt(JComboBox in$Mncombo, int in$Mnindex) {
	return in$Mncombo.getItemAt( in$Mnindex);
    }

    /**
     * Needs a comboboxwithdata rather than any JComboBox, which match1 and apply1 check for
     * selector 9; the answer is whatever getSelectedData reports.
     */
    public static Object getComboboxwithdataSelecteddata(comboboxwithdata in$Mncombo) {
	return in$Mncombo.getSelectedData();
    }

    public static Object getComboboxwithdataDataAt(comboboxwithdata in$Mncombo, int in$Mnindex) {
	return in$Mncombo.getDataAt(in$Mnindex);
    }

    /**
     * Removes every item and returns nothing, so apply1 answers Values.empty for selector 11.
     */
    public static void setComboboxClear(JComboBox in$Mncombo) {
	in$Mncombo.removeAllItems();
    }

    /**
     * Unlike setComboboxClear, this hands back the result of comboboxwithdata.clear, which apply1
     * returns to the caller unchanged.
     */
    public static Object setComboboxwithdataClear(comboboxwithdata in$Mncombo) {
	return in$Mncombo.clear();
    }

    /**
     * Swing's setSelectedIndex accepts -1 to clear the selection and throws
     * IllegalArgumentException for an index below -1 or at or past the item count; with 3 items, 0
     * to 2 select and 3 throws.
     */
    public static void setComboboxSelection(JComboBox in$Mncombo, int in$Mnsel) {
	in$Mncombo.setSelectedIndex(in$Mnsel);
    }

    /**
     * Swing looks for an item equal to the argument by calling the argument's equals, so a plain
     * string does not match a wrapped text item, but a fresh wrapper from createComboboxStringItem
     * with the same text does.
     */
    public static void setComboboxSelectionObject(JComboBox in$Mncombo, Object in$Mnsel) {
	in$Mncombo.setSelectedItem(in$Mnsel);
    }

    /**
     * Selection by data is left to comboboxwithdata.setSelectedData, and its result is passed back
     * to Scheme.
     */
    public static Object setComboboxwithdataSelectionBydata(comboboxwithdata in$Mncombo, Object in$Mndata) {
	return in$Mncombo.setSelectedData(in$Mndata);
    }

    /**
     * Adds the object as it is, without a string wrapper, so it is shown through its own toString
     * and later found through its own equals.
     */
    public static void addComboboxItem(JComboBox in$Mncombo, Object in$Mnitem) {
	in$Mncombo.addItem(in$Mnitem);
    }

    /**
     * Builds a wrapper whose toString is the item's text and whose equals compares texts, so two
     * wrappers made from the same string are equal. The value is captured in a per-call frame, so
     * each wrapper keeps its own text. For example, wrappers made from "red" and "red" are equal,
     * while a wrapper made from "red" is never equal to null.
     */
    public static Object createComboboxStringItem(Object in$Mnitem) {
	// holds the captured argument for the item class
	class stringitemframe extends ModuleBody {
	    /**
	     * The captured item; toString and equals read it on every call rather than keeping a copy
	     * of the text.
	     */
	    Object str$Mnobj;
	}
	stringitemframe frame = new stringitemframe();
	frame.str$Mnobj = in$Mnitem;
        // Each instance reaches its text through the static link to the frame built above.
        class comboboxstringitem
        {
	    stringitemframe $Prvt$staticLink;

	    /**
	     * Forces a possible promise before the cast, so the stored value must turn out to be a
	     * java.lang.String, or rendering the item throws ClassCastException.
	     */
	    public String toString() {
	        return (String) Promise.force($Prvt$staticLink.str$Mnobj, String.class);
	    }

	    /**
	     * Null never matches; otherwise both sides are reduced to toString and compared with
	     * Scheme equal?, so the argument may be a String or another wrapper. For example,
	     * equals("blue") on a wrapper of "blue" is true.
	     */
	    public boolean equals(Object in$Mnobj) {
		return (IsEqual.apply((Object)(null), in$Mnobj)) ? false : IsEqual.apply((Object)(in$Mnobj.toString()), (Object)(this.$Prvt$staticLink.str$Mnobj.toString()));
	    }

            public comboboxstringitem(stringitemframe staticLink)
            {
                $Prvt$staticLink = staticLink;
            }
        }
	// The item class is paired with the frame through PairClassType, and the constructor gets the
	// link recovered from that type; the cast expects that link to be the frame built above.
	Class itemClass = comboboxstringitem.class;
	ClassType itemType = PairClassType.make(itemClass, itemClass, frame);
	return new comboboxstringitem((stringitemframe) PairClassType.extractStaticLink(itemType));
    }

    /**
     * Builds a new wrapper for the text instead of searching for the original one. Swing's
     * removeItem calls the argument's equals, and the text comparison lets it match a stored
     * wrapper of the same text; when nothing matches, the list is left as it was.
     */
    public static void removeComboboxString(JComboBox in$Mncombobox, Object in$Mnitem) {
	in$Mncombobox.removeItem(combobox.createComboboxStringItem(in$Mnitem));
    }

    /**
     * Passes item and data together to comboboxwithdata.addItem; the item is not wrapped, so it is
     * shown through its own toString.
     */
    public static void addComboboxwithdataItem(comboboxwithdata in$Mncombo, Object in$Mnitem, Object in$Mndata) {
	in$Mncombo.addItem(in$Mnitem, in$Mndata);
    }

    /**
     * The index arrives from apply4 already narrowed to int; the result of
     * comboboxwithdata.insertItemAt is returned to Scheme.
     */
    public static Object insertComboboxwithdataItemAt(comboboxwithdata in$Mncombo, Object in$Mnitem, Object in$Mndata, int in$Mnindex) {
        return in$Mncombo.insertItemAt(in$Mnitem, in$Mndata, in$Mnindex);
    }

    /**
     * Wraps the text in an item whose toString returns it, then adds the item with its data. This
     * wrapper keeps Object's identity equals, unlike createComboboxStringItem, so a new wrapper
     * with the same text is not equal to it. A null text gives an item whose toString returns
     * null.
     */
    public static void addComboboxwithdataString(comboboxwithdata in$Mncombo, String inItem,  Object in$Mndata) {
        // holds the captured string for the item class
        class itemframe extends ModuleBody {
            String in$Mnitem;
        }
        // A fresh frame per call keeps each item's text apart from the texts of later calls.
        itemframe frame = new itemframe();
        frame.in$Mnitem = inItem;

        class comboboxwithdataitem {
            itemframe $Prvt$staticLink;
            public comboboxwithdataitem (itemframe staticLink) {
                $Prvt$staticLink = staticLink;
            }
            @Override
            public String toString() {
                return $Prvt$staticLink.in$Mnitem;
            }

        }
        // Same static-link routing as createComboboxStringItem: the constructor gets the frame
        // recovered from the PairClassType.
        Class itemClass = comboboxwithdataitem.class;
        ClassType itemType = PairClassType.make(itemClass, itemClass, frame);
        Object combixItem = new comboboxwithdataitem((itemframe) PairClassType.extractStaticLink(itemType));

        in$Mncombo.addItem(combixItem, in$Mndata);
    }

    /**
     * Like addComboboxwithdataString, but places the wrapped item at the given index and returns
     * whatever insertItemAt returns.
     */
    public static Object insertComboboxwithdataStringAt(comboboxwithdata in$Mncombo, String inItem,  Object in$Mndata, int in$Mnindex) {
        // holds the captured string for the item class
        class insertitemframe extends ModuleBody {
            String in$Mnitem;
        }
        insertitemframe frame = new insertitemframe();
        frame.in$Mnitem = inItem;

        class insertcomboboxwithdataitem {
            insertitemframe $Prvt$staticLink;
            public insertcomboboxwithdataitem (insertitemframe staticLink) {
                $Prvt$staticLink = staticLink;
            }
            @Override
            public String toString() {
                return $Prvt$staticLink.in$Mnitem;
            }
        }
        Class itemClass = insertcomboboxwithdataitem.class;
        ClassType itemType = PairClassType.make(itemClass, itemClass, frame);
        Object combixItem = new insertcomboboxwithdataitem((insertitemframe) PairClassType.extractStaticLink(itemType));
        return in$Mncombo.insertItemAt(combixItem, in$Mndata, in$Mnindex);
    }

    /**
     * Removal goes through Swing's equals matching on the argument, so passing a bare string does
     * not remove a wrapped text item; removeComboboxString covers that case.
     */
    public static void removeComboboxItem(JComboBox in$Mncombobox, Object in$Mnitem) {
	in$Mncombobox.removeItem(in$Mnitem);
    }

    /**
     * The int is boxed as an Integer when apply1 returns it as an Object.
     */
    public static int getComboboxItemCount(JComboBox in$Mncombo) {
	return in$Mncombo.getItemCount();
    }

    /**
     * Created before the static block runs, because static initializers run in text order; the
     * ModuleMethods below take it as their owner, and moving this line after the block would hand
     * them null.
     */
    public static combobox $instance = new combobox();
    /**
     * Class objects used as force targets and as isInstance tests for arguments that must be
     * comboboxwithdata.
     */
    static final Class $Prvt$comboboxwithdata;
    static final Class $Prvt$sortedcombobox;
    static final Class $Prvt$sortedcomboboxwithdata;

    static {
	$Prvt$comboboxwithdata = comboboxwithdata.class;
	$Prvt$sortedcombobox = sortedcombobox.class;
        $Prvt$sortedcomboboxwithdata = sortedcomboboxwithdata.class;

	// The last argument packs the arity: the low 12 bits give the minimum and the bits above give
	// the maximum. So 4097 (1 + 1×4096) is exactly one argument, 8194 is two, 12291 three and
	// 16388 four, while -4096 means zero or more.
	make$Mncombobox = new ModuleMethod(combobox.$instance, 1, combobox.SYM_MAKE_COMBOBOX, -4096);
        // Each selector must match the case labels in the match and apply methods; a new procedure
        // needs a fresh selector plus cases in both the matchK and applyK methods for its arity.
        make$Mnchoices = new ModuleMethod(combobox.$instance, 2, combobox.SYM_MAKE_CHOICES, 0);
        make$Mnsorted$Mncombobox = new ModuleMethod(combobox.$instance, 3, combobox.SYM_MAKE_SORTED_COMBOBOX, 0);
        make$Mncomboboxwithdata = new ModuleMethod(combobox.$instance, 4, combobox.SYM_MAKE_COMBOBOXWITHDATA, 0);
	make$Mnsortedcomboboxwithdata = new ModuleMethod(combobox.$instance,5,combobox.SYM_MAKE_SORTEDCOMBOBOXWITHDATA, 0);
        get$Mncombobox$Mnselecteditem = new ModuleMethod(combobox.$instance, 6, combobox.SYM_GET_COMBOBOX_SELECTEDITEM, 4097);
	get$Mncombobox$Mnselectedindex = new ModuleMethod(combobox.$instance, 7, combobox.SYM_GET_COMBOBOX_SELECTEDINDEX, 4097);
        get$Mncombobox$Mnitem$Mnat = new ModuleMethod(combobox.$instance, 8, combobox.SYM_GET_COMBOBOX_ITEM_AT, 8194);
	get$Mncomboboxwithdata$Mnselecteddata = new ModuleMethod(combobox.$instance,9, combobox.SYM_GET_COMBOBOXWITHDATA_SELECTEDDATA,4097);
	get$Mncomboboxwithdata$Mndata$Mnat=new ModuleMethod(combobox.$instance,10,combobox.SYM_GET_COMBOBOXWITHDATA_DATA_AT, 8194);
	set$Mncombobox$Mnclear = new ModuleMethod(combobox.$instance, 11, combobox.SYM_SET_COMBOBOX_CLEAR, 4097);
        set$Mncomboboxwithdata$Mnclear = new ModuleMethod(combobox.$instance, 12, combobox.SYM_SET_COMBOBOXWITHDATA_CLEAR, 4097);
        set$Mncombobox$Mnselection = new ModuleMethod(combobox.$instance, 13, combobox.SYM_SET_COMBOBOX_SELECTION, 8194);
	set$Mncombobox$Mnselection$Mnobject = new ModuleMethod(combobox.$instance,14, combobox.SYM_SET_COMBOBOX_SELECTION_OBJECT, 8194);
        set$Mncomboboxwithdata$Mnselection$Mnbydata = new ModuleMethod(combobox.$instance, 15, combobox.SYM_SET_COMBOBOXWITHDATA_SELECTION_BYDATA, 8194);
	remove$Mncombobox$Mnitem = new ModuleMethod(combobox.$instance, 16, combobox.SYM_REMOVE_COMBOBOX_ITEM, 8194);
        add$Mncombobox$Mnitem = new ModuleMethod(combobox.$instance, 17, combobox.SYM_ADD_COMBOBOX_ITEM, 8194);
	create$Mncombobox$Mnstring$Mnitem = new ModuleMethod(combobox.$instance, 18, combobox.SYM_CREATE_COMBOBOX_STRING_ITEM, 4097);
        add$Mncombobox$Mnstring = new ModuleMethod(combobox.$instance, 19, combobox.SYM_ADD_COMBOBOX_STRING, 8194);
	remove$Mncombobox$Mnstring = new ModuleMethod(combobox.$instance, 20, combobox.SYM_REMOVE_COMBOBOX_STRING, 8194);
        add$Mncomboboxwithdata$Mnitem = new ModuleMethod(combobox.$instance, 21, combobox.SYM_ADD_COMBOBOXWITHDATA_ITEM, 12291);
	insert$Mncomboboxwithdata$Mnitem$Mnat = new ModuleMethod(combobox.$instance, 22, combobox.SYM_INSERT_COMBOBOXWITHDATA_ITEM_AT, 16388);
	add$Mncomboboxwithdata$Mnstring = new ModuleMethod(combobox.$instance,23,combobox.SYM_ADD_COMBOBOXWITHDATA_STRING, 12291);
	insert$Mncomboboxwithdata$Mnstring$Mnat=new ModuleMethod(combobox.$instance,24,combobox.SYM_INSERT_COMBOBOXWITHDATA_STRING_AT, 16388);
	get$Mncombobox$Mnitem$Mncount = new ModuleMethod(combobox.$instance, 25, combobox.SYM_GET_COMBOBOX_ITEM_COUNT, 4097);
    }

    /**
     * Checks a one-argument call: the argument is forced and, for every selector here except 18,
     * must be a JComboBox or comboboxwithdata, otherwise the mismatch code is returned instead of
     * 0. On a match the argument goes into value1, the procedure is recorded and pc is set to 1.
     */
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
	switch (moduleMethod.selector) {
	    case 6:
		obj = Promise.force(obj, JComboBox.class);
                if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.proc = moduleMethod;
		callContext.pc = 1;
		return 0;
	    case 7:
		obj = Promise.force(obj, JComboBox.class);
                if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.proc = moduleMethod;
		callContext.pc = 1;
		return 0;
	    case 9:
		obj = Promise.force(obj, $Prvt$comboboxwithdata);
		if (!($Prvt$comboboxwithdata.isInstance(obj))) return -786431;
		callContext.value1 = obj;
		callContext.proc = moduleMethod;
		callContext.pc = 1;
		return 0;
	    case 11:
		obj = Promise.force(obj, JComboBox.class);
		if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.proc = moduleMethod;
		callContext.pc = 1;
		return 0;
	    case 12:
		obj = Promise.force(obj, $Prvt$comboboxwithdata);
		if (!($Prvt$comboboxwithdata.isInstance(obj))) return -786431;
		callContext.value1 = obj;
		callContext.proc = moduleMethod;
		callContext.pc = 1;
		return 0;
	    // create-combobox-string-item accepts any value, so no force or type test is done here.
	    case 18:
		callContext.value1 = obj;
		callContext.proc = moduleMethod;
		callContext.pc = 1;
		return 0;
            case 25:
                obj = Promise.force(obj, JComboBox.class);
                if (!(obj instanceof JComboBox)) return -786431;
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
	    default:
		return super.match1(moduleMethod, obj, callContext);
	}
    }

    /**
     * Same pattern for two arguments. Selectors 8, 10 and 13 force the second argument now because
     * it is an index; the others keep it unforced, since it is an item or data that is passed on
     * as it is.
     */
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
	switch (moduleMethod.selector) {
	    case 8:
		obj = Promise.force(obj, JComboBox.class);
                if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.value2 = Promise.force(obj2);
		callContext.proc = moduleMethod;
		callContext.pc = 2;
		return 0;
	    case 10:
		obj=Promise.force(obj,$Prvt$comboboxwithdata);
		if (!($Prvt$comboboxwithdata.isInstance(obj))) return -786431;
		callContext.value1 = obj;
		callContext.value2 = Promise.force(obj2);
		callContext.proc = moduleMethod;
		callContext.pc = 2;
		return 0;
	    case 13:
		obj=Promise.force(obj,JComboBox.class);
		if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.value2 = Promise.force(obj2);
		callContext.proc = moduleMethod;
		callContext.pc = 2;
		return 0;
	    case 14:
		obj=Promise.force(obj,JComboBox.class);
		if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.value2 = obj2;
		callContext.proc = moduleMethod;
		callContext.pc = 2;
		return 0;
	    case 15:
		obj = Promise.force(obj, $Prvt$comboboxwithdata);
                if (!($Prvt$comboboxwithdata.isInstance(obj))) return -786431;
		callContext.value1 = obj;
		callContext.value2 = obj2;
		callContext.proc = moduleMethod;
		callContext.pc = 2;
		return 0;
	    case 16:
		obj = Promise.force(obj, JComboBox.class);
		if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.value2 = obj2;
		callContext.proc = moduleMethod;
		callContext.pc = 2;
		return 0;
	    case 17:
		obj = Promise.force(obj,JComboBox.class);
		if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.value2 = obj2;
		callContext.proc = moduleMethod;
		callContext.pc = 2;
		return 0;
            case 19:
		obj = Promise.force(obj, JComboBox.class);
                if (!(obj instanceof JComboBox)) return -786431;
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
	    case 20:
		obj = Promise.force(obj, JComboBox.class);
		if (!(obj instanceof JComboBox)) return -786431;
		callContext.value1 = obj;
		callContext.value2 = obj2;
		callContext.proc = moduleMethod;
		callContext.pc = 2;
		return 0;
	    default:
		return super.match2(moduleMethod, obj, obj2, callContext);
	}
    }

    /**
     * Only the first argument is type-checked; for selector 23 the text argument is forced with
     * String as the target, while the data stays unforced.
     */
    public int match3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, CallContext callContext) {
	switch (moduleMethod.selector) {
            case 21:
		obj = Promise.force( obj, $Prvt$comboboxwithdata);
		if (!($Prvt$comboboxwithdata.isInstance(obj))) return -786431;
		callContext.value1 = obj;
		callContext.value2 = obj2;
                callContext.value3 = obj3;
		callContext.proc = moduleMethod;
		callContext.pc = 3;
		return 0;
            case 23:
		obj= Promise.force(obj,$Prvt$comboboxwithdata);
                if (!($Prvt$comboboxwithdata.isInstance(obj))) return -786431;
		callContext.value1 = obj;
		callContext.value2 = Promise.force(obj2, String.class);
		callContext.value3 = obj3;
		callContext.proc = moduleMethod;
		callContext.pc = 3;
		return 0;
            default:
		return super.match3(moduleMethod, obj, obj2, obj3, callContext);
        }
    }

    /**
     * The index in the fourth slot is forced here; the item and data stay as they were given.
     */
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
	switch (moduleMethod.selector) {
            case 22:
		obj = Promise.force(obj, $Prvt$comboboxwithdata);
		if (!($Prvt$comboboxwithdata.isInstance(obj))) return -786431;
		callContext.value1 = obj;
		callContext.value2 = obj2;
		callContext.value3 = obj3;
		callContext.value4 = Promise.force(obj4);
		callContext.proc = moduleMethod;
		callContext.pc = 4;
		return 0;
            case 24:
		obj= Promise.force(obj,$Prvt$comboboxwithdata);
                if (!($Prvt$comboboxwithdata.isInstance(obj))) return -786431;
		callContext.value1 = obj;
		callContext.value2 = Promise.force(obj2, String.class);
		callContext.value3 = obj3;
		callContext.value4 = Promise.force(obj4);
		callContext.proc = moduleMethod;
		callContext.pc = 4;
		return 0;
            default:
		return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    public void apply(CallContext callContext) {
	ModuleMethod.applyError();
    }

    /**
     * Forces and casts each argument again rather than relying on the match step; a failed cast
     * becomes WrongType carrying the procedure name, argument position 1 and the original unforced
     * value.
     */
    public Object apply1(ModuleMethod moduleMethod, Object obj) {
	switch (moduleMethod.selector) {
	    case 6:
                Object obj2 = Promise.force(obj, JComboBox.class);
                JComboBox in$Mncombo;
                try {
                    in$Mncombo = (JComboBox) obj2;
                } catch(ClassCastException e) {
                    throw new WrongType(e, "get-combobox-selecteditem",  1, obj);
                }
                return combobox.getComboboxSelecteditem(in$Mncombo);
	    case 7:
                obj2 = Promise.force(obj, JComboBox.class);
                try {
                    in$Mncombo = (JComboBox) obj2;
                } catch(ClassCastException e) {
                    throw new WrongType(e, "get-combobox-selectedindex",  1, obj);
                }
                return combobox.getComboboxSelectedindex(in$Mncombo);
	    case 9:
                obj2 = Promise.force(obj, $Prvt$comboboxwithdata);
                comboboxwithdata in$Mncomboboxwithdata;
                try {
                    in$Mncomboboxwithdata = (comboboxwithdata) obj2;
                } catch(ClassCastException e) {
                    throw new WrongType(e, "get-comboboxwithdata-selecteddata", 1, obj);
                }
                return combobox.getComboboxwithdataSelecteddata(in$Mncomboboxwithdata);
	    case 11:
                obj2 = Promise.force(obj, JComboBox.class);
                JComboBox in$Mncombo2;
                try {
                    in$Mncombo2 = (JComboBox) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-combobox-clear", 1, obj);
                }
                combobox.setComboboxClear(in$Mncombo2);
                // Operations with no Java result answer Values.empty, Scheme's no-value result.
                return Values.empty;
	    case 12:
                obj2 = Promise.force(obj, $Prvt$comboboxwithdata);
                comboboxwithdata in$Mncomboboxwithdata2;
                try {
                    in$Mncomboboxwithdata2 = (comboboxwithdata) obj2;
                } catch(ClassCastException e) {
                    throw new WrongType(e,"set-comboboxwithdata-clear",1,obj);
                }
                return combobox.setComboboxwithdataClear(in$Mncomboboxwithdata2);
	    case 18:
		// No forcing here: the raw value, possibly a promise, is captured and only forced later in
		// the wrapper's toString.
		return combobox.createComboboxStringItem(obj);
            case 25:
                obj2 = Promise.force(obj, JComboBox.class);
                JComboBox in$Mncombo3;
                try {
                    in$Mncombo3 = (JComboBox) obj2;
                } catch(ClassCastException e) {
                    throw new WrongType(e, "get-combobox-item-count", 1, obj);
                }
                return combobox.getComboboxItemCount(in$Mncombo3);
	    default:
		return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Index arguments accept any java.lang.Number and are narrowed with intValue, so IntNum 3
     * becomes int 3; a value that is not a Number is reported as WrongType for argument 2.
     */
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) {
	switch (moduleMethod.selector) {
	    case 8:
                Object obj3 = Promise.force(obj, JComboBox.class);
                JComboBox in$Mncombo;
                try {
                    in$Mncombo = (JComboBox) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "get-combobox-item-at", 1, obj);
                }
                Object obj4 = Promise.force(obj2);
                int in$Mnindex;
                try {
                    in$Mnindex = ((Number) obj4).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "get-combobox-item-at", 2, obj2);
                }
                return combobox.getComboboxItemAt(in$Mncombo, in$Mnindex);
	    case 10:
                obj3 = Promise.force(obj, $Prvt$comboboxwithdata);
                comboboxwithdata in$Mncomboboxwithdata;
                try {
                    in$Mncomboboxwithdata = (comboboxwithdata) obj3;
                } catch(ClassCastException e){
                    throw new WrongType(e,"get-comboboxwithdata-data-at",1,obj);
                }
                obj4 = Promise.force(obj2);
                try {
                    in$Mnindex = ((Number) obj4).intValue();
                } catch(ClassCastException e) {
                    throw new WrongType(e, "get-comboboxwithdata-data-at", 2, obj2);
                }
                return combobox.getComboboxwithdataDataAt(in$Mncomboboxwithdata,in$Mnindex);
	    case 13:
		obj3=Promise.force(obj,JComboBox.class);
                JComboBox in$Mncombo2;
                try {
                    in$Mncombo2 = (JComboBox) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-combobox-selection", 1, obj);
                }
                obj4=Promise.force(obj2);
                int in$Mnsel;
                try {
                    in$Mnsel = ((Number) obj4).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-combobox-selection", 2, obj2);
                }
                combobox.setComboboxSelection(in$Mncombo2, in$Mnsel);
                return Values.empty;
	    case 14:
		obj3=Promise.force(obj,JComboBox.class);
                try {
                    in$Mncombo2 = (JComboBox) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-combobox-selection-object", 1,obj);
                }
                // The selection object goes to Swing unforced and unconverted.
                combobox.setComboboxSelectionObject(in$Mncombo2, obj2);
                return Values.empty;
	    case 15:
		obj3 = Promise.force(obj, $Prvt$comboboxwithdata);
                comboboxwithdata in$Mncomboboxwithdata2;
                try {
                    in$Mncomboboxwithdata2 = (comboboxwithdata) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-comboboxwithdata-selection-bydata",  1, obj);
                }
		return combobox.setComboboxwithdataSelectionBydata(in$Mncomboboxwithdata2, obj2);
	    case 16:
		obj3 = Promise.force(obj, JComboBox.class);
                JComboBox in$Mncombo3;
                try{
                    in$Mncombo3 = (JComboBox) obj3;
		} catch (ClassCastException e) {
		    throw new WrongType(e, "remove-combobox-item", 1, obj);
		}
		combobox.removeComboboxItem(in$Mncombo3, obj2);
		return Values.empty;
	    case 17:
                obj3 = Promise.force(obj, JComboBox.class);
                JComboBox in$Mncombo4;
                try{
                    in$Mncombo4 = (JComboBox) obj3;
                } catch(ClassCastException e) {
                    throw new WrongType(e, "add-combobox-item",  1, obj);
                }
                combobox.addComboboxItem(in$Mncombo4, obj2);
                return Values.empty;
	    case 19:
                obj3 = Promise.force(obj, JComboBox.class);
                try{
                    in$Mncombo4 = (JComboBox) obj3;
                } catch(ClassCastException e) {
                    throw new WrongType(e, "add-combobox-string", 1, obj);
                }
                combobox.addComboboxString(in$Mncombo4, obj2);
                return Values.empty;
	    case 20:
                obj3 = Promise.force(obj, JComboBox.class);
                JComboBox in$Mncombobox;
                try{
                    in$Mncombobox = (JComboBox) obj3;
                } catch(ClassCastException e) {
                    throw new WrongType(e, "remove-combobox-string", 1, obj);
                }
                combobox.removeComboboxString(in$Mncombobox, obj2);
                return Values.empty;
	    default:
		return super.apply2(moduleMethod, obj, obj2);
	}
    }

    /**
     * Three-argument procedures both need a comboboxwithdata first; the data argument is never
     * forced or checked.
     */
    public Object apply3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3) {
	switch (moduleMethod.selector) {
            case 21:
		Object obj4 = Promise.force(obj, $Prvt$comboboxwithdata);
                comboboxwithdata in$Mncombo2;
                try{
                    in$Mncombo2 = (comboboxwithdata) obj4;
                } catch(ClassCastException e) {
                    throw new WrongType(e, "add-comboboxwithdata-item", 1, obj);
                }
                combobox.addComboboxwithdataItem(in$Mncombo2, obj2, obj3);
                return Values.empty;
            case 23:
		obj4 = Promise.force(obj, $Prvt$comboboxwithdata);
                comboboxwithdata in$Mncomboboxwithdata;
                try{
                    in$Mncomboboxwithdata = (comboboxwithdata)obj4;
                } catch(ClassCastException e) {
                    throw new WrongType(e,"add-comboboxwithdata-string",1,obj);
                }
                Object obj5 = Promise.force(obj2, String.class);
                // A null forced value stays null; any other value is turned into a java String
                // through toString.
                combobox.addComboboxwithdataString(in$Mncomboboxwithdata, (obj5 == null ? null : obj5.toString()),obj3);
                return Values.empty;
            default:
                return super.apply3(moduleMethod, obj, obj2, obj3);
        }
    }

    /**
     * Only the combo box and the index at position 4 are checked, and a bad index is reported as
     * argument 4; the item and data pass through untouched.
     */
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) {
	switch (moduleMethod.selector) {
            case 22:
		Object obj5 = Promise.force(obj, $Prvt$comboboxwithdata);
                comboboxwithdata in$Mncombo2;
                try{
                    in$Mncombo2 = (comboboxwithdata) obj5;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "insert-comboboxwithdata-item-at", 1, obj);
                }
		Object obj6 = Promise.force(obj4);
                int in$Mnindex;
                try{
                    in$Mnindex = ((Number) obj6).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "insert-comboboxwithdata-item-at",4,obj4);
                }
                return combobox.insertComboboxwithdataItemAt(in$Mncombo2,obj2,obj3,in$Mnindex);
            case 24:
		obj5 = Promise.force(obj, $Prvt$comboboxwithdata);
                comboboxwithdata in$Mncomboboxwithdata;
                try{
                    in$Mncomboboxwithdata = (comboboxwithdata) obj5;
                }  catch (ClassCastException e) {
                    throw new WrongType(e, "insert-comboboxwithdata-string-at", 1, obj);
                }
                Object obj7 = Promise.force(obj2, String.class);
                // A null forced value stays null; any other value is turned into a java String
                // through toString before wrapping.
                String in$Mnitem = obj7 == null ? null : obj7.toString();
		obj6 = Promise.force(obj4);
                try{
                    in$Mnindex=((Number) obj6).intValue();
                } catch(ClassCastException e) {
                    throw new WrongType(e, "insert-comboboxwithdata-string-at", 4, obj4);
                }
                return combobox.insertComboboxwithdataStringAt(in$Mncomboboxwithdata, in$Mnitem, obj3, in$Mnindex);
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }
}
