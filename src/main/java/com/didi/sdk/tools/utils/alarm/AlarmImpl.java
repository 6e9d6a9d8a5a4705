/*
 * Schedules and cancels alarms through the system AlarmManager on the elapsed-realtime clock, so
 * delays count from boot and ignore wall-clock changes. Each method quietly does nothing when the
 * context, the operation or the alarm service is null. Every set method clears any alarm held for
 * the same PendingIntent before scheduling, and the wakeup variants differ only in using the clock
 * type that wakes a sleeping device.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

class AlarmImpl {

    public void setAlarm(Context context, long delayMillis,PendingIntent operation){
        if (context == null ||  operation == null){
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null){
            return;
        }
        manager.cancel(operation);
        // Trigger time is now plus the delay: at elapsedRealtime 100000 ms a delay of 5000 fires
        // at 105000 ms after boot; this alarm waits until the device is next awake.
        manager.set(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime() + delayMillis,operation);
    }

    public void setWakeupAlarm(Context context, long delayMillis,PendingIntent operation){
        if (context == null ||  operation == null){
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null){
            return;
        }
        manager.cancel(operation);
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime() + delayMillis,operation);
    }

    public void setRepeatingAlarm(Context context,long delayMillis, long intervalMillis, PendingIntent operation){
        if (context == null ||  operation == null){
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null){
            return;
        }
        manager.cancel(operation);
        // First fires at now plus delayMillis, then every intervalMillis until cancelled with the
        // same PendingIntent.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime() + delayMillis,intervalMillis,operation);
    }

    public void setRepeatingWakeupAlarm(Context context, long delayMillis, long intervalMillis, PendingIntent operation){
        if (context == null ||  operation == null){
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null){
            return;
        }
        manager.cancel(operation);
        // Same timing as setRepeatingAlarm, but each firing may wake the device from sleep.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime() + delayMillis,intervalMillis,operation);
    }

    public void cancelAlarm(Context context, PendingIntent operation){
        if (context == null ||  operation == null){
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null){
            return;
        }
        // Removes any alarm matching this PendingIntent, whether one-shot or repeating, and
        // whichever set method created it.
        manager.cancel(operation);
    }

}
