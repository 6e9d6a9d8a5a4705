/*
 * Receives the update-check network result for UpdateManager through the NetCallback's owner. A
 * failure posts -8 to the handler, which shows it as a response error, while a success hands the
 * parsed response to handleUpdateResponse.
 */
package com.peltelin.driver.util.update;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.ResponseListener;
import com.peltelin.driver.upload.NAppUpdateResponse;

class UpdateResponseCallback implements ResponseListener<NAppUpdateResponse> {

  final UpdateManager.NetCallback owner;

  UpdateResponseCallback(UpdateManager.NetCallback netCallback) {
    this.owner = netCallback;
  }

  @Override
  public void onFailure(String tag, BaseNetResponse response) {
    this.owner.owner.handler.sendEmptyMessage(-8);
  }

  @Override
  public void onSuccess(String tag, NAppUpdateResponse response) {
    this.owner.owner.handleUpdateResponse(response);
  }
}
