package com.didi.sdk.business.api.serving;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered OrderServingServiceProvider, which may be null when none is registered.
 */
public final class OrderServingService implements OrderServingServiceProvider {

    private final OrderServingServiceProvider delegate = ServiceLoader.load(OrderServingServiceProvider.class).get();

    private OrderServingService() {
    }

    public static OrderServingService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final OrderServingService instance = new OrderServingService();
    }
}
