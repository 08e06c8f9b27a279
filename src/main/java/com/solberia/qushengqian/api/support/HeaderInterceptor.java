/*
 * Adds app, device and user headers to every request before passing it down the chain. The values
 * are read from AppConstants, DeviceUtils and the stored "user_token" at call time, so changes to
 * them apply from the next request.
 */
package com.solberia.qushengqian.api.support;

import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.DeviceUtils;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//添加请求的Header信息
public final class HeaderInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // A supported PatchProxy result replaces the whole method body.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 98, new Class[]{Interceptor.Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        Request request = chain.request();


        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice.
        Request.Builder builder = request.newBuilder()
                .addHeader("version", "200");//版本号
        // OkHttp rejects a null header value, so each AppConstants field used here must be set
        // before the first request. A missing stored token becomes an empty string.
        builder.addHeader("device", AppConstants.deviceToken)
                .addHeader("android-id", AppConstants.androidId)
                .addHeader("channel", AppConstants.channel)
                .addHeader("mobile-brand", DeviceUtils.getBrand())
                .addHeader("mobile-model", DeviceUtils.getModel())
                .addHeader("os-version", DeviceUtils.getOsVersion())
                .addHeader("BCopenId", AppConstants.openId)
                .addHeader("BCuserid", AppConstants.userId)
                .addHeader("token", SharedPrefs.getInstance().getString("user_token", ""))
                .method(request.method(), request.body()).build();

        // Each addHeader call changes this same builder in place, so building it here yields a
        // request carrying every header added above.
        return chain.proceed(builder.build());

    }
}
