/*
 * A SQLite store for playback stats, with one table for plays and one for errors. Each row keeps
 * its text, its epoch-millisecond time and a yyyy-MM-dd date. TTServiceImpl writes through
 * addRecord and addError. Reads are by time window or by date. clearRecords deletes everything up
 * to a time, so rows read from a window ending at some time are removed by clearing at that time.
 */
package com.didi.speechsynthesizer.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.didi.speechsynthesizer.publicutility.TimeUtils;

import java.util.Date;

/**
 * 播放统计：每次播放的文本和每个错误各记一行，按日期归档，上报成功后清除
 */
public class RecordStore extends SQLiteOpenHelper {
    private static final String RECORDS = "records";
    private static final String ERRORS = "errors";
    /**
     * A single instance per process, built on the application context so that no Activity is held.
     */
    private static RecordStore instance;

    /** 正在写入时为 true，上报方不在此时查询或清除 */
    private volatile boolean busy = false;

    private RecordStore(Context context) {
        // The schema is version 1 with an empty onUpgrade, so the tables are whatever onCreate
        // made.
        super(context, "speech_statistics.db", null, 1);
    }

    /**
     * The method is synchronized so two first calls on different threads don't create two helpers.
     */
    public static synchronized RecordStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new RecordStore(ctx.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The AUTOINCREMENT _id column never reuses ids; date holds the local day from
        // TimeUtils.sdfDate.
        db.execSQL("CREATE TABLE " + RECORDS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, time INTEGER, date TEXT)");
        // code is TEXT: addError stores the int as a string, such as 4 for error 4001, and
        // queryErrors matches it as a string.
        db.execSQL("CREATE TABLE " + ERRORS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, text TEXT, time INTEGER, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isBusy() {
        return busy;
    }

    public void addRecord(String text) {
        insert(RECORDS, null, text);
    }

    public void addError(int code, String text) {
        insert(ERRORS, String.valueOf(code), text);
    }

    private void insert(String table, String code, String text) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        // Play records leave code NULL; only errors set it.
        if (code != null) {
            values.put("code", code);
        }
        values.put("text", text);
        values.put("time", now);
        values.put("date", TimeUtils.sdfDate.format(new Date(now)));
        // busy covers the insert alone, and finally clears it so a failed insert doesn't leave it
        // set.
        busy = true;
        try {
            getWritableDatabase().insert(table, null, values);
        } finally {
            busy = false;
        }
    }

    /** 上次上报之后（startTime 之后）到 endTime 为止的播放记录 */
    public Cursor queryRecords(long startTime, long endTime) {
        // The start is exclusive and the end inclusive, so consecutive windows (a, b] and (b, c]
        // share no row. Rows come oldest first, and the caller must close the cursor.
        return getReadableDatabase().query(RECORDS, null, "time > ? AND time <= ?",
                new String[]{String.valueOf(startTime), String.valueOf(endTime)}, null, null, "time");
    }

    public int countRecords(String date) {
        // date must be in the same yyyy-MM-dd form that insert writes, or nothing matches.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), RECORDS, "date = ?", new String[]{date});
    }

    public Cursor queryErrors(String errorCode, String date) {
        // Only the text column is returned, oldest first; the caller closes the cursor.
        return getReadableDatabase().query(ERRORS, new String[]{"text"}, "code = ? AND date = ?",
                new String[]{errorCode, date}, null, null, "time");
    }

    /** 清除 time 及以前的播放记录和错误 */
    public void clearRecords(long time) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {String.valueOf(time)};
        // The inclusive bound matches the end of queryRecords, so clearing at a window's end
        // removes every row that window returned.
        db.delete(RECORDS, "time <= ?", args);
        db.delete(ERRORS, "time <= ?", args);
    }
}
