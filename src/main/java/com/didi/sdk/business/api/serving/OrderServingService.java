package com.didi.sdk.business.api.serving;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class OrderServingService {

    private OrderServingService() {
    }

    public static OrderServingService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final OrderServingService instance = new OrderServingService();
    }
}
