/*
 * Adapts a ResultCallback to PhoneLoginPresenter: each result is cast to ResponseData and passed
 * to onLoginResult, and instances are made only through the of factory.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PhoneLoginCallback implements ResultCallback {
    public static ChangeQuickRedirect redirect;

    private final PhoneLoginPresenter presenter;

    private PhoneLoginCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(PhoneLoginPresenter presenter) {
        // The hook's result is returned as the callback when supported; otherwise the presenter is
        // wrapped in a new instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, redirect, true, 347, new Class[]{PhoneLoginPresenter.class}, ResultCallback.class);
        return proxy.isSupported ? (ResultCallback) proxy.result : new PhoneLoginCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        // The hook runs first, and a supported result means the login response never reaches the
        // presenter.
        if (!PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 346, new Class[]{Object.class}, Void.TYPE).isSupported) {
            presenter.onLoginResult((ResponseData) obj);
        }
    }
}
