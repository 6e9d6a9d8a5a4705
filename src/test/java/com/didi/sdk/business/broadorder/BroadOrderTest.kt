/*
 * Covers which activity the app starts when an activity comes back to the front, using the serving
 * and broad order caches of the two managers as input. It also checks how FlavorBroadOrderManager
 * fills a pull response, and the facades' answers with no provider. nextStarted advances the main
 * looper and takes the next started activity off Robolectric's queue. The caches live on
 * singletons, so clear empties both after each test.
 */
package com.didi.sdk.business.broadorder

import android.os.Looper
import com.didi.sdk.business.api.broadorder.BroadOrderServiceDelegate
import com.didi.sdk.business.api.broadorder.OrderFilterImpl
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.model.OrderI
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import java.time.Duration

/**
 * Recovery when the app comes back, showing a broad order and the broad-order facades.
 */
@RunWith(RobolectricTestRunner::class)
class BroadOrderTest {

    @After
    fun clear() {
        ServingManager.getInstance().orderCache.order = null
        BroadOrderManager.getInstance().orderCache.order = null
    }

    private fun nextStarted(): String? {
        // Advancing one second runs any work posted to the main looper within that time before the
        // queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun servingOrderFirstThenBroadOrderWhenFrontActivityIsNotResumed() {
        BroadOrderManager.getInstance().orderCache.order = BroadOrder().apply { mOrderId = "b1" }
        val front = Robolectric.buildActivity(TripEndActivity::class.java).setup()
        // With only a broad order cached, the first setup starts nothing.
        assertNull(nextStarted())

        ServingManager.getInstance().orderCache.order = OrderI().apply { orderId = "s1"; isRecoverable = true }
        // Coming back after stop, a recoverable serving order is recovered ahead of the cached
        // broad order.
        front.pause().stop().restart()
        assertEquals(OrderServingActivity::class.java.name, nextStarted())
        // Only one activity is started, and the broad order is shown on a later return.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        ServingManager.getInstance().orderCache.order = null
        front.stop().restart()
        // With the serving order gone, the next return shows the broad order and also takes a wake
        // lock.
        assertEquals(OrderSelectorActivity::class.java.name, nextStarted())
        assertNotNull(ShadowPowerManager.getLatestWakeLock())
    }

    @Test
    fun pullResponseTakesMissingValuesFromNestedOrder() {
        // The response's own fields are unset, so resolvePullOrderResponse fills them from the
        // nested order.
        val nested = BroadOrder().apply { mEndOffScene = 5; mInterceptPageInfo = "page" }
        val response = BroadOrderPullResponse().apply { mBroadOrder = nested }
        FlavorBroadOrderManager.resolvePullOrderResponse(response)
        assertEquals(5, response.mEndOffScene)
        assertEquals("page", response.mInterceptPageInfo)

        // Values already set on the response are kept over the nested ones.
        response.mEndOffScene = 2
        response.mInterceptPageInfo = "own"
        FlavorBroadOrderManager.resolvePullOrderResponse(response)
        assertEquals(2, response.mEndOffScene)
        assertEquals("own", response.mInterceptPageInfo)
    }

    @Test
    fun facadesAnswerDefaultsWithoutProvider() {
        // With no provider, the facades answer inactive, null and no match rather than failing.
        assertFalse(BroadOrderServiceDelegate.getInstance().isActive)
        assertNull(BroadOrderServiceDelegate.getInstance().broadcastInfo)
        assertFalse(OrderFilterImpl.getInstance().matches(Any()))
    }
}
