package com.didi.sdk.business.api;

/**
 * The broadcast of broad orders to the driver.
 */
public final class OrderBroadcast {

    private OrderBroadcast() {
    }

    /**
     * What BroadOrderServiceProvider tells about the broadcast; no caller reads a member yet.
     */
    public static class Info {
    }
}
