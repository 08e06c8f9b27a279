/*
 * Forwards a view click to MainActivity.onGenderDialogDismiss and keeps the activity reference it
 * was created with.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

public final class GenderDialogDismissClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private GenderDialogDismissClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onGenderDialogDismiss(view);
  }

  /**
   * The private constructor leaves this factory as the only way to get an instance.
   */
  public static View.OnClickListener create(MainActivity activity) {
    return new GenderDialogDismissClickListener(activity);
  }
}
