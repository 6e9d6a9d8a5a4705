package com.peltelin.driver.orderflow.common.util;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity;

public final class OrderFlowUtils {

    private OrderFlowUtils() {
    }

    /**
     * True while the app's page in front (the last one, when the app is in the background) is a page
     * of the order flow: the serving page or the trip end.
     */
    public static boolean isInOrderFlow() {
        Context front = ContextProviderService.getInstance().getContext();
        return front instanceof OrderServingActivity || front instanceof TripEndActivity;
    }
}
