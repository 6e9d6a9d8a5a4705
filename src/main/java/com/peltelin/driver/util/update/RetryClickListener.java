package com.peltelin.driver.util.update;

import com.didi.sdk.business.api.DialogServiceProvider;

/**
 * The download-failed dialog's buttons: retry (id 1) downloads again, cancel (id 2) closes the update dialog.
 */
class RetryClickListener implements DialogServiceProvider.ButtonClickCallback {

  final UpdateHandler owner;

  RetryClickListener(UpdateHandler updateHandler) {
    this.owner = updateHandler;
  }

  @Override
  public void onClick(int id, int schemeType, String key) {
    if (id == 1) {
      owner.owner.startDownload();
    } else {
      owner.owner.dismissDialog();
    }
  }
}
