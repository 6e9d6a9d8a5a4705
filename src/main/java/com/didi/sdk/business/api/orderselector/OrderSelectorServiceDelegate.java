/*
 * Forwards order-selector calls to whichever OrderSelectorServiceProvider implementation the
 * service loader supplies. It wraps that implementation in a single shared instance. When no
 * implementation is available, the calls quietly do nothing or return null.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.OrderSelector;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class OrderSelectorServiceDelegate implements OrderSelectorServiceProvider {

    /**
     * Resolved once, when the singleton is built. The methods below treat a null result as "no
     * provider" rather than failing.
     */
    private final OrderSelectorServiceProvider delegate = ServiceLoader.load(OrderSelectorServiceProvider.class)
        .get();

    /**
     * Holder-class idiom: the instance is created on the first getInstance call, and the JVM's
     * class initialization makes that creation thread-safe.
     */
    private static final class SingletonHolder {

        static final OrderSelectorServiceDelegate INSTANCE = new OrderSelectorServiceDelegate();
    }

    private OrderSelectorServiceDelegate() {
    }

    public static OrderSelectorServiceDelegate getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void openOrderSelector(int pickUpType, Context ctx, String text,
                                  String selectedOrders, String totalOrders, String imageUrl) {
        if (delegate != null) {
            delegate.openOrderSelector(pickUpType, ctx, text, selectedOrders, totalOrders, imageUrl);
        }
    }

    @Override
    public OrderSelector.SelectorData getSelectorData() {
        // Callers must handle null here, both when no provider is loaded and when the provider
        // itself returns null.
        return delegate != null ? delegate.getSelectorData() : null;
    }
}
