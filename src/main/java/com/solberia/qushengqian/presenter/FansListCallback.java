/*
 * Routes a fans-list request result into FansPresenter.showFans, which is how loadFans() gets its
 * data back to the view. The only way to build one is create(), and each method defers to a Robust
 * patch if one claims it.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResultListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FansListCallback implements ResultCallback {
    public static ChangeQuickRedirect redirect;
  private final FansPresenter presenter;

  private FansListCallback(FansPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(FansPresenter presenter) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirect, true, 485, new Class[]{FansPresenter.class}, ResultCallback.class);
      return result.isSupported ? (ResultCallback) result.result : new FansListCallback(presenter);
  }

  @Override public void onResult(Object data) {
      if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 484, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
    // A result that is not a ResultListData throws ClassCastException here.
    presenter.showFans((ResultListData) data);
  }
}
