package com.didi.sdk.business.api;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class LocationReportService {

    private LocationReportService() {
    }

    public static LocationReportService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final LocationReportService instance = new LocationReportService();
    }
}
