/*
 * Static front that picks one alarm implementation on first use and forwards every scheduling and
 * cancel call to it. Devices whose manufacturer or model strings match the checks in getInstance
 * get CompatAlarmImpl, which schedules wakeup requests as non-wakeup alarms; all others get the
 * plain AlarmImpl.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

/**
 * Alarm类适配工具，在小米、K-TOUCH S2、华为设备上以非唤醒方式设置闹钟
 *
 */
public final class AlarmHelper {
    /**
     * Cached implementation, created once in getInstance and reused by every later call; volatile
     * so other threads see the assigned instance.
     */
    private static volatile AlarmImpl impl;

    /**
     * 在给定的时长之后延迟启动
     * @param context
     * @param delayMillis 延迟的毫秒
     * @param operation  到期后启动的PendingIntent
     */
    public static void setAlarm(Context context, long delayMillis,PendingIntent operation){
        getInstance().setAlarm(context,delayMillis,operation);
    }

    public static void setWakeupAlarm(Context context, long delayMillis,PendingIntent operation){
        getInstance().setWakeupAlarm(context,delayMillis,operation);
    }

    public static void setRepeatingAlarm(Context context,long delayMillis, long intervalMillis, PendingIntent operation){
        getInstance().setRepeatingAlarm(context,delayMillis,intervalMillis,operation);
    }

    public static void setRepeatingWakeupAlarm(Context context,long delayMillis, long intervalMillis, PendingIntent operation){
        getInstance().setRepeatingWakeupAlarm(context,delayMillis,intervalMillis,operation);
    }

    public static void cancelAlarm(Context context, PendingIntent operation){
        getInstance().cancelAlarm(context,operation);
    }

    /**
     * Synchronized so that two threads making their first call at once cannot each build a
     * separate instance.
     */
    private static synchronized AlarmImpl getInstance() {
        if (impl == null) {
            // Model and manufacturer matches ignore case; any one match is enough to choose the
            // compat variant.
            if (isMiui() || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel()) || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                impl = new CompatAlarmImpl();
            } else {
                impl = new AlarmImpl();
            }
        }
        return impl;
    }

    static boolean isMiui() {
        boolean isXiaomi = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        if (isXiaomi) {
            return true;
        }

        // Unlike the manufacturer check, these prefixes are case-sensitive, so a model such as "Mi
        // 9" matches neither and returns false unless the manufacturer matched.
        return DeviceInfo.getModel().startsWith("MI") || DeviceInfo.getModel().startsWith("mi");
    }
    /**
     * no instance
     */
    private AlarmHelper() {
    }
}
