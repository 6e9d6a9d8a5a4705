/*
 * Stand-in for the logging SDK (outside code, not served). Writes each line to Android's log when the console log is
 * on (or before initialize), and appends it, with app version, channel, driver id and account, to
 * <files dir>/logs/app.log when the file log is on. Nothing is uploaded.
 */
package com.didi.sdk.logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class LoggerManager {
    private static LoggerConfig config;
    private static File logFile;

    private LoggerManager() {
    }

    public static synchronized void initialize(Context context, LoggerConfig loggerConfig) {
        config = loggerConfig;
        logFile = new File(context.getFilesDir(), "logs/app.log");
    }

    public static synchronized void log(int priority, String tag, String msg, Throwable tr) {
        String text = tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr);
        if (config == null || config.consoleLogEnabled) {
            Log.println(priority, tag, text);
        }
        if (config == null || !config.fileLogEnabled) {
            return;
        }
        File dir = logFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        boolean append = logFile.length() < config.maxFileSize;
        try (FileWriter writer = new FileWriter(logFile, append)) {
            writer.write(System.currentTimeMillis() + " " + priority + "/" + tag + " [" + config.appVersion + " "
                    + config.appChannel + " " + value(config.driverIdGetter) + " " + value(config.accountGetter)
                    + "] " + text + "\n");
        } catch (IOException e) {
            Log.w("LoggerManager", "log file not written", e);
        }
    }

    private static String value(com.didi.sdk.logging.util.ValueGetter<String> getter) {
        return getter == null ? null : getter.get();
    }
}
