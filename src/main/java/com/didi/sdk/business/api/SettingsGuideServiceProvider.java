package com.didi.sdk.business.api;

import android.app.Activity;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; SettingsGuideService forwards to it.
 */
@ServiceInterface
public interface SettingsGuideServiceProvider {

    /**
     * Tells the driver where in the system settings to turn on what the title names.
     */
    void showGuide(Activity activity, String title);
}
