/*
 * Moves the float state controller into state 3 when an order-serving screen is created and resets
 * it when that screen is destroyed.
 */
package com.peltelin.driver.assistantwindow;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;

class OrderServingLifecycleCallbacks extends ActivityLifecycleAdapter {
    final FloatStateController controller;

    OrderServingLifecycleCallbacks(FloatStateController controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        // Only OrderServingActivity instances count; other activities leave the state unchanged.
        if (activity instanceof OrderServingActivity) {
            controller.setState(3);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Resets on destroy of any OrderServingActivity instance, even if another one is still
        // alive.
        if (activity instanceof OrderServingActivity) {
            controller.reset();
        }
    }

}
