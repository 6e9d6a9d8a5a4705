/*
 * Holds the state flags, config, listener and data queue shared by the players, and maps
 * PlayerControl calls onto hooks. onPause calls stopPlayback(true) and onFinish calls
 * finishPlayback(true, false), which do nothing here unless a subclass overrides them. stopped is
 * volatile because player callbacks set it from other threads.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import com.didi.speechsynthesizer.config.ConfigStore;

public abstract class BasePlayer implements PlayerControl {
    protected boolean started = false;
    protected boolean finished = false;
    protected boolean cancelled = false;
    protected boolean waiting = false;
    protected boolean paused;
    protected boolean released = false;
    protected volatile boolean stopped = false;
    protected ConfigStore config;
    public PlayerListener callback;
    public com.didi.speechsynthesizer.data.AudioDataQueue dataSource;
    private static int maxRetryCount = 3;

    public static int getMaxRetryCount() {
        return maxRetryCount;
    }

    @Deprecated
    protected void finishPlayback(boolean passive, boolean release) {
    }

    @Deprecated
    protected void stopPlayback(boolean release) {
    }

    @Override
    public void onPause() {
        stopPlayback(true);
    }

    @Override
    public void onFinish() {
        finishPlayback(true, false);
    }
}
