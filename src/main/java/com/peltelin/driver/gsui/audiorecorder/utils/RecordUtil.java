package com.peltelin.driver.gsui.audiorecorder.utils;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.didi.sdk.audiorecorder.utils.AudioLog;
import com.peltelin.driver.gsui.audiorecorder.RecordController;
import com.peltelin.driver.gsui.base.BaseApplication;

public final class RecordUtil {

    private static RecordController.RecordHolder sCurrentHolder;

    private RecordUtil() {
    }

    public static void log(String tag, String... msgs) {
        StringBuilder sb = new StringBuilder(tag);
        for (String msg : msgs) {
            sb.append(msg);
        }
        AudioLog.log(sb.toString());
    }

    /**
     * The holder whose recording was started last, until the controller is reset.
     */
    public static RecordController.RecordHolder getCurrentHolder() {
        return sCurrentHolder;
    }

    public static void setCurrentHolder(RecordController.RecordHolder holder) {
        sCurrentHolder = holder;
    }

    /**
     * Registers with the application; broadcasts of other apps are not received (the system's are).
     */
    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(BaseApplication.getInstance(), receiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
