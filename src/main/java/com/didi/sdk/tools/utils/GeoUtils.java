package com.didi.sdk.tools.utils;

/**
 * Haversine distance in metres; the parameters come as both latitudes first, then both
 * longitudes.
 */
public final class GeoUtils {

    private static final double ZERO_VALUE = 0.0d;

    private static final double MAX_LONGITUDE = 180.0d;
    private static final double MAX_LATITUDE = 90.0d;

    /**
     * 地球半径（米）
     */
    private static final double EARTH_RADIUS = 6378137.0d;

    private static final double ORIGIN = 0.0d;

    /**
     * 计算两点间的距离
     *
     * @param latA 点A纬度
     * @param latB 点B纬度
     * @param lngA 点A经度
     * @param lngB 点B经度
     * @return 距离（米）
     */
    public static double calculateDistance(double latA, double latB, double lngA, double lngB) {
        // 转弧度
        double tAlat = Math.toRadians(latA), tBlat = Math.toRadians(latB);
        double tAlng = Math.toRadians(lngA), tBlng = Math.toRadians(lngB);

        double d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((tAlat - tBlat) / 2), 2) + Math.cos(tAlat) * Math.cos(tBlat) * Math.pow(Math.sin((tAlng - tBlng) / 2), 2)));
        // Angle times radius in meters; one degree along the equator gives about 111319 m.
        return d * EARTH_RADIUS;
    }

    private GeoUtils() {
    }

    public static boolean isValidLatLng(double lat, double lng) {
        // Exactly (0,0) counts as invalid, while the bounds themselves, such as 180 or -90, are
        // accepted.
        if (lng == ZERO_VALUE && lat == ZERO_VALUE
                || lng > MAX_LONGITUDE || lat > MAX_LATITUDE
                || lng < -MAX_LONGITUDE || lat < -MAX_LATITUDE) {
            return false;
        }
        return true;
    }

}
