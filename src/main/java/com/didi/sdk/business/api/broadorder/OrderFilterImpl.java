/*
 * Singleton forwarder for OrderFilter, built the same way as BroadOrderServiceDelegate: one
 * ServiceLoader lookup happens when the instance is created, then each call passes through.
 * Without a registered implementation, matches rejects every item and both getters return null.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.appcontext.StateBuilder;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class OrderFilterImpl implements OrderFilter {

    // Registered implementation, may be null when none is available.
    private final OrderFilter delegate =
            ServiceLoader.load(OrderFilter.class)
                    .get();

    private OrderFilterImpl() {

    }

    public static final OrderFilterImpl getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public final boolean matches(Object item) {
        if (delegate != null) {
            return delegate.matches(item);
        }
        return false;
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        if (delegate != null) {
            return delegate.getFilterType();
        }
        return null;
    }

    @Override
    public final StateBuilder getStateBuilder() {
        if (delegate != null) {
            return delegate.getStateBuilder();
        }
        return null;
    }

    private static final class InstanceHolder {
        /**
         * Built on the first getInstance call; class initialization guarantees one instance shared
         * by all callers.
         */
        static final OrderFilterImpl instance = new OrderFilterImpl();
    }
}
