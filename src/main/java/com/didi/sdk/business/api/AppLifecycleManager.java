package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the app's started pages and tells the callbacks when the app comes to the foreground or
 * goes to the background.
 */
public final class AppLifecycleManager extends ActivityLifecycleAdapter {

    private static final AppLifecycleManager instance = new AppLifecycleManager();

    private final List<AppLifecycle.Callbacks> callbacks = new CopyOnWriteArrayList<>();

    private int started;

    private AppLifecycleManager() {
    }

    public static AppLifecycleManager getInstance() {
        return instance;
    }

    /**
     * Follows the pages of the application that starts, with no page started and no callback yet.
     */
    public void init(Application app) {
        started = 0;
        callbacks.clear();
        app.registerActivityLifecycleCallbacks(this);
    }

    public void addCallback(AppLifecycle.Callbacks callback) {
        callbacks.add(callback);
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            dispatch(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            dispatch(false);
        }
    }

    private void dispatch(boolean isForeground) {
        for (AppLifecycle.Callbacks callback : callbacks) {
            if (callback instanceof AppLifecycle.Callbacks.ForegroundCallback) {
                ((AppLifecycle.Callbacks.ForegroundCallback) callback).onForegroundChanged(isForeground);
            }
        }
    }
}
