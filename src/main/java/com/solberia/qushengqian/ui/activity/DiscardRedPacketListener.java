/*
 * Routes a dialog button press to MainActivity.onDiscardRedPacket with the same dialog and button
 * index, so the activity handles the press in its own method.
 */
package com.solberia.qushengqian.ui.activity;

import android.content.DialogInterface;

public final class DiscardRedPacketListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private DiscardRedPacketListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.onDiscardRedPacket(dialog, which);
  }

  /**
   * Instances come only from here, because the constructor is private.
   */
  public static DialogInterface.OnClickListener create(MainActivity activity) {
    return new DiscardRedPacketListener(activity);
  }
}
