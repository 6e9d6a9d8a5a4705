package com.didi.sdk.business.api;

public interface MapServiceProvider {

    /**
     * A point of interest on the map.
     */
    interface Poi {
    }
}
