package com.peltelin.driver.gsui.audiorecorder;

import android.app.Activity;
import android.content.IntentFilter;

import com.didi.sdk.audiorecorder.helper.recorder.Recorder;
import com.didi.sdk.business.api.OrderStatusManager;
import com.peltelin.driver.gsui.audiorecorder.utils.PermissionUtil;
import com.peltelin.driver.gsui.audiorecorder.utils.RecordUtil;

/**
 * Runs one record task (RecordHolder) at a time on the recorder. Its order-state receiver is
 * RecordController$1, a class of its own: no anonymous class may stand in this file.
 */
public class RecordController {

    private static final String TAG = "RecordController -> ";

    /**
     * The recorder while a task is started; null once stopped or reset.
     */
    Recorder recorder;

    RecordHolder recordHolder;

    RecordController() {
        RecordUtil.registerReceiver(new RecordController$1(this),
                new IntentFilter(OrderStatusManager.ACTION_ORDER_STATE_CHANGED));
    }

    /**
     * Replaces the running task by a new one for the power mode, which starts once the microphone
     * is granted.
     */
    void onStart(Activity activity, int powerMode) {
        reset();
        recorder = AudioRecorder.getInstance().recorder;
        recordHolder = new RecordHolder(this, "power_mode_" + powerMode);
        RecordUtil.log(TAG, "onStart " + recordHolder.tag);
        PermissionUtil.requestRecordPermission(activity, new RecordTaskPermissionCallback(recordHolder));
    }

    void onStop(Activity activity) {
        RecordUtil.log(TAG, "onStop " + recordHolder);
        reset();
    }

    /**
     * Stops the task and forgets it.
     */
    void reset() {
        if (recordHolder != null) {
            recordHolder.stop();
        }
        recordHolder = null;
        recorder = null;
        RecordUtil.setCurrentHolder(null);
    }

    /**
     * One record task: its recording is tagged with source, and stops once the car is off.
     */
    public static class RecordHolder {
        final RecordController controller;
        final String source;
        final String tag;
        private final TimeTickListener mTickListener;

        RecordHolder(RecordController controller, String source) {
            this.controller = controller;
            this.source = source;
            this.tag = "RecordTask(" + source + ")";
            mTickListener = new TimeTickListener(this);
        }

        /**
         * Becomes the current holder and follows the recorder's ticks; the recorder itself starts in
         * performStart, after the microphone is checked once more (a grant may come long after the
         * task was made).
         */
        void startRecording() {
            if (controller.recorder != null) {
                controller.recorder.addListener(mTickListener);
            }
            RecordUtil.setCurrentHolder(this);
            PermissionUtil.requestRecordPermission(null, new PerformStartPermissionCallback(this));
        }

        void stop() {
            RecordUtil.log(TAG, "stop " + tag);
            if (controller.recorder != null) {
                controller.recorder.removeListener(mTickListener);
                controller.recorder.stop();
            }
        }

        @Override
        public String toString() {
            return tag;
        }
    }
}
