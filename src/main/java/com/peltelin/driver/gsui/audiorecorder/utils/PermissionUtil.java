package com.peltelin.driver.gsui.audiorecorder.utils;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.foundation.permission.model.RecordPermission;

/**
 * Asks for the microphone through the app's RecordPermission, for the trip-record scene.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * Granted at once when the microphone is held; else asked from a FragmentActivity (a denial there
     * shows the trip-record dialog), and denied without one.
     */
    public static void requestRecordPermission(Activity activity, PermissionCallback callback) {
        String name = Manifest.permission.RECORD_AUDIO;
        RecordPermission permission = RecordPermission.get();
        if (permission.checkSelfPermission()) {
            callback.onPermissionGranted(activity, name);
        } else if (activity instanceof FragmentActivity) {
            permission.requestPermission((FragmentActivity) activity, permission.getOnStartRecord(),
                    new PermissionServiceProvider.RequestCallback() {
                        @Override
                        public void onGranted(PermissionServiceProvider.Permission p) {
                            callback.onPermissionGranted(activity, name);
                        }

                        @Override
                        public void onDenied(PermissionServiceProvider.Permission p) {
                            callback.onPermissionDenied(activity, name,
                                    !activity.shouldShowRequestPermissionRationale(name));
                        }
                    });
        } else {
            callback.onPermissionDenied(activity, name, false);
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted(Activity activity, String requestPermission);

        void onPermissionDenied(Activity activity, String requestPermission, boolean forever);
    }
}
