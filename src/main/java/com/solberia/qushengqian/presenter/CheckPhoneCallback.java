/*
 * Adapts a ResultCallback to PhoneLoginPresenter: each result is cast to ResponseData and handed
 * to onCheckPhoneResult, and instances are made only through the of factory.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckPhoneCallback implements ResultCallback {
    public static ChangeQuickRedirect redirect;

    private final PhoneLoginPresenter presenter;

    private CheckPhoneCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(PhoneLoginPresenter presenter) {
        // When the redirect hook reports the call as supported, its result is returned as the
        // callback; otherwise a new wrapper around the given presenter is built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, redirect, true, 338, new Class[]{PhoneLoginPresenter.class}, ResultCallback.class);
        return proxy.isSupported ? (ResultCallback) proxy.result : new CheckPhoneCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        // The hook is consulted first, and a supported result means the presenter never sees this
        // response.
        if (!PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 337, new Class[]{Object.class}, Void.TYPE).isSupported) {
            presenter.onCheckPhoneResult((ResponseData) obj);
        }
    }
}
