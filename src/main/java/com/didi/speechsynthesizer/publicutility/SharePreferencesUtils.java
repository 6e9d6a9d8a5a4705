/*
 * Keeps the two stats timestamps in the "speech_synthesizer" preferences file, which DeviceInfo
 * also uses for its uuid.
 */
package com.didi.speechsynthesizer.publicutility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统计上报用到的时间：上次请求上报的时间和上次上报成功（记录已发送到的）时间
 */
public class SharePreferencesUtils {
    private static final String NAME = "speech_synthesizer";
    private static final String LAST_REQUEST = "last_request_stat_time";
    private static final String LAST_UPLOAD = "last_upload_stat_time";

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static long getLastRequestStatTime(Context c) {
        // A value of 0 means no request time has been stored yet.
        return prefs(c).getLong(LAST_REQUEST, 0);
    }

    public static void setLastRequestStatTime(Context c, long time) {
        prefs(c).edit().putLong(LAST_REQUEST, time).apply();
    }

    /**
     * 从未上报过时，以第一次读取的时间为统计的起点
     */
    public static long getLastUploadStatTime(Context c) {
        if (!prefs(c).contains(LAST_UPLOAD)) {
            // apply updates the in-memory preferences at once, so the read below returns the time
            // just written.
            setLastUploadStatTime(c, System.currentTimeMillis());
        }
        return prefs(c).getLong(LAST_UPLOAD, 0);
    }

    public static void setLastUploadStatTime(Context c, long time) {
        prefs(c).edit().putLong(LAST_UPLOAD, time).apply();
    }
}
