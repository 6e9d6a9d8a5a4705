package com.didi.greatwall.log;

import android.util.Log;

/**
 * Logging of the flow engine: each Logger writes to the Android log under its tag.
 */
public final class LogService {

    private LogService() {
    }

    public static final class Logger {

        private final String tag;

        private Logger(String tag) {
            this.tag = tag;
        }

        public static Logger getLogger(String tag) {
            return new Logger(tag);
        }

        public void debug(String msg) {
            Log.d(tag, msg);
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }
    }
}
