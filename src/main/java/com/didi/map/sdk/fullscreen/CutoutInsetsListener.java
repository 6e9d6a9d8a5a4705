package com.didi.map.sdk.fullscreen;

import android.view.View;
import android.view.WindowInsets;

import com.didi.map.sdk.fullscreen.listener.CutoutChangeListener;

/**
 * Applies the window insets to the view and tells the listener, which may be null, the display cutout they carry.
 */
final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {

    private final CutoutChangeListener listener;

    CutoutInsetsListener(CutoutChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        if (listener != null) {
            listener.onCutoutChanged(insets.getDisplayCutout());
        }
        return v.onApplyWindowInsets(insets);
    }
}
