/*
 * Forwards PowerModeModule start and stop callbacks to the owning AudioRecorder's controller,
 * passing null as the first argument and, on start, the recorder's current power mode; the
 * activity is ignored.
 */
package com.peltelin.driver.gsui.audiorecorder;

import android.app.Activity;

import com.peltelin.driver.gsui.audiorecorder.module.PowerModeModule;

class RecordModuleCallback implements PowerModeModule.Callback {
    final AudioRecorder owner;
    RecordModuleCallback(AudioRecorder recorder) {
        owner = recorder;
    }

    @Override
    public void onStart(Activity activity) {
        owner.controller.onStart(null, owner.getPowerMode());
    }

    @Override
    public void onStop(Activity activity) {
        owner.controller.onStop(null);
    }
}
