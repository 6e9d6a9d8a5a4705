/*
 * Groups the order queries that the order selector needs. It combines the IM and order-info order
 * views, adds a flag that enables the selector, and adds the departure and destination points,
 * either of which may be absent.
 */
package com.didi.sdk.business.api.orderselector.model;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderInfoProvider;

public interface OrderSelectorContract extends
        IMServiceProvider.IMOrderInfo,
        OrderInfoProvider.OrderInfo {
    
    boolean isSelectorEnabled();
    
    @Nullable
    MapServiceProvider.Poi getDeparturePoi();
    
    @Nullable
    MapServiceProvider.Poi getDestinationPoi();
}
