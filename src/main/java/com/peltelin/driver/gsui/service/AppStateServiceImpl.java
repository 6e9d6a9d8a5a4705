package com.peltelin.driver.gsui.service;

import android.app.Activity;
import android.app.Application;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered AppStateServiceProvider: counts the started activities from init at start, and tells
 * the listeners 1 when the first one starts (the app comes to the front) and 2 when the last one
 * stops (it goes to the back).
 */
@ServiceProvider(AppStateServiceProvider.class)
public class AppStateServiceImpl implements AppStateServiceProvider {
    private static final List<ForegroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static int started;

    public static void init(Application application) {
        listeners.clear();
        started = 0;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    notifyState(1);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) {
                    notifyState(2);
                }
            }
        });
    }

    private static void notifyState(int state) {
        for (ForegroundStateChangeListener listener : listeners) {
            listener.onForegroundStateChanged(state);
        }
    }

    @Override
    public void registerForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        listeners.add(listener);
    }
}
