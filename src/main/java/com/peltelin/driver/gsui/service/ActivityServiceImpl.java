package com.peltelin.driver.gsui.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.didi.sdk.business.api.ActivityServiceProvider;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.lang.ref.WeakReference;

/**
 * Registered ActivityServiceProvider: the resumed activity, tracked through activity lifecycle
 * callbacks from init at start, and the order selector screen for broad orders.
 */
@ServiceProvider(ActivityServiceProvider.class)
public class ActivityServiceImpl implements ActivityServiceProvider {
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    public static void init(Application application) {
        resumed = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }
        });
    }

    @Override
    public boolean isInForeground(Activity activity) {
        return activity != null && resumed.get() == activity;
    }

    @Override
    public void showBroadOrder(Context context) {
        Intent intent = new Intent(context, OrderSelectorActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
