/*
 * Dagger module for networking. provideOkHttpClient builds a new OkHttpClient on each call, and
 * provideApi takes such a client and returns ApiClient.getInstance().
 */
package com.solberia.qushengqian.module;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.support.HeaderInterceptor;
import com.solberia.qushengqian.api.support.HttpLogger;
import com.solberia.qushengqian.api.support.BaseUrlInterceptor;
import com.solberia.qushengqian.api.support.SignInterceptor;
import com.solberia.qushengqian.api.support.SslHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class NetworkModule {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Provides
  public ApiClient provideApi(OkHttpClient okHttpClient) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{okHttpClient}, this, changeQuickRedirect, false, 250, new Class[]{OkHttpClient.class}, ApiClient.class);
    return proxy.isSupported ? (ApiClient)proxy.result : ApiClient.getInstance();
  }

  @Provides
  public OkHttpClient provideOkHttpClient() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 249, new Class[0], OkHttpClient.class);
    if (proxy.isSupported) {
      return (OkHttpClient)proxy.result;
    }
    // Level.BODY logs the headers and bodies of requests and responses through HttpLogger.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    // Connecting times out after 10 s and reading after 20 s. OkHttp runs application interceptors
    // in the order they are added, so the logger, added last, sees the request after the sign,
    // header and base URL interceptors have changed it, and it sees the response before they do.
    return new OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(new SignInterceptor())
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(new BaseUrlInterceptor())
            .addInterceptor(loggingInterceptor)
            .sslSocketFactory(SslHelper.getSslSocketFactory())
            .hostnameVerifier(SslHelper.getHostnameVerifier())
            .build();
  }
}
