/*
 * Supplies ProfitPresenter objects to Dagger. The static create() wraps a members injector and
 * providers for Context and ApiClient. Each get() calls createPresenter(), which takes one value
 * from each provider, builds a new presenter and injects its members. No presenter is reused
 * between calls.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfitPresenterFactory implements Factory<ProfitPresenter> {
    /**
     * Robust patch slot. A redirect that claims a method here makes PatchProxy return the patched
     * result in place of the body.
     */
    public static ChangeQuickRedirect redirect;
  private final MembersInjector<ProfitPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiProvider;

  public ProfitPresenterFactory(MembersInjector<ProfitPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
    // Active only with assertions enabled. Otherwise a null provider surfaces as
    // NullPointerException in createPresenter().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfitPresenter get() {
    return createPresenter();
  }

  public ProfitPresenter createPresenter() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 494, new Class[0], ProfitPresenter.class);
      ProfitPresenter presenter;
      if (result.isSupported) {
          presenter = (ProfitPresenter) result.result;
      } else {
          presenter = new ProfitPresenter(contextProvider.get(), apiProvider.get());
          // Reached only when no patch claims createPresenter(). A patched presenter skips member
          // injection.
          membersInjector.injectMembers(presenter);
      }
      return presenter;
  }

  public static Factory<ProfitPresenter> create(MembersInjector<ProfitPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, redirect, true, 495, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
      return result.isSupported ? (Factory) result.result : new ProfitPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
