package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; LogService forwards to it.
 */
@ServiceInterface
public interface LogServiceProvider {

    void d(String msg, Throwable throwable);

    void debug(String msg);

    void info(String tag, String msg);

    void log(String msg);

    void w(String msg);

    void warning(String msg, Throwable throwable);

    void error(String msg, Throwable throwable);
}
