/*
 * Gives callers a View.OnClickListener that is tied to one MainActivity, and each click goes
 * straight through with its view.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

/**
 * Forwards a view click to MainActivity.onSelectWoman.
 */
public final class SelectWomanClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private SelectWomanClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onSelectWoman(view);
  }

  /**
   * This is the only way to build one, because the constructor is private.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new SelectWomanClickListener(activity);
  }
}
