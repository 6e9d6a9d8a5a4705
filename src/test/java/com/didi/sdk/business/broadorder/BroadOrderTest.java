package com.didi.sdk.business.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.broadorder.BroadOrderServiceDelegate;
import com.didi.sdk.business.api.broadorder.OrderFilterImpl;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.model.OrderI;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

/**
 * Recovery when the app comes back, showing a broad order and the broad-order facades.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadOrderTest {

    @After
    public void clear() {
        ServingManager.getInstance().orderCache.setOrder(null);
        BroadOrderManager.getInstance().getOrderCache().setOrder(null);
    }

    @Test
    public void servingOrderFirstThenBroadOrderWhenFrontActivityIsNotResumed() {
        Application app = RuntimeEnvironment.getApplication();
        BroadOrder order = new BroadOrder();
        order.setMOrderId("b1");
        BroadOrderManager.getInstance().getOrderCache().setOrder(order);
        ActivityController<TripEndActivity> front = Robolectric.buildActivity(TripEndActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());

        OrderI serving = new OrderI();
        serving.orderId = "s1";
        serving.isRecoverable = true;
        ServingManager.getInstance().orderCache.setOrder(serving);
        front.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderServingActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("s1", sent.getStringExtra("params_oid"));
        assertNull(shadowOf(app).getNextStartedActivity());

        ServingManager.getInstance().orderCache.setOrder(null);
        front.stop().restart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderSelectorActivity.class.getName(), shown.getComponent().getClassName());
        assertNotNull(ShadowPowerManager.getLatestWakeLock());
    }

    @Test
    public void pullResponseTakesMissingValuesFromNestedOrder() {
        BroadOrder nested = new BroadOrder();
        nested.setMEndOffScene(5);
        nested.setMInterceptPageInfo("page");
        BroadOrderPullResponse response = new BroadOrderPullResponse();
        response.setMBroadOrder(nested);
        FlavorBroadOrderManager.resolvePullOrderResponse(response);
        assertEquals(5, response.getMEndOffScene());
        assertEquals("page", response.getMInterceptPageInfo());

        response.setMEndOffScene(2);
        response.setMInterceptPageInfo("own");
        FlavorBroadOrderManager.resolvePullOrderResponse(response);
        assertEquals(2, response.getMEndOffScene());
        assertEquals("own", response.getMInterceptPageInfo());
    }

    @Test
    public void facadesAnswerDefaultsWithoutProvider() {
        assertFalse(BroadOrderServiceDelegate.getInstance().isActive());
        assertNull(BroadOrderServiceDelegate.getInstance().getBroadcastInfo());
        assertFalse(OrderFilterImpl.getInstance().matches(new Object()));
    }
}
