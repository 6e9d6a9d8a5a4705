/* Stand-in for the recorder SDK's log (outside code, not served): writes each line to Android's log. */
package com.didi.sdk.audiorecorder.utils;

import android.util.Log;

public final class AudioLog {
    private AudioLog() {
    }

    public static void log(String msg) {
        Log.i("AudioRecorder", msg);
    }
}
