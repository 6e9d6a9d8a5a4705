package com.sdk.poibase;

import android.util.Log;

public class LogUtil {
    private LogUtil() {
    }

    /**
     * Logs the formatted message to logcat at debug level.
     */
    public static void printf(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
