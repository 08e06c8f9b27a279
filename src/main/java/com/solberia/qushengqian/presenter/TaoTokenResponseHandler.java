/*
 * Bridges ResultCallback to TaoTokenPresenter. create binds a presenter, and onResult casts the
 * result to ResponseData and passes it to the package-private handleTaoToken.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;


public final class TaoTokenResponseHandler
  implements ResultCallback
{
  public static ChangeQuickRedirect redirectPatch;
  private final TaoTokenPresenter presenter;

  /**
   * Private constructor; callers go through create, so a patch can return a different callback.
   */
  private TaoTokenResponseHandler(TaoTokenPresenter presenter)
  {
    this.presenter = presenter;
  }

  public static ResultCallback create(TaoTokenPresenter presenter)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { presenter }, null, redirectPatch, true, 289, new Class[] { TaoTokenPresenter.class }, ResultCallback.class);
    if (proxyResult.isSupported) {
      return (ResultCallback)proxyResult.result;
    }
    return new TaoTokenResponseHandler(presenter);
  }

  @Override
  public void onResult(Object result)
  {
    if (PatchProxy.proxy(new Object[] { result }, this, redirectPatch, false, 288, new Class[] { Object.class }, Void.TYPE).isSupported) {
      return;
    }
    // Any other result type fails the cast with ClassCastException; a null result is passed on
    // unchanged.
    this.presenter.handleTaoToken((ResponseData)result);
  }
}
