/*
 * Implements ActivityRouterApi so that code holding only the SDK interface can check for the start
 * screen and build explicit intents for the trip-end, main and order-serving screens without
 * referencing those activity classes. Each intent method only pairs the given context with one
 * activity class.
 */
package com.peltelin.driver.gsui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.main.StartActivity;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity;
import com.peltelin.driver.sdk.appcontext.ActivityRouterApi;

/**
 * The ServiceProvider annotation names ActivityRouterApi as the interface this class is provided
 * for.
 */
@ServiceProvider(ActivityRouterApi.class)
public class ActivityRouter implements ActivityRouterApi {
    @Override
    public boolean isStartActivity(Activity activity) {
        // instanceof is false for null, so a null activity is never reported as the start screen.
        return activity instanceof StartActivity;
    }

    @Override
    public Intent tripEndIntent(Context context) {
        return new Intent(context, TripEndActivity.class);
    }

    @Override
    public Intent mainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public Intent orderServingIntent(Context context) {
        return new Intent(context, OrderServingActivity.class);
    }
}
