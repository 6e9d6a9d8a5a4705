package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; RequestEnvService forwards to it.
 */
@ServiceInterface
public interface RequestEnvServiceProvider {

    String getApiV1DriverUrl();
}
