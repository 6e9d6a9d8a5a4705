/*
 * Forwards DownloadManager events to UpdateManager's handler, reached through the
 * DownloadCallback's owner. Stop, error and delete each post -5, progress posts 4 with the sizes,
 * and completion posts 5. Posting moves the handling onto the handler's looper, whatever thread
 * the callbacks arrive on.
 */
package com.peltelin.driver.util.update;

import android.os.Message;
import android.util.Log;

import com.peltelin.driver.util.download.DownloadManager;

class UpdateDownloadListener implements DownloadManager.DownloadProgressListener {

  final UpdateManager.DownloadCallback owner;

  UpdateDownloadListener(UpdateManager.DownloadCallback downloadCallback) {
    this.owner = downloadCallback;
  }

  @Override
  public void onStop(String url) {
    Log.i("rocapp", "DownloadListener onStop");
    this.owner.owner.handler.sendEmptyMessage(-5);
  }

  @Override
  public void onProgressUpdate(String url, long fileSize, long downSize) {
    Log.i("rocapp", "DownloadListener onProgressUpdate progress=" + downSize + " total=" + fileSize);
    // Sizes are cast from long to int, so only values up to Integer.MAX_VALUE arrive intact; arg1
    // carries the total and arg2 the downloaded size, matching what the handler reads.
    Message message = this.owner.owner.handler.obtainMessage(4);
    message.arg1 = (int) fileSize;
    message.arg2 = (int) downSize;
    this.owner.owner.handler.sendMessage(message);
  }

  @Override
  public void onError(String url, String error) {
    Log.i("rocapp", "DownloadListener onError");
    this.owner.owner.handler.sendEmptyMessage(-5);
  }

  @Override
  public void onDelete(String url) {
    Log.i("rocapp", "DownloadListener onDelete");
    this.owner.owner.handler.sendEmptyMessage(-5);
  }

  @Override
  public void onComplete(String url) {
    Log.i("rocapp", "DownloadListener onComplete");
    this.owner.owner.handler.sendEmptyMessage(5);
  }
}
