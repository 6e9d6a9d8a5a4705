package com.didichuxing.upgrade.thirtysevenfbntl;

import android.content.Context;

/**
 * 只负责任务投递，真正业务逻辑委托给 {@link UpgradeChecker#checkUpgrade}
 */
class UpgradeRunTask implements Runnable {
    /**
     * This field is named channelProvider but holds the UpgradeChecker, not a ChannelProvider.
     */
    final UpgradeChecker channelProvider;
    final Context context;

    UpgradeRunTask(UpgradeChecker um, Context ctx) {
        this.channelProvider = um;
        this.context = ctx;
    }

    @Override
    public void run() {
        // Every run passes false as the second argument to checkUpgrade.
        channelProvider.checkUpgrade(context, false);
    }
}
