/*
 * Dagger Factory for ApiClient: each get pulls an OkHttpClient from okHttpClientProvider, passes
 * it to NetworkModule.provideApi and throws NullPointerException if the result is null, unless a
 * Robust patch answers first.
 */
package com.solberia.qushengqian.module;

import com.solberia.qushengqian.api.ApiClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiFactory implements Factory<ApiClient> {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final NetworkModule module;
  /**
   * The provider is asked again on every provideApi call, so a provider that builds on each
   * request, such as NetworkModule_ProvideOkHttpClientFactory, yields a new client each time.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApiFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiClient get() {
    return provideApi();
  }

  public ApiClient provideApi() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 251, new Class[0], ApiClient.class);
    if (proxy.isSupported) {
      return (ApiClient)proxy.result;
    }
    ApiClient api = module.provideApi(okHttpClientProvider.get());
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  /**
   * Static creator: PatchProxy gets a null target and the static flag set, because no instance
   * exists yet.
   */
  public static Factory<ApiClient> create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{module, okHttpClientProvider}, null, changeQuickRedirect, true, 252, new Class[]{NetworkModule.class, Provider.class}, Factory.class);
    return proxy.isSupported ? (Factory<ApiClient>)proxy.result : new NetworkModule_ProvideApiFactory(module, okHttpClientProvider);
  }
}
