package com.didi.sdk.business.api;

import android.content.Context;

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

    /**
     * Asked about the distance to a chosen POI; true when it handled the choice itself.
     */
    interface DistanceFilter {
        boolean onFilterDistance(Context context, int distance, int requestCode);
    }
}
