/*
 * Wraps a MainActivity so that a view click can reach it through a plain View.OnClickListener,
 * which keeps the activity reference for as long as it lives.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

/**
 * Forwards a view click to MainActivity.onCouponDialogClose.
 */
public final class CouponDialogCloseClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private CouponDialogCloseClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onCouponDialogClose(view);
  }

  /**
   * This is the only way to build one, because the constructor is private.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new CouponDialogCloseClickListener(activity);
  }
}
