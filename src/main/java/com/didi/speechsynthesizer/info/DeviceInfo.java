/*
 * Supplies device and voice details for stats reports. Only getUuid keeps state, in the same
 * "speech_synthesizer" preferences file that SharePreferencesUtils uses, under its own key.
 */
package com.didi.speechsynthesizer.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

/**
 * 统计上报带上的设备和发音人信息
 */
public class DeviceInfo {
    /** 播放的语音由服务端合成，发音人为默认的 nova */
    private static final String SPEAKER = "nova";

    /**
     * 发音人和语言，JSON：{"language": ..., "speaker": ...}
     */
    public static String getVoiceInfo() {
        try {
            // The language is the default locale's language code, such as "zh" or "en".
            return new JSONObject().put("language", Locale.getDefault().getLanguage())
                    .put("speaker", SPEAKER).toString();
        } catch (JSONException e) {
            // Callers get null here rather than an exception.
            return null;
        }
    }

    /**
     * 第一次调用时生成并保存，之后不变
     */
    public static String getUuid(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("speech_synthesizer", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so later calls in this process read
            // the same id even before the disk write ends.
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getDevice(Context ctx) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
