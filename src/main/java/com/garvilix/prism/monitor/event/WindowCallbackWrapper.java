package com.garvilix.prism.monitor.event;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.garvilix.prism.monitor.PrismKeys;
import com.garvilix.prism.monitor.PrismMonitor;
import com.garvilix.prism.monitor.core.WrappedWindowCallback;
import com.garvilix.prism.monitor.model.EventData;

/**
 * Wraps a window's callback: a touch down (EVENT_CODE_0) and a key release (EVENT_CODE_1) are
 * dispatched, with the class of the window's context, before the original callback gets them.
 */
public class WindowCallbackWrapper extends WrappedWindowCallback {

    private final Window window;

    public WindowCallbackWrapper(Window window) {
        super(window.getCallback());
        this.window = window;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dispatch(PrismKeys.EventType.EVENT_CODE_0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dispatch(PrismKeys.EventType.EVENT_CODE_1);
        }
        return super.dispatchKeyEvent(event);
    }

    private void dispatch(int eventType) {
        EventData data = new EventData(eventType);
        data.params.put(PrismKeys.ParamKeys.KEY_AN, window.getContext().getClass().getName());
        PrismMonitor.getInstance().dispatchEvent(data);
    }
}
