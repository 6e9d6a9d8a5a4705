package com.didi.sdk.business.api;

import android.app.Activity;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; LocationService forwards to it.
 */
@ServiceInterface
public interface LocationServiceProvider {

    int SWITCH_OFF = 0;
    int SWITCH_ON = 1;
    int SWITCH_NOT_SUPPORTED = 2;

    String getCityName();

    /**
     * SWITCH_OFF, SWITCH_ON or SWITCH_NOT_SUPPORTED, from the location providers.
     */
    int getSwitchState();

    void checkPermission(Activity activity, Runnable runnable);
}
