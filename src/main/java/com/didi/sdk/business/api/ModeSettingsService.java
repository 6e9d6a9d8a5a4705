package com.didi.sdk.business.api;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class ModeSettingsService {

    private ModeSettingsService() {
    }

    public static ModeSettingsService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ModeSettingsService instance = new ModeSettingsService();
    }
}
