/*
 * Gives callers one process-wide TTServiceProvider that passes each call on to the implementation
 * the service loader finds. That lookup runs once, when getInstance first forces InstanceHolder to
 * initialize.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered TTServiceProvider. Without one, playTts answers -1 and cancelTtsTask
 * does nothing.
 */
public final class TTService implements TTServiceProvider {

    /**
     * When no provider is registered this is null, and both methods below fall back instead of
     * forwarding.
     */
    private final TTServiceProvider delegate =
            ServiceLoader.load(TTServiceProvider.class).get();

    private TTService() {
    }

    public static TTService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public int playTts(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo) {
        if (delegate != null) {
            return delegate.playTts(voiceData, priority, listener, msgId, extInfo);
        }
        // This -1 stands in for a task id when nothing can play; a later cancelTtsTask(-1) is
        // harmless, since it also does nothing without a delegate.
        return -1;
    }

    @Override
    public void cancelTtsTask(int taskId) {
        if (delegate != null) {
            delegate.cancelTtsTask(taskId);
        }
    }

    private static final class InstanceHolder {
        static final TTService instance = new TTService();
    }
}
