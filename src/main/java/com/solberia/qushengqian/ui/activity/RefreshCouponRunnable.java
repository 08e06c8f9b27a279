/*
 * Wraps a call to MainActivity.refreshCoupon in a Runnable, so the refresh can be passed wherever
 * a Runnable is accepted and run later.
 */
package com.solberia.qushengqian.ui.activity;

public final class RefreshCouponRunnable implements Runnable {
  private final MainActivity activity;

  private RefreshCouponRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.refreshCoupon();
  }

  public static Runnable create(MainActivity activity) {
    return new RefreshCouponRunnable(activity);
  }
}
