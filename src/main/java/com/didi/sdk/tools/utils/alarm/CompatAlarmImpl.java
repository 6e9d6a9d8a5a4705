/*
 * Replaces both wakeup methods with their non-wakeup counterparts, so on the devices AlarmHelper
 * picks it for, alarms fire only once the device is already awake.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

final class CompatAlarmImpl extends AlarmImpl {
    @Override
    public void setWakeupAlarm(Context context, long delayMillis, PendingIntent operation) {
        super.setAlarm(context, delayMillis, operation);
    }

    @Override
    public void setRepeatingWakeupAlarm(Context context, long delayMillis, long intervalMillis, PendingIntent operation) {
        super.setRepeatingAlarm(context, delayMillis, intervalMillis, operation);
    }
}
