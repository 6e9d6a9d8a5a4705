package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; MapService forwards to the implementation it finds.
 */
@ServiceInterface
public interface MapServiceProvider {

    /**
     * A point of interest on the map.
     */
    interface Poi {
    }
}
