package com.peltelin.driver.gsui.service;

import com.didi.sdk.business.api.AppLifecycle;
import com.didi.sdk.business.api.AppLifecycleManager;
import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registered AppStateServiceProvider: tells the listeners 1 when AppLifecycleManager sees the app
 * come to the front and 2 when it goes to the back.
 */
@ServiceProvider(AppStateServiceProvider.class)
public class AppStateServiceImpl implements AppStateServiceProvider {

    @Override
    public void registerForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        AppLifecycleManager.getInstance().addCallback((AppLifecycle.Callbacks.ForegroundCallback)
                isForeground -> listener.onForegroundStateChanged(isForeground ? 1 : 2));
    }
}
