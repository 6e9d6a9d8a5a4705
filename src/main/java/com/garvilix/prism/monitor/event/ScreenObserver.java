/*
 * Maps the screen-on and screen-off broadcasts to monitor events; the receiver hears them only
 * when registered from code with an IntentFilter for those actions.
 */
package com.garvilix.prism.monitor.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvilix.prism.monitor.PrismKeys;
import com.garvilix.prism.monitor.PrismMonitor;

/**
 * Dispatches the screen turning on (EVENT_CODE_8) and off (EVENT_CODE_9).
 */
public class ScreenObserver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or a null action, matches neither branch and is ignored.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            PrismMonitor.getInstance().dispatchEvent(PrismKeys.EventType.EVENT_CODE_8);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            PrismMonitor.getInstance().dispatchEvent(PrismKeys.EventType.EVENT_CODE_9);
        }
    }
}
