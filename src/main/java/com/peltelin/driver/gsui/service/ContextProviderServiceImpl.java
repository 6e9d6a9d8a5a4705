package com.peltelin.driver.gsui.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.didi.sdk.business.api.ContextProviderServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.lang.ref.WeakReference;

/**
 * Registered ContextProviderServiceProvider: the running application, set by init at start, and the
 * activity now in front, tracked through activity lifecycle callbacks.
 */
@ServiceProvider(ContextProviderServiceProvider.class)
public class ContextProviderServiceImpl implements ContextProviderServiceProvider {
    private static Application app;
    private static WeakReference<Activity> front = new WeakReference<>(null);

    public static void init(Application application) {
        app = application;
        front = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                front = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                front = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (front.get() == activity) {
                    front = new WeakReference<>(null);
                }
            }
        });
    }

    @Override
    public Application getApp() {
        return app;
    }

    @Override
    public Context getAppContext() {
        return app;
    }

    @Override
    public Context getContext() {
        Activity activity = front.get();
        return activity != null ? activity : app;
    }
}
