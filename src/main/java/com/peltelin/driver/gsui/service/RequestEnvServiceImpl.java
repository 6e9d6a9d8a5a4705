/*
 * Gives the SDK one fixed base URL for the driver v1 API, with its trailing slash, returned
 * unchanged on every call.
 */
package com.peltelin.driver.gsui.service;

import com.didi.sdk.business.api.RequestEnvServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registered RequestEnvServiceProvider.
 */
@ServiceProvider(RequestEnvServiceProvider.class)
public class RequestEnvServiceImpl implements RequestEnvServiceProvider {
    private static final String API_V1_DRIVER_URL = "https://api.driver.example/gulfstream/driver/v1/";

    @Override
    public String getApiV1DriverUrl() {
        return API_V1_DRIVER_URL;
    }
}
