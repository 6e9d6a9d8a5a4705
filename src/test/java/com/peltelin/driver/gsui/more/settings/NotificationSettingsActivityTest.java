/*
 * Walks NotificationSettingsActivity from actionStart through its status display and the title
 * click. That click opens the system's app notification settings when an activity can handle them,
 * or a guide dialog when none can. The status is refreshed on restart, and a click on the title
 * bar finishes the activity. A second test runs OpenSettingsFailedTask and reads the toast it
 * shows.
 */
package com.peltelin.driver.gsui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsStatusAndOpensSettingsOrGuide() {
        NotificationSettingsActivity.actionStart(app);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), start.getComponent().getClassName());
        // actionStart is given an Application context, and the started intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Notifications are disabled before setup so the first render shows the off status and the
        // disallow tips.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<NotificationSettingsActivity> controller =
                Robolectric.buildActivity(NotificationSettingsActivity.class, start).setup();
        NotificationSettingsActivity activity = controller.get();
        assertEquals("已关闭", text(activity, R.id.statusView));
        assertEquals(app.getString(R.string.notification_disallow_tips), text(activity, R.id.descView));

        // Nothing can open the system's notification settings: the settings guide shows.
        activity.findViewById(R.id.titleView).performClick();
        assertEquals("消息通知", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Registering an activity for ACTION_APP_NOTIFICATION_SETTINGS makes the same title click
        // start that intent instead of showing the dialog.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "NotificationSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS), settings);
        activity.findViewById(R.id.titleView).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        // The intent names this app's own package through EXTRA_APP_PACKAGE.
        assertEquals(app.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        // Stopping and starting the same instance, without recreating it, is enough for the status
        // to be read again.
        controller.pause().stop().start();
        assertEquals("已开启", text(activity, R.id.statusView));

        ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        // The click just above, on the title bar's first child, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsFailedTaskToastsPermissionName() {
        // The toast text embeds the permission item's name inside a fixed sentence.
        new OpenSettingsFailedTask(new PermissionManageActivity.PermissionItem("定位")).run();
        // The toast uses a custom view, so its text is read from the toastText view rather than
        // from the toast's message.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.toastText);
        assertEquals("跳转失败，请前往设置开启定位权限", shown.getText().toString());
    }

    private static String text(NotificationSettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
