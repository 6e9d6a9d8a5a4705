/*
 * Dismisses the failure dialog and requests a token again through the presenter reached from the
 * task, which raises the retry count once more.
 */
package com.didi.unifylogin.base.thirtyseveneclrp;

import android.content.DialogInterface;

/**
 * 授权失败对话框的重试：再次取号
 */
class OnRetryClickListener implements DialogInterface.OnClickListener {
    final ThirdPartyTokenFailureTask task;

    OnRetryClickListener(ThirdPartyTokenFailureTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.presenter.outer.getThirdPartyToken();
    }
}
