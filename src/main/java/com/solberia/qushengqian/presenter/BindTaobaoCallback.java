/*
 * Adapts a UserPresenter to the ResultCallback interface, so a request result reaches
 * presenter.onBindResult. Instances come only from create(), and both methods first let a Robust
 * patch that claims them replace their body.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResultListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BindTaobaoCallback implements ResultCallback {
    public static ChangeQuickRedirect redirect;
  private final UserPresenter presenter;

  private BindTaobaoCallback(UserPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(UserPresenter presenter) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirect, true, 451, new Class[]{UserPresenter.class}, ResultCallback.class);
      return result.isSupported ? (ResultCallback) result.result : new BindTaobaoCallback(presenter);
  }

  @Override public void onResult(Object data) {
      if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 450, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
    // The raw result is cast to ResultListData, so a result of any other type throws
    // ClassCastException here.
    presenter.onBindResult((ResultListData) data);
  }
}
