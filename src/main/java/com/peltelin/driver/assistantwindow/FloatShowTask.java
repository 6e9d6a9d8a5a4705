package com.peltelin.driver.assistantwindow;

import com.didi.sdk.business.api.FloatWindow;

/**
 * Runs once the window has shown: turns the switch on, with a delayed save, follows the
 * foreground again and hands the callback to the window.
 */
class FloatShowTask implements Runnable {
    final BackgroundFloatWindowHelper helper;
    final FloatWindow.Callback callback;

    FloatShowTask(BackgroundFloatWindowHelper helper, FloatWindow.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        helper.scheduleSwitchSave(true);
        helper.updateForegroundListener(true);
        helper.setCallback(callback);
    }
}
