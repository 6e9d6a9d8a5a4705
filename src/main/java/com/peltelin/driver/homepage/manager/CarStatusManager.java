package com.peltelin.driver.homepage.manager;

import com.didi.sdk.business.api.OnlineStateService;

/**
 * The driver's car is on while the driver is online.
 */
public final class CarStatusManager {

    private static final CarStatusManager sInstance = new CarStatusManager();

    private CarStatusManager() {
    }

    public static CarStatusManager getInstance() {
        return sInstance;
    }

    public boolean isCarOn() {
        return OnlineStateService.getInstance().isOnline();
    }
}
