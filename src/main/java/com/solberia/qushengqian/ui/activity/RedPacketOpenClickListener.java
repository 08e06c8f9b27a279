/*
 * Routes a view click to MainActivity.onRedPacketOpen and hands over the clicked view unchanged.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

public final class RedPacketOpenClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private RedPacketOpenClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onRedPacketOpen(view);
  }

  /**
   * The private constructor makes this factory the only way to get an instance.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new RedPacketOpenClickListener(activity);
  }
}
