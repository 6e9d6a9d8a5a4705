package com.didi.sdk.business.api;

/**
 * Callers only fetch it with getInstance(); no caller uses a member yet.
 */
public final class PermissionService {

    private PermissionService() {
    }

    public static PermissionService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final PermissionService instance = new PermissionService();
    }
}
