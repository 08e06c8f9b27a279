/*
 * Moves a request to one of two fixed base URLs, chosen by its "url_name" header. The header is
 * removed before the request goes on, and only the scheme, host and port change. Requests without
 * the header pass through untouched.
 */
package com.solberia.qushengqian.api.support;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BaseUrlInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        // When the PatchProxy hook reports it is supported, its result is returned and the body
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 95, new Class[]{Interceptor.Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();

        // 从 header 中获取多域名
        List<String> urlName = request.headers("url_name");
        // OkHttp returns an empty list for a missing header, so in practice the size check is what
        // decides.
        if (urlName != null && urlName.size() > 0) {
            // Removed from the builder so the server never receives the routing header.
            newBuilder.removeHeader("url_name");//移除

            // Only the first value counts if the header was added more than once.
            String domainKey = urlName.get(0);
            HttpUrl baseUrl;

            // Only "MOBAN" selects the first base URL; any other value falls to the second. For
            // example, a call to /a?x=1 keeps /a?x=1 and takes only the scheme, host and port.
            if ("MOBAN".equals(domainKey)) {
                baseUrl = HttpUrl.parse("https://log-api.example");
            } else {
                baseUrl = HttpUrl.parse("https://api.example");
            }

            // 切换域名：替换 scheme、host 和 port
            HttpUrl newUrl = request.url()
                    .newBuilder()
                    .scheme(baseUrl.scheme())   // 使用 scheme: "http" 或 "https"
                    .host(baseUrl.host())  // 使用 host
                    .port(baseUrl.port()) // 使用 port
                    .build();

            // 获取新的请求：带上新 URL 的请求
            return chain.proceed(newBuilder.url(newUrl).build());
        }

        // No routing header, so the original request goes on as it is.
        return chain.proceed(request);
    }
}
