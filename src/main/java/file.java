import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.RunnableModule;
import gnu.mapping.CallContext;
import gnu.lists.LList;
import gnu.lists.Pair;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Kawa module for files and file choosers.
 */
public class file extends ModuleBody implements Runnable, RunnableModule {
    /**
     * This module keeps no state, so running its body does nothing.
     */
    public final void run(CallContext $ctx) {
    }

    /**
     * Bindings for function make-file.
     */
    public static File makeFile(Object path) {
        return new File(path.toString());
    }

    /**
     * Bindings for function get-file-from-directory: every file called name in dir or below it,
     * as a list; the empty list when there is none or dir is missing.
     */
    public static Object getFileFromDirectory(String name, File dir) {
        ArrayList<File> found = new ArrayList<>();
        collect(name, dir, found);
        return LList.makeList(found.toArray(), 0);
    }

    static void collect(String name, File dir, ArrayList<File> found) {
        File[] entries = dir.listFiles();
        if (entries == null)
            return;
        java.util.Arrays.sort(entries);
        for (File f : entries) {
            if (f.isDirectory())
                collect(name, f, found);
            else if (f.getName().equals(name))
                found.add(f);
        }
    }

    /**
     * Bindings for function get-file-to-open: an open dialog starting in startDir that shows the
     * files with one of the extensions; the chosen path, or #f when cancelled.
     */
    public static Object getFileToOpen(File startDir, Object flag, LList extensions) {
        JFileChooser chooser = new JFileChooser(startDir);
        chooser.setFileFilter(new FileFilter() {
            public boolean accept(File f) {
                if (f.isDirectory())
                    return true;
                for (Object l = extensions; l instanceof Pair; l = ((Pair) l).getCdr())
                    if (f.getName().endsWith(((Pair) l).getCar().toString()))
                        return true;
                return false;
            }

            public String getDescription() {
                java.io.StringWriter shown = new java.io.StringWriter();
                gnu.kawa.functions.Format.formatToWriter(shown, "~a", extensions);
                return shown.toString();
            }
        });
        if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION)
            return Boolean.FALSE;
        return chooser.getSelectedFile().getPath();
    }

    /**
     * Bindings for function check-file-exists.
     */
    public static boolean checkFileExists(File f) {
        return f.exists();
    }

    /**
     * Bindings for function get-file-URI.
     */
    public static URI getFile$MnURI(File f) {
        return f.toURI();
    }

    public static file $instance = new file();

    public file() {
        ModuleInfo.register(this);
    }
}
