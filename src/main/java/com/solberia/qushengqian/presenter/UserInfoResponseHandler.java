/*
 * Adapts a ResultCallback to UserPresenter: onResult casts its payload to ResponseData and
 * forwards it to onUserInfoChanged on the presenter given to create(). UserPresenter.updateUser
 * creates one per request and wraps it in a ProgressObserver.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UserInfoResponseHandler implements ResultCallback {
	@Override
	public void onResult(Object data){
		
		// Unlike the other guards, this one is inverted: the presenter is called only when the
		// proxy result is not supported.
		if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 444, new Class[]{Object.class}, void.class).isSupported) {
			// The payload must be a ResponseData, or the cast throws before the presenter is
			// reached.
			presenter.onUserInfoChanged((ResponseData) data);
		
		}
	}
  private final UserPresenter presenter;

  /**
   * Private, so instances come only from create().
   */
  private UserInfoResponseHandler(UserPresenter presenter) {
    this.presenter = presenter;
  }

	public static ResultCallback create(UserPresenter presenter) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{presenter}, null, patchRedirect, true, 445, new Class[]{UserPresenter.class}, ResultCallback.class);
		if (proxyResult.isSupported) {
			return (ResultCallback) proxyResult.result;
		}
		
		return new UserInfoResponseHandler(presenter);
	}
  
	public static ChangeQuickRedirect patchRedirect;
}
