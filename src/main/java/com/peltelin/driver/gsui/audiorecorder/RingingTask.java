package com.peltelin.driver.gsui.audiorecorder;

/**
 * Runs CallStateReceiver.performOnRinging; CallStateReceiver.resetState cancels it while it is still pending.
 */
final class RingingTask implements Runnable {
    @Override
    public void run() {
        CallStateReceiver.performOnRinging();
    }
}
