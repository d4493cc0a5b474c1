/*
 * Provides two Scheme-callable procedures, show-help-window and set-helpfile!, which share one
 * static help-file URI. Loading the class builds both procedure objects and runs the module body.
 * That body first loads the "file" module and then sets the URI to an empty string. set-helpfile!
 * replaces the URI only when the resolved content file exists, and show-help-window opens the
 * stored URI in the desktop browser. Calls arrive through the match and apply methods, which route
 * by selector: 1 goes to showHelpWindow and 2 goes to setHelpfile$Ex.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.Format;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.awt.Desktop;
import java.net.URI;

import kawa.standard.require;

public class help$Mnwindow
      extends ModuleBody implements RunnableModule
  {
    static final SimpleSymbol setHelpfileSymbol=Symbol.valueOf ("set-helpfile!");
    static final SimpleSymbol showHelpWindowSymbol=Symbol.valueOf ("show-help-window");
    public static help$Mnwindow $instance=new help$Mnwindow ();
    public static final ModuleMethod show$Mnhelp$Mnwindow;
    public static final ModuleMethod set$Mnhelpfile$Ex;
    static
    {
      show$Mnhelp$Mnwindow=new ModuleMethod ($instance, 1, showHelpWindowSymbol, 4097);
      set$Mnhelpfile$Ex=new ModuleMethod ($instance, 2, setHelpfileSymbol, 8194);

      // $instance is already built by its field initializer above, so run() has an object to act
      // on here; running it now means the help URI holds a value before either procedure can be
      // called.
      $instance.run();
    }

    /**
     * Has no initializer, so the value run() stores during the static block stays; an initializer
     * here would run after that block and overwrite it.
     */
    static Object helpFileURI;
    @Override
    public void run (CallContext $ctx)
    {
      // load the "file" module before using it
      ((Runnable)Promise.force(require.find ("file"), Runnable.class)).run();
      helpFileURI="";
    }

  public static void showHelpWindow (Object inMacTesting)
  {
    try
      {
        Format.formatToWriter(null, "show-help-window: ~a ~%~!", new Object[] { helpFileURI });
        // helpFileURI is forced to a URI. Before any successful set-helpfile! it still holds the
        // empty string set by run(), and then no help is opened.
        Object uri=Promise.force(helpFileURI, URI.class);
        if (uri instanceof URI)
          Desktop.getDesktop().browse((URI)uri);
      }
    catch (Throwable ex)
      {
        // Every failure, including the checked IOException that browse can throw, leaves as an
        // unchecked throw through rethrow.
        throw rethrow (ex);
      }
  }

  public static void setHelpfile$Ex (Object inHelpFilename, Object inMacTesting)
  {
    Format.formatToWriter(null, "set-helpfile!: ~a ~%~!", new Object[] { inHelpFilename });
    // Only an existing file changes the stored URI; a missing one keeps the earlier value, so
    // right after startup show-help-window still opens nothing.
    java.io.File contentFile=fileio.getContentFile(inHelpFilename, inMacTesting);
     if (file.checkFileExists(contentFile))
       helpFileURI=file.getFile$MnURI(contentFile);
  }

  public int match1 (ModuleMethod moduleMethod, Object arg1, CallContext $ctx)
  {
    switch (moduleMethod.selector)
      {
        case 1:
          // Selector 1 takes exactly one argument; the argument and pc are stashed in the context
          // for apply1, and returning 0 accepts the call.
          $ctx.value1=arg1; $ctx.proc=moduleMethod; $ctx.pc=1;
          return 0;
      }
      {
        return super.match1 (moduleMethod, arg1, $ctx);
      }
  }

  public int match2 (ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext $ctx)
  {
    switch (moduleMethod.selector)
      {
        case 2:
          $ctx.value1=arg1; $ctx.value2=arg2; $ctx.proc=moduleMethod; $ctx.pc=2;
          return 0;
      }
      {
        return super.match2 (moduleMethod, arg1, arg2, $ctx);
      }
  }

  public void apply (CallContext $ctx)
  {
    // Only the fixed-arity apply1 and apply2 paths do work; the generic context path reports an
    // error.
    ModuleMethod.applyError();
  }

  public Object apply1 (ModuleMethod moduleMethod, Object arg1)
  {
    switch (moduleMethod.selector)
      {
        case 1:
          showHelpWindow (arg1);
          return Values.empty;
      }
      {
        return super.apply1 (moduleMethod, arg1);
      }
  }

  public Object apply2 (ModuleMethod moduleMethod, Object arg1, Object arg2)
  {
    switch (moduleMethod.selector)
      {
        case 2:
          setHelpfile$Ex (arg1, arg2);
          return Values.empty;
      }
      {
        return super.apply2 (moduleMethod, arg1, arg2);
      }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T
  {
    throw (T) thrown;
  }
    {
      // Runs for every instance, so $instance registers itself while the class loads.
      ModuleInfo.register (this);
    }
  }
