/*
 * Plain JUnit checks of GeoUtils distance and coordinate validation, with no Android runtime.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeoUtilsTest {

    @Test
    public void oneDegreeAlongTheEquatorIsAbout111319Metres() {
        assertEquals(111319.5, GeoUtils.calculateDistance(0, 0, 0, 1), 1);
        // Both calls expect the same distance. That fits reading the first two arguments as
        // latitudes and the last two as longitudes: this call then moves one degree north along a
        // meridian, which equals one degree of the equator on a sphere.
        assertEquals(111319.5, GeoUtils.calculateDistance(0, 1, 30, 30), 1);
    }

    @Test
    public void originAndOutOfRangeCoordinatesAreInvalid() {
        // The origin is rejected even though it is in range. The bounds -90 and 180 are accepted,
        // and anything past 90 or 180 is not.
        assertFalse(GeoUtils.isValidLatLng(0, 0));
        assertTrue(GeoUtils.isValidLatLng(-90, 180));
        assertFalse(GeoUtils.isValidLatLng(90.1, 10));
        assertFalse(GeoUtils.isValidLatLng(10, -180.1));
    }
}
