package com.didi.sdk.business.api;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class ToggleService {

    private ToggleService() {
    }

    public static ToggleService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ToggleService instance = new ToggleService();
    }
}
