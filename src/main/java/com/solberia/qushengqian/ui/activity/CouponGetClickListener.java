/*
 * Turns a view click into a call to MainActivity.onCouponGetClick and passes the clicked view on
 * unchanged.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

public final class CouponGetClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private CouponGetClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onCouponGetClick(view);
  }

  /**
   * This is the only factory, since the constructor is private.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new CouponGetClickListener(activity);
  }
}
