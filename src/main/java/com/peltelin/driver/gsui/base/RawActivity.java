package com.peltelin.driver.gsui.base;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.view.BaseRawActivity;

/**
 * The raw (BaseRawActivity) screen in front.
 */
public final class RawActivity {

  private RawActivity() {
  }

  /**
   * The activity in front when it is a BaseRawActivity, else null.
   */
  public static BaseRawActivity getTopActivity() {
    Object front = ContextProviderService.getInstance().getContext();
    return front instanceof BaseRawActivity ? (BaseRawActivity) front : null;
  }
}
