/*
 * Eager singleton holding the wall-clock time of the last no-upgrade result; the field is
 * volatile, so a stamp written on one thread is seen by others.
 */
package com.didichuxing.upgrade.core;

/**
 * 升级状态管理：记录最近一次"无需升级"的时间
 */
public class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    /**
     * 最近一次检查无需升级的时间（毫秒），0 表示尚未有过
     */
    public volatile long noUpgradeTime;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void onNoUpgrade() {
        noUpgradeTime = System.currentTimeMillis();
    }
}
