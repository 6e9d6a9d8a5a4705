package com.didichuxing.upgrade.core;

/**
 * 外部设备 ID 来源（UpgradeConfig.externalDeviceIdProvider 的类型）
 */
public interface DeviceIdSource {
}
