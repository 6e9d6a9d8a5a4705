package com.didichuxing.upgrade.core;

/**
 * SDK 配置（UpgradeConfig.sdkConfig 的类型）
 */
public interface SdkConfig {
}
