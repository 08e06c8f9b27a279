package com.solberia.qushengqian.ui.activity;

import android.view.View;

/**
 * Forwards a view click to MainActivity.onBackClick.
 */
public final class MainActivityClickHandlerH implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityClickHandlerH(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackClick(view);
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityClickHandlerH(activity);
  }
}
