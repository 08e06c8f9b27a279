package com.solberia.qushengqian.api.support;

import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.Md5Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.aa;
import okhttp3.q;
import okhttp3.t;
import okhttp3.y;

public final class SignInterceptor implements t {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public aa intercept(t.a chain) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 96, new Class[]{t.a.class}, aa.class);
        if (proxyResult.isSupported) {
            return (aa) proxyResult.result;
        }
        y signedRequest = signRequest(chain.request());
        return chain.proceed(
                signedRequest.e().a(signedRequest.b(), signedRequest.d()).a
                        (signedRequest.a().p().a(signedRequest.a().b()).d(signedRequest.a().f()).c())
                        .a());
    }

    // 参数名排序后拼接成 name=value&，据此生成 sign 参数
    private y signRequest(y request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 97, new Class[]{y.class}, y.class);
        if (proxyResult.isSupported) {
            return (y) proxyResult.result;
        }
        HttpUrl url = request.a().p().a("sex_type", "" + AppConstants.loginState).c();
        Set<String> queryNames = url.m();
        HashMap formValues = new HashMap();
        ArrayList paramNames = new ArrayList();
        if (request.d() != null && request.d() instanceof q) {
            for (int i = 0; i < ((q) request.d()).a(); i++) {
                q formBody = (q) request.d();
                paramNames.add(formBody.a(i));
                formValues.put(formBody.a(i), formBody.b(i));
            }
        }

        paramNames.addAll(queryNames);
        Collections.sort(paramNames);

        StringBuilder signSource = new StringBuilder();
        for (int i = 0; i < paramNames.size(); i++) {
            if (((String) paramNames.get(i)).equals("sex_type")) {
                StringBuilder entry = signSource.append((String) paramNames.get(i)).append("=");
                String value = (url.c((String) paramNames.get(i)) == null || url.c((String) paramNames.get(i)).size() <= 0) ? "" : (String) url.c((String) paramNames.get(i)).get(0);
                entry.append(value).append("&");
            } else if (request.d() == null || !(request.d() instanceof q)) {
                StringBuilder entry = signSource.append((String) paramNames.get(i)).append("=");
                String value = (url.c((String) paramNames.get(i)) == null || url.c((String) paramNames.get(i)).size() <= 0) ? "" : (String) url.c((String) paramNames.get(i)).get(0);
                entry.append(value).append("&");
            } else {
                signSource.append((String) paramNames.get(i)).append("=").append((String) formValues.get(paramNames.get(i))).append("&");
            }
        }


        return request.e().a(url.p().a("sign", Md5Utils.sign(signSource.toString())).c()).a();
    }
}
