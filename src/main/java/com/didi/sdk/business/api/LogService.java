/*
 * Gives callers one shared LogService whose seven logging methods each hand their arguments
 * unchanged to a provider found through ServiceLoader. Each method checks for the provider first,
 * so logging with none returns without doing anything and the message is dropped, not buffered.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered LogServiceProvider; without one nothing is logged.
 */
public final class LogService implements LogServiceProvider {

    /**
     * Final and set when the first getInstance() builds the instance, so whether anything is
     * logged is fixed for as long as this instance lives.
     */
    private final LogServiceProvider delegate = ServiceLoader.load(LogServiceProvider.class).get();

    private LogService() {
    }

    public static LogService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void d(String msg, Throwable throwable) {
        // Message and throwable pass through as given, nulls included; how they are formatted is
        // left to the provider.
        if (delegate != null) {
            delegate.d(msg, throwable);
        }
    }

    @Override
    public void debug(String msg) {
        if (delegate != null) {
            delegate.debug(msg);
        }
    }

    @Override
    public void info(String tag, String msg) {
        if (delegate != null) {
            delegate.info(tag, msg);
        }
    }

    @Override
    public void log(String msg) {
        if (delegate != null) {
            delegate.log(msg);
        }
    }

    @Override
    public void w(String msg) {
        if (delegate != null) {
            delegate.w(msg);
        }
    }

    @Override
    public void warning(String msg, Throwable throwable) {
        if (delegate != null) {
            delegate.warning(msg, throwable);
        }
    }

    @Override
    public void error(String msg, Throwable throwable) {
        if (delegate != null) {
            delegate.error(msg, throwable);
        }
    }

    private static final class InstanceHolder {
        static final LogService instance = new LogService();
    }
}
