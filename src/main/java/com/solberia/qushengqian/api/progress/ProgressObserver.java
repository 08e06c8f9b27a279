/*
 * Hands each item emitted by a request Observable to a ResultCallback. From construction until the
 * stream completes or fails, it can show a loading dialog by posting messages to LoadingHandler.
 * ResponseData items are screened first: code -301 logs the user out and withholds the item. Any
 * code other than 0 and -30 shows the server message as a toast and still delivers the item.
 * Errors are only logged and never reach the callback.
 */
package com.solberia.qushengqian.api.progress;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.solberia.qushengqian.BaseApplication;
import com.solberia.qushengqian.api.callback.ResultCallback;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.TaobaoManager;
import com.solberia.qushengqian.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observer;

/**
 * 带加载框的请求观察者
 */
public class ProgressObserver<T> implements CancelCallback, Observer<T> {
    public static ChangeQuickRedirect patchRedirect;
    private boolean showLoading;
    private LoadingHandler loadingHandler;
    private ResultCallback callback;
    private Context context;

    /**
     * showLoading is forced to true, so this constructor always posts a show message; the observer
     * is its own CancelCallback, and its onCancel does nothing.
     */
    public ProgressObserver(Context context, ResultCallback callback) {
        this.showLoading = true;
        this.callback = callback;
        this.context = context;
        this.loadingHandler = new LoadingHandler(context, this, true);
        if (!this.showLoading) {
            return;
        }
        showLoading();
    }

    /**
     * DataObserver passes false here, which still creates the handler but posts no show message.
     */
    public ProgressObserver(Context context, ResultCallback callback, boolean showLoading) {
        this.showLoading = true;
        this.callback = callback;
        this.context = context;
        this.showLoading = showLoading;
        this.loadingHandler = new LoadingHandler(context, this, true);
        if (!showLoading) {
            return;
        }
        showLoading();
    }

    private void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 89, new Class[0], Void.TYPE).isSupported || this.loadingHandler == null) {
            return;
        }
        this.loadingHandler.obtainMessage(1).sendToTarget();
    }

    private void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 90, new Class[0], Void.TYPE).isSupported || this.loadingHandler == null) {
            return;
        }
        // The queued message keeps the handler as its target, so the dismiss still runs after the
        // reference is dropped; later show and hide calls then do nothing.
        this.loadingHandler.obtainMessage(2).sendToTarget();
        this.loadingHandler = null;
    }

    @Override
    public void onCompleted() {
        // Sends the hide message even when showLoading is false; LoadingHandler then finds no
        // dialog and does nothing.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 94, new Class[0], Void.TYPE).isSupported) {
            hideLoading();
            Log.d("ProgressObserver", "onComplete: ");
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 93, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.showLoading) {
            hideLoading();
        }
        Log.e("ProgressObserver", "onError: ", e);
    }

    @Override
    public void onNext(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, patchRedirect, false, 91, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, code 5 gets a toast and reaches onResult, code 0 or -30 reaches onResult
        // silently, and code -301 ends in logout with no callback; other item types skip these
        // checks.
        if (t instanceof ResponseData) {
            // -301: 登录已过期
            if (((ResponseData) t).getCode() == -301) {
                logoutOnExpire();
                return;
            } else if (((ResponseData) t).getCode() != 0 && ((ResponseData) t).getCode() != -30) {
                ToastUtils.show(((ResponseData) t).getMessage());
            }
        }
        this.callback.onResult(t);
    }

    private void logoutOnExpire() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 92, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SharedPrefs.getInstance().clear();
        // Written after clear so the flag survives the wipe of all stored preferences.
        SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", false);
        Intent intent = BaseApplication.getsInstance().getPackageManager()
                .getLaunchIntentForPackage(BaseApplication.getsInstance().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Started from the application, as getInstance() may hand back an activity the system never started.
        if (LoginWecomeActivity.getInstance() != null) {
            BaseApplication.getsInstance().startActivity(intent);
        }
        // Both Taobao logout callbacks are empty, so the logout's outcome is ignored and the toast
        // below shows either way.
        new TaobaoManager(null).logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
        ToastUtils.show("您的账号已过期，请重新登录。");
    }
}
