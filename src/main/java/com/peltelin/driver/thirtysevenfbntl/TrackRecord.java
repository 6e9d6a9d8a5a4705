/*
 * Holds one track point: location, time, motion sensor readings and upload bookkeeping, with every
 * field final except recordId. Records are made only through the nested Builder, whose setters
 * chain and whose build() hands itself to the private constructor; toBuilder() goes the other way,
 * so a record can be copied and altered. Two setters normalise input: a non-positive GPS time
 * becomes the current time, and an empty extra-message string becomes NO_VALUE. toString() renders
 * the main values as one compact comma-separated line.
 */
package com.peltelin.driver.thirtysevenfbntl;

import android.text.TextUtils;

import com.peltelin.driver.sdk.util.TimeUtils;

/**
 * 行车轨迹数据结构
 */
public final class TrackRecord {

    /**
     * Marker kept in extraMessageData when no message is given; the Builder starts with it and
     * setExtraMessageData falls back to it.
     */
    public static final String NO_VALUE = "-1";

    /**
     * 记录ID
     */
    public long recordId;

    /**
     * 司机ID
     */
    public final String driverId;

    /**
     * 定位服务类型
     */
    public final String locationType;

    /**
     * 定位的纬度
     */
    public final double latitude;

    /**
     * 定位的经度
     */
    public final double longitude;

    /**
     * GPS定位时间(以毫秒为单位)
     */
    public final long gpsTime;

    /**
     * 速度
     */
    public final double speed;

    /**
     * 定位的精度
     */
    public final double accuracy;

    /**
     * 行车方向
     */
    public final double direction;

    /**
     * 加速度传感器：X轴加速度
     */
    public final float accelX;

    /**
     * 加速度传感器：Y轴加速度
     */
    public final float accelY;

    /**
     * 加速度传感器：Z轴加速度
     */
    public final float accelZ;

    /**
     * 陀螺仪：Pitch
     */
    public final float orientationPitch;

    /**
     * 陀螺仪：Yaw
     */
    public final float orientationYaw;

    /**
     * 陀螺仪：Roll
     */
    public final float orientationRoll;

    /**
     * 额外消息数据，为空时取{@link #NO_VALUE}
     */
    public final String extraMessageData;

    /**
     * Copied as-is from the builder; it is 0 when setStatus is never called.
     */
    public final int status;

    /**
     * Copied as-is; 0 unless setUploadFlag is called.
     */
    public final int uploadFlag;

    /**
     * Holds the same array reference the builder was given, so later writes to that array show up
     * in the record.
     */
    public final byte[] rawData;

    /**
     * Copies every builder field one to one with no checks, so unset fields keep Java defaults (0,
     * 0.0, null), except extraMessageData.
     */
    private TrackRecord(Builder builder) {
        this.recordId = builder.recordId;
        this.driverId = builder.driverId;
        this.locationType = builder.locationType;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.gpsTime = builder.gpsTime;
        this.speed = builder.speed;
        this.accuracy = builder.accuracy;
        this.direction = builder.direction;
        this.accelX = builder.accelX;
        this.accelY = builder.accelY;
        this.accelZ = builder.accelZ;
        this.orientationPitch = builder.orientationPitch;
        this.orientationYaw = builder.orientationYaw;
        this.orientationRoll = builder.orientationRoll;
        this.extraMessageData = builder.extraMessageData;
        this.status = builder.status;
        this.uploadFlag = builder.uploadFlag;
        this.rawData = builder.rawData;
    }

    /**
     * Returns a builder preloaded with this record's values, e.g.
     * record.toBuilder().setRecordId(42).build() gives a copy that differs only in recordId;
     * rawData is shared, not cloned.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable accumulator; each setter returns this so calls chain, and one builder can build
     * several records.
     */
    public static class Builder {

        private long recordId;
        private String driverId;
        private String locationType;
        private double latitude;
        private double longitude;
        private long gpsTime;
        private double speed;
        private double accuracy;
        private double direction;
        private float accelX;
        private float accelY;
        private float accelZ;
        private float orientationPitch;
        private float orientationYaw;
        private float orientationRoll;
        private String extraMessageData;
        private int status;
        private int uploadFlag;
        private byte[] rawData;

