/*
 * A singleton created by its holder class on the first getInstance call. It looks up the provider
 * once at that point and keeps it in a final field, so no later lookup happens.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered AppInfoServiceProvider; without one the values are null or 0.
 */
public final class AppInfoService implements AppInfoServiceProvider {

    /**
     * When this is null, each string getter returns null and getTextCursorColor returns 0.
     */
    private final AppInfoServiceProvider delegate = ServiceLoader.load(AppInfoServiceProvider.class).get();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String getAppId() {
        // Every getter reads through delegate on each call, so no value is cached here.
        return delegate != null ? delegate.getAppId() : null;
    }

    @Override
    public String getAppName() {
        return delegate != null ? delegate.getAppName() : null;
    }

    @Override
    public String getPlatformType() {
        return delegate != null ? delegate.getPlatformType() : null;
    }

    @Override
    public String getAccessKeyId() {
        return delegate != null ? delegate.getAccessKeyId() : null;
    }

    @Override
    public String getCompanyId() {
        return delegate != null ? delegate.getCompanyId() : null;
    }

    @Override
    public String getAppMarketChannel() {
        return delegate != null ? delegate.getAppMarketChannel() : null;
    }

    @Override
    public int getTextCursorColor() {
        return delegate != null ? delegate.getTextCursorColor() : 0;
    }

    private static final class InstanceHolder {
        /**
         * Building the instance runs the provider lookup, so the first getInstance call pays its
         * cost.
         */
        static final AppInfoService instance = new AppInfoService();
    }
}
