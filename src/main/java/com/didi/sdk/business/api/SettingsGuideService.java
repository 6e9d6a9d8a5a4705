/*
 * Gives callers one shared SettingsGuideService whose showGuide call is handed, with its activity
 * and title, to a provider found through ServiceLoader.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered SettingsGuideServiceProvider; without one nothing is shown.
 */
public final class SettingsGuideService implements SettingsGuideServiceProvider {

    private final SettingsGuideServiceProvider delegate =
            ServiceLoader.load(SettingsGuideServiceProvider.class).get();

    private SettingsGuideService() {
    }

    public static SettingsGuideService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void showGuide(Activity activity, String title) {
        // With no provider the call returns without touching the activity, so callers get no sign
        // that no guide appeared.
        if (delegate != null) {
            delegate.showGuide(activity, title);
        }
    }

    private static final class InstanceHolder {
        static final SettingsGuideService instance = new SettingsGuideService();
    }
}
