/*
 * Connects ResultCallback to WithdrawRecordPresenter. create binds a presenter, and onResult hands
 * the result to showWithdrawRecords as a ResultListData.
 */
package com.solberia.qushengqian.presenter;

import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResultListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;


public final class WithdrawRecordResponseHandler implements ResultCallback {
    public static ChangeQuickRedirect redirectPatch;
    private final WithdrawRecordPresenter presenter;

    /**
     * Private, so instances come only through create, where a patch can return a different
     * callback.
     */
    private WithdrawRecordResponseHandler(WithdrawRecordPresenter withdrawRecordPresenter) {
        this.presenter = withdrawRecordPresenter;
    }

    public static ResultCallback create(WithdrawRecordPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, redirectPatch, true, 512, new Class[]{WithdrawRecordPresenter.class}, ResultCallback.class);
        return proxy.isSupported ? (ResultCallback) proxy.result : new WithdrawRecordResponseHandler(presenter);
    }

    @Override
    public void onResult(Object result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, redirectPatch, false, 511, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // This is a raw cast, so the element type is not checked here; a list of another type
            // fails only where its elements are read.
            this.presenter.showWithdrawRecords((ResultListData) result);
        }

    }
}
