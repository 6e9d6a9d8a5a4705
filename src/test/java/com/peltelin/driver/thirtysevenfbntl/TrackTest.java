/*
 * Exercises the track code under Robolectric: it empties the order-track table through the app's
 * content provider, builds TrackRecord values and checks their comma-separated line form, and
 * empties the static record list that NtrackCache holds. Each test checks the effect on shared
 * state directly, through the content resolver or through the cache list read by reflection,
 * rather than relying on a return value.
 */
package com.peltelin.driver.thirtysevenfbntl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.peltelin.driver.database.DataProvider;
import com.peltelin.driver.ntrack.NtrackCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deleteAllTracksEmptiesTheTrackTable() {
        Uri tracks = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_order_track");
        ContentValues values = new ContentValues();
        values.put(TrackColumns.COLUMN_TRACK_ID, "t1");
        context.getContentResolver().insert(tracks, values);
        // The same values are inserted twice, so a count of 0 afterwards shows the delete removed
        // repeated rows as well as a single one.
        context.getContentResolver().insert(tracks, values);

        TrackStore.getInstance(context).deleteAllTracks();

        try (Cursor cursor = context.getContentResolver().query(tracks, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void builderFillsDefaultsAndToStringGivesTheLine() {
        TrackRecord record = new TrackRecord.Builder().setGpsTime(1_700_000_001_999L).setLatitude(30.5).setLongitude(120.25)
                .setSpeed(8).setAccuracy(5).setLocationType("gps").setDirection(90).setAccelX(1).setAccelY(2).setAccelZ(3)
                .setOrientationPitch(4).setOrientationRoll(5).setOrientationYaw(6).setExtraMessageData("").build();
        // gpsTime is given in milliseconds and printed as whole seconds, so 1_700_000_001_999 /
        // 1000 gives 1700000001 with the fraction dropped. The empty extra message is left out of
        // the line and is stored as NO_VALUE.
        assertEquals("1700000001,30.5,120.25,spd=8.0,accuracy=5.0,loc_type=gps,dir=90.0,1.0|2.0|3.0,4.0|5.0|6.0",
                record.toString());
        assertEquals(TrackRecord.NO_VALUE, record.extraMessageData);

        long before = System.currentTimeMillis();
        // A gps time of 0 is replaced by the current clock when the record is built, which is why
        // the lower bound is taken just before.
        TrackRecord copy = record.toBuilder().setGpsTime(0).build();
        assertTrue(copy.gpsTime >= before);
        // Skipping ten characters drops the seconds field, which is ten digits for both times. The
        // rest of the line must then match, which shows toBuilder carried over every other value.
        assertEquals(record.toString().substring(10), copy.toString().substring(10));
    }

    @Test
    public void clearTrackCacheEmptiesTheCache() {
        // records is NtrackCache's private static list. It is read by reflection so the test can
        // seed it and then observe clearTrackCache, called through TrackFacade.
        List<TrackRecord> cached = ReflectionHelpers.getStaticField(NtrackCache.class, "records");
        cached.add(new TrackRecord.Builder().build());
        TrackFacade.clearTrackCache();
        assertTrue(cached.isEmpty());
    }
}
