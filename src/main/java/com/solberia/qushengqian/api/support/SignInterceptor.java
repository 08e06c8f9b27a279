/*
 * Signs each request before it is sent. signRequest adds a "sex_type" query parameter from
 * AppConstants.gender and joins the query and form parameter names, sorted, into "name=value&"
 * pairs. It hashes that string with Md5Utils.sign and appends the result as a "sign" query
 * parameter. intercept then sends the signed request on.
 */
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
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;

public final class SignInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // A supported PatchProxy result is returned in place of signing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 96, new Class[]{Interceptor.Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        Request signedRequest = signRequest(chain.request());
        // The rebuild copies the method, body, scheme and host unchanged, so the request sent
        // carries the signed URL as it is.
        return chain.proceed(
                signedRequest.newBuilder().method(signedRequest.method(), signedRequest.body()).url
                        (signedRequest.url().newBuilder().scheme(signedRequest.url().scheme()).host(signedRequest.url().host()).build())
                        .build());
    }

    // 参数名排序后拼接成 name=value&，据此生成 sign 参数
    private Request signRequest(Request request) {
        // A supported PatchProxy result replaces the signed request.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 97, new Class[]{Request.class}, Request.class);
        if (proxyResult.isSupported) {
            return (Request) proxyResult.result;
        }
        // If the URL already had "sex_type", it now holds two values, and only the first one is
        // signed.
        HttpUrl url = request.url().newBuilder().addQueryParameter("sex_type", "" + AppConstants.gender).build();
        Set<String> queryNames = url.queryParameterNames();
        // With duplicate form names, the later value overwrites the earlier one here, while the
        // name is still listed twice.
        HashMap formValues = new HashMap();
        ArrayList paramNames = new ArrayList();
        // Only form bodies add parameters. JSON, multipart and other bodies contribute nothing to
        // the signature.
        if (request.body() != null && request.body() instanceof FormBody) {
            for (int i = 0; i < ((FormBody) request.body()).size(); i++) {
                FormBody formBody = (FormBody) request.body();
                paramNames.add(formBody.name(i));
                formValues.put(formBody.name(i), formBody.value(i));
            }
        }

        // A name found in both the form and the query appears twice in the list.
        paramNames.addAll(queryNames);
        // Natural String order, so uppercase names sort before lowercase ones. For example, GET
        // ?b=2&a=1 with gender 1 gives "a=1&b=2&sex_type=1&", trailing "&" included.
        Collections.sort(paramNames);

        StringBuilder signSource = new StringBuilder();
        for (int i = 0; i < paramNames.size(); i++) {
            // "sex_type" always takes its value from the URL, even when the request has a form
            // body.
            if (((String) paramNames.get(i)).equals("sex_type")) {
                StringBuilder entry = signSource.append((String) paramNames.get(i)).append("=");
                String value = (url.queryParameterValues((String) paramNames.get(i)) == null || url.queryParameterValues((String) paramNames.get(i)).size() <= 0) ? "" : (String) url.queryParameterValues((String) paramNames.get(i)).get(0);
                entry.append(value).append("&");
            } else if (request.body() == null || !(request.body() instanceof FormBody)) {
                StringBuilder entry = signSource.append((String) paramNames.get(i)).append("=");
                String value = (url.queryParameterValues((String) paramNames.get(i)) == null || url.queryParameterValues((String) paramNames.get(i)).size() <= 0) ? "" : (String) url.queryParameterValues((String) paramNames.get(i)).get(0);
                entry.append(value).append("&");
            } else {
                // With a form body, every name except "sex_type" takes its value from the form
                // map.
                signSource.append((String) paramNames.get(i)).append("=").append((String) formValues.get(paramNames.get(i))).append("&");
            }
        }


        // "sign" is appended after the string is built, so it never feeds into its own hash.
        return request.newBuilder().url(url.newBuilder().addQueryParameter("sign", Md5Utils.sign(signSource.toString())).build()).build();
    }
}
