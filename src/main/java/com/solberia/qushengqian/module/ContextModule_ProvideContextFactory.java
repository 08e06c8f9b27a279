/*
 * Dagger Factory for Context: get calls provideContext, which, unless a Robust patch answers
 * first, asks ContextModule.provideContext and rejects a null result with a NullPointerException.
 */
package com.solberia.qushengqian.module;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 247, new Class[0], Context.class);
    if (proxy.isSupported) {
      return (Context)proxy.result;
    }
    Context context = module.provideContext();
    // A null from the module becomes an exception here instead of being injected into a field that
    // is not marked nullable.
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static Factory<Context> create(ContextModule module) {
    // The static creator passes a null target and the static flag true to PatchProxy, since no
    // instance exists yet.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 248, new Class[]{ContextModule.class}, Factory.class);
    return proxy.isSupported ? (Factory<Context>)proxy.result : new ContextModule_ProvideContextFactory(module);
  }
}
