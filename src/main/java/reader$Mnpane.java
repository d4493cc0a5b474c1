/*
 * Builds a read-only hypertext reader pane and decides which rules attached to nodes and links
 * fire when an event occurs. Running the module first runs the events, text, cursor, strings,
 * math, evaluator, objects, datatable, config-options and reader modules in that order, then
 * creates two new index tables. Rule firing goes from ruleCheckTrigger or ruleCheckTriggerLinks
 * through getRulesTriggeredBy, which filters an object's rule list by condition and fall-through,
 * to doRuleAction, which runs each action whose type equals the event. Scheme callers reach the
 * public procedures through ModuleMethod objects made in the static block, and the match and apply
 * methods switch on those objects' selector numbers.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.IsEqv;
import gnu.kawa.slib.srfi1;
import gnu.kawa.slib.srfi69;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.DynamicLocation;
import gnu.mapping.Location;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

import kawa.lib.kawa.hashtable;
import kawa.lib.lists;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.standard.append;
import kawa.standard.require;

/**
 * Module body with one instance, made in the static block, that every ModuleMethod here is bound
 * to. The static fields hold interned symbols used as table names and message keys.
 */
public class reader$Mnpane extends ModuleBody implements Runnable, RunnableModule
{
  /**
   * Dynamic locations for the format-node-text and follow-link? bindings, created in the static
   * block with a null property and looked up by symbol.
   */
  static final Location FORMAT_NODE_TEXT_LOC;
  static final Location FOLLOW_LINK_LOC;
  /**
   * Three-argument procedure (width, height, basic mode) that returns a new reader pane object.
   */
  public static final ModuleMethod make$Mnreader$Mnpane;
  /**
   * Two-argument procedure (event type, node ID) that runs rule-check-trigger on each link of the
   * node.
   */
  public static final ModuleMethod rule$Mncheck$Mntrigger$Mnlinks;
  /**
   * User defined procedure RULE-CHECK-TRIGGER 
   * @param event$Mntype user defined parameter
   * @param obj$Mntype user defined parameter
   * @param obj$MnID user defined parameter
   * @param block$Mnon$Mnaction user defined parameter
   */
  public static final ModuleMethod rule$Mncheck$Mntrigger;
  /**
   * SRFI-69 tables that run replaces with new empty ones on each execution.
   */
  public static hashtable.HashTable start$Mnindices;
  public static hashtable.HashTable end$Mnindices;
  public static final ModuleMethod do$Mnrule$Mnaction;
  public static final ModuleMethod show$Mntooltip;
  public static final ModuleMethod line$Mnbroken$Mnhtml;
  /**
   * Mouse callback that makeReaderPane hands to the hypertext pane; selector 18 routes its single
   * argument to the frame's readerMouseCallback.
   */
  static final ModuleMethod readerMouseCallbackMethod;
  /**
   * The links and nodes symbols also name the datatable tables that getRulesTriggeredBy and
   * ruleCheckTriggerLinks read. All three symbols are passed to the hypertext pane.
   */
  static final SimpleSymbol CONTENT;
  static final SimpleSymbol LINKS;
  static final SimpleSymbol NODES;
  static final SimpleSymbol HANDLE_KEY_PRESSED_SYM;
  static final SimpleSymbol OK;
  static final SimpleSymbol GETCOMPONENT;
  static final SimpleSymbol CUSTOM;
  static final SimpleSymbol HAND;
  static final SimpleSymbol HOVER;
  static final SimpleSymbol USE_DESTINATION;
  static final SimpleSymbol DESTINATION;
  static final SimpleSymbol USE_ALT_DESTINATION;
  static final IntNum MINUS_ONE;
  static final SimpleSymbol ALT_DESTINATION;
  static final IntNum ONE;
  static final SimpleSymbol SET_VISITED;
  static final SimpleSymbol VISITED_Q;
  static final SimpleSymbol SET_FOLLOWED;
  static final SimpleSymbol FOLLOWED_Q;
  static final SimpleSymbol DEFAULT;
  static final SimpleSymbol INIT;
  static final SimpleSymbol SET_MOUSEOVER_CALLBACK;
  static final IntNum ZERO;
  static final SimpleSymbol SET_NODE;
  static final SimpleSymbol SET_NODE_ID;
  static final SimpleSymbol ID;
  static final SimpleSymbol HIGHLIGHT_LINKS;
  static final SimpleSymbol GET_NODE_ID;
  static final SimpleSymbol GETDOCUMENT;
  static final SimpleSymbol START_INDICES;
  static final SimpleSymbol END_INDICES;
  static final SimpleSymbol CLICKED_LINK;
  static final SimpleSymbol ADD_ANYWHERENODE_LINKS;
  static final SimpleSymbol SET_TRACK_LINKS;
  static final IntNum SIX;
  static final SimpleSymbol RULE_LST;
  static final SimpleSymbol ANYWHERE_Q;
  static final SimpleSymbol ANYWHERE_CHECK;
  static final SimpleSymbol ADD_NODES_IN_HAND_LINKS;
  static final IntNum FIVE;
  static final SimpleSymbol NAME;
  static final SimpleSymbol RULE;
  static final SimpleSymbol SETTEXT;
  static final SimpleSymbol SET_CUSTOM_CURSORS;
  static final SimpleSymbol SET_HOVER_LINKS;
  static final SimpleSymbol SET_HOVER_CLICK;
  static final SimpleSymbol SET_BG_CHANGE;
  static final SimpleSymbol THEN_ACTION;
  static final SimpleSymbol ELSE_ACTION;
  static final SimpleSymbol HANDLE_KEYPRESSED;
  static final SimpleSymbol HANDLE_KEYTYPED;
  static final SimpleSymbol HANDLE_KEYRELEASED;
  static final SimpleSymbol MOUSEOVER_CALLBACK;
  static final SimpleSymbol RULES;
  static final SimpleSymbol ACTIONS;
  static final SimpleSymbol TYPE;
  /**
   * Greatest number of characters lambda22formatNodeTextHelper leaves on one line before it
   * inserts a break.
   */
  static final IntNum FIFTY;
  static final SimpleSymbol NODE;
  static final SimpleSymbol LINK;
  static final SimpleSymbol FALL_THROUGH_Q;
  static final SimpleSymbol FORMAT_NODE_TEXT;
  static final SimpleSymbol FOLLOW_LINK_Q;
  /**
   * Two-argument procedure stored under set-bg-change! in every pane. It is one shared object, and
   * selector 19 routes it to the frame's lambda20.
   */
  static final ModuleMethod setBgChangeProc;
  static final SimpleSymbol SHOW_TOOLTIP;
  static final SimpleSymbol READER_MOUSE_CALLBACK;
  /**
   * The only instance, created in the static block before any ModuleMethod so that each method can
   * be bound to it.
   */
  public static reader$Mnpane $instance;
  static final SimpleSymbol MAKE_READER_PANE;
  static final SimpleSymbol DO_RULE_ACTION;
  static final SimpleSymbol RULE_CHECK_TRIGGER;
  static final SimpleSymbol RULE_CHECK_TRIGGER_LINKS;
  static final SimpleSymbol LINE_BROKEN_HTML;

