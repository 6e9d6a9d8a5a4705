package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered LocationReportServiceProvider, which may be null when none is registered.
 */
public final class LocationReportService implements LocationReportServiceProvider {

    private final LocationReportServiceProvider delegate = ServiceLoader.load(LocationReportServiceProvider.class).get();

    private LocationReportService() {
    }

    public static LocationReportService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final LocationReportService instance = new LocationReportService();
    }
}
