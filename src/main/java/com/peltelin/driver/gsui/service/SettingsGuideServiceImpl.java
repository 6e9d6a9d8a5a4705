/*
 * Shows a plain alert dialog that guides the driver to a setting. The title names the setting, and
 * the message is settings_guide_msg formatted with the app name and that same title. The OK button
 * has a null listener, so a tap just dismisses the dialog, as AlertDialog buttons do by default.
 */
package com.peltelin.driver.gsui.service;

import android.app.Activity;
import android.app.AlertDialog;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.SettingsGuideServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.peltelin.driver.R;

/**
 * Registered SettingsGuideServiceProvider: a dialog that tells the way through the system settings.
 */
@ServiceProvider(SettingsGuideServiceProvider.class)
public class SettingsGuideServiceImpl implements SettingsGuideServiceProvider {
    @Override
    public void showGuide(Activity activity, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getString(R.string.settings_guide_msg, AppInfoService.getInstance().getAppName(),
                        title))
                .setPositiveButton(R.string.settings_guide_ok, null)
                .show();
    }
}
