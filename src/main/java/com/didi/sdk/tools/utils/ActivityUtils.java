package com.didi.sdk.tools.utils;

import android.app.Activity;

/**
 * Activity helpers.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * True for an activity that exists and is neither finishing nor destroyed.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
