package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; ActivityService forwards to the implementation it finds.
 */
@ServiceInterface
public interface ActivityServiceProvider {

    /**
     * Whether the activity is the resumed one, in front of the driver.
     */
    boolean isInForeground(Activity activity);

    /**
     * Brings the app to the front on the order selector screen.
     */
    void showBroadOrder(Context context);
}
