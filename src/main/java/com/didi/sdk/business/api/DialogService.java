/*
 * Gives callers one shared DialogService whose show calls are handed to a provider found through
 * ServiceLoader. The three-argument show fills in a null dismiss listener and goes through the
 * four-argument one, so both overloads share the same provider check.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered DialogServiceProvider; without one nothing is shown. instance() and
 * getInstance() give the same object.
 */
public final class DialogService implements DialogServiceProvider {

    private final DialogServiceProvider delegate = ServiceLoader.load(DialogServiceProvider.class).get();

    private DialogService() {
    }

    public static DialogService getInstance() {
        return InstanceHolder.instance;
    }

    public static DialogService instance() {
        return getInstance();
    }

    public void show(Activity activity, DialogInfo info, ButtonClickCallback callback) {
        show(activity, info, null, callback);
    }

    @Override
    public void show(Activity activity, DialogInfo info, DialogInterface.OnDismissListener dismissListener,
                     ButtonClickCallback callback) {
        // With no provider the call returns quietly, so neither the dismiss listener nor the click
        // callback is ever invoked and the caller gets no sign that nothing was shown.
        if (delegate != null) {
            delegate.show(activity, info, dismissListener, callback);
        }
    }

    private static final class InstanceHolder {
        static final DialogService instance = new DialogService();
    }
}
