/*
 * Dispatches update-flow message codes to UpdateManager callbacks on the given looper. Positive
 * codes drive progress: 1 is check start, 3 is download start, 4 is progress and 5 is download
 * end. Negative codes are errors: -5 opens a retry dialog on the top activity, and the others show
 * a matching string through showError. Messages are acted on only while UpdateManager's handler
 * still matches UpdateManager.activeHandlerHash.
 */
package com.peltelin.driver.util.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.GlobalContext;
import com.peltelin.driver.gsui.base.RawActivity;
import com.peltelin.driver.sdk.util.StringUtil;

class UpdateHandler extends Handler {

  final UpdateManager owner;

  UpdateHandler(UpdateManager updateManager, Looper looper) {
    super(looper);
    this.owner = updateManager;
  }

  @Override
  public void handleMessage(Message msg) {
    int what = msg.what;
    // When UpdateManager's handler field no longer matches the recorded active hash, queued
    // messages with this code are removed from that handler and this message is ignored.
    if (UpdateManager.activeHandlerHash != owner.handler.hashCode()) {
      owner.handler.removeMessages(what);
    } else {
      switch (what) {
        // Download failure: builds a two-button dialog with cancel as id 2 and primary retry as id
        // 1, and hands clicks to a RetryClickListener bound to this handler.
        case -5:
          Log.i("rocapp", "ERROR_DOWNLOAD_APK_ERROR");
          BaseRawActivity rawActivity = RawActivity.getTopActivity();
          if (ActivityUtils.isActivityValid(rawActivity)) {
            DialogService.getInstance().show(rawActivity, new DialogInfo.Builder().setMessage(
                rawActivity.getString(R.string.txt_error_upgrade)).setButton(new DialogButtonInfo.Builder().setId(2)
                .setText(rawActivity.getString(R.string.cancel)).build()).setButton(new DialogButtonInfo.Builder().setId(1)
                .setPrimary(true)
                .setText(rawActivity.getString(R.string.txt_upgrade_retry)).build()).build(), new RetryClickListener(this));
            return;
          }
          // With no valid top activity, the failure is dropped without any dialog.
          return;
        // Each remaining negative code from -1 to -10 maps to its own string resource, which is
        // passed to showError.
        case -1:
          Log.i("rocapp", "ERROR_GET_LOCAL_APK_FILE_NAME");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_get_loacl_apk_file_name));
          return;
        case -2:
          Log.i("rocapp", "ERROR_GET_LOCAL_APK_MD5");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_get_loacl_apk_md5));
          return;
        case -3:
          Log.i("rocapp", "ERROR_REQUEST_APK_UPGRADE_MSG");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_request_apk_upgrade_msg));
          return;
        case -4:
          Log.i("rocapp", "ERROR_RESPONSE_APK_UPGRADE_MSG");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_response_apk_upgrade_msg));
          return;
        case -8:
          Log.i("rocapp", "ERROR_RESPONSE_APK_UPGRADE_ERROR");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_response_apk_upgrade_error));
          return;
        case -7:
          Log.i("rocapp", "ERROR_DOWNLOAD_APK_DELETE");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_download_apk_delete));
          return;
        case -6:
          Log.i("rocapp", "ERROR_DOWNLOAD_APK_STOP");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_download_apk_stop));
          return;
        case -9:
          Log.i("rocapp", "ERROR_OTA_NO_ENOUGH_SPACE");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_ota_no_enough_space));
          return;
        case -10:
          Log.i("rocapp", "ERROR_OTA_JNI");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_ota_jni));
          return;
        case 1:
          owner.onCheckStart();
          Log.i("rocapp", "MSG_CHECK_LOADING_BEGIN");
          return;
        case 3:
          owner.onDownloadStart();
          Log.i("rocapp", "MSG_DOWNLOAD_APK_BEGIN");
          return;
        case 4:
          // arg1: total size, arg2: downloaded size
          owner.updateDownloadProgress(msg.arg1, msg.arg2);
          Log.i("rocapp", "MSG_DOWNLOAD_APK_DOING");
          return;
        case 5:
          owner.onDownloadEnd();
          Log.i("rocapp", "MSG_DOWNLOAD_APK_END");
          return;
        // Any code not listed, such as 0 or 2, shows the generic upgrade error.
        default:
          Log.i("rocapp", "ERROR_DEFAULT");
          owner.showError(StringUtil.getString(GlobalContext.getAppContext(), R.string.txt_upgrade_error_default));
          return;
      }
    }
  }
}
