package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; DeviceInfoService forwards to it.
 */
@ServiceInterface
public interface DeviceInfoServiceProvider {

    String getModel();
}
