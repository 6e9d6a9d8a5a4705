package com.peltelin.driver.gsui.audiorecorder;

/**
 * Runs CallStateReceiver.performOnOffhook; CallStateReceiver.resetState cancels it while it is still pending.
 */
final class OffhookTask implements Runnable {
    @Override
    public void run() {
        CallStateReceiver.performOnOffhook();
    }
}
