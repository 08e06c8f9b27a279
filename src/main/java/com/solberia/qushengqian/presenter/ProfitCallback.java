/*
 * Adapts ProfitPresenter to ResultCallback, so a finished profit request lands in handleProfit().
 * Objects are built only through create(), and both methods check the Robust patch hook before
 * running their own body.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProfitCallback implements ResultCallback {
    public static ChangeQuickRedirect redirect;
  private final ProfitPresenter presenter;

  private ProfitCallback(ProfitPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(ProfitPresenter presenter) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirect, true, 493, new Class[]{ProfitPresenter.class}, ResultCallback.class);
      return result.isSupported ? (ResultCallback) result.result : new ProfitCallback(presenter);
  }

  @Override public void onResult(Object data) {
      if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 492, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
    // The result is cast to ResponseData, and a value of another type throws ClassCastException.
    presenter.handleProfit((ResponseData) data);
  }
}
