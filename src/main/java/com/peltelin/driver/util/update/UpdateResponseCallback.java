package com.peltelin.driver.util.update;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.ResponseListener;
import com.peltelin.driver.upload.NAppUpdateResponse;

/**
 * Routes the upgrade request result to the UpdateManager reached through NetCallback.
 */
class UpdateResponseCallback implements ResponseListener<NAppUpdateResponse> {

  final UpdateManager.NetCallback owner;

  UpdateResponseCallback(UpdateManager.NetCallback netCallback) {
    this.owner = netCallback;
  }

  @Override
  public void onFailure(String str, BaseNetResponse baseNetResponse) {
    // Every request failure becomes message -8, whatever the response.
    this.owner.owner.handler.sendEmptyMessage(-8);
  }

  @Override
  public void onSuccess(String str, NAppUpdateResponse nAppUpdateResponse) {
    this.owner.owner.handleUpdateResponse(nAppUpdateResponse);
  }
}
