/*
 * Forwards a click on a view to UserPresenter.onFemaleSelected, passing the clicked view along.
 * create() is the only way to build one, and both it and onClick() first let a claiming Robust
 * patch replace their body.
 */
package com.solberia.qushengqian.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FemaleSelectedListener implements View.OnClickListener {
    /**
     * Robust redirect slot. When a patch claims onClick, the presenter is never called.
     */
    public static ChangeQuickRedirect redirect;
  private final UserPresenter presenter;

  private FemaleSelectedListener(UserPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(UserPresenter presenter) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirect, true, 466, new Class[]{UserPresenter.class}, View.OnClickListener.class);
      return result.isSupported ? (View.OnClickListener) result.result : new FemaleSelectedListener(presenter);
  }

  @Override public void onClick(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 465, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
      }
    presenter.onFemaleSelected(view);
  }
}
