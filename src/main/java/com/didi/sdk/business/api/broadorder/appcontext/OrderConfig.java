/*
 * Read-only description of an order: flags, numeric ranking fields, display text, and start and
 * end points, the two points declared non-null. BroadOrderServiceDelegate hands it out directly
 * and as LiveData.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.MapServiceProvider;

public interface OrderConfig {

    int MODE = 2;

    boolean isCached();

    boolean isSilent();

    boolean isVisible();

    boolean isAutoAccept();

    boolean isReady();

    boolean isLocked();

    boolean isRepeatable();

    boolean isDebug();

    int getWeight();

    int getRank();

    int getLevel();

    int getCount();

    String getTitle();

    String getSubtitle();

    String getName();

    @NonNull
    MapServiceProvider.Poi getStartPoi();

    @NonNull
    MapServiceProvider.Poi getEndPoi();
}
