package com.didi.sdk.business.api;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class ConfigService {

    private ConfigService() {
    }

    public static ConfigService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ConfigService instance = new ConfigService();
    }
}
