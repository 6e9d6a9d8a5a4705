/*
 * Runnable that, when run, calls checkUpgrade on the stored UpgradeChecker with the stored context
 * and false.
 */
package com.didichuxing.upgrade.thirtysevenfbntl;

import android.content.Context;

/**
 * 只负责任务投递，真正业务逻辑委托给 {@link UpgradeChecker#checkUpgrade}
 */
class UpgradeRunTask implements Runnable {
    final UpgradeChecker checker;
    final Context context;

    UpgradeRunTask(UpgradeChecker checker, Context context) {
        this.checker = checker;
        this.context = context;
    }

    @Override
    public void run() {
        checker.checkUpgrade(context, false);
    }
}
