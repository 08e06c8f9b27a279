package com.solberia.qushengqian.module;

import com.solberia.qushengqian.api.Api;
import com.solberia.qushengqian.api.support.HeaderInterceptor;
import com.solberia.qushengqian.api.support.HttpLogger;
import com.solberia.qushengqian.api.support.LoggingInterceptor;
import com.solberia.qushengqian.api.support.RequestInterceptor;
import com.solberia.qushengqian.api.support.ResponseInterceptor;
import com.solberia.qushengqian.api.support.SslHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@Module
public class NetworkModule {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Provides
  public Api provideApi(OkHttpClient okHttpClient) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{okHttpClient}, this, changeQuickRedirect, false, 250, new Class[]{OkHttpClient.class}, Api.class);
    return proxy.isSupported ? (Api)proxy.result : Api.getInstance();
  }

  @Provides
  public OkHttpClient provideOkHttpClient() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 249, new Class[0], OkHttpClient.class);
    if (proxy.isSupported) {
      return (OkHttpClient)proxy.result;
    }
    // The logging interceptor runs at BODY level, so full request and response bodies go to
    // HttpLogger.
    LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new HttpLogger());
    loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
    // The two timeouts are given in milliseconds, so 10000 is 10 seconds and 20000 is 20 seconds.
    // Interceptors run in the order they are added, with logging last, so it sees the requests
    // after the other three have changed them.
    return new OkHttpClient.Builder()
            .a(10000L, TimeUnit.MILLISECONDS)
            .b(20000L, TimeUnit.MILLISECONDS)
            .a(true)
            .a(new RequestInterceptor())
            .a(new HeaderInterceptor())
            .a(new ResponseInterceptor())
            .a(loggingInterceptor)
            .a(SslHelper.getSslSocketFactory())
            .a(SslHelper.getHostnameVerifier())
            .build();
  }
}
