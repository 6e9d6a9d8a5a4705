package com.peltelin.driver.sdk.app;

import com.peltelin.driver.AppConfig;

/**
 * The app's version and channel, from AppConfig.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getAppVersion() {
        return AppConfig.versionName;
    }

    public static String getAppChannel() {
        return AppConfig.channelId;
    }
}
