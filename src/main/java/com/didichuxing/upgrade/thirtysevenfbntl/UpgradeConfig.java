/*
 * Holds the upgrade settings as public static fields, so all readers in the process share one copy
 * and any code can reassign them at any time. Most values are supplied through small single-method
 * provider interfaces that callers implement, so values such as app ID, channel or version code
 * are read when a getter is called rather than fixed at setup. UpgradeApi groups the server URL,
 * user agent, app secret and retry count behind one object.
 */
package com.didichuxing.upgrade.thirtysevenfbntl;

import androidx.annotation.NonNull;

import com.didichuxing.upgrade.core.DeviceIdSource;
import com.didichuxing.upgrade.core.ReleaseNoteLoader;
import com.didichuxing.upgrade.core.SdkConfig;

import java.util.Map;

/**
 * 统一配置管理类，收敛所有配置项
 */
public class UpgradeConfig {
    /**
     * Every provider field starts as null until assigned, so readers get null rather than a
     * default value if setup has not run.
     */
    public static AppIdProvider appIdProvider;
    public static ChannelProvider channelProvider;
    public static ApiKeyProvider apiKeyProvider;
    public static SignatureProvider signatureProvider;
    
    /**
     * Defaults to an empty string, not null, as extraInfo does.
     */
    public static String appVersion = "";
    public static VersionCodeProvider versionCodeProvider;
    
    public static UpgradeUrlProvider urlProvider;
    
    public static DeviceIdProvider deviceIdProvider;
    /**
     * Uses the core DeviceIdSource type, separate from the DeviceIdProvider interface declared
     * here.
     */
    public static DeviceIdSource externalDeviceIdProvider;
    
    /**
     * As named, releaseNoteSource holds the local ReleaseNoteProvider while releaseNoteProvider
     * holds the core ReleaseNoteLoader.
     */
    public static ReleaseNoteProvider releaseNoteSource;
    public static ReleaseNoteLoader releaseNoteProvider;
    
    /**
     * Defaults to 2, independent of the retry count exposed by UpgradeApi.
     */
    public static int maxRetries = 2;
    public static UpgradeApi api;
    
    /**
     * Starts false.
     */
    public static boolean initialized = false;
    /**
     * Defaults to 0.0 as a static double.
     */
    public static double downloadProgress;

    public static String extraInfo = "";
    public static ProductNameProvider productNameHolder;
    
    public static Map<String, String> headers;
    
    public static SdkConfig sdkConfig;

    /**
     * App ID提供者接口
     */
    public interface AppIdProvider {
        String getAppId();
    }
    
    /**
     * 渠道提供者接口
     */
    public interface ChannelProvider {
        String getChannel();
    }
    
    /**
     * API Key提供者接口
     */
    public interface ApiKeyProvider {
        String getApiKey();
    }
    
    /**
     * 签名提供者接口
     */
    public interface SignatureProvider {
        String getSignature();
    }
    
    /**
     * 版本号提供者接口
     */
    public interface VersionCodeProvider {
        int getVersionCode();
    }
    
    /**
     * 升级URL提供者接口
     */
    public interface UpgradeUrlProvider {
        String getUpgradeUrl();
    }
    
    /**
     * 设备 ID 提供者接口
     */
    public interface DeviceIdProvider {
        String getDeviceId();
    }

    /**
     * 发布说明提供者接口
     */
    public interface ReleaseNoteProvider {
        String getReleaseNote();
    }

    /**
     * 产品名提供者接口
     */
    public interface ProductNameProvider {
        String getProductName();
    }
    
    /**
     * API配置接口
     */
    public interface UpgradeApi {
        @NonNull
        String getServerUrl();

        @NonNull
        String getUserAgent();

        @NonNull
        String getAppSecret();
        
        @NonNull
        int getRetryCount();
    }
}
