package com.didi.sdk.business.api;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class PageJumpService {

    private PageJumpService() {
    }

    public static PageJumpService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final PageJumpService instance = new PageJumpService();
    }
}
