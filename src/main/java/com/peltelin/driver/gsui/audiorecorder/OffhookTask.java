package com.peltelin.driver.gsui.audiorecorder;

/**
 * Posted by CallStateReceiver.resetState to run performOnOffhook later.
 */
final class OffhookTask implements Runnable {
    @Override
    public void run() {
        CallStateReceiver.performOnOffhook();
    }
}
