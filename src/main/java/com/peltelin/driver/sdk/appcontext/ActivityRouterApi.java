package com.peltelin.driver.sdk.appcontext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Opens the app's main screens without naming the gsui classes; ActivityRouter is the registered provider.
 */
@ServiceInterface
public interface ActivityRouterApi {
    boolean isStartActivity(Activity activity);

    Intent tripEndIntent(Context context);

    Intent mainIntent(Context context);

    Intent orderServingIntent(Context context);
}
