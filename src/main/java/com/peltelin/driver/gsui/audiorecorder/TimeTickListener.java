/*
 * On each recorder time tick, asks CarStatusManager whether the car is on. When the car is off,
 * the listener detaches itself from the controller's recorder and stops the holder. While the car
 * stays on, ticks do nothing, and duration appears only in the log.
 */
package com.peltelin.driver.gsui.audiorecorder;

import com.didi.sdk.audiorecorder.helper.recorder.Recorder;
import com.didi.sdk.audiorecorder.utils.AudioLog;
import com.peltelin.driver.homepage.manager.CarStatusManager;

class TimeTickListener implements Recorder.OnTimeTickListener {
    final RecordController.RecordHolder recordHolder;

    TimeTickListener(RecordController.RecordHolder recordHolder) {
        this.recordHolder = recordHolder;
    }

    @Override
    public void onTimeTick(int duration) {
        if (!CarStatusManager.getInstance().isCarOn()) {
            AudioLog.log("RecordController -> onTimeTick. duration = " + duration + ", stop.");
            // Removes itself first so no more ticks reach a holder that is stopping.
            recordHolder.controller.recorder.removeListener(this);
            recordHolder.stop();
        }
    }
}
