/*
 * Answers location queries for the SDK. The city is the driver's registered city from
 * DriverInfoService, and the switch state comes from the system LocationManager. Permission checks
 * just run the given callback on the activity's UI thread.
 */
package com.peltelin.driver.gsui.service;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registered LocationServiceProvider.
 */
@ServiceProvider(LocationServiceProvider.class)
public class LocationServiceImpl implements LocationServiceProvider {

    /**
     * The city the driver is registered in.
     */
    @Override
    public String getCityName() {
        return DriverInfoService.getInstance().getRegisteredCity();
    }

    @Override
    public int getSwitchState() {
        LocationManager manager = (LocationManager) ContextProviderService.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // No location service, or no providers at all, means the device cannot locate, which is
        // kept apart from location being switched off.
        if (manager == null || manager.getAllProviders().isEmpty()) {
            return SWITCH_NOT_SUPPORTED;
        }
        // Either GPS or the network provider being enabled counts as on.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? SWITCH_ON : SWITCH_OFF;
    }

    /**
     * Runs the check on the activity's main thread.
     */
    @Override
    public void checkPermission(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
