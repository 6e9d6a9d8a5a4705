/*
 * Stand-in for the SDK's system utility (outside code, not served): keeps the application context it is given and
 * reads the app's facts from it.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class SystemUtil {
    private static Context context;

    private SystemUtil() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
