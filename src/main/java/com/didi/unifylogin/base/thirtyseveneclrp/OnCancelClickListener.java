/*
 * Only dismisses the dialog: no new request is made and the retry count is left as it is.
 */
package com.didi.unifylogin.base.thirtyseveneclrp;

import android.content.DialogInterface;

/**
 * 授权失败对话框的取消：关闭对话框
 */
class OnCancelClickListener implements DialogInterface.OnClickListener {
    OnCancelClickListener(ThirdPartyTokenFailureTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
