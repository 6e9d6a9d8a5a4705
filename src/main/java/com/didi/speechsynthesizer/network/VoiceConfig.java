/*
 * A network check that gates stats uploads.
 */
package com.didi.speechsynthesizer.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VoiceConfig {

    /**
     * 只有在有可用网络时才上报统计
     */
    public static boolean isUploadAllowed(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and the check fails instead of
        // throwing.
        return info != null && info.isConnected();
    }
}
