package com.didichuxing.upgrade.core;

/**
 * 发布说明加载器（UpgradeConfig.releaseNoteProvider 的类型）
 */
public interface ReleaseNoteLoader {
}
