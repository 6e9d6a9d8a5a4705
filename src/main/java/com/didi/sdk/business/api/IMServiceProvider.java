package com.didi.sdk.business.api;

public interface IMServiceProvider {

    /**
     * The order as the IM service sees it.
     */
    interface IMOrderInfo {
        int getState();
    }
}
