/*
 * Forwards each message, unfiltered, to the shared LoginLogger instance.
 */
package com.didi.unifylogin.utils;

import com.didi.unifylogin.base.logger.LoginLogger;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String msg) {
        LoginLogger.getInstance().log(msg);
    }
}
