/*
 * Carries the response of the new-user activity request, which HomeClassifyPresenter.fetchNewUser
 * wraps in a DataObserver, back to that presenter.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Routes a ResultCallback result into HomeClassifyPresenter.handleNewUser through its static bridge.
 */
public final class NewUserActivityCallback implements ResultCallback {
    public static ChangeQuickRedirect redirect;

    private final HomeClassifyPresenter presenter;

    private NewUserActivityCallback(HomeClassifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(HomeClassifyPresenter presenter) {
        // A supported hook result is used as the callback itself; otherwise a new wrapper holding
        // the presenter is returned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, redirect, true, 359, new Class[]{HomeClassifyPresenter.class}, ResultCallback.class);
        return proxy.isSupported ? (ResultCallback) proxy.result : new NewUserActivityCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        // The cast assumes the observer delivers a ResponseData, and any other type throws
        // ClassCastException. A supported hook result skips delivery entirely.
        if (!PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 358, new Class[]{Object.class}, Void.TYPE).isSupported) {
            HomeClassifyPresenter.deliverNewUser(presenter, (ResponseData) obj);
        }
    }
}
