/*
 * Turns a ResultCallback result into a call to UserPresenter.onUserInfoSaved, so the presenter's
 * save handler runs when a request completes. Instances come only from create(), and each method
 * first gives the Robust patch hook a chance to replace it.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EditIconCallback implements ResultCallback {
    public static ChangeQuickRedirect redirect;
  private final UserPresenter presenter;

  private EditIconCallback(UserPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(UserPresenter presenter) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirect, true, 448, new Class[]{UserPresenter.class}, ResultCallback.class);
      return result.isSupported ? (ResultCallback) result.result : new EditIconCallback(presenter);
  }

  @Override public void onResult(Object data) {
      if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 447, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
    // The result is cast to ResponseData, and any other type raises ClassCastException.
    presenter.onUserInfoSaved((ResponseData) data);
  }
}
