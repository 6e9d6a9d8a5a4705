/*
 * Checks which alarm type AlarmHelper schedules through the shadow AlarmManager, both by default
 * and on devices chosen by manufacturer and model. AlarmHelper keeps its device-specific
 * implementation in the static field impl. forgetDevice clears it after each test and inside the
 * device loop, so the next call chooses again from the current Build values.
 */
package com.didi.sdk.tools.utils.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    /**
     * Every call uses this one PendingIntent, so each new alarm replaces the last and cancel
     * removes it.
     */
    private final PendingIntent operation =
            PendingIntent.getBroadcast(context, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE);

    @After
    public void forgetDevice() {
        // Resets the cached implementation by reflection.
        ReflectionHelpers.setStaticField(AlarmHelper.class, "impl", null);
    }

    @Test
    public void alarmsReplaceEachOtherAndCancel() {
        AlarmHelper.setWakeupAlarm(context, 5000, operation);
        // On the default device, a wakeup alarm keeps ELAPSED_REALTIME_WAKEUP.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, onlyAlarm().type);
        // A repeating alarm with the same operation leaves one alarm, of type ELAPSED_REALTIME,
        // with interval 60000.
        AlarmHelper.setRepeatingAlarm(context, 1000, 60000, operation);
        assertEquals(AlarmManager.ELAPSED_REALTIME, onlyAlarm().type);
        assertEquals(60000, onlyAlarm().interval);
        AlarmHelper.cancelAlarm(context, operation);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void compatDevicesDowngradeWakeupAlarms() {
        // Two pairs have manufacturer unknown, so the match also depends on the model.
        String[][] devices = {{"Xiaomi", "X1"}, {"unknown", "mi 9"}, {"unknown", "K-TOUCH S2"}, {"HUAWEI", "P30"}};
        for (String[] device : devices) {
            ShadowBuild.setManufacturer(device[0]);
            ShadowBuild.setModel(device[1]);
            forgetDevice();
            AlarmHelper.setWakeupAlarm(context, 5000, operation);
            // The model is passed as the assertion message so a failure names the device. Both
            // wakeup calls must come out as ELAPSED_REALTIME.
            assertEquals(device[1], AlarmManager.ELAPSED_REALTIME, onlyAlarm().type);
            AlarmHelper.setRepeatingWakeupAlarm(context, 1000, 60000, operation);
            assertEquals(device[1], AlarmManager.ELAPSED_REALTIME, onlyAlarm().type);
        }
    }

    /**
     * Asserts exactly one scheduled alarm, which is how the tests check that a new alarm replaced
     * the old one.
     */
    private ShadowAlarmManager.ScheduledAlarm onlyAlarm() {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        return scheduled.get(0);
    }
}
