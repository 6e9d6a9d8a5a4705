/*
 * Permission callback that starts the given RecordHolder's recording once permission is granted
 * and only logs on denial, tagging both logs with the holder's tag. Unlike
 * PerformStartPermissionCallback, it goes through the holder's startRecording rather than calling
 * the controller's recorder directly.
 */
package com.peltelin.driver.gsui.audiorecorder;

import android.app.Activity;

import com.peltelin.driver.gsui.audiorecorder.utils.PermissionUtil;
import com.peltelin.driver.gsui.audiorecorder.utils.RecordUtil;

class RecordTaskPermissionCallback implements PermissionUtil.PermissionCallback {
    final RecordController.RecordHolder owner;

    RecordTaskPermissionCallback(RecordController.RecordHolder recordHolder) {
        this.owner = recordHolder;
    }

    @Override
    public void onPermissionGranted(Activity activity, String requestPermission) {
        RecordUtil.log("RecordController -> ",
                "RecordTask start after onPermissionGranted " + owner.tag);
        owner.startRecording();
    }

    @Override
    public void onPermissionDenied(Activity activity, String requestPermission, boolean forever) {
        RecordUtil.log("RecordController -> ",
                "RecordTask start cancelled after onPermissionDenied " + owner.tag);
    }
}
