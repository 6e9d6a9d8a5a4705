/*
 * Registered device-info provider whose only method reports the device's model name straight from
 * android.os.Build.MODEL, with no caching or fallback.
 */
package com.peltelin.driver.gsui.service;

import android.os.Build;

import com.didi.sdk.business.api.DeviceInfoServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registered DeviceInfoServiceProvider.
 */
@ServiceProvider(DeviceInfoServiceProvider.class)
public class DeviceInfoServiceImpl implements DeviceInfoServiceProvider {
    @Override
    public String getModel() {
        return Build.MODEL;
    }
}
