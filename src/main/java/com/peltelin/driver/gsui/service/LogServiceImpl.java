/*
 * Routes the SDK's log calls to the logging SDK's LoggerManager, mapping each method to an Android
 * log level: d and debug to DEBUG, log and info to INFO, w and warning to WARN, error to ERROR.
 * All of them use the fixed tag Driver except info, which takes the caller's tag, and only d,
 * warning and error pass a throwable.
 */
package com.peltelin.driver.gsui.service;

import android.util.Log;

import com.didi.sdk.business.api.LogServiceProvider;
import com.didi.sdk.logging.LoggerManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registered LogServiceProvider: writes through the logging SDK, to Android's log and the log file
 * as LoggerInitializer configured it.
 */
@ServiceProvider(LogServiceProvider.class)
public class LogServiceImpl implements LogServiceProvider {
    private static final String TAG = "Driver";

    @Override
    public void d(String msg, Throwable throwable) {
        LoggerManager.log(Log.DEBUG, TAG, msg, throwable);
    }

    @Override
    public void debug(String msg) {
        LoggerManager.log(Log.DEBUG, TAG, msg, null);
    }

    @Override
    public void info(String tag, String msg) {
        LoggerManager.log(Log.INFO, tag, msg, null);
    }

    @Override
    public void log(String msg) {
        LoggerManager.log(Log.INFO, TAG, msg, null);
    }

    @Override
    public void w(String msg) {
        LoggerManager.log(Log.WARN, TAG, msg, null);
    }

    @Override
    public void warning(String msg, Throwable throwable) {
        LoggerManager.log(Log.WARN, TAG, msg, throwable);
    }

    @Override
    public void error(String msg, Throwable throwable) {
        LoggerManager.log(Log.ERROR, TAG, msg, throwable);
    }
}
