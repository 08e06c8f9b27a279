/*
 * Wraps the Baichuan SDK for Taobao. Static calls expose the shared sign-in state and session, and
 * login opens a sheet whose outcome is only logged. Trade pages open over the activity given to
 * the constructor: item detail, cart and order pages go through one private openPage by business
 * code, and arbitrary URLs go through openByUrl. Each page gets a fresh AlibcTradeCallback.
 */
package com.solberia.qushengqian.utils;

import android.app.Activity;
import android.util.Log;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

/**
 * Taobao sign-in and trade pages through the Baichuan SDK, opened over the given activity;
 * trade results go to AlibcTradeCallback.
 */
public class TaobaoManager {
    private Activity activity;

    public TaobaoManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean isLogin() {
        return AlibcLogin.getInstance().isLogin();
    }

    public static Session getSession() {
        return AlibcLogin.getInstance().getSession();
    }

    /**
     * Callers get no result back from this method; they can query isLogin or getSession
     * afterwards.
     */
    public void login() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                Log.d("TaobaoManager", "login success");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.d("TaobaoManager", "login failed: " + code + " " + msg);
            }
        });
    }

    public void logout(AlibcLoginCallback callback) {
        AlibcLogin.getInstance().logout(callback);
    }

    public void openPage(String url) {
        // URL pages always open with OpenType.Auto and are never forced into the native app.
        AlibcTrade.openByUrl(activity, "", url, null, null, null, showParams(false), null, null, new AlibcTradeCallback());
    }

    /** isNative opens the item in the Taobao app when it is installed, else in a web page. */
    public void openDetail(boolean isNative, String numIid) {
        openPage(new AlibcDetailPage(numIid), "detail", isNative);
    }

    public void showMyCarts() {
        openPage(new AlibcMyCartsPage(), "cart", false);
    }

    /** status: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review. */
    public void openOrders(int status) {
        openPage(new AlibcMyOrdersPage(status, true), "order", false);
    }

    /**
     * Shared by openDetail, showMyCarts and openOrders. bizCode tags the page as detail, cart or
     * order, and isNative picks the open type.
     */
    private void openPage(AlibcBasePage page, String bizCode, boolean isNative) {
        AlibcTrade.openByBizCode(activity, page, null, null, null, bizCode, showParams(isNative), null, null, new AlibcTradeCallback());
    }

    private static AlibcShowParams showParams(boolean isNative) {
        AlibcShowParams showParams = new AlibcShowParams();
        // Native requests the Taobao app and Auto lets the SDK choose; every caller except
        // openDetail(true, ...) gets Auto.
        showParams.setOpenType(isNative ? OpenType.Native : OpenType.Auto);
        return showParams;
    }
}
