package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The map types that the app's callers share; nothing implements it.
 */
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
