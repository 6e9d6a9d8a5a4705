/*
 * Receives a location result as a Context, coordinates and a city ID.
 */
package com.sdk.poibase;

import android.content.Context;

public interface MapLocationCallback {
    void onLocationResult(Context context, double latitude, double lng, String currentCityID);
}
