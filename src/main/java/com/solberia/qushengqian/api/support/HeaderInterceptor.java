package com.solberia.qushengqian.api.support;

import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.DeviceUtils;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.aa;
import okhttp3.t;
import okhttp3.y;

//添加请求的Header信息
public final class HeaderInterceptor implements t {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public aa intercept(t.a chain) throws IOException {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 98, new Class[]{t.a.class}, aa.class);
        if (proxyResult.isSupported) {
            return (aa) proxyResult.result;
        }
        y request = chain.request();


        y.a addHeader = request.e()
                .b("version", "200");//版本号
        addHeader.b("device", AppConstants.deviceToken)
                .b("android-id", AppConstants.androidId)
                .b("channel", AppConstants.nickName)
                .b("mobile-brand", DeviceUtils.getBrand())
                .b("mobile-model", DeviceUtils.getModel())
                .b("os-version", DeviceUtils.getOsVersion())
                .b("BCopenId", AppConstants.openId)
                .b("BCuserid", AppConstants.userId)
                .b("token", SharedPrefs.getInstance().getString("user_token", ""))
                .a(request.b(), request.d()).a();

        return chain.proceed(addHeader.a());

    }
}
