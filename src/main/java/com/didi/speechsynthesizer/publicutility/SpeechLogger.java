/*
 * Thin wrappers over android.util.Log that tag every message "SpeechSynthesizer", so the module's
 * logs can be filtered by that one tag.
 */
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

/**
 * 语音合成模块的日志
 */
public class SpeechLogger {
    private static final String TAG = "SpeechSynthesizer";

    public static void logV(String msg) {
        Log.v(TAG, msg);
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logW(String msg) {
        Log.w(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }
}
