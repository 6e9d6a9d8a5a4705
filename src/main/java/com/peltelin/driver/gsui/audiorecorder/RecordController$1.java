/*
 * BroadcastReceiver owned by a RecordController. Each broadcast refreshes the controller's
 * recordHolder from RecordUtil.getCurrentHolder(). When a holder exists and AudioRecorder's record
 * model is valid, it uploads that model and then resets the controller.
 */
package com.peltelin.driver.gsui.audiorecorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.audiorecorder.utils.AudioLog;
import com.peltelin.driver.gsui.audiorecorder.model.RecordModel;
import com.peltelin.driver.gsui.audiorecorder.utils.RecordUtil;

class RecordController$1 extends BroadcastReceiver {
    final RecordController controller;
    RecordController$1(RecordController recordController) {
        super();
        this.controller = recordController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The holder is overwritten even with null, and a null result ends the handling before any
        // upload.
        controller.recordHolder = RecordUtil.getCurrentHolder();
        AudioLog.log("RecordController -> mOrderStateReceiver onReceive " + controller.recordHolder);
        //上传录音文件，并重置
        if (controller.recordHolder == null) {
            return;
        }
        RecordModel recordModel = AudioRecorder.getInstance().getRecordModel();
        // The controller is reset only after a valid model was uploaded; an invalid model leaves
        // the controller untouched.
        if (recordModel.isValid()) {
            recordModel.upload();
            controller.reset();
        }
    }

}
