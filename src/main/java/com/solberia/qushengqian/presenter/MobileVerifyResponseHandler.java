/*
 * Adapts ResultCallback to WithdrawPresenter's verify step. create wraps a presenter, and onResult
 * casts its argument to ResponseData and hands it to handleVerifyResult.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;


/**
 * Callback that forwards a verify result to the presenter, as opposed to the withdraw result sent
 * by WithdrawResponseHandler.
 */
public final class MobileVerifyResponseHandler
       implements ResultCallback {
  public static ChangeQuickRedirect redirectPatch;
  private final WithdrawPresenter presenter;

  /**
   * Private, so instances come only through create, where a patch can supply a different callback.
   */
  private MobileVerifyResponseHandler(WithdrawPresenter presenter)
  {
    this.presenter = presenter;
  }

  public static ResultCallback create(WithdrawPresenter presenter)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{presenter}, null, redirectPatch, true, 505, new Class[] { WithdrawPresenter.class }, ResultCallback.class);
    if (proxyResult.isSupported) {
      return (ResultCallback)proxyResult.result;
    }
    return new MobileVerifyResponseHandler(presenter);
  }

  @Override
  public void onResult(Object result)
  {
    if (PatchProxy.proxy(new Object[] { result }, this, redirectPatch, false, 504, new Class[] { Object.class }, Void.TYPE).isSupported) {
      return;
    }
    // A result that is not a ResponseData throws ClassCastException here; a null result is passed
    // on as null.
    this.presenter.handleVerifyResult((ResponseData)result);
  }
}
