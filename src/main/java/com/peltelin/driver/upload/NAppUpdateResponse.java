package com.peltelin.driver.upload;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * The update service's answer: whether a newer version exists, its version code, its texts and package URL.
 */
public class NAppUpdateResponse extends BaseNetResponse {
  public boolean needUpdate;
  public int versionCode;
  public String title;
  public String message;
  public String downloadUrl;
}
