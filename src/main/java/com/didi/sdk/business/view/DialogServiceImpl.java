package com.didi.sdk.business.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.TrackService;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registered DialogServiceProvider: an AlertDialog with the info's title, message and buttons. The
 * highlighted button is the positive one, the others take the negative and neutral places. The
 * info's track event is sent when the dialog shows, a button's when it is clicked.
 */
@ServiceProvider(DialogServiceProvider.class)
public class DialogServiceImpl implements DialogServiceProvider {

    @Override
    public void show(Activity activity, DialogInfo info, DialogInterface.OnDismissListener dismissListener,
                     ButtonClickCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(info.title)
                .setMessage(info.message)
                .setOnDismissListener(dismissListener);
        int[] places = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        int next = 0;
        for (DialogInfo.DialogButtonInfo button : info.buttons) {
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                track(button.trackEvent);
                if (callback != null) {
                    callback.onClick(button.type, 0, null);
                }
            };
            int place = button.highlight ? DialogInterface.BUTTON_POSITIVE
                    : next < places.length ? places[next++] : 0;
            if (place == DialogInterface.BUTTON_POSITIVE) {
                builder.setPositiveButton(button.text, listener);
            } else if (place == DialogInterface.BUTTON_NEGATIVE) {
                builder.setNegativeButton(button.text, listener);
            } else if (place == DialogInterface.BUTTON_NEUTRAL) {
                builder.setNeutralButton(button.text, listener);
            }
        }
        builder.show();
        track(info.trackEvent);
    }

    private static void track(DialogInfo.TrackEvent event) {
        if (event != null) {
            TrackService.getInstance().track(event.name, null);
        }
    }
}
