/*
 * Keeps one app-wide Context in a static field so any code can look it up statically.
 */
package appcontext;

import android.content.Context;

public final class AppContextHolder {
    private static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Null until setContext has run.
        return context;
    }
}
