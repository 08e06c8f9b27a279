package com.solberia.qushengqian.api.support;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.aa;
import okhttp3.t;
import okhttp3.y;

public final class BaseUrlInterceptor implements t {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public aa intercept(final t.a chain) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 95, new Class[]{t.a.class}, aa.class);
        if (proxyResult.isSupported) {
            return (aa) proxyResult.result;
        }
        y request = chain.request();
        y.a newBuilder = request.e();

        // 从 header 中获取多域名
        List<String> urlName = request.b("url_name");
        if (urlName != null && urlName.size() > 0) {
            newBuilder.b("url_name");//移除

            String domainKey = urlName.get(0);
            HttpUrl baseUrl;

            if ("MOBAN".equals(domainKey)) {
                baseUrl = HttpUrl.f("https://log-api.example");
            } else {
                baseUrl = HttpUrl.f("http://api.example");
            }

            // 切换域名：替换 scheme、host 和 port
            HttpUrl newUrl = request.a()
                    .p()
                    .a(baseUrl.b())   // 使用 scheme: "http" 或 "https"
                    .d(baseUrl.f())  // 使用 host
                    .a(baseUrl.g()) // 使用 port
                    .c();

            // 获取新的请求：带上新 URL 的请求
            return chain.proceed(newBuilder.a(newUrl).a());
        }

        return chain.proceed(request);
    }
}
