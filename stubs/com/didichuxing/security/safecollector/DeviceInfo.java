/* Stand-in for the security SDK's device info collector (outside code, not served): the device model from Build. */
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
