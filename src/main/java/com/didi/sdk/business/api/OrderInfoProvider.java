package com.didi.sdk.business.api;

public interface OrderInfoProvider {

    /**
     * The order's status and sub-status.
     */
    interface OrderInfo {
        int getStatus();

        int getSubStatus();
    }
}