        /**
         * Seeds extraMessageData with NO_VALUE so a record built without setExtraMessageData still
         * holds the marker rather than null.
         */
        public Builder() {
            extraMessageData = NO_VALUE;
        }

        /**
         * Copies the record's stored values directly and bypasses the setters, so a stored gpsTime
         * of 0 stays 0 here.
         */
        private Builder(TrackRecord record) {
            this.recordId = record.recordId;
            this.driverId = record.driverId;
            this.locationType = record.locationType;
            this.latitude = record.latitude;
            this.longitude = record.longitude;
            this.gpsTime = record.gpsTime;
            this.speed = record.speed;
            this.accuracy = record.accuracy;
            this.direction = record.direction;
            this.accelX = record.accelX;
            this.accelY = record.accelY;
            this.accelZ = record.accelZ;
            this.orientationPitch = record.orientationPitch;
            this.orientationRoll = record.orientationRoll;
            this.orientationYaw = record.orientationYaw;
            this.extraMessageData = record.extraMessageData;
            this.status = record.status;
            this.uploadFlag = record.uploadFlag;
            this.rawData = record.rawData;
        }

        public Builder setRecordId(long recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder setDriverId(String driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder setLocationType(String locationType) {
            this.locationType = locationType;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setGpsTime(long gpsTime) {
            // A time of 0 or below is replaced by TimeUtils.currentTimeMillis(), e.g.
            // setGpsTime(-1) stamps the current time; a builder whose setter is never called keeps
            // gpsTime 0.
            this.gpsTime = gpsTime <= 0 ? TimeUtils.currentTimeMillis() : gpsTime;
            return this;
        }

        public Builder setSpeed(double speed) {
            this.speed = speed;
            return this;
        }

        public Builder setAccuracy(double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setDirection(double direction) {
            this.direction = direction;
            return this;
        }

        public Builder setAccelX(float accelX) {
            this.accelX = accelX;
            return this;
        }

        public Builder setAccelY(float accelY) {
            this.accelY = accelY;
            return this;
        }

        public Builder setAccelZ(float accelZ) {
            this.accelZ = accelZ;
            return this;
        }

        public Builder setOrientationPitch(float orientationPitch) {
            this.orientationPitch = orientationPitch;
            return this;
        }

        public Builder setOrientationRoll(float orientationRoll) {
            this.orientationRoll = orientationRoll;
            return this;
        }

        public Builder setOrientationYaw(float orientationYaw) {
            this.orientationYaw = orientationYaw;
            return this;
        }

        public Builder setExtraMessageData(String extraMessageData) {
            // Null or empty input becomes NO_VALUE, e.g. setExtraMessageData("") stores "-1"; any
            // non-empty string is kept unchanged.
            this.extraMessageData = TextUtils.isEmpty(extraMessageData) ? NO_VALUE : extraMessageData;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setUploadFlag(int uploadFlag) {
            this.uploadFlag = uploadFlag;
            return this;
        }

        /**
         * Stores the reference without copying the array.
         */
        public Builder setRawData(byte[] rawData) {
            this.rawData = rawData;
            return this;
        }

        /**
         * No required-field checks run, so driverId and locationType may be null in the result.
         */
        public TrackRecord build() {
            return new TrackRecord(this);
        }
    }

    /**
     * Integer division turns gpsTime into whole seconds, e.g. 12345 ms prints 12; the orientation
     * triple prints pitch|roll|yaw, which is not the field declaration order.
     */
    @Override
    public String toString() {
        // 时间(秒)，纬度，经度，速度，精度，loc_type，行车方向，加速度X|Y|Z，陀螺仪Pitch|Roll|Yaw
        return gpsTime / 1000 + "," + latitude + "," + longitude
                + ",spd=" + speed + ",accuracy=" + accuracy + ",loc_type=" + locationType
                + ",dir=" + direction + "," + accelX + "|" + accelY + "|" + accelZ
                + "," + orientationPitch + "|" + orientationRoll + "|" + orientationYaw;
    }
}
