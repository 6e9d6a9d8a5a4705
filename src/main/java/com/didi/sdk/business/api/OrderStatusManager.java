package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app of the driver's order state, by the order-state broadcast within the app.
 */
public final class OrderStatusManager {

    public static final String ACTION_ORDER_STATE_CHANGED = "action_order_state_changed";

    private static final OrderStatusManager instance = new OrderStatusManager();

    private OrderStatusManager() {
    }

    public static OrderStatusManager getInstance() {
        return instance;
    }

    public void onRunningOrderEnded() {
        Context context = ContextProviderService.getInstance().getAppContext();
        context.sendBroadcast(new Intent(ACTION_ORDER_STATE_CHANGED).setPackage(context.getPackageName()));
    }
}
