/*
 * Tests the database content provider from the outside, through the app's ContentResolver and URIs
 * built on DataProvider.AUTHORITY. One test runs insert, update, query and delete on the POI
 * history table and shows that a row URI matches none of them. The other hand-builds a version-1
 * "ride.db" and checks that the provider's first query upgrades it. The upgraded tables must end
 * with the same column sets that a fresh DatabaseHelper creates for each table in TABLES.
 */
package com.peltelin.driver.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    /**
     * The upgrade test compares these five tables; the hand-built old file creates only two of
     * them, so the other three must come from the upgrade itself.
     */
    private static final String[] TABLES = {DatabaseHelper.TABLE_ANNOUNCE, DatabaseHelper.TABLE_ORDER_TRACK,
            DatabaseHelper.TABLE_POI_HISTORY, DatabaseHelper.TABLE_ORDER_TRACK_N, DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY};
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * A bare table name gives the table URI, while "table/1" gives the URI of the row with _id 1.
     */
    private static Uri uri(String path) {
        return Uri.parse("content://" + DataProvider.AUTHORITY + "/" + path);
    }

    @Test
    public void resolverReadsAndWritesTheTables() {
        Uri poi = uri(DatabaseHelper.TABLE_POI_HISTORY);
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.PoiColumns.POI_NAME, "Station");
        Uri row = resolver.insert(poi, values);
        // The first insert into a new table gets _id 1, so the returned URI is the table URI
        // followed by "/1".
        assertEquals(uri(DatabaseHelper.TABLE_POI_HISTORY + "/1"), row);
        // The provider notifies observers with the inserted row's URI, and this is the first
        // notification of the test.
        assertEquals(row, shadowOf(resolver).getNotifiedUris().get(0).uri);

        values.put(DatabaseHelper.PoiColumns.POI_NAME, "Airport");
        // The selection matches _id 1 only, so exactly one row changes; the query then reads the
        // new name back.
        assertEquals(1, resolver.update(poi, values, "_id = ?", new String[]{"1"}));
        try (Cursor cursor = resolver.query(poi, new String[]{DatabaseHelper.PoiColumns.POI_NAME}, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("Airport", cursor.getString(0));
        }
        // A null selection deletes every row, which here is the single inserted one.
        assertEquals(1, resolver.delete(poi, null, null));

        // a row path is no table: nothing matches
        assertNull(resolver.query(row, null, null, null, null));
        assertNull(resolver.insert(row, values));
        assertEquals(0, resolver.update(row, values, null, null));
        assertEquals(0, resolver.delete(row, null, null));
    }

    @Test
    public void upgradeFromVersionOneEndsWithTheFreshColumns() {
        // The fresh helper records the target schema, then is closed and its file deleted so the
        // provider has to open the old file built below.
        DatabaseHelper fresh = new DatabaseHelper(context);
        Map<String, Set<String>> expected = columns(fresh.getReadableDatabase());
        fresh.close();
        context.deleteDatabase("ride.db");

        SQLiteDatabase old = context.openOrCreateDatabase("ride.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE tbl_announce(_id INTEGER PRIMARY KEY AUTOINCREMENT, did TEXT, type INTEGER DEFAULT 0,"
                + " portal_type INTEGER DEFAULT -1, push_time INT8, expire_time INT8, read INTEGER DEFAULT 0, data TEXT NOT NULL)");
        old.execSQL("CREATE TABLE tbl_order_track(_id INTEGER PRIMARY KEY AUTOINCREMENT, track_id TEXT, driver_id TEXT,"
                + " upload_id TEXT DEFAULT -1, lat DOUBLE, lng DOUBLE, gps_time LONG, speed FLOAT, accuracy FLOAT, direction FLOAT,"
                + " gps_type TEXT, ax FLOAT, ay FLOAT, az FLOAT, o_y FLOAT, o_r FLOAT, o_p FLOAT, f_upload INTEGER)");
        // Version 1 makes the helper run its upgrade path from 1 instead of creating the database
        // from scratch.
        old.setVersion(1);
        old.close();

        // the provider opens the database on its first query, which runs the upgrade
        Map<String, Set<String>> upgraded = new HashMap<>();
        for (String table : TABLES) {
            try (Cursor cursor = resolver.query(uri(table), null, null, null, null)) {
                upgraded.put(table, new HashSet<>(Arrays.asList(cursor.getColumnNames())));
            }
        }
        // Sets are compared table by table, so column order does not matter, only which columns
        // exist.
        assertEquals(expected, upgraded);
    }

    /**
     * Runs an unfiltered query on each table; the cursor reports column names even when the table
     * has no rows.
     */
    private static Map<String, Set<String>> columns(SQLiteDatabase db) {
        Map<String, Set<String>> result = new HashMap<>();
        for (String table : TABLES) {
            try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
                result.put(table, new HashSet<>(Arrays.asList(cursor.getColumnNames())));
            }
        }
        return result;
    }
}
