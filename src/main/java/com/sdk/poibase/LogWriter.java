/*
 * Each level method maps to one Android priority and a one-letter tag, then calls write. write
 * filters the message, prints it to logcat and then appends a timestamped line to the file. All
 * state is static and shared by every caller, and the file is opened again for each message.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes PoiLogger's messages to logcat and, once setLogFile is called, appends them to that file.
 * Nothing is written while disabled; the debug, verbose and trace levels only in debug.
 */
final class LogWriter {
    /**
     * SimpleDateFormat is not thread-safe. Sharing one instance works because write is the only
     * place that formats, and write is synchronized.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private static boolean debug;
    private static boolean enabled;
    private static File logFile;

    private LogWriter() {
    }

    static void setDebug(boolean debug) {
        LogWriter.debug = debug;
    }

    static void setEnabled(boolean enabled) {
        LogWriter.enabled = enabled;
    }

    static void setLogFile(File file) {
        logFile = file;
    }

    static void info(String tag, String msg) {
        write(Log.INFO, "I", tag, msg);
    }

    static void debug(String tag, String msg) {
        write(Log.DEBUG, "D", tag, msg);
    }

    static void warn(String tag, String msg) {
        write(Log.WARN, "W", tag, msg);
    }

    static void verbose(String tag, String msg) {
        write(Log.VERBOSE, "V", tag, msg);
    }

    static void trace(String tag, String msg) {
        // Trace uses the VERBOSE priority, so only the letter T in the file line tells it apart
        // from verbose.
        write(Log.VERBOSE, "T", tag, msg);
    }

    static void error(String tag, Throwable throwable, String msg) {
        write(Log.ERROR, "E", tag, msg + "\n" + Log.getStackTraceString(throwable));
    }

    private static synchronized void write(int priority, String level, String tag, String msg) {
        // Priority numbers decide what passes. Without debug, VERBOSE (2) and DEBUG (3) are below
        // INFO (4) and are dropped, while WARN and ERROR pass.
        if (!enabled || (!debug && priority < Log.INFO)) {
            return;
        }
        Log.println(priority, tag, msg);
        if (logFile == null) {
            return;
        }
        // If the write fails, only a warning is logged, and the message has already reached
        // logcat.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(timeFormat.format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("LogWriter", "cannot write " + logFile, e);
        }
    }
}
