package com.peltelin.driver.gsui.audiorecorder;

/**
 * Posted by CallStateReceiver.resetState to run performOnRinging later.
 */
final class RingingTask implements Runnable {
    @Override
    public void run() {
        CallStateReceiver.performOnRinging();
    }
}
