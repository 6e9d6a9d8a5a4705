/*
 * Runnable that, when run, first tells the UpgradeManager singleton that no upgrade applies, then
 * shows the no-upgrade tip through TipManager.
 */
package com.didichuxing.upgrade.thirtysevenfbntl;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.core.UpgradeManager;
import com.didichuxing.upgrade.tips.TipManager;

/**
 * 处理"无需升级"的提示
 */
class NoUpgradeTipTask implements Runnable {

    final UpgradeHost host;

    NoUpgradeTipTask(UpgradeHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        UpgradeManager.getInstance().onNoUpgrade();
        // The tip text is resolved from host.context, so host and its context must be non-null
        // when run executes.
        TipManager.getInstance().show(host.context, host.context.getString(R.string.no_need_upgrade_tips));
    }
}
