/*
 * Returns Build.FINGERPRINT, which identifies the installed system build rather than one device.
 */
package com.didi.unifylogin.base.device;

import android.os.Build;

/**
 * 设备信息
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * 设备指纹
     */
    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }
}
