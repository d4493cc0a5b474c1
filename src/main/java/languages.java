/*
 * Holds the language-selection state in five static fields and exposes it, with three workers, as
 * Scheme procedures with selectors 2 to 12. get-languages reads one datum from each info.scm file
 * under "langs" and appends it to the language info list. add-languages turns each description
 * (name, language file, help file, init procedure) into a checkbox menu item that calls a given
 * set-language procedure. load-preferred-language passes the same four fields from the lang
 * preference to main-ui. Class initialization creates the instance, binds the ModuleMethods and
 * calls run, which runs the required modules and resets the state.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.io.InPort;
import gnu.kawa.io.Path;
import gnu.lists.Consumer;
import gnu.lists.EofClass;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.awt.Container;
import java.io.File;

import javax.swing.JCheckBoxMenuItem;

import kawa.lib.lists;
import kawa.lib.ports;
import kawa.standard.Scheme;
import kawa.standard.append;
import kawa.standard.require;

public class languages extends ModuleBody implements Runnable, RunnableModule
{

  public static final ModuleMethod set$Mnlanguage$Mnmenu$Ex;
  static final gnu.mapping.SimpleSymbol SET_LANGUAGE_MENU = (SimpleSymbol)Symbol.valueOf ("set-language-menu!");
  
  /**
   * add-languages adds its menu items to the menu stored here; until it is set the field holds #f,
   * which fails the Container cast there.
   */
  public static void setLanguageMenu$Ex (Object inLangMenu) {
    languageMenu = inLangMenu;
  }

  public static final ModuleMethod get$Mncurr$Mnlangmenuitem;
  static final gnu.mapping.SimpleSymbol GET_CURR_LANGMENUITEM = (SimpleSymbol)Symbol.valueOf ("get-curr-langmenuitem");
  
  public static Object getCurrLangmenuitem ()
  {
    return currLangmenuitem;
  }

  public static final ModuleMethod set$Mncurr$Mnlangmenuitem$Ex;
  static final gnu.mapping.SimpleSymbol SET_CURR_LANGMENUITEM = (SimpleSymbol)Symbol.valueOf ("set-curr-langmenuitem!");
  
  public static void setCurrLangmenuitem$Ex (Object inItem) {
    currLangmenuitem = inItem;
  }

  public static final ModuleMethod get$Mncurr$Mnlanguagename;
  static final gnu.mapping.SimpleSymbol GET_CURR_LANGUAGENAME = (SimpleSymbol)Symbol.valueOf ("get-curr-languagename");
  
  public static Object getCurrLanguagename ()
  {
    return currLanguagename;
  }

  public static final ModuleMethod set$Mncurr$Mnlanguagename$Ex;
  static final gnu.mapping.SimpleSymbol SET_CURR_LANGUAGENAME = (SimpleSymbol)Symbol.valueOf ("set-curr-languagename!");
  
  public static void setCurrLanguagename$Ex (Object inName) {
    currLanguagename = inName;
  }

  public static final ModuleMethod set$Mncurr$Mnlanguageinfo;
  static final gnu.mapping.SimpleSymbol SET_CURR_LANGUAGEINFO = (SimpleSymbol)Symbol.valueOf ("set-curr-languageinfo");
  
  public static void setCurrLanguageinfo (Object inInfo) {
    currLanguageinfo = inInfo;
  }

  public static final ModuleMethod get$Mncurr$Mnlanguageinfo;
  static final gnu.mapping.SimpleSymbol GET_CURR_LANGUAGEINFO = (SimpleSymbol)Symbol.valueOf ("get-curr-languageinfo");
  
  public static Object getCurrLanguageinfo ()
  {
    return currLanguageinfo;
  }

  public static final ModuleMethod get$Mnlanguage$Mninfo;
  static final gnu.mapping.SimpleSymbol GET_LANGUAGE_INFO = (SimpleSymbol)Symbol.valueOf ("get-language-info");
  
  public static Object getLanguageInfo ()
  {
    return languageInfo;
  }
	/**
	 * All five start with the values assigned in run. After that they change only through the
	 * setters, except languageInfo, which get-languages extends.
	 */
	static Object languageMenu, currLangmenuitem, currLanguagename, currLanguageinfo, languageInfo;

  public static final ModuleMethod get$Mnlanguages;
  static final gnu.mapping.SimpleSymbol GET_LANGUAGES = (SimpleSymbol)Symbol.valueOf ("get-languages");
  
  /**
     Read the language descriptions from the info.scm files found in
     the directory "langs" and append them to the language info.
   */
  public static Object getLanguages ()
  {
    // file.makeFile and getFileFromDirectory supply the list of info.scm files walked below; when
    // that list is empty the loop does not run and languageInfo is returned as it is.
    File langsDir = file.makeFile ("langs");
    Object infoFileList = file.getFileFromDirectory ("info.scm", langsDir);
    Object fileList = infoFileList;
    Object resultList = LList.Empty;
    Pair pair;
    
    for (; fileList != LList.Empty; resultList = Pair.make (Values.empty, resultList)) {
      // The file list must be a chain of pairs ending in the empty list; a cdr that is anything
      // else fails the Pair cast and is reported as WrongType.
      Object forcedList = Promise.force (fileList, Pair.class);
      try {
	pair = (Pair) forcedList;
      }
      catch (ClassCastException ccExVar) {
	throw new WrongType (ccExVar, "arg0", -2, forcedList);
      }
      fileList = pair.getCdr ();
      Object thisFile = pair.getCar ();

      Object path = Promise.force (thisFile, Path.class);
      try {
	path = Path.valueOf (path);
      }
      catch (ClassCastException ccExVar) {
	throw new WrongType (ccExVar, "open-input-file", 1, path);
      }
      // Each file is read for a single datum only, and the finally block closes the port even if
      // reading throws. An empty file yields the end-of-file object, which is then appended like a
      // description; add-languages skips such entries.
      InPort explist = ports.openInputFile ((Path) path);
      Object langlist;
      try {
	langlist = ports.read (explist);
      }
      finally {
	ports.closeInputPort (explist);
      }
      // The datum is wrapped in a one-element list before appending, so it becomes one element of
      // languageInfo: after two files holding (a ...) and (b ...) the list is ((a ...) (b ...)).
      // languageInfo is not cleared here, so calling get-languages twice adds every description
      // twice.
      languageInfo = append.append$V(new Object[] { languageInfo, LList.list1 ( langlist) });
    }
    gnu.lists.LList.reverseInPlace(resultList);
    return languageInfo;
  }

  public static final ModuleMethod add$Mnlanguages;
  static final gnu.mapping.SimpleSymbol ADD_LANGUAGES = (SimpleSymbol)Symbol.valueOf ("add-languages");
  
  /**
     Add a checkbox menu item to the language menu for each language
     description; selecting an item sets that language.
   */
  public static LList addLanguages (Object langInfo, Object setLanguage)
  {
    // Walks langInfo pair by pair. The result gets one entry per description, either the
    // listener-add result or Values.empty for an end-of-file entry, and is reversed at the end
    // into input order.
    Object langInfoList = langInfo;
    Object langInfoPair;
    LList lang_menu = LList.Empty;
    while (langInfoList != LList.Empty) {
      Object forcedList = Promise.force (langInfoList, Pair.class);
      try {
	langInfoPair = (Pair) forcedList;
      }
      catch (ClassCastException ccExVar) {
	throw new WrongType (ccExVar, "arg0", -2, forcedList);
      }
      langInfoList = ((Pair) langInfoPair).getCdr ();
      
      final Object thisLanguage = ((Pair) langInfoPair).getCar ();
      
      // A new frame is made for each language to hold that language's fields, so each menu item's
      // listener calls setLanguage with its own name, files and init procedure.
      class frame extends ModuleBody {
        /**
         * The procedure wrapped into the menu item's action listener; it is bound to this frame,
         * so it sees this language's fields and no other's.
         */
        final ModuleMethod actionProc;

	Object langName;
	Object langFileName;
	Object helpFileName;
	Object initProc;
	Object setLanguage;
	JCheckBoxMenuItem menuItem;

	/**
	 * The argument given by the listener does not affect the call: setLanguage receives this item,
	 * the four description fields and #f as its last argument.
	 */
	Object selectLanguage (Object inDontSetPref)
	{
	  return Scheme.applyToArgs.applyN(new Object[] { setLanguage, menuItem, langName, langFileName, helpFileName, initProc, Boolean.FALSE });
	}

	public frame() {

	  // Selector 1 with 4097 (minimum one plus 4096 times maximum one) makes actionProc take
	  // exactly one argument, which match1 stores without a type check.
	  actionProc = new gnu.expr.ModuleMethod(this, 1, null, 4097);
	  actionProc.setProperty("source-location",
		"/Users/devuser/Documents/Projects/hypedyn.git/src/common/languages.scm:100");
	}

        public int match1(gnu.expr.ModuleMethod moduleMethod, Object object,
                       gnu.mapping.CallContext callContext)
        { switch (moduleMethod.selector)
          {  case 1:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, object, callContext);
          }
        }
        public void apply(gnu.mapping.CallContext callContext)
        { int pc = callContext.pc;
          gnu.expr.ModuleMethod.applyError(); }
        public Object apply1(gnu.expr.ModuleMethod moduleMethod, Object object)
        { switch (moduleMethod.selector)
          {  case 1:
                return selectLanguage(object);
            default:
                return super.apply1(moduleMethod, object);
          }
        }
      }
      
      frame f = new frame ();
      f.setLanguage = setLanguage;

      Object label;
      if(thisLanguage != EofClass.eofValue) { 
	
      	// The description is read by position: 0 name, 1 language file, 2 help file, 3 init
      	// procedure; a description shorter than four elements makes listRef fail.
      	f.langName = lists.listRef(thisLanguage, 0);
	f.langFileName = lists.listRef(thisLanguage, 1);
	f.helpFileName = lists.listRef(thisLanguage, 2);
	f.initProc = lists.listRef(thisLanguage, 3);
	
	// The name must force to a String because it becomes the menu item's text.
	Object forcedName = Promise.force(f.langName, String.class);
	String argValueString;
	try { argValueString = (String)forcedName; }
	catch (ClassCastException ccExVar)
	  { throw new WrongType(ccExVar, "make-checkbox-menu-item", 0, forcedName); }
	f.menuItem = menu.makeCheckboxMenuItem( argValueString );
	
	// A languageMenu that is still #f fails this cast and is reported as a WrongType.
	Object menuContainer = Promise.force (languageMenu, Container.class);
	try {
	  menuContainer = (Container) menuContainer;
	}
	catch (ClassCastException ccExVar) {
	  throw new WrongType (ccExVar, "add-component", 0, menuContainer);
	}
	
	component.addComponent$V ( (Container) menuContainer, f.menuItem, new Object[0] );
	// The listener wraps actionProc, so choosing the item runs selectLanguage on this frame; the
	// value from addActionlistener becomes this entry's element in the result.
	label = events.addActionlistener ( f.menuItem, events.makeActionlistener ( f.actionProc) );

      } else {
	// End-of-file entries, such as one read from an empty info.scm, get no menu item and
	// contribute Values.empty.
	label = Values.empty;
      }
      
      lang_menu = Pair.make (label, lang_menu);
    }
    
    return LList.reverseInPlace (lang_menu);
  }
    
  public static final ModuleMethod load$Mnpreferred$Mnlanguage;
  static final gnu.mapping.SimpleSymbol LOAD_PREFERRED_LANGUAGE = (SimpleSymbol)Symbol.valueOf ("load-preferred-language");
  static final gnu.mapping.SimpleSymbol LANG = (SimpleSymbol)Symbol.valueOf ("lang");


  public static Object loadPreferredLanguage ()
  {
    ports.display ("load pref lang that call set-language!");
    ports.newline ();

    // The lang preference is fetched through the preferences module's get-pref procedure; a result
    // of #f is taken as no preference.
    Object lang = (Object) Scheme.applyToArgs.apply2 ( preferences.get$Mnpref, LANG);

    Object result;

    // A stored preference is read by the same four positions as a description in add-languages. It
    // is passed with #f in place of a menu item as the first argument and #f as the last.
    if (lang != Boolean.FALSE) { 
      Object langname = lists.listRef (lang, 0);
      Object langfilename = lists.listRef (lang, 1);
      Object helpfilename = lists.listRef (lang, 2);
      Object initproc = lists.listRef (lang, 3);
      
      result = main$Mnui.setLanguage$Ex (Boolean.FALSE, langname, langfilename, helpfilename, initproc, Boolean.FALSE);
      
    } else {
      ports.display ("no preferred language found.\n");
      // With no preference, main-ui's noLanguageSet decides the result.
      result = main$Mnui.noLanguageSet ();
    }
    
    return result ;
  }

  public static languages $instance;

  public languages ()
  {
    ModuleInfo.register(this);
  }

  /**
   * Accepts the zero-argument getters and workers, selectors 3, 5, 8, 9, 10 and 12, with no
   * checks; pc 0 records that no arguments were stored.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 3:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 5:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 8:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 9:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 10:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    case 12:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    default:
      return super.match0(moduleMethod, callContext);
    }
  }
	
  /**
   * The four one-argument setters, selectors 2, 4, 6 and 7, accept any object; the value goes into
   * value1 for apply1.
   */
  public int match1(ModuleMethod moduleMethod, Object object,
		    CallContext callContext)
  {
    switch (moduleMethod.selector) {
    case 2:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 4:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 6:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 7:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    default:
      return super.match1(moduleMethod, object, callContext);
    }
  }

  /**
   * Only add-languages, selector 11, takes two arguments, and both are stored unchecked for
   * apply2.
   */
  public int match2(ModuleMethod moduleMethod,
		    Object object1, Object object2,
		    CallContext callContext)
  {
    switch (moduleMethod.selector) {
    case 11:
      callContext.value1 = object1;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    default:
      return super.match2(moduleMethod, object1, object2, callContext);
    }
  }

  /**
   * As in the frame class, the generic entry point always reports an apply error; calls arrive
   * through the numbered match and apply methods.
   */
  public void apply ( CallContext callContext) {
    int pc = callContext.pc;
    gnu.expr.ModuleMethod.applyError();
  };
  
  public Object apply0(ModuleMethod moduleMethod) {
    switch (moduleMethod.selector) {
    case 3:
      return getCurrLangmenuitem ();
    case 5:
      return getCurrLanguagename ();
    case 8:
      return getCurrLanguageinfo ();
    case 9:
      return getLanguageInfo ();
    case 10:
      return getLanguages ();
    case 12:
      return loadPreferredLanguage ();
    default:
      return super.apply0(moduleMethod);
    }
  }

  public Object apply1(ModuleMethod moduleMethod, Object object) {
    switch (moduleMethod.selector) {
    case 2:
      setLanguageMenu$Ex (object);
      // Setters yield no value, so Scheme callers get Values.empty.
      return Values.empty;
    case 4:
      setCurrLangmenuitem$Ex (object);
      return Values.empty;
    case 6:
      setCurrLanguagename$Ex (object);
      return Values.empty;
    case 7:
      setCurrLanguageinfo (object);
      return Values.empty;
    default:
      return super.apply1(moduleMethod, object);
    }
  }

  public Object apply2(ModuleMethod moduleMethod,
		       Object object1, Object object2) {
    switch (moduleMethod.selector) {
    case 11:
      return addLanguages (object1, object2);
    default:
      return super.apply2(moduleMethod, object1, object2);
    }
  }

  /**
   * Runs the required modules first and then resets the five state fields. Any call to run, not
   * only the one at class initialization, therefore empties languageInfo and clears the menu and
   * current selection.
   */
  public final void run (CallContext $ctx) { 
    Consumer $result = $ctx.consumer;

    // Run the modules this one requires.
    Object menuModule = Promise.force(require.find ("menu"), Runnable.class);
    try {
      menuModule = (Runnable) menuModule;
    }
    catch (ClassCastException ccExVar) {
      throw new WrongType (ccExVar, "java.lang.Runnable.run()", 1, menuModule);
    }
    ((Runnable) menuModule).run ();

    Object componentModule = Promise.force(require.find ("component"), Runnable.class);
    try {
      componentModule = (Runnable) componentModule;
    }
    catch (ClassCastException ccExVar) {
      throw new WrongType (ccExVar, "java.lang.Runnable.run()", 1, componentModule);
    }
    ((Runnable) componentModule).run ();
      
    Object checkboxModule = Promise.force(require.find ("checkbox"), Runnable.class);
    try {
      checkboxModule = (Runnable) checkboxModule;
    }
    catch (ClassCastException ccExVar) {
      throw new WrongType (ccExVar, "java.lang.Runnable.run()", 1, checkboxModule);
    }
    ((Runnable) checkboxModule).run ();
      
    Object preferencesModule = Promise.force(require.find ("preferences"), Runnable.class);
    try {
      preferencesModule = (Runnable) preferencesModule;
    }
    catch (ClassCastException ccExVar) {
      throw new WrongType (ccExVar, "java.lang.Runnable.run()", 1, preferencesModule);
    }
    ((Runnable) preferencesModule).run ();
      
    Object fileModule = Promise.force(require.find ("file"), Runnable.class);
    try {
    fileModule = (Runnable) fileModule;
    }
    catch (ClassCastException ccExVar) {
      throw new WrongType (ccExVar, "java.lang.Runnable.run()", 1, fileModule);
    }
    ((Runnable) fileModule).run ();
      
    Object eventsModule = Promise.force(require.find ("events"), Runnable.class);
    try {
    eventsModule = (Runnable) eventsModule;
    }
    catch (ClassCastException ccExVar) {
      throw new WrongType (ccExVar, "java.lang.Runnable.run()", 1, eventsModule);
    }
    ((Runnable) eventsModule).run ();

    // Until a language is chosen, the current name is the placeholder text and the menu, item and
    // info are #f.
    languageMenu = Boolean.FALSE;
    currLangmenuitem = Boolean.FALSE;
    currLanguagename = "<no language chosen>";
    currLanguageinfo = Boolean.FALSE;
    languageInfo = gnu.lists.LList.Empty;

    // Writes the end-of-file object to the context's consumer as the module body's result.
    Values.writeValues (EofClass.eofValue, $result);

  }
  
  static {
    // Each ModuleMethod is bound to the instance with the numbered selector that the match and
    // apply switches use. The last number packs minimum plus 4096 times maximum: 0 means no
    // arguments, 4097 exactly one and 8194 exactly two.
    languages moduleVar = languages.$instance = new languages ();
    set$Mnlanguage$Mnmenu$Ex = new ModuleMethod (moduleVar, 2, SET_LANGUAGE_MENU, 4097);
    get$Mncurr$Mnlangmenuitem = new ModuleMethod (moduleVar, 3, GET_CURR_LANGMENUITEM, 0);
    set$Mncurr$Mnlangmenuitem$Ex = new ModuleMethod (moduleVar, 4, SET_CURR_LANGMENUITEM,  4097);
    get$Mncurr$Mnlanguagename = new ModuleMethod (moduleVar, 5, GET_CURR_LANGUAGENAME, 0);
    set$Mncurr$Mnlanguagename$Ex = new ModuleMethod (moduleVar, 6, SET_CURR_LANGUAGENAME, 4097);
    set$Mncurr$Mnlanguageinfo = new ModuleMethod (moduleVar, 7,SET_CURR_LANGUAGEINFO,  4097);
    get$Mncurr$Mnlanguageinfo = new ModuleMethod (moduleVar, 8, GET_CURR_LANGUAGEINFO, 0);
    get$Mnlanguage$Mninfo = new ModuleMethod (moduleVar, 9, GET_LANGUAGE_INFO, 0);
    get$Mnlanguages = new ModuleMethod (moduleVar, 10, GET_LANGUAGES, 0);
    add$Mnlanguages = new ModuleMethod (moduleVar, 11, ADD_LANGUAGES, 8194);
    load$Mnpreferred$Mnlanguage = new ModuleMethod (moduleVar, 12, LOAD_PREFERRED_LANGUAGE, 0);
    // run is called here so the state fields hold their starting values as soon as the class is
    // initialized.
    moduleVar.run();
  }
  
}
