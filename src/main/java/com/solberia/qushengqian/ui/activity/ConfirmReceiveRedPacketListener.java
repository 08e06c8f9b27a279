/*
 * Routes a dialog button press to MainActivity.onConfirmReceiveRedPacket and passes on the dialog
 * and the pressed button index unchanged.
 */
package com.solberia.qushengqian.ui.activity;

import android.content.DialogInterface;

public final class ConfirmReceiveRedPacketListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private ConfirmReceiveRedPacketListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.onConfirmReceiveRedPacket(dialog, which);
  }

  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static DialogInterface.OnClickListener create(MainActivity activity) {
    return new ConfirmReceiveRedPacketListener(activity);
  }
}
