package com.didi.sdk.business.api.serving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.serving.model.OrderI;
import com.didi.sdk.business.api.serving.model.ServingKeys;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.sdk.appcontext.ActivityRouterApi;

/**
 * Holds the order the driver is serving and sends it to the serving screen. While the flag is
 * set, the order is not sent again when the app comes back.
 */
public final class ServingManager {

    public final OrderCache orderCache = new OrderCache();
    public final OrderSender orderSender = new OrderSender();
    private volatile boolean flag;

    private ServingManager() {
    }

    public static ServingManager getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isFlagSet() {
        return flag;
    }

    public static final class OrderCache {
        private volatile OrderI order;

        public OrderI getOrder() {
            return order;
        }

        public void setOrder(OrderI order) {
            this.order = order;
        }
    }

    public static final class OrderSender {
        /**
         * Opens the serving screen for the order, on top of the activity in front.
         */
        public void send(String orderId) {
            Context context = ContextProviderService.getInstance().getContext();
            Intent intent = ServiceLoader.load(ActivityRouterApi.class).get().orderServingIntent(context)
                    .putExtra(ServingKeys.ServingKeyGroups.ParamKeys.OID, orderId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private static final class InstanceHolder {
        static final ServingManager instance = new ServingManager();
    }
}
