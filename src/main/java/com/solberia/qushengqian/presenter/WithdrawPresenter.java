/*
 * Drives two withdrawal steps from a WithdrawView. requestMobileVerify() asks the server for a
 * mobile verification and submitWithdraw() sends the withdrawal, each through a ProgressObserver
 * bound to the view as an Activity. Each request gets a handler built by create(this). The
 * package-private handle methods act only on code 0, showing a toast and telling the view to move
 * on, and any other code leaves the view untouched.
 */
package com.solberia.qushengqian.presenter;

import android.app.Activity;
import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.progress.ProgressObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.view.WithdrawView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.inject.Inject;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    public static ChangeQuickRedirect redirect;
    private Context context;
    private ApiClient apiService;

    @Inject
    public WithdrawPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public void requestMobileVerify(Map<String, Object> paramsMap) {
        if (!PatchProxy.proxy(new Object[]{paramsMap}, this, redirect, false, 496, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // mView is cast to Activity for the progress observer, so the view must be an Activity
            // or this throws ClassCastException.
            addSubscription(apiService.mobileVerify(paramsMap, new ProgressObserver(
                    (Activity) mView, MobileVerifyResponseHandler.create(this))));
        }
    }

    void handleVerifyResult(ResponseData responseData) {
        if (!PatchProxy.proxy(new Object[]{responseData}, this, redirect, false, 499, new Class[]{ResponseData.class}, Void.TYPE).isSupported) {
            // On code 0 the server's own message is toasted. Other codes do nothing here.
            if (responseData.getCode() == 0) {
                ToastUtils.show(responseData.getMessage());
                mView.sendmobileVerify();
            }
        }
    }

    public void submitWithdraw(Map<String, Object> paramsMap) {
        if (!PatchProxy.proxy(new Object[]{paramsMap}, this, redirect, false, 497, new Class[]{Map.class}, Void.TYPE).isSupported) {
            addSubscription(apiService.withdraw(paramsMap, new ProgressObserver(
                    (Activity)mView, WithdrawResponseHandler.create(this))));
        }
    }

    void handleWithdrawResult(ResponseData responseData) {
        if (!PatchProxy.proxy(new Object[]{responseData}, this, redirect, false, 498, new Class[]{ResponseData.class}, Void.TYPE).isSupported) {
            if (responseData.getCode() == 0) {
                // Success shows a fixed toast text, not the server message used for verification.
                ToastUtils.show("提现成功");
                mView.withdrawSuccess();
            }
        }
    }
}
