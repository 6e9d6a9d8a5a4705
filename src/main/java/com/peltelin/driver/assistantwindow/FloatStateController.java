package com.peltelin.driver.assistantwindow;

import android.app.Application;

import com.didi.sdk.business.api.ContextProviderService;
import com.peltelin.driver.assistantwindow.adapter.FloatWindowAdapter;

/**
 * Holds the window's state, which the window shows: 3 while an order is served (its page lives),
 * 0 else.
 */
class FloatStateController {
    static final int STATE_NONE = 0;

    final FloatWindowAdapter floatWindow;

    FloatStateController(FloatWindowAdapter floatWindow) {
        this.floatWindow = floatWindow;
        Application app = ContextProviderService.getInstance().getApp();
        app.registerActivityLifecycleCallbacks(new OrderServingLifecycleCallbacks(this));
    }

    void setState(int state) {
        floatWindow.setState(state);
    }

    void reset() {
        setState(STATE_NONE);
    }
}
