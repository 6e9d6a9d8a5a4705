/*
 * Keeps a "feedback" folder inside the app's cache directory and makes sure it exists on disk;
 * init must run before getDirectory returns anything.
 */
package com.didichuxing.afanty.appcontext.util;

import android.content.Context;

import java.io.File;

public class FeedbackCacheDir {

    /**
     * Stays null until init gets a non-null context, so getDirectory returns null before that.
     */
    private static File cacheDirectory;

    public static void init(Context context) {
        if (context == null) {
            return;
        }

        File cacheDir = context.getCacheDir();
        cacheDirectory = new File(cacheDir, "feedback");
        ensureDirectory(cacheDirectory);
    }

    public static File getDirectory() {
        return cacheDirectory;
    }

    /**
     * Creates the folder together with any missing parents; a null argument throws
     * NullPointerException.
     */
    public static void ensureDirectory(File cacheDirectory) {
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
    }
}
