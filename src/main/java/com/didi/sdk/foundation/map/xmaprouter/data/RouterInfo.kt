package com.didi.sdk.foundation.map.xmaprouter.data

/**
 * A route on the map, from its start to its end point.
 */
data class RouterInfo(val startLat: Double, val startLng: Double, val endLat: Double, val endLng: Double)
