package com.didi.sdk.tools.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts images into image views.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Shows the drawable resource resId in imageView.
     */
    public static void load(Context context, ImageView imageView, int resId) {
        imageView.setImageDrawable(context.getDrawable(resId));
    }
}
