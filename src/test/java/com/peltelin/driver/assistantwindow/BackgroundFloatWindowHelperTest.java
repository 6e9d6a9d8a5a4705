/*
 * Exercises the background float-window helper under Robolectric, driving it through activity
 * lifecycles, online-state changes, the driver's switch and local broadcasts. setUp gives each
 * test a fresh helper, with a driver session, the online state and overlay permission already set.
 * The tests then move the app to the background and back, advance the main looper, and read
 * isFloatShowing, the stored switch or the recorded broadcasts. Session, online state and local
 * broadcast state are process-wide singletons, so what one test sets can still be in force in the
 * next.
 */
package com.peltelin.driver.assistantwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.OrderStatusManager;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BackgroundFloatWindowHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackgroundFloatWindowHelper helper;

    @Before
    public void setUp() throws Exception {
        Map<String, String> session = new HashMap<>();
        session.put("token", "t");
        session.put("driver_id", "42");
        // The driver id "42" matters: the switch key read in
        // hideFloatSavesTheDriversSwitchASecondLater is "switcher_state" followed by this id.
        DriverInfoService.getInstance().updateSession(session);
        OnlineStateService.getInstance().updateState(true);
        // Overlay permission is granted here so the helper is able to show the window; the first
        // test revokes it to check that a later stop then shows nothing.
        ShadowSettings.setCanDrawOverlays(true);
        // the app's own instance belongs to the first application of the test run
        Constructor<BackgroundFloatWindowHelper> c = BackgroundFloatWindowHelper.class.getDeclaredConstructor();
        // setAccessible lets the test call a constructor that is not public, giving every test its
        // own helper state.
        c.setAccessible(true);
        helper = c.newInstance();
    }

    /** Job 5: going to the background starts the window, coming back stops it. */
    @Test
    public void theWindowShowsWhileTheAppIsInTheBackground() {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(helper.isFloatShowing());
        // Pausing then stopping the only activity puts the app in the background, which the helper
        // reacts to by showing the window.
        page.pause().stop();
        assertTrue(helper.isFloatShowing());
        page.start();
        assertFalse(helper.isFloatShowing());

        ShadowSettings.setCanDrawOverlays(false);
        page.stop();
        assertFalse(helper.isFloatShowing());
    }

    /** checkStartFloat waits out an order flow (the switch is off, so the background start stays out of it). */
    @Test
    public void noStartDuringAnOrderFlow() {
        // hideFloat turns the driver's switch off, as the switch test confirms through isSwitchOn.
        helper.hideFloat();
        ActivityController<OrderServingActivity> page = Robolectric.buildActivity(OrderServingActivity.class).setup();
        page.pause().stop();
        assertFalse(helper.isFloatShowing());

        page.destroy();
        // Once the order page is gone, an explicit checkStartFloat shows the window even though
        // the switch was turned off above.
        helper.checkStartFloat();
        assertTrue(helper.isFloatShowing());
    }

    @Test
    public void hideFloatSavesTheDriversSwitchASecondLater() {
        helper.hideFloat();
        assertFalse(helper.isSwitchOn());
        String key = "switcher_state42";
        // Right after hideFloat nothing is written yet, so the read falls back to its default of
        // true; the write only lands once the looper runs its delayed task one second later.
        assertTrue(KVStorageService.getInstance().getStore("bg_window_assistant").getBoolean(key, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(KVStorageService.getInstance().getStore("bg_window_assistant").getBoolean(key, true));
    }

    @Test
    public void goingOnlineTriesToShowIt() {
        // Going offline and then online again produces a real transition for the listener; the
        // final idle runs whatever show it posted to the main looper.
        helper.registerStatusListener();
        OnlineStateService.getInstance().updateState(false);
        OnlineStateService.getInstance().updateState(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(helper.isFloatShowing());
    }

    @Test
    public void aRunningOrderResultOtherThanOneEndsTheOrder() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        // sendBroadcastSync runs the receivers before returning, so the count can be checked at
        // once; a result of 1 must not end the order, while an intent with no result extra must.
        lbm.sendBroadcastSync(new Intent("action_running_order_result").putExtra("param_running_order_result", 1));
        assertEquals(0, countOrderEnds());
        lbm.sendBroadcastSync(new Intent("action_running_order_result"));
        // the helpers of earlier tests still listen (the local broadcast manager outlives them)
        assertTrue(countOrderEnds() > 0);
    }

    /**
     * Counts every broadcast with the order-state action that the shadow application recorded
     * since the test started, from any sender.
     */
    private long countOrderEnds() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> OrderStatusManager.ACTION_ORDER_STATE_CHANGED.equals(i.getAction())).count();
    }
}
