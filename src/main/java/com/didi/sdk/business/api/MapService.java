package com.didi.sdk.business.api;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class MapService {

    private MapService() {
    }

    public static MapService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final MapService instance = new MapService();
    }
}
