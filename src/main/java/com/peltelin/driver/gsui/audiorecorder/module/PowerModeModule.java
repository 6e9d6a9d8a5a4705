package com.peltelin.driver.gsui.audiorecorder.module;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;

/**
 * Tells its callback when a trip page (OrderServingActivity) is made and when it is destroyed.
 */
public class PowerModeModule extends ActivityLifecycleAdapter {

    private final Callback mCallback;

    public PowerModeModule(Application app, Callback callback) {
        mCallback = callback;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof OrderServingActivity) {
            mCallback.onStart(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof OrderServingActivity) {
            mCallback.onStop(activity);
        }
    }

    public interface Callback {
        void onStart(Activity activity);

        void onStop(Activity activity);
    }
}
