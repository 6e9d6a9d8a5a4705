/*
 * Runnable that, when run, hands the application context from ContextHolder to a static call in
 * the okgo package; it keeps the UpdateManager it was built with.
 */
package com.peltelin.driver.util.update;

import com.peltelin.driver.util.ContextHolder;

class CheckUpdateRunnable implements Runnable {
  final UpdateManager owner;

  CheckUpdateRunnable(UpdateManager updateManager) {
    this.owner = updateManager;
  }

  @Override
  public void run() {
    com.lzy.okgo.thirtysevencbxnm.thirtysevenjfuvwfm.thirtysevenseejmqet(ContextHolder.getContext());
  }
}
