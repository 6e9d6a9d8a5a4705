/*
 * Carries the Context of one check to the posted NoUpgradeTipTask.
 */
package com.didichuxing.upgrade.thirtysevenfbntl;

import android.content.Context;

/**
 * 一次升级检查的宿主，提示任务从这里取 context
 */
class UpgradeHost {

    final Context context;

    UpgradeHost(Context context) {
        this.context = context;
    }
}
