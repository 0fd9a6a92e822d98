/*
 * Lets a plugin process write a text file into the main app's private files folder by opening a
 * package context for the main app and writing through that context's files directory.
 */
package app.mtool.mtoolmobile.mtool;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class PackageContextHelper {
    // The main app this plugin belongs to; it reads what the plugin leaves in its files folder.
    private static final String MAIN_PACKAGE = "app.mtool.mtoolmobile";

    /**
     * Only static helpers, so no instances are made.
     */
    private PackageContextHelper() {
    }

    // Writes content as UTF-8 to relativePath under the main app's files folder, replacing
    // what was there and making missing folders. Its callers take no checked exceptions, so a
    // missing main app or a failed write is thrown unchecked.
    public static void writeFileToOtherApp(Context context, String relativePath, String content) {
        Context mainContext;
        try {
            // Flags 0 asks for neither code loading nor a security bypass; only the main app's
            // paths are used.
            mainContext = context.createPackageContext(MAIN_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Main app not installed: " + MAIN_PACKAGE, e);
        }
        // relativePath may hold subfolders: "gecko/pending_crash.txt" lands in files/gecko/, and
        // the parent is never null.
        File file = new File(mainContext.getFilesDir(), relativePath);
        File parent = file.getParentFile();
        try {
            // isDirectory is checked first because mkdirs returns false for a folder that already
            // exists.
            if (!parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            // Opened without append, so an older file is truncated; the stream closes even when
            // the write throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
