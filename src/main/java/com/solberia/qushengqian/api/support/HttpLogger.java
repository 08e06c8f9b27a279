/*
 * Sends each line from OkHttp's logging interceptor to LogUtils.info with an "http : " prefix,
 * unless the PatchProxy hook reports it handles the call.
 */
package com.solberia.qushengqian.api.support;

import com.solberia.qushengqian.utils.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void log(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 99, new Class[]{String.class}, Void.TYPE).isSupported) {

            LogUtils.info("http : " + message);
        }
    }
}
