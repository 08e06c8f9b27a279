/*
 * Forwards a view click to MainActivity.onRedPacketClose and passes the clicked view along.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

public final class RedPacketCloseClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private RedPacketCloseClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onRedPacketClose(view);
  }

  /**
   * This is the only way to build the listener, and it keeps the given activity for as long as it
   * lives.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new RedPacketCloseClickListener(activity);
  }
}
