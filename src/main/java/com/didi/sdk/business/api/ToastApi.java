package com.didi.sdk.business.api;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views a toast shows.
 */
public final class ToastApi {

    private ToastApi() {
    }

    /**
     * Builds the views of one toast.
     */
    public interface Factory {
        ToastView create(Context context);
    }

    /**
     * A toast's view group: the text, the icon (may be null) and the view that holds both.
     */
    public static class ToastView {
        public final View contentView;
        public final TextView textView;
        public final ImageView imageView;

        public ToastView(View contentView, TextView textView, ImageView imageView) {
            this.contentView = contentView;
            this.textView = textView;
            this.imageView = imageView;
        }
    }
}
