/*
 * Creates and migrates the five tables in ride.db that the content provider in this package reads
 * and writes. A new install runs createTables, which builds every table in its current shape; an
 * existing database at an older version goes through onUpgrade, where each step is gated by the
 * version that introduced it, so every step newer than the stored version runs once, in ascending
 * order. All statements go through execSafely, which logs and swallows SQL errors, so one failing
 * step does not stop the ones after it.
 */
package com.peltelin.driver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.peltelin.driver.sdk.log.LogManager;

/**
 * Handles creation and upgrades of in-app database
 */
class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Table names shared with DataProvider for URI paths and SQL; they must match the names inside
     * the CREATE statements below.
     */
    public static final String TABLE_ANNOUNCE = "tbl_announce";
    public static final String TABLE_ORDER_TRACK = "tbl_order_track";
    public static final String TABLE_POI_HISTORY = "tbl_poi_history";
    public static final String TABLE_ORDER_TRACK_N = "tbl_order_track_n";
    public static final String TABLE_HOT_MAP_POI_HISTORY = "hot_map_poi_history";

    /**
     * Schema version markers; onUpgrade applies the step for a marker when the stored version is
     * below it.
     */
    private static final int VERSION_INIT = 1;
    private static final int VERSION_READ_FLAG = 4;
    private static final int VERSION_BC_TYPE = 22;
    private static final int VERSION_30 = 30;
    private static final int VERSION_MSG_ID = 26;
    private static final int VERSION_EXTEND_VALUE = 27;
    private static final int VERSION_POI_HISTORY = 28;
    private static final int VERSION_ORDER_TRACK_N = 29;
    private static final int VERSION_HOT_MAP = 31;
    private static final int VERSION_STATUS = 32;
    private static final int VERSION_MAP_EXTRA_DATA = 33;
    /**
     * The version passed to SQLiteOpenHelper; raising it makes an existing database go through
     * onUpgrade with its stored version as oldVersion.
     */
    private static final int DATABASE_VERSION = VERSION_MAP_EXTRA_DATA;
    /**
     * Already includes the columns added by the upgrade steps (read_flag, bc_type, h5_txt, msg_id,
     * extend_value), so a new install matches an upgraded one.
     */
    private static final String CREATE_ANNOUNCE = "CREATE TABLE IF NOT EXISTS tbl_announce"
            + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "did TEXT, "
            + "type INTEGER DEFAULT 0,"
            + "portal_type INTEGER DEFAULT -1,"
            + "push_time INT8,"
            + "expire_time INT8,"
            + "read INTEGER DEFAULT 0,"
            + "data TEXT NOT NULL,"
            + "read_flag INTEGER DEFAULT 0,"
            + "bc_type INTEGER DEFAULT 0,"
            + "h5_txt TEXT, "
            + "msg_id TEXT, "
            + "extend_value TEXT "
            + ");";

    private static final String CREATE_ORDER_TRACK = "CREATE TABLE IF NOT EXISTS tbl_order_track"
            + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "
            + "driver_id TEXT, "
            + "upload_id TEXT DEFAULT -1, "
            + "lat DOUBLE, "
            + "lng DOUBLE, "
            + "gps_time LONG, "
            + "speed FLOAT, "
            + "accuracy FLOAT, "
            + "direction FLOAT, "
            + "gps_type TEXT, "
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT , "
            + "f_upload INTEGER);";

    public static final String CREATE_POI_HISTORY = "CREATE TABLE IF NOT EXISTS tbl_poi_history"
            + "("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "coType INTEGER DEFAULT 0,"
            + "poiCity TEXT,"
            + "poiName TEXT,"
            + "longitude DOUBLE DEFAULT 0,"
            + "latitude DOUBLE DEFAULT 0,"
            + "poiAddress TEXT"
            + ");";

    public static final String CREATE_HOT_MAP_POI_HISTORY = "CREATE TABLE IF NOT EXISTS hot_map_poi_history"
            + "("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "coType INTEGER DEFAULT 0,"
            + "poiCity TEXT,"
            + "poiName TEXT,"
            + "longitude DOUBLE DEFAULT 0,"
            + "latitude DOUBLE DEFAULT 0,"
            + "poiAddress TEXT"
            + ");";

    /**
     * Used only for new installs: it adds status and map_extra_message_data, which upgraded
     * databases receive through the version 32 and 33 ALTER steps instead.
     */
    private static final String CREATE_ORDER_TRACK_N_WITH_EXTRA = "CREATE TABLE IF NOT EXISTS tbl_order_track_n"
            + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "
            + "driver_id TEXT, "
            + "upload_id TEXT DEFAULT -1, "
            + "lat DOUBLE, "
            + "lng DOUBLE, "
            + "gps_time LONG, "
            + "speed FLOAT, "
            + "accuracy FLOAT, "
            + "direction FLOAT, "
            + "gps_type TEXT, "
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT"
            + " , status INTEGER default 0"
            + ",map_extra_message_data BLOB"
            + ");";
    /**
     * Used only by the version 29 upgrade step; it lacks the later columns so the version 32 and
     * 33 steps can add them without clashing.
     */
    private static final String CREATE_ORDER_TRACK_N = "CREATE TABLE IF NOT EXISTS tbl_order_track_n"
            + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "
            + "driver_id TEXT, "
            + "upload_id TEXT DEFAULT -1, "
            + "lat DOUBLE, "
            + "lng DOUBLE, "
            + "gps_time LONG, "
            + "speed FLOAT, "
            + "accuracy FLOAT, "
            + "direction FLOAT, "
            + "gps_type TEXT, "
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT"
            + ");";
    private static final String DATABASE_NAME = "ride.db";
    private static final String COLUMNS_ORDER_TRACK_N = "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "
            + "driver_id TEXT, "
            + "upload_id TEXT DEFAULT -1, "
            + "lat DOUBLE, "
            + "lng DOUBLE, "
            + "gps_time LONG, "
            + "speed FLOAT, "
            + "accuracy FLOAT, "
            + "direction FLOAT, "
            + "gps_type TEXT, "
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT";
    private static final String SEPARATOR = " , ";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs one statement with optional bind arguments; any exception, such as a duplicate column
     * when an ALTER was already applied, is logged and discarded, so callers get no signal that
     * the statement failed.
     */
    private static void execSafely(SQLiteDatabase db, String sql, Object... bindArgs) {
        try {
            db.execSQL(sql, bindArgs);
        } catch (Exception e) {
            LogManager.getInstance().e(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Below VERSION_INIT every table is dropped and rebuilt from scratch, losing its rows;
        // otherwise only the steps newer than oldVersion run.
        if (oldVersion < VERSION_INIT) {
            dropTables(db);
            onCreate(db);
        } else {
            // The checks are independent ifs, not else-ifs, so they fall through: from version 26,
            // for example, the msg_id step is skipped (26 < 26 is false) and the extend_value, poi
            // history, order track n, hot map, status and map extra steps all run.
            if (oldVersion < VERSION_READ_FLAG) {
                execSafely(db, "ALTER TABLE " + TABLE_ANNOUNCE + " ADD " + DatabaseManager.AnnounceColumns.READ_FLAG + " INTEGER default 0");
            }
            if (oldVersion < VERSION_BC_TYPE) {
                execSafely(db, "ALTER TABLE " + TABLE_ANNOUNCE + " ADD " + DatabaseManager.AnnounceColumns.BC_TYPE + " INTEGER default 0");
                execSafely(db, "ALTER TABLE " + TABLE_ANNOUNCE + " ADD " + DatabaseManager.AnnounceColumns.H5_TXT + " TEXT");
            }
            if (oldVersion < VERSION_MSG_ID) {
                execSafely(db, "ALTER TABLE " + TABLE_ANNOUNCE + " ADD " + DatabaseManager.AnnounceColumns.MSG_ID + " TEXT");
            }
            if (oldVersion < VERSION_EXTEND_VALUE) {
                execSafely(db, "ALTER TABLE " + TABLE_ANNOUNCE + " ADD " + DatabaseManager.AnnounceColumns.EXTEND_VALUE + " TEXT");
            }
            if (oldVersion < VERSION_POI_HISTORY) {
                execSafely(db, DatabaseHelper.CREATE_POI_HISTORY);
            }
            // Below version 29 the table is created without status and map_extra_message_data; the
            // status and map extra steps further down then add them, so those ALTERs must stay
            // after this step.
            if (oldVersion < VERSION_ORDER_TRACK_N) {
                execSafely(db, CREATE_ORDER_TRACK_N);
            }

            if (oldVersion < VERSION_HOT_MAP) {
                execSafely(db, CREATE_HOT_MAP_POI_HISTORY);
            }
            if (oldVersion < VERSION_STATUS) {
                execSafely(db, "ALTER TABLE " + TABLE_ORDER_TRACK_N + " ADD status  INTEGER default 0");
            }
            if (oldVersion < VERSION_MAP_EXTRA_DATA) {
                execSafely(db, "ALTER TABLE " + TABLE_ORDER_TRACK_N + " ADD map_extra_message_data  BLOB");
            }
        }
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this over existing tables leaves them and
     * their rows unchanged.
     */
    private void createTables(SQLiteDatabase db) {
        execSafely(db, CREATE_ANNOUNCE);
        execSafely(db, CREATE_ORDER_TRACK);
        execSafely(db, CREATE_ORDER_TRACK_N_WITH_EXTRA);
        execSafely(db, CREATE_POI_HISTORY);
        execSafely(db, CREATE_HOT_MAP_POI_HISTORY);
    }

    /**
     * Drops the same five tables createTables builds, so a drop followed by createTables yields
     * empty tables in the current shape.
     */
    private void dropTables(SQLiteDatabase db) {
        execSafely(db, "DROP TABLE IF EXISTS " + DatabaseHelper.TABLE_ANNOUNCE);
        execSafely(db, "DROP TABLE IF EXISTS " + DatabaseHelper.TABLE_ORDER_TRACK);
        execSafely(db, "DROP TABLE IF EXISTS " + DatabaseHelper.TABLE_ORDER_TRACK_N);
        execSafely(db, "DROP TABLE IF EXISTS " + DatabaseHelper.TABLE_POI_HISTORY);
        execSafely(db, "DROP TABLE IF EXISTS " + DatabaseHelper.TABLE_HOT_MAP_POI_HISTORY);
    }

    /**
     * Column names for tbl_poi_history and hot_map_poi_history, which share one layout; _ID comes
     * from BaseColumns and maps to the _id primary key.
     */
    public interface PoiColumns extends BaseColumns {
        // poi 类型
        String CO_TYPE = "coType";
        // poi城市
        String POI_CITY = "poiCity";
        // poi名称
        String POI_NAME = "poiName";
        // poi经度
        String POI_LONGITUDE = "longitude";
        // poi纬度
        String POI_LATITUDE = "latitude";
        // poi地址
        String POI_ADDRESS = "poiAddress";
    }
}
