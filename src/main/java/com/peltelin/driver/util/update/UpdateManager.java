/*
 * Runs the in-app update as a chain of steps on the main thread. checkUpdate and startDownload
 * send messages to the handler, and the step methods post runnables that query the service or
 * start the download. handleUpdateResponse fills update and builds the dialog. Later steps read
 * both of these, so they depend on an update having been offered first.
 */
package com.peltelin.driver.util.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.foundation.net.NetGlobal;
import com.peltelin.driver.AppConfig;
import com.peltelin.driver.R;
import com.peltelin.driver.upload.NAppUpdateResponse;
import com.peltelin.driver.util.download.DownloadManager;

import java.io.File;

/**
 * Checks the update service for a newer version, offers it in UpdateDialog, downloads the package with progress and
 * hands it to the installer. Each step arrives as a message on handler (see UpdateHandler); only the handler of the
 * newest manager is active.
 */
public class UpdateManager {

  static final String CHECK_URL = "http://api.peltelin.example/driver/nAppUpdate";

  /** The manifest's provider that hands the downloaded package to the installer. */
  static final String FILE_PROVIDER = "com.peltelin.driver.update.fileprovider";

  /**
   * Each constructor overwrites this with its own handler's hash.
   */
  static int activeHandlerHash;

  final Handler handler;
  private final Activity activity;
  private UpdateDialog dialog;
  private NAppUpdateResponse update;

  public UpdateManager(Activity activity) {
    this.activity = activity;
    handler = new UpdateHandler(this, Looper.getMainLooper());
    activeHandlerHash = handler.hashCode();
  }

  public void checkUpdate() {
    handler.sendEmptyMessage(1);
  }

  void onCheckStart() {
    handler.post(new CheckUpdateRunnable(this));
    // Posted after CheckUpdateRunnable, so on the main looper it runs second.
    handler.post(new NetCallback(this));
  }

  void handleUpdateResponse(NAppUpdateResponse response) {
    // No newer version: no dialog is made and update keeps its previous value.
    if (!response.needUpdate) {
      return;
    }
    update = response;
    dialog = new UpdateDialog(activity);
    dialog.setTitleText(response.title);
    dialog.setMessageText(response.message);
    dialog.showIcon();
    dialog.confirmButton.setText(R.string.txt_upgrade_now);
    dialog.confirmButton.setOnClickListener(v -> startDownload());
    dialog.cancelButton.setText(R.string.cancel);
    dialog.cancelButton.setOnClickListener(v -> dismissDialog());
    dialog.show();
  }

  void startDownload() {
    handler.sendEmptyMessage(3);
  }

  void onDownloadStart() {
    dialog.showProgress();
    // Starts the bar at 0 of 1 until the first progress report brings the real sizes.
    dialog.updateProgress(1, 0);
    handler.post(new DownloadCallback(this));
  }

  void updateDownloadProgress(int total, int current) {
    dialog.updateProgress(total, current);
  }

  void onDownloadEnd() {
    dismissDialog();
    // The package is shared through the FileProvider with a read grant because the installer runs
    // in another app; NEW_TASK lets it start as its own task.
    Intent install = new Intent(Intent.ACTION_VIEW)
        .setDataAndType(FileProvider.getUriForFile(activity, FILE_PROVIDER, apkFile()),
            "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    activity.startActivity(install);
  }

  void showError(String error) {
    dismissDialog();
    ToastService.getInstance().showToast(error);
  }

  void dismissDialog() {
    // Null until an update has been offered, so dismissing before that does nothing.
    if (dialog != null) {
      dialog.dismissDialog();
    }
  }

  File apkFile() {
    // One file per offered version under the external cache, so versionCode 120 gives
    // update/120.apk; update must already be set.
    return new File(activity.getExternalCacheDir(), "update/" + update.versionCode + ".apk");
  }

  /**
   * Asks the update service for the newest version through the net layer.
   */
  static class NetCallback implements Runnable {
    final UpdateManager owner;

    NetCallback(UpdateManager owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      // Sends the version code, version name and app id as query parameters, and passes the parsed
      // NAppUpdateResponse to UpdateResponseCallback.
      NetGlobal.get(CHECK_URL + "?versionCode=" + AppConfig.versionCodeNumber + "&versionName=" + AppConfig.versionName
          + "&appId=" + AppConfig.appIdText, "nAppUpdate", NAppUpdateResponse.class, new UpdateResponseCallback(this));
    }
  }

  /**
   * Downloads the offered version's package.
   */
  static class DownloadCallback implements Runnable {
    final UpdateManager owner;

    DownloadCallback(UpdateManager owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      DownloadManager.getInstance().download(owner.update.downloadUrl, owner.apkFile(),
          new UpdateDownloadListener(this));
    }
  }
}
