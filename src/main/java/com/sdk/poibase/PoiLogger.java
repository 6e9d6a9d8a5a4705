/*
 * Routes log calls at each level to LogWriter and, on request, also posts a formatted copy to a
 * LogSink on the main thread. The static initializer configures LogWriter from PoiBaseConfig.debug
 * and the Apollo toggle poibase_log_enable_switch when the class is first used. Sink output
 * happens only in debug mode and only while a sink is set. Each level has a two-argument form that
 * defaults andPrint to false.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didichuxing.apollo.sdk.Apollo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PoiLogger {

    static {
        // Runs once at class load, so the debug flag and the toggle are read only at that moment.
        LogWriter.setDebug(PoiBaseConfig.debug);
        LogWriter.setEnabled(Apollo.getToggle("poibase_log_enable_switch").allow());
    }


    /**
     * Bound to the main looper, so every sink write runs on the main thread, whichever thread
     * logged.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * SimpleDateFormat is not thread-safe, so postLog formats under a lock on this object; output
     * looks like "#09:05:03.007 ".
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("#HH:mm:ss.SSS ", Locale.getDefault());
    /**
     * Package-private and unsynchronized; it is read here in postLog and again in
     * LogMessageTask.run, and null turns sink output off.
     */
    static LogSink sink;

    public interface LogSink {
        /**
         * write log
         *
         * @param log log str
         */
        void write(CharSequence log);
    }

    public static void setLogFile(File file) {
        LogWriter.setLogFile(file);
    }


    public static void info(String tag, String msg) {
        info(tag, msg, false);
    }


    /**
     * andPrint only adds the sink copy; the LogWriter call happens either way.
     */
    public static void info(String tag, String msg, boolean andPrint) {
        LogWriter.info(tag, msg);
        if (andPrint) {
            printLog(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, false);
    }


    public static void debug(String tag, String msg, boolean andPrint) {
        LogWriter.debug(tag, msg);
        if (andPrint) {
            printLog(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, false);
    }


    public static void warn(String tag, String msg, boolean andPrint) {
        LogWriter.warn(tag, msg);
        if (andPrint) {
            printLog(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        verbose(tag, msg, false);
    }


    public static void verbose(String tag, String msg, boolean andPrint) {
        LogWriter.verbose(tag, msg);
        if (andPrint) {
            printLog(tag, msg);
        }
    }

    public static void trace(String tag, String msg) {
        trace(tag, msg, false);
    }


    public static void trace(String tag, String msg, boolean andPrint) {
        LogWriter.trace(tag, msg);
        if (andPrint) {
            printLog(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        error(tag, msg, throwable, false);
    }


    /**
     * LogWriter.error takes the throwable before the message; with andPrint, the stack trace is
     * added to the sink copy.
     */
    public static void error(String tag, String msg, Throwable throwable, boolean andPrint) {
        LogWriter.error(tag, throwable, msg);
        if (andPrint) {
            postLog(tag, msg, throwable);
        }
    }

    public static void printLog(String tag, String msg) {
        postLog(tag, msg, null);
    }

    /**
     * For example, tag Poi and msg loaded with no throwable yield the sink string "#09:05:03.007
     * [Poi] loaded\n".
     */
    public static void postLog(String tag, String msg, Throwable throwable) {
        // Both checks run before any formatting, so no string is built when output would be
        // discarded.
        if (!PoiBaseConfig.debug) {
            return;
        }
        if (sink == null) {
            return;
        }
        String ts;
        synchronized (timeFormat) {
            ts = timeFormat.format(new Date());
        }
        String content = "[" + tag + "] " + msg + "\n";
        String throwableStr = "";
        if (throwable != null) {
            throwableStr = "Throwable=" + Log.getStackTraceString(throwable) + "\n";
        }
        LogMessageTask msgTask = new LogMessageTask(ts, content, throwableStr);
        // The write is deferred; the task holds the finished strings, so it no longer depends on
        // the caller.
        mainHandler.post(msgTask);
    }
}
