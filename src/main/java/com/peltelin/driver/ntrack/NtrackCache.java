package com.peltelin.driver.ntrack;

import com.peltelin.driver.thirtysevenfbntl.TrackRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The track records that the app keeps in memory until they are stored or dropped.
 */
public final class NtrackCache {

    private static final List<TrackRecord> records = new ArrayList<>();

    private NtrackCache() {
    }

    public static synchronized void clearCache() {
        records.clear();
    }
}
