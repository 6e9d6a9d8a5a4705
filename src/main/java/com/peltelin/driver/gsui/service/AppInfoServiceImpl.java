package com.peltelin.driver.gsui.service;

import android.content.Context;
import android.graphics.Color;

import com.didi.sdk.business.api.AppInfoServiceProvider;
import com.didi.sdk.business.api.ContextProviderService;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.peltelin.driver.AppConfig;
import com.peltelin.driver.R;

/**
 * Registered AppInfoServiceProvider: values from AppConfig and the app's resources.
 */
@ServiceProvider(AppInfoServiceProvider.class)
public class AppInfoServiceImpl implements AppInfoServiceProvider {

    private static String string(int resId) {
        Context context = ContextProviderService.getInstance().getAppContext();
        return context.getString(resId);
    }

    @Override
    public String getAppId() {
        return AppConfig.appIdText;
    }

    @Override
    public String getAppName() {
        return string(R.string.app_name);
    }

    @Override
    public String getPlatformType() {
        return string(R.string.app_platform_type);
    }

    @Override
    public String getAccessKeyId() {
        return string(R.string.app_access_key_id);
    }

    @Override
    public String getCompanyId() {
        return string(R.string.app_company_id);
    }

    @Override
    public String getAppMarketChannel() {
        return AppConfig.channelId;
    }

    @Override
    public int getTextCursorColor() {
        return Color.parseColor(AppConfig.primaryColor);
    }
}
