/*
 * Thin wrappers that write info and error messages to Android's log under the shared
 * Constants.logTag tag.
 */
package com.didichuxing.afanty.appcontext.util;

import android.util.Log;

public class LogUtils {
    public static void logInfo(String info) {
        Log.i(Constants.logTag, info);
    }

    /**
     * 打印错误日志
     *
     * @param info 需要打印的信息
     */
    public static void logError(String info) {
        Log.e(Constants.logTag, info);
    }
}
