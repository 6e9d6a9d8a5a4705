/*
 * Rounds a view's corners by turning on outline clipping and installing a RoundOutlineProvider
 * with the given radius. Below API 21 the view is left unchanged. The static setRadius builds a
 * helper for a single call.
 */
package com.didi.sdk.tools.utils.round;

import android.os.Build;
import android.view.View;

/**
 * Helper Class to set the RoundOutlineProvider on your view.
 */
public class RoundViewHelper {
    private final View view;

    public static void setRadius(View view, float radius) {
        RoundViewHelper helper = new RoundViewHelper(view);
        helper.setRadius(radius);
    }

    public RoundViewHelper(View view) {
        this.view = view;
    }

    public void setRadius(float radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundOutlineProvider(radius));
        }
    }
}
