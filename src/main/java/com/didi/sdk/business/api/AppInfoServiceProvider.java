package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; AppInfoService forwards to it.
 */
@ServiceInterface
public interface AppInfoServiceProvider {

    String getAppId();

    String getAppName();

    /**
     * A whole number in text form.
     */
    String getPlatformType();

    String getAccessKeyId();

    String getCompanyId();

    String getAppMarketChannel();

    int getTextCursorColor();
}
