package com.peltelin.driver.sdk.log;

import android.util.Log;

/**
 * The app's logger: writes to Android's log under one tag unless the caller names its own.
 */
public final class LogManager {

    private static final String TAG = "DriverLog";

    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    public void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public void warn(String msg) {
        Log.w(TAG, msg);
    }
}