  public final void run(CallContext $ctx)
  {
    Consumer $result = $ctx.consumer;
    java.lang.Runnable module;
    Object events;
    // Each required module is forced to a Runnable and run before this module's own state is set.
    // A value that is not a Runnable raises WrongType, which carries that module value.
    Object exp = events = gnu.mapping.Promise.force(require.find("events"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, events);
    }
    module.run();
    Object text;
    exp = text = gnu.mapping.Promise.force(require.find("text"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, text);
    }
    module.run();
    Object cursor;
    exp = cursor = gnu.mapping.Promise.force(require.find("cursor"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, cursor);
    }
    module.run();
    Object strings;
    exp = strings = gnu.mapping.Promise.force(require.find("strings"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, strings);
    }
    module.run();
    Object math;
    exp = math = gnu.mapping.Promise.force(require.find("math"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, math);
    }
    module.run();
    Object evaluator;
    exp = evaluator = gnu.mapping.Promise.force(require.find("evaluator"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, evaluator);
    }
    module.run();
    Object objects;
    exp = objects = gnu.mapping.Promise.force(require.find("objects"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, objects);
    }
    module.run();
    Object datatable;
    exp = datatable = gnu.mapping.Promise.force(require.find("datatable"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, datatable);
    }
    module.run();
    Object config$Mnoptions;
    exp = config$Mnoptions = gnu.mapping.Promise.force(require.find("config$Mnoptions"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, config$Mnoptions);
    }
    module.run();
    Object reader;
    exp = reader = gnu.mapping.Promise.force(require.find("reader"), java.lang.Runnable.class);
    try
    {
      module = (java.lang.Runnable) exp;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "java.lang.Runnable.run()", 1, reader);
    }
    module.run();
    // The tables are made only after every required module has run, so running the module again
    // drops earlier entries.
    start$Mnindices = srfi69.makeHashTable();
    end$Mnindices = srfi69.makeHashTable();
  }

  /**
   * Gives the shared ToolTipManager a synthetic mouse-moved event at (0,0) on the component, with
   * zero id, time and modifiers. The manager then treats the component as under the mouse and can
   * show its tooltip without a real move. targetComp is forced and cast to Component; any other
   * value fails with ClassCastException.
   */
  public static void showTooltip(Object targetComp)
  {
    ToolTipManager manager = ToolTipManager.sharedInstance();
    manager.mouseMoved(new MouseEvent((Component) Promise.force(targetComp, Component.class), 0, 0L, 0, 0, 0, 0, false));
  }

  /**
   * Creates a reader pane as an object table built by objects.newObject$V from a read-only
   * hypertext pane of size w by h. That pane uses readerMouseCallbackMethod as its mouse callback
   * and content, links and nodes as its table names. Per-pane state lives in a new frame object,
   * so each pane gets its own flags and handler closures.
   */
  public static hashtable.HashTable makeReaderPane(Object w, Object h, Object basic$Mnmode)
  {
    reader$Mnpane$frame frame$Mnobj = new reader$Mnpane$frame();
    frame$Mnobj.htpane$Mnobj = hypertextpane.makeHypertextpaneReadonly(w, h, readerMouseCallbackMethod, Boolean.FALSE, Boolean.FALSE, CONTENT, LINKS, NODES);
    hashtable.HashTable this$Mnobj = objects.newObject$V(new Object[] { frame$Mnobj.htpane$Mnobj });
    // Custom cursors, hover links, hover click and the current cursor image all start as #f.
    frame$Mnobj.custom$Mncursors = Boolean.FALSE;
    frame$Mnobj.hover$Mnlinks = Boolean.FALSE;
    frame$Mnobj.hover$Mnclick = Boolean.FALSE;
    frame$Mnobj.current$Mncursor$Mnimage = Boolean.FALSE;
    frame$Mnobj.handle$Mnkeypressed = frame$Mnobj.handle$Mnkeypressed;
    frame$Mnobj.handle$Mnkeytyped = frame$Mnobj.handle$Mnkeytyped;
    frame$Mnobj.handle$Mnkeyreleased = frame$Mnobj.handle$Mnkeyreleased;
    frame$Mnobj.mouseover$Mncallback = frame$Mnobj.mouseover$Mncallback;
    // Binds each message symbol to a handler in this pane's object table, so callers send init,
    // set-node!, settext and the rest to the returned object. Every handler except set-bg-change!
    // comes from this pane's own frame.
    objects.objPut(this$Mnobj, INIT, frame$Mnobj.initHandler);
    objects.objPut(this$Mnobj, SET_NODE, frame$Mnobj.setNodeHandler);
    objects.objPut(this$Mnobj, HIGHLIGHT_LINKS, frame$Mnobj.highlightLinksHandler);
    objects.objPut(this$Mnobj, ADD_ANYWHERENODE_LINKS, frame$Mnobj.addAnywhereNodeLinksHandler);
    objects.objPut(this$Mnobj, ADD_NODES_IN_HAND_LINKS, frame$Mnobj.addNodesInHandLinksHandler);
    objects.objPut(this$Mnobj, SETTEXT, frame$Mnobj.settextHandler);
    objects.objPut(this$Mnobj, SET_CUSTOM_CURSORS, frame$Mnobj.setCustomCursorsHandler);
    objects.objPut(this$Mnobj, SET_HOVER_LINKS, frame$Mnobj.setHoverLinksHandler);
    objects.objPut(this$Mnobj, SET_HOVER_CLICK, frame$Mnobj.setHoverClickHandler);
    objects.objPut(this$Mnobj, SET_BG_CHANGE, setBgChangeProc);
    return this$Mnobj;
  }

  /**
   * Returns true when a clicked-link event on this link selects at least one rule through
   * getRulesTriggeredBy, with block-on-action #f. If check$Mncondition$Qu is true, rules whose
   * conditions fail are removed first. Each call prints its arguments to the current output.
   */
  static boolean isLinkHasAction(Object linkID, Object check$Mncondition$Qu)
  {
    ports.display("link has action? ");
    ports.display(LList.list2(linkID, check$Mncondition$Qu));
    ports.newline();
    // isNull gives #t when no rule is selected, and the outer comparison inverts that, so the
    // method returns true only for a non-empty list.
    return ((boolean) ((lists.isNull(getRulesTriggeredBy(CLICKED_LINK, LINK, linkID, check$Mncondition$Qu)) ? Boolean.TRUE : Boolean.FALSE) == Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE));
  }

  /**
   * Calls the four-argument form with block-on-action set to #f.
   */
  public static LList ruleCheckTrigger(Object event$Mntype, Object obj$Mntype, Object obj$MnID)
  {
    return ruleCheckTrigger(event$Mntype, obj$Mntype, obj$MnID, Boolean.FALSE);
  }

  /**
   * Always checks rule conditions, then fires the selected rules one at a time in list order and
   * returns doRuleAction's Boolean for each, in the same order. A rule is selected only if it has
   * an action of the event's type, so doRuleAction finds at least one match for it. For example,
   * two selected rules give (#t #t).
   */
  public static LList ruleCheckTrigger(Object event$Mntype, Object obj$Mntype, Object obj$MnID, Object block$Mnon$Mnaction)
  {
    Object rules$Mntriggered$Mnby = getRulesTriggeredBy(event$Mntype, obj$Mntype, obj$MnID, Boolean.TRUE, block$Mnon$Mnaction);
    Object loop$Mnresult = LList.Empty;
    while (true)
    {
      Object result = loop$Mnresult;
      Object remaining = rules$Mntriggered$Mnby;
      // Results are added at the front of the list, so the finished list is reversed in place to
      // restore rule order.
      if (remaining == LList.Empty)
        return LList.reverseInPlace((LList) (result));
      // A tail that is not a list fails here with WrongType instead of being skipped.
      Object forced = gnu.mapping.Promise.force(remaining, Pair.class);
      Pair pair;
      try
      {
        pair = (Pair) forced;
      }
      catch (ClassCastException cce)
      {
        throw new WrongType(cce, "arg0", -2, forced);
      }
      Object rest = pair.getCdr();
      Object ruleID = pair.getCar();
      // Each rule's actions run before the next rule is examined, so earlier rules take effect
      // first.
      loop$Mnresult = Pair.make(doRuleAction(event$Mntype, (Object) (ruleID)), result);
      rules$Mntriggered$Mnby = (Object) (rest);
    }
  }

  /**
   * Runs, in list order, every action of the rule whose type is equal? to event$Mntype by calling
   * reader.doAction, and returns #t if at least one ran. For example, actions (a1 a2) where only
   * a1 has type clicked-link, with event clicked-link, run a1 alone and return #t. If no action
   * matches, the result is #f.
   */
  public static Boolean doRuleAction(Object event$Mntype, Object rule$MnID)
  {
    objects.ask$V(datatable.get(RULES, rule$MnID), ACTIONS, new Object[0]);
    Boolean action$Mnfired$Qu = Boolean.FALSE;
    Object actions = objects.ask$V(datatable.get(RULES, rule$MnID), ACTIONS, new Object[0]);
    Object loop$Mnresult = LList.Empty;
    while (true)
    {
      Object result = loop$Mnresult;
      Object remaining = actions;
      if (remaining == LList.Empty)
      {
        LList.reverseInPlace((LList) (result));
        return action$Mnfired$Qu;
      }
      Object forced = gnu.mapping.Promise.force(remaining, Pair.class);
      Pair pair;
      try
      {
        pair = (Pair) forced;
      }
      catch (ClassCastException cce)
      {
        throw new WrongType(cce, "arg0", -2, forced);
      }
      Object rest = pair.getCdr();
      Object actionID = pair.getCar();
      Object action$Mnevent$Mntype = objects.ask$V(datatable.get(ACTIONS, actionID), TYPE, new Object[0]);
      // IsEqual compares with equal?, so an equal type value matches even when it is not the same
      // object.
      if (IsEqual.apply(action$Mnevent$Mntype, event$Mntype))
      {
        reader.doAction(actionID);
        action$Mnfired$Qu = Boolean.TRUE;
      }
      loop$Mnresult = Pair.make(Values.empty, result);
      actions = (Object) (rest);
    }
  }

  /**
   * Same as the five-argument form with block-on-action #f, so when conditions are checked the
   * first rule that does not fall through always ends the selection.
   */
  static Object getRulesTriggeredBy(Object event$Mntype, Object obj$Mntype, Object obj$MnID, Object check$Mncondition$Qu)
  {
    return getRulesTriggeredBy(event$Mntype, obj$Mntype, obj$MnID, check$Mncondition$Qu, Boolean.FALSE);
  }

  /**
   * Returns the IDs of the rules on the given node or link that should fire for event$Mntype, in
   * rule-list order. obj$Mntype may be the singular or the plural symbol. An ID missing from its
   * table comes back as #f, and the method then returns the empty Values instead of a list.
   */
  static Object getRulesTriggeredBy(Object event$Mntype, Object obj$Mntype, Object obj$MnID, Object check$Mncondition$Qu, Object block$Mnon$Mnaction)
  {
    // Recursive selector that keeps the two flags as fields. It adds a rule to the result only if
    // the rule has an action of the event's type, and it searches the rest of the list only while
    // the flags allow.
    class selectForFiring extends ModuleBody
    {
      Object block$Mnon$Mnaction;
      Object check$Mncondition$Qu;

      public selectForFiring()
      {
      }

      public Object selectForFiring(Object rule$Mnlst, Object event$Mntype)
      {
        // An empty list ends the recursion. Recursion depth grows with the number of rules
        // examined.
        if (lists.isNull(rule$Mnlst))
          return LList.Empty;
        Object rule = lists.car((Pair) gnu.mapping.Promise.force(rule$Mnlst, Pair.class));
        Object rule$Mnobj = datatable.get(RULES, rule);
        // Example with conditions checked: r1 falls through and has a matching action, r2 does not
        // fall through and has no matching action, and r3 has a matching action. Without blocking
        // the result is (r1), because r2 stops the search. With blocking, r2 is passed over and
        // the result is (r1 r3).
        Object rule$Mninsert = hasActionTriggeredBy(event$Mntype, rule) ? (Object) (LList.list1(rule)) : LList.Empty;
        Object follow$Mnup;
        // a rule that does not fall through ends the search, unless blocking on an action it lacks
        if (check$Mncondition$Qu != Boolean.FALSE && objects.ask$V(rule$Mnobj, FALL_THROUGH_Q, new Object[0]) == Boolean.FALSE)
          follow$Mnup = block$Mnon$Mnaction != Boolean.FALSE && !hasActionTriggeredBy(event$Mntype, rule) ? selectForFiring(lists.cdr((Pair) gnu.mapping.Promise.force(rule$Mnlst, Pair.class)), event$Mntype) : LList.Empty;
        else
          follow$Mnup = selectForFiring(lists.cdr((Pair) gnu.mapping.Promise.force(rule$Mnlst, Pair.class)), event$Mntype);
        // Appending puts this rule's entry ahead of the later ones, which keeps list order.
        return append.append$V(new Object[] { rule$Mninsert, follow$Mnup });
      }

    }
;
    // The flags are set before the first call because selectForFiring reads them at every level of
    // recursion.
    selectForFiring selector = new selectForFiring();
    selector.check$Mncondition$Qu = check$Mncondition$Qu;
    selector.block$Mnon$Mnaction = block$Mnon$Mnaction;
    Object obj;
    // Symbols are interned, so eqv? is enough to compare obj$Mntype with node, nodes, link and
    // links.
    if (IsEqv.apply(obj$Mntype, NODES) || IsEqv.apply(obj$Mntype, NODE))
      obj = datatable.get(NODES, obj$MnID);
    else if (IsEqv.apply(obj$Mntype, LINKS) || IsEqv.apply(obj$Mntype, LINK))
      obj = datatable.get(LINKS, obj$MnID);
    else
      obj = Values.empty;
    if (obj == Boolean.FALSE)
      return Values.empty;
    // The rule-lst of the node or link object sets the order in which rules are considered and
    // fired.
    Object rule$Mnlst = objects.ask$V(obj, RULE_LST, new Object[0]);
    // srfi1.filter keeps, in their original order, the rules that pass reader's
    // check-rule-condition.
    if (selector.check$Mncondition$Qu != Boolean.FALSE)
      rule$Mnlst = srfi1.filter(reader.check$Mnrule$Mncondition, rule$Mnlst);
    return selector.selectForFiring(rule$Mnlst, event$Mntype);
  }

  /**
   * Runs ruleCheckTrigger with block-on-action #f on each link ID of the node, in order, and
   * collects the results, giving one list of Booleans per link. For example, links (l1 l2) give
   * (results-for-l1 results-for-l2), and a node with no links gives ().
   */
  public static LList ruleCheckTriggerLinks(Object event$Mntype, Object node$MnID)
  {
    // The node's links message gives the link IDs. ruleCheckTrigger then looks each one up in the
    // links table.
    Object links = objects.ask$V(datatable.get(NODES, node$MnID), LINKS, new Object[0]);
    Object loop$Mnresult = LList.Empty;
    while (true)
    {
      Object result = loop$Mnresult;
      Object remaining = links;
      if (remaining == LList.Empty)
        return LList.reverseInPlace((LList) (result));
      Object forced = gnu.mapping.Promise.force(remaining, Pair.class);
      Pair pair;
      try
      {
        pair = (Pair) forced;
      }
      catch (ClassCastException cce)
      {
        throw new WrongType(cce, "arg0", -2, forced);
      }
      Object rest = pair.getCdr();
      Object linkID = pair.getCar();
      loop$Mnresult = Pair.make(ruleCheckTrigger(event$Mntype, LINKS, (Object) (linkID)), result);
      links = (Object) (rest);
    }
  }

  /**
   * Wraps the broken text in <html> tags, because Swing components render text that begins with
   * <html> as HTML and so honour the <br> breaks. The input is printed to the current output
   * first.
   */
  public static FString lineBrokenHtml(Object in$Mntext)
  {
    ports.display("line broken html ");
    ports.display(in$Mntext);
    ports.newline();
    return kawa.lib.strings.stringAppend(new Object[] { "<html>", lambda22formatNodeTextHelper(in$Mntext), "</html>" });
  }

  // Breaks the text at newlines, or at the last space within 50 characters.
  public static Object lambda22formatNodeTextHelper(Object in$Mnsub$Mntext)
  {
    ports.display("format helper ");
    ports.display(in$Mnsub$Mntext);
    ports.newline();
    // The text is read as a String to search for a newline and as a CharSequence to get its length
    // and take substrings.
    Object text = Promise.force(in$Mnsub$Mntext, String.class);
    int slashn$Mnindex = strings.stringIndexof((null == text) ? null : text.toString(), "\n");
    CharSequence sequence = (CharSequence) Promise.force(in$Mnsub$Mntext, CharSequence.class);
    int len = kawa.lib.strings.stringLength(sequence);
    ports.display("slashn index ");
    ports.display(slashn$Mnindex);
    ports.newline();
    ports.display("len ");
    ports.display(len);
    ports.newline();
    // A newline within the first 50 characters takes priority: the result is the text before it,
    // then <br>, then the rest with the newline removed. For example, "ab" + newline + "cd" gives
    // "ab<br>cd". A newline at index 50 or later is left until the remaining text is short enough.
    if (slashn$Mnindex > -1 ? slashn$Mnindex < 50 : false)
      return kawa.lib.strings.stringAppend(new Object[] { kawa.lib.strings.substring(sequence, 0, slashn$Mnindex), "<br>", lambda22formatNodeTextHelper(kawa.lib.strings.substring(sequence, slashn$Mnindex + 1, len)) });
    // Longer text is cut at the last space within its first 50 characters, and the space begins
    // the next chunk because the second substring starts at the break. For example, 70 characters
    // whose last space among the first 50 is at index 42 give 42 characters, then <br>, then the
    // 28 characters from index 42 on.
    if (len > 50)
    {
      CharSequence this$Mnline = kawa.lib.strings.substring(sequence, 0, 50);
      int last$Mnspace$Mnindex = strings.stringLastindexof((null == this$Mnline) ? null : this$Mnline.toString(), " ");
      // If there is no space (-1) or the only space is at index 0, the text is cut hard at 50.
      // Otherwise min with 50 keeps the space index, which is already below 50. The guard stops a
      // chunk that begins with a carried-over space from breaking at 0, which would recurse on the
      // same text forever.
      Object break$Mnindex = last$Mnspace$Mnindex <= 0 ? FIFTY : numbers.min(new Object[] { Integer.valueOf(last$Mnspace$Mnindex), FIFTY });
      int break$Mnat = ((Number) Promise.force(break$Mnindex)).intValue();
      return kawa.lib.strings.stringAppend(new Object[] { kawa.lib.strings.substring(sequence, 0, break$Mnat), "<br>", lambda22formatNodeTextHelper(kawa.lib.strings.substring(sequence, break$Mnat, len)) });
    }
    // Text of 50 characters or fewer with no newline is returned unchanged, which ends the
    // recursion.
    return in$Mnsub$Mntext;
  }

  /**
   * Returns true if the rule has at least one action whose type is equal? to event$Mntype. It
   * filters the whole action list and tests whether the result is non-empty, so a rule with no
   * actions gives false.
   */
  static boolean hasActionTriggeredBy(Object event$Mntype, Object rule$MnID)
  {
    // Holds the event type so that its one-argument procedure, selector 16, can be passed to
    // srfi1.filter as the predicate.
    class actionMatcher extends ModuleBody
    {
      Object event$Mntype;
      final ModuleMethod actionMatchProc;

      actionMatcher()
      {
        // Arity code 4097 means exactly one argument, which matches the match1 and apply1 entries
        // for selector 16.
        ModuleMethod method = new ModuleMethod(this, 16, null, 4097);
        method.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/hypedyn/reader-pane.scm:728");
        actionMatchProc = method;
      }

      boolean actionHasEventType(Object actionID)
      {
        Object action = datatable.get(ACTIONS, actionID);
        return IsEqual.apply(objects.ask$V(action, TYPE, new Object[0]), this.event$Mntype);
      }

      public int match1(ModuleMethod proc, Object value1, CallContext context)
      {
        switch (proc.selector)
        {
        case 16:
          context.value1 = value1;
          context.proc = proc;
          context.pc = 1;
          return 0;
        default:
          return super.match1(proc, value1, context);
        }
      }

      public Object apply1(ModuleMethod proc, Object value1)
      {
        switch (proc.selector)
        {
        case 16:
          return actionHasEventType(value1) ? Boolean.TRUE : Boolean.FALSE;
        default:
          return super.apply1(proc, value1);
        }
      }

      public void apply(CallContext context)
      {
        switch (context.pc)
        {
        case 0:
        default:
          ModuleMethod.applyError();
        }
      }

    }
;
    // The event type must be set before filtering, because actionHasEventType reads it from the
    // matcher on each call.
    actionMatcher matcher = new actionMatcher();
    matcher.event$Mntype = event$Mntype;
    Object rule = datatable.get(RULES, rule$MnID);
    Object actions = objects.ask$V(rule, ACTIONS, new Object[0]);
    // srfi1.filter checks every action even after a match; only whether the result is empty is
    // used.
    Object search$Mnresult = srfi1.filter(matcher.actionMatchProc, actions);
    return !lists.isNull(search$Mnresult);
  }

  public reader$Mnpane()
  {
    ModuleInfo.register(this);
  }

  /**
   * One-argument calls: selectors 17 (show-tooltip), 18 (reader-mouse-callback) and 25
   * (line-broken-html) store the argument, set pc to the argument count and return 0 to accept the
   * call. Other selectors are passed to ModuleBody.
   */
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    switch (proc.selector)
    {
    case 17:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 18:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 25:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    default:
      return super.match1(proc, value1, context);
    }
  }

  /**
   * Two-argument selectors: 19 (the set-bg-change! procedure), 21 (do-rule-action) and 24
   * (rule-check-trigger-links).
   */
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    case 19:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 21:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 24:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    default:
      return super.match2(proc, value1, value2, context);
    }
  }

  /**
   * Three-argument selectors: 20 (make-reader-pane) and 22 (rule-check-trigger without
   * block-on-action).
   */
  public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context)
  {
    switch (proc.selector)
    {
    case 20:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.proc = proc;
      context.pc = 3;
      return 0;
    case 22:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.proc = proc;
      context.pc = 3;
      return 0;
    default:
      return super.match3(proc, value1, value2, value3, context);
    }
  }

  /**
   * Selector 22 also takes four arguments, the fourth being block-on-action, so rule-check-trigger
   * can be called with three or four.
   */
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    case 22:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    default:
      return super.match4(proc, value1, value2, value3, value4, context);
    }
  }

  /**
   * Every pc value ends in applyError; direct calls on these ModuleMethods are carried out by the
   * applyN methods below.
   */
  public void apply(CallContext context)
  {
    switch (context.pc)
    {
    case 0:
    default:
      ModuleMethod.applyError();
    }
  }

  /**
   * show-tooltip returns the empty Values, since it runs only for its effect on the tooltip
   * manager.
   */
  public Object apply1(ModuleMethod proc, Object value1)
  {
    switch (proc.selector)
    {
    case 17:
      showTooltip(value1);
      return Values.empty;
    case 18:
      return reader$Mnpane$frame.lambda1readerMouseCallback(value1);
    case 25:
      return lineBrokenHtml(value1);
    default:
      return super.apply1(proc, value1);
    }
  }

  /**
   * Selector 19 runs the frame's lambda20 with both arguments and returns no value.
   */
  public Object apply2(ModuleMethod proc, Object value1, Object value2)
  {
    switch (proc.selector)
    {
    case 19:
      reader$Mnpane$frame.lambda20(value1, value2);
      return Values.empty;
    case 21:
      return doRuleAction(value1, value2);
    case 24:
      return ruleCheckTriggerLinks(value1, value2);
    default:
      return super.apply2(proc, value1, value2);
    }
  }

  /**
   * Three arguments to selector 22 use the ruleCheckTrigger overload that defaults block-on-action
   * to #f.
   */
  public Object apply3(ModuleMethod proc, Object value1, Object value2, Object value3)
  {
    switch (proc.selector)
    {
    case 20:
      return makeReaderPane(value1, value2, value3);
    case 22:
      return ruleCheckTrigger(value1, value2, value3);
    default:
      return super.apply3(proc, value1, value2, value3);
    }
  }

  public Object apply4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4)
  {
    switch (proc.selector)
    {
    case 22:
      return ruleCheckTrigger(value1, value2, value3, value4);
    default:
      return super.apply4(proc, value1, value2, value3, value4);
    }
  }

  /**
   * Symbols are interned first because the ModuleMethods made below use them as names. $instance
   * must exist before any ModuleMethod is bound to it.
   */
  static
  {
    LINE_BROKEN_HTML = (SimpleSymbol) Symbol.valueOf("line-broken-html");
    RULE_CHECK_TRIGGER_LINKS = (SimpleSymbol) Symbol.valueOf("rule-check-trigger-links");
    RULE_CHECK_TRIGGER = (SimpleSymbol) Symbol.valueOf("rule-check-trigger");
    DO_RULE_ACTION = (SimpleSymbol) Symbol.valueOf("do-rule-action");
    MAKE_READER_PANE = (SimpleSymbol) Symbol.valueOf("make-reader-pane");
    READER_MOUSE_CALLBACK = (SimpleSymbol) Symbol.valueOf("reader-mouse-callback");
    SHOW_TOOLTIP = (SimpleSymbol) Symbol.valueOf("show-tooltip");
    FOLLOW_LINK_Q = (SimpleSymbol) Symbol.valueOf("follow-link?");
    FORMAT_NODE_TEXT = (SimpleSymbol) Symbol.valueOf("format-node-text");
    FALL_THROUGH_Q = (SimpleSymbol) Symbol.valueOf("fall-through?");
    LINK = (SimpleSymbol) Symbol.valueOf("link");
    NODE = (SimpleSymbol) Symbol.valueOf("node");
    FIFTY = IntNum.make(50);
    TYPE = (SimpleSymbol) Symbol.valueOf("type");
    ACTIONS = (SimpleSymbol) Symbol.valueOf("actions");
    RULES = (SimpleSymbol) Symbol.valueOf("rules");
    MOUSEOVER_CALLBACK = (SimpleSymbol) Symbol.valueOf("mouseover-callback");
    HANDLE_KEYRELEASED = (SimpleSymbol) Symbol.valueOf("handle-keyreleased");
    HANDLE_KEYTYPED = (SimpleSymbol) Symbol.valueOf("handle-keytyped");
    HANDLE_KEYPRESSED = (SimpleSymbol) Symbol.valueOf("handle-keypressed");
    ELSE_ACTION = (SimpleSymbol) Symbol.valueOf("else-action");
    THEN_ACTION = (SimpleSymbol) Symbol.valueOf("then-action");
    SET_BG_CHANGE = (SimpleSymbol) Symbol.valueOf("set-bg-change!");
    SET_HOVER_CLICK = (SimpleSymbol) Symbol.valueOf("set-hover-click!");
    SET_HOVER_LINKS = (SimpleSymbol) Symbol.valueOf("set-hover-links!");
    SET_CUSTOM_CURSORS = (SimpleSymbol) Symbol.valueOf("set-custom-cursors!");
    SETTEXT = (SimpleSymbol) Symbol.valueOf("settext");
    RULE = (SimpleSymbol) Symbol.valueOf("rule");
    NAME = (SimpleSymbol) Symbol.valueOf("name");
    FIVE = IntNum.make(5);
    ADD_NODES_IN_HAND_LINKS = (SimpleSymbol) Symbol.valueOf("add-nodes-in-hand-links");
    ANYWHERE_CHECK = (SimpleSymbol) Symbol.valueOf("anywhere-check");
    ANYWHERE_Q = (SimpleSymbol) Symbol.valueOf("anywhere?");
    RULE_LST = (SimpleSymbol) Symbol.valueOf("rule-lst");
    SIX = IntNum.make(6);
    SET_TRACK_LINKS = (SimpleSymbol) Symbol.valueOf("set-track-links!");
    ADD_ANYWHERENODE_LINKS = (SimpleSymbol) Symbol.valueOf("add-anywherenode-links");
    CLICKED_LINK = (SimpleSymbol) Symbol.valueOf("clicked-link");
    END_INDICES = (SimpleSymbol) Symbol.valueOf("end-indices");
    START_INDICES = (SimpleSymbol) Symbol.valueOf("start-indices");
    GETDOCUMENT = (SimpleSymbol) Symbol.valueOf("getdocument");
    GET_NODE_ID = (SimpleSymbol) Symbol.valueOf("get-nodeID");
    HIGHLIGHT_LINKS = (SimpleSymbol) Symbol.valueOf("highlight-links");
    ID = (SimpleSymbol) Symbol.valueOf("ID");
    SET_NODE_ID = (SimpleSymbol) Symbol.valueOf("set-nodeID!");
    SET_NODE = (SimpleSymbol) Symbol.valueOf("set-node!");
    ZERO = IntNum.make(0);
    SET_MOUSEOVER_CALLBACK = (SimpleSymbol) Symbol.valueOf("set-mouseover-callback!");
    INIT = (SimpleSymbol) Symbol.valueOf("init");
    DEFAULT = (SimpleSymbol) Symbol.valueOf("default");
    FOLLOWED_Q = (SimpleSymbol) Symbol.valueOf("followed?");
    SET_FOLLOWED = (SimpleSymbol) Symbol.valueOf("set-followed!");
    VISITED_Q = (SimpleSymbol) Symbol.valueOf("visited?");
    SET_VISITED = (SimpleSymbol) Symbol.valueOf("set-visited!");
    ONE = IntNum.make(1);
    ALT_DESTINATION = (SimpleSymbol) Symbol.valueOf("alt-destination");
    MINUS_ONE = IntNum.make(-1);
    USE_ALT_DESTINATION = (SimpleSymbol) Symbol.valueOf("use-alt-destination");
    DESTINATION = (SimpleSymbol) Symbol.valueOf("destination");
    USE_DESTINATION = (SimpleSymbol) Symbol.valueOf("use-destination");
    HOVER = (SimpleSymbol) Symbol.valueOf("hover");
    HAND = (SimpleSymbol) Symbol.valueOf("hand");
    CUSTOM = (SimpleSymbol) Symbol.valueOf("custom");
    GETCOMPONENT = (SimpleSymbol) Symbol.valueOf("getcomponent");
    OK = (SimpleSymbol) Symbol.valueOf("ok");
    HANDLE_KEY_PRESSED_SYM = (SimpleSymbol) Symbol.valueOf("handleKeyPressed");
    NODES = (SimpleSymbol) Symbol.valueOf("nodes");
    LINKS = (SimpleSymbol) Symbol.valueOf("links");
    CONTENT = (SimpleSymbol) Symbol.valueOf("content");
    $instance = new reader$Mnpane();
    FORMAT_NODE_TEXT_LOC = DynamicLocation.getInstance(FORMAT_NODE_TEXT, (Object) null);
    FOLLOW_LINK_LOC = DynamicLocation.getInstance(FOLLOW_LINK_Q, (Object) null);
    reader$Mnpane instance = $instance;
    // The last constructor argument packs the minimum and maximum argument counts: 4097 means one,
    // 8194 two and 12291 three, while 16387 allows three or four.
    show$Mntooltip = new ModuleMethod(instance, 17, SHOW_TOOLTIP, 4097);
    readerMouseCallbackMethod = new ModuleMethod(instance, 18, READER_MOUSE_CALLBACK, 4097);
    ModuleMethod moduleMethod;
    // The set-bg-change! procedure has no name symbol. It is kept in setBgChangeProc and shared by
    // every pane made later.
    ModuleMethod tmp = moduleMethod = new ModuleMethod(instance, 19, null, 8194);
    moduleMethod.setProperty("source-location", "/Users/dev/Documents/Projects/hypedyn.git/src/hypedyn/reader-pane.scm:600");
    setBgChangeProc = tmp;
    make$Mnreader$Mnpane = new ModuleMethod(instance, 20, MAKE_READER_PANE, 12291);
    do$Mnrule$Mnaction = new ModuleMethod(instance, 21, DO_RULE_ACTION, 8194);
    rule$Mncheck$Mntrigger = new ModuleMethod(instance, 22, RULE_CHECK_TRIGGER, 16387);
    rule$Mncheck$Mntrigger$Mnlinks = new ModuleMethod(instance, 24, RULE_CHECK_TRIGGER_LINKS, 8194);
    line$Mnbroken$Mnhtml = new ModuleMethod(instance, 25, LINE_BROKEN_HTML, 4097);
  }
}
