/*
 * Describes a serving order that other modules can query. It extends the IM and order-info order
 * views with state, progress, status and a set of boolean flags. It also supplies origin and
 * destination points and a nested refresh configuration.
 */
package com.didi.sdk.business.api.serving.model;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderInfoProvider;

public interface ServingService extends
        IMServiceProvider.IMOrderInfo,
        OrderInfoProvider.OrderInfo {
    
    String getServiceName();
    
    /**
     * Redeclares the getState method inherited from the parent order interfaces.
     */
    @Override
    int getState();
    
    boolean isServingActive();
    
    boolean isFinishing();
    
    boolean isOrderCanceled();
    
    boolean isRouteVisible();
    
    boolean isRouteLocked();
    
    boolean isDriverArrived();
    
    boolean isSelectorVisible();
    
    MapServiceProvider.Poi getOriginPoi();
    
    MapServiceProvider.Poi getDestinationPoi();
    
    int getProgress();
    
    int getStatusCode();
    
    boolean isCancelable();
    
    boolean isPrepared();
    
    boolean isConnected();
    
    boolean isPickupEnabled();
    
    boolean isNightMode();
    
    boolean isReady();
    
    boolean isEnabledForOrder();
    
    boolean isSupported();
    
    RefreshConfig getRefreshConfig();
    
    boolean isLoading();
    
    /**
     * Pairs an on/off switch with a polling interval in milliseconds.
     */
    interface RefreshConfig {
        boolean isEnabled();
        long getIntervalMillis();
    }
    
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    /**
     * Has the same value as VALUE_1, so the two cannot be told apart at runtime.
     */
    int VALUE_1_ALT = 1;
}
