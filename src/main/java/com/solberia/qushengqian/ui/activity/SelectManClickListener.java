/*
 * Forwards a view click to MainActivity.onSelectMan along with the clicked view.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

public final class SelectManClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private SelectManClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onSelectMan(view);
  }

  /**
   * This is the only factory, because the constructor is private.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new SelectManClickListener(activity);
  }
}
