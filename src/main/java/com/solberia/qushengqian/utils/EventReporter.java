/*
 * Sends each analytics event two ways: as an Umeng custom event carrying a single "data" entry,
 * and as a server call through ApiClient.reportEvent whose subscription is passed to
 * addSubscription from the BasePresenter parent. The Object overload only serializes its payload
 * to JSON with Gson and forwards to the String overload, which does both sends; the server result
 * is observed on the main thread and only logged.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.util.Log;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Description: 上报工具类
 */
public class EventReporter extends BasePresenter {
    public static ChangeQuickRedirect redirect;

    /**
     * 通用自定义上报
     * @param context
     * @param event
     * @param data
     * @param tag
     */
    public void report(Context context, String event, Object data, String tag) {
        if (PatchProxy.isSupport(new Object[]{context, event, data, tag}, this, redirect, false, 1563, new Class[]{Context.class, String.class, Object.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, event, data, tag}, this, redirect, false, 1563, new Class[]{Context.class, String.class, Object.class, String.class}, Void.TYPE);
            return;
        }
        // toJson returns a String, so this resolves to the four-String overload rather than
        // recursing; the JSON fills the tId slot, which goes to the server, and tag fills
        // keyValue, which goes to Umeng.
        report(context, event, new Gson().toJson(data), tag);
    }

    /**
     * 友盟统计
     * @param context
     * @param event
     * @param tId
     * @param keyValue
     */
    public void report(Context context, String event, String tId, String keyValue) {
        if (PatchProxy.isSupport(new Object[]{context, event, tId, keyValue}, this, redirect, false, 1564, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, event, tId, keyValue}, this, redirect, false, 1564, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Log.d("EventReporter", "eventId = " + event);
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("data", keyValue);
        // The whole keyValue travels as one map entry under "data", and the numeric event value is
        // always 0; the server call below runs on an io scheduler and delivers its callbacks on
        // the main thread.
        MobclickAgent.onEventValue(context, event, eventMap, 0);
        // 接口上报
        addSubscription(ApiClient.getInstance().reportEvent(AppConstants.channelId, event, tId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        Log.e("EventReporter", "onCompleted");
                    }

                    // A failed server report is only logged here; nothing is retried and the
                    // caller is not told.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("EventReporter", "onError");
                    }

                    @Override
                    public void onNext(Object o) {
                        Log.e("EventReporter", "onNext");
                    }
                }));
    }
}
