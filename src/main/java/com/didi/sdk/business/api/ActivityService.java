/*
 * A singleton built on the first getInstance call, which looks up its provider once and forwards
 * each call to it. With no provider, isInForeground answers false and showBroadOrder does nothing.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered ActivityServiceProvider, which may be null when none is registered.
 */
public final class ActivityService implements ActivityServiceProvider {

    private final ActivityServiceProvider delegate = ServiceLoader.load(ActivityServiceProvider.class).get();

    private ActivityService() {
    }

    public static ActivityService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public boolean isInForeground(Activity activity) {
        return delegate != null && delegate.isInForeground(activity);
    }

    @Override
    public void showBroadOrder(Context context) {
        if (delegate != null) {
            delegate.showBroadOrder(context);
        }
    }

    /**
     * This holder class loads on the first getInstance call, so the single provider lookup happens
     * then, under the class-loading lock.
     */
    private static final class InstanceHolder {
        static final ActivityService instance = new ActivityService();
    }
}
