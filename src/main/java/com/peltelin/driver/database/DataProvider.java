/*
 * Exposes five SQLite tables through a content provider. A URI whose path is a table name is
 * matched to a code, and query, insert, update and delete map that code back to the table and run
 * on the database from DatabaseHelper. Each database call runs inside one shared lock, so calls
 * from different threads run one at a time. Writes post change notifications through the content
 * resolver, and query cursors watch their own URI, so observers of a table see later writes.
 */
package com.peltelin.driver.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.peltelin.driver.sdk.log.LogManager;

public class DataProvider extends ContentProvider {

    public static final String AUTHORITY = "com.tonggangfw.driver";

    private static final int CODE_ANNOUNCE = 1;

    private static final int CODE_ORDER_TRACK = 3;

    private static final int CODE_POI_HISTORY = 4;

    private static final int CODE_TRACK_N = 5;

    private static final int CODE_HOT_MAP_POI_HISTORY = 6;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, DatabaseHelper.TABLE_ANNOUNCE, CODE_ANNOUNCE);
        URI_MATCHER.addURI(AUTHORITY, DatabaseHelper.TABLE_ORDER_TRACK, CODE_ORDER_TRACK);
        URI_MATCHER.addURI(AUTHORITY, DatabaseHelper.TABLE_POI_HISTORY, CODE_POI_HISTORY);
        URI_MATCHER.addURI(AUTHORITY, DatabaseHelper.TABLE_ORDER_TRACK_N, CODE_TRACK_N);
        URI_MATCHER.addURI(AUTHORITY, DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY, CODE_HOT_MAP_POI_HISTORY);
    }

    /**
     * Made in onCreate; the database file is opened, created or upgraded only on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private DatabaseHelper dbHelper;

    /**
     * Shared by query, insert, update and delete so that no two database calls on this instance
     * overlap.
     */
    private final Object lock = new Object();

    public DataProvider() {
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // The table is chosen before locking, so an unknown URI returns null without opening the
        // database.
        switch (URI_MATCHER.match(uri)) {
            case CODE_ANNOUNCE:
                builder.setTables(DatabaseHelper.TABLE_ANNOUNCE);
                break;
            case CODE_ORDER_TRACK:
                builder.setTables(DatabaseHelper.TABLE_ORDER_TRACK);
                break;
            case CODE_POI_HISTORY:
                builder.setTables(DatabaseHelper.TABLE_POI_HISTORY);
                break;
            case CODE_TRACK_N:
                builder.setTables(DatabaseHelper.TABLE_ORDER_TRACK_N);
                break;
            case CODE_HOT_MAP_POI_HISTORY:
                builder.setTables(DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY);
                break;
            default:
                return null;
        }
        synchronized (lock) {
            // groupBy and having are null, so callers can filter, project and sort but not group.
            Cursor cursor = builder.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
            if (cursor != null) {
                // A cursor from .../tbl_announce then hears about an insert notification on
                // .../tbl_announce/7, because the cursor's observer also covers descendant URIs.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
            return cursor;
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        synchronized (lock) {
            // Opened before the URI is matched, so an unmatched URI still opens the database
            // before returning null.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            switch (URI_MATCHER.match(uri)) {
                case CODE_ANNOUNCE:
                    return insertRow(db, uri, DatabaseHelper.TABLE_ANNOUNCE, values);
                case CODE_ORDER_TRACK:
                    return insertRow(db, uri, DatabaseHelper.TABLE_ORDER_TRACK, values);
                case CODE_POI_HISTORY:
                    return insertRow(db, uri, DatabaseHelper.TABLE_POI_HISTORY, values);
                case CODE_TRACK_N:
                    return insertRow(db, uri, DatabaseHelper.TABLE_ORDER_TRACK_N, values);
                case CODE_HOT_MAP_POI_HISTORY:
                    return insertRow(db, uri, DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY, values);
                default:
                    return null;
            }
        }
    }

    /**
     * Appends the new row id to the request URI, e.g. id 7 on .../tbl_announce gives
     * .../tbl_announce/7. SQLiteDatabase.insert returns -1 on failure, so only a positive id
     * yields a result and a notification; otherwise null comes back and observers hear nothing.
     */
    private Uri insertRow(SQLiteDatabase db, Uri uri, String table, ContentValues values) {
        long rowID = db.insert(table, null, values);
        if (rowID > 0) {
            Uri result = ContentUris.withAppendedId(uri, rowID);
            // A failing notification is only logged, so the caller still gets the URI of the row
            // that was written.
            try {
                getContext().getContentResolver().notifyChange(result, null);
            } catch (Exception e) {
                LogManager.getInstance().e(Log.getStackTraceString(e));
            }
            return result;
        }
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // The finally block runs after the lock is released and even if the delete throws, so
        // observers of the request URI are notified whether or not rows changed, including for an
        // unmatched URI where rowsUpdated stays 0 because the switch has no default.
        try {
            synchronized (lock) {
                int rowsUpdated = 0;
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                switch (URI_MATCHER.match(uri)) {
                    case CODE_ANNOUNCE:
                        rowsUpdated = db.delete(DatabaseHelper.TABLE_ANNOUNCE, selection, selectionArgs);
                        break;
                    case CODE_ORDER_TRACK:
                        rowsUpdated = db.delete(DatabaseHelper.TABLE_ORDER_TRACK, selection, selectionArgs);
                        break;
                    case CODE_POI_HISTORY:
                        rowsUpdated = db.delete(DatabaseHelper.TABLE_POI_HISTORY, selection, selectionArgs);
                        break;
                    case CODE_TRACK_N:
                        rowsUpdated = db.delete(DatabaseHelper.TABLE_ORDER_TRACK_N, selection, selectionArgs);
                        break;
                    case CODE_HOT_MAP_POI_HISTORY:
                        rowsUpdated = db.delete(DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY, selection, selectionArgs);
                        break;
                }
                return rowsUpdated;
            }
        } finally {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Same flow as delete: an unmatched URI returns 0 and the finally block still notifies on
        // the request URI.
        try {
            synchronized (lock) {
                int rowsUpdated = 0;
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                switch (URI_MATCHER.match(uri)) {
                    case CODE_ANNOUNCE:
                        rowsUpdated = db.update(DatabaseHelper.TABLE_ANNOUNCE, values, selection, selectionArgs);
                        break;
                    case CODE_ORDER_TRACK:
                        rowsUpdated = db.update(DatabaseHelper.TABLE_ORDER_TRACK, values, selection, selectionArgs);
                        break;
                    case CODE_POI_HISTORY:
                        rowsUpdated = db.update(DatabaseHelper.TABLE_POI_HISTORY, values, selection, selectionArgs);
                        break;
                    case CODE_TRACK_N:
                        rowsUpdated = db.update(DatabaseHelper.TABLE_ORDER_TRACK_N, values, selection, selectionArgs);
                        break;
                    case CODE_HOT_MAP_POI_HISTORY:
                        rowsUpdated = db.update(DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY, values, selection, selectionArgs);
                        break;
                }
                return rowsUpdated;
            }
        } finally {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return 0;
    }
}
