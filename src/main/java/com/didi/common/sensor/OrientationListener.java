package com.didi.common.sensor;

public interface OrientationListener {

    /**
     * Azimuth is smoothed and landscape-corrected degrees; pitch and roll are passed unchanged.
     */
    public void onAzimuthChanged(float azimuth, float pitch, float roll);
}
