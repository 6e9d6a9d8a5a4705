/*
 * Column name strings for a track table, one constant per stored field of a track point. Extending
 * BaseColumns adds the standard _ID and _COUNT names, so the row key column comes from there.
 */
package com.peltelin.driver.thirtysevenfbntl;

import android.provider.BaseColumns;

public interface TrackColumns extends BaseColumns {

    /**
     * Each constant's string value is the stored column name; the Java name is only an alias for
     * it.
     */
    String COLUMN_TRACK_ID = "track_id";

    String COLUMN_DRIVER_ID = "driver_id";

    String COLUMN_GPS_TYPE = "gps_type";

    String COLUMN_LATITUDE = "lat";

    String COLUMN_LONGITUDE = "lng";

    @Deprecated
    String COLUMN_STATUS = "status";

    String COLUMN_GPS_TIME = "gps_time";

    String COLUMN_SPEED = "speed";

    String COLUMN_ACCURACY = "accuracy";

    String COLUMN_DIRECTION = "direction";

    String COLUMN_ACCEL_X = "ay";

    String COLUMN_ACCEL_Y = "ax";

    String COLUMN_ACCEL_Z = "az";

    String COLUMN_F_UPLOAD = "f_upload";

    String COLUMN_ORIENTATION_PITCH = "o_p";

    String COLUMN_ORIENTATION_ROLL = "o_r";

    String COLUMN_ORIENTATION_YAW = "o_y";

    String COLUMN_UPLOAD_ID = "upload_id";

    @Deprecated String COLUMN_MAP_EXTRA_MESSAGE_DATA = "map_extra_message_data";
}
