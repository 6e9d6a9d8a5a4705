/*
 * Permission callback for a RecordController.RecordHolder. Once permission is granted, it starts
 * the holder's controller recorder and, if the holder carries a source, hands that source on. A
 * denial only logs, and both paths use the holder's tag in the log.
 */
package com.peltelin.driver.gsui.audiorecorder;

import android.app.Activity;

import com.peltelin.driver.gsui.audiorecorder.utils.PermissionUtil;
import com.peltelin.driver.gsui.audiorecorder.utils.RecordUtil;

class PerformStartPermissionCallback implements PermissionUtil.PermissionCallback {
    final RecordController.RecordHolder holder;

    PerformStartPermissionCallback(RecordController.RecordHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPermissionGranted(Activity activity, String requestPermission) {
        RecordUtil.log("RecordController -> ",
                "RecordTask performStart after onPermissionGranted " + holder.tag);
        // A null recorder ends the callback without starting anything.
        if (holder.controller.recorder == null) {
            return;
        }
        holder.controller.recorder.start();
        // setSource runs after start and only for a non-null source; a null source skips the call.
        if (holder.source != null) {
            holder.controller.recorder.setSource(holder.source);
        }
    }

    @Override
    public void onPermissionDenied(Activity activity, String requestPermission, boolean forever) {
        RecordUtil.log("RecordController -> ",
                "RecordTask performStart cancelled after onPermissionDenied " +
                        holder.tag);
    }
}
