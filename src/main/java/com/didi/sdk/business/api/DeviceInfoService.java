/*
 * Gives callers one shared DeviceInfoService whose getModel() asks a provider found through
 * ServiceLoader.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered DeviceInfoServiceProvider; without one the model is null.
 */
public final class DeviceInfoService implements DeviceInfoServiceProvider {

    /**
     * Looked up once, when the first getInstance() call initializes InstanceHolder, and never
     * reassigned; a null result here makes getModel() return null for as long as this instance
     * lives.
     */
    private final DeviceInfoServiceProvider delegate = ServiceLoader.load(DeviceInfoServiceProvider.class).get();

    private DeviceInfoService() {
    }

    public static DeviceInfoService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String getModel() {
        return delegate != null ? delegate.getModel() : null;
    }

    private static final class InstanceHolder {
        static final DeviceInfoService instance = new DeviceInfoService();
    }
}
