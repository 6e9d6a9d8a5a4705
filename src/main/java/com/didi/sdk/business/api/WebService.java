package com.didi.sdk.business.api;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class WebService {

    private WebService() {
    }

    public static WebService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final WebService instance = new WebService();
    }
}
