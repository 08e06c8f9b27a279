/*
 * Request observer that runs ProgressObserver's handling but never shows the loading dialog,
 * because it passes false for showLoading.
 */
package com.solberia.qushengqian.api.callback;

import android.content.Context;

import com.solberia.qushengqian.api.progress.ProgressObserver;

/**
 * 不显示加载框的请求观察者
 */

public class DataObserver<T> extends ProgressObserver<T> {

    public DataObserver(Context context, ResultCallback<T> callback) {
        super(context, callback, false);
    }
}
