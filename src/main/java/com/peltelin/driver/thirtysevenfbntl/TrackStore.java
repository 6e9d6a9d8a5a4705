/*
 * Single shared store for driver track rows, reached through the app's content provider.
 * getInstance() lazily creates it from the application context, and the constructor builds the
 * tbl_order_track URI that deleteAllTracks() targets.
 */
package com.peltelin.driver.thirtysevenfbntl;

import android.content.Context;
import android.net.Uri;

import com.peltelin.driver.database.DataProvider;

/**
 * 司机行车轨迹存储类
 */
public final class TrackStore {

    //单例
    private static TrackStore instance;

    public static final String NO_VALUE = "-1";

    private final Context context;
    private final Uri trackUri;

    public static synchronized TrackStore getInstance(Context context) {

        // The synchronized check-then-create keeps one instance even when threads race; later
        // calls ignore their context argument.
        if (instance == null) {
            instance = new TrackStore(context.getApplicationContext());
        }
        return instance;
    }

    private TrackStore(Context context) {
        this.context = context;
        this.trackUri = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_order_track");
    }

    /**
     * 从track表中删除所有数据
     */
    public void deleteAllTracks() {
        try {
            // Any exception is printed and swallowed, so callers get no signal that the delete
            // failed.
            context.getContentResolver().delete(
                    trackUri,
                    null, //全表删除，不需要selection子句
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
