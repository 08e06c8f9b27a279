/*
 * Turns a view click into a call to MainActivity.onRedPacketGetClick with the same view.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

public final class RedPacketGetClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private RedPacketGetClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onRedPacketGetClick(view);
  }

  /**
   * This is the only factory for the class, because its constructor is private.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new RedPacketGetClickListener(activity);
  }
}
