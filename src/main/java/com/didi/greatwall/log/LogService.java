package com.didi.greatwall.log;

/**
 * Logging of the flow engine: each Logger writes through the app's log service under its tag.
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
            com.didi.sdk.business.api.LogService.getInstance().debug(tag + ": " + msg);
        }

        public void info(String msg) {
            com.didi.sdk.business.api.LogService.getInstance().info(tag, msg);
        }
    }
}
