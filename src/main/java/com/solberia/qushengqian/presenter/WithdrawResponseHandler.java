/*
 * Adapts ResultCallback to WithdrawPresenter's withdraw step. create binds a presenter, and
 * onResult casts the result to ResponseData and passes it to handleWithdrawResult.
 * MobileVerifyResponseHandler uses the same shape but calls handleVerifyResult.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;


public final class WithdrawResponseHandler
       implements ResultCallback {
  public static ChangeQuickRedirect redirectPatch;
  private final WithdrawPresenter presenter;

  /**
   * Private constructor; instances come from create, which a patch can replace.
   */
  private WithdrawResponseHandler(WithdrawPresenter presenter)
  {
    this.presenter = presenter;
  }

  public static ResultCallback create(WithdrawPresenter presenter)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{presenter}, null, redirectPatch, true, 502, new Class[] { WithdrawPresenter.class }, ResultCallback.class);
    if (proxyResult.isSupported) {
      return (ResultCallback)proxyResult.result;
    }
    return new WithdrawResponseHandler(presenter);
  }

  @Override
  public void onResult(Object result)
  {
    if (PatchProxy.proxy(new Object[] { result }, this, redirectPatch, false, 501, new Class[] { Object.class }, Void.TYPE).isSupported) {
      return;
    }
    // A non-ResponseData result throws ClassCastException here; null is passed on unchanged.
    this.presenter.handleWithdrawResult((ResponseData)result);
  }
}
