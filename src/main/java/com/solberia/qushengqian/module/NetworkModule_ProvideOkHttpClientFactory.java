/*
 * Dagger Factory for OkHttpClient: get delegates to provideOkHttpClient, which, unless a Robust
 * patch answers, calls NetworkModule.provideOkHttpClient and turns a null result into a
 * NullPointerException.
 */
package com.solberia.qushengqian.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 253, new Class[0], OkHttpClient.class);
    if (proxy.isSupported) {
      return (OkHttpClient)proxy.result;
    }
    // Nothing is cached, so every get builds a separate client with its own connection pool and
    // interceptors.
    OkHttpClient client = module.provideOkHttpClient();
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    // Static, so the patch check uses a null target and the static flag.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 254, new Class[]{NetworkModule.class}, Factory.class);
    return proxy.isSupported ? (Factory<OkHttpClient>)proxy.result : new NetworkModule_ProvideOkHttpClientFactory(module);
  }
}
