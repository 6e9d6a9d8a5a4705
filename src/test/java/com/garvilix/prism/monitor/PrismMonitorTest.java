/*
 * Checks PrismMonitor's wiring. Before init, startMonitoring and dispatchEvent reach no listener.
 * After init and startMonitoring, both existing and new activity windows get a
 * WrappedWindowCallback, and touches, keys, activity lifecycle and a screen-off broadcast reach
 * listeners as event codes. Suspending blocks stopMonitoring; a real stop puts back the original
 * callbacks and silences later input and new activities.
 */
package com.garvilix.prism.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.garvilix.prism.monitor.core.WrappedWindowCallback;
import com.garvilix.prism.monitor.model.EventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrismMonitorTest {
    private final List<Integer> events = new ArrayList<>();

    private void touchAndKey(Window window) {
        // A down touch at (1, 1) and a key-up for A, sent through the decor view so they pass
        // through the window callback.
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        window.getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
    }

    @Test
    public void windowsLifecycleAndScreenReachListenersOnlyWhileMonitoring() {
        Application app = RuntimeEnvironment.getApplication();
        PrismMonitor monitor = PrismMonitor.getInstance();
        PrismMonitor.EventListener listener = (EventData event) -> events.add(event.eventType);
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        monitor.startMonitoring();
        // Called before init, these are expected to have no effect: nothing is recorded for them.
        monitor.dispatchEvent(PrismKeys.EventType.EVENT_CODE_11);

        monitor.init(app);
        monitor.addListener(listener);
        // Dispatched after the listener is added but before monitoring starts, this adds nothing
        // to the expected list either.
        monitor.dispatchEvent(PrismKeys.EventType.EVENT_CODE_11);
        monitor.startMonitoring();
        assertTrue(first.getWindow().getCallback() instanceof WrappedWindowCallback);
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        touchAndKey(second.getWindow());
        touchAndKey(first.getWindow());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The list depends on order: three codes come from creating the second activity, then
        // touch and key give 0, 1 for each window in turn, and the broadcast adds the last code.
        assertEquals(List.of(2, 3, 4, 0, 1, 0, 1, 9), events);
        // The wrapper keeps the activity's own callback as its original.
        assertEquals(Activity.class.getName(), ((WrappedWindowCallback) second.getWindow().getCallback())
                .getOriginalCallback().getClass().getName());

        monitor.setSuspended(true);
        monitor.stopMonitoring();
        // While suspended, stopMonitoring leaves monitoring on.
        assertTrue(monitor.isMonitoring());
        monitor.setSuspended(false);
        monitor.stopMonitoring();
        // After a real stop, each window's callback is the activity itself again.
        assertSame(first, first.getWindow().getCallback());
        assertSame(second, second.getWindow().getCallback());
        events.clear();
        touchAndKey(second.getWindow());
        // Input and new activities after the stop must reach no listener.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(List.of(), events);
    }
}
