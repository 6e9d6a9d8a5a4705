package com.peltelin.driver.sdk.util;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The wall-clock time in milliseconds.
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
