package com.didi.map.sdk.fullscreen;

import android.os.Build;

import java.util.Locale;

/**
 * 设备品牌与系统属性
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The brand in lower case, as the cutout checks match it.
     */
    public static String getBrand() {
        return Build.BRAND.toLowerCase(Locale.ROOT);
    }

    /**
     * Reads a system property through the hidden SystemProperties class; null when it can't be read.
     */
    public static String getSystemProperty(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
