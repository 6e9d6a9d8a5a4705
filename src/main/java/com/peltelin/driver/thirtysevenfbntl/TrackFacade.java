/*
 * Non-instantiable holder whose one deprecated static method forwards to NtrackCache.clearCache().
 */
package com.peltelin.driver.thirtysevenfbntl;

import com.peltelin.driver.ntrack.NtrackCache;

@Deprecated
public final class TrackFacade {

    private TrackFacade() {

    }

    @Deprecated
    public static void clearTrackCache() {
        NtrackCache.clearCache();
    }

}
