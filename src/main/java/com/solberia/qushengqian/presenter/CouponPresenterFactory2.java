package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CouponPresenter2. Every get() builds a fresh presenter; no instance is cached
 * here.
 */
public final class CouponPresenterFactory2 implements Factory<CouponPresenter2> {
    public static ChangeQuickRedirect redirect;
  private final MembersInjector<CouponPresenter2> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiProvider;

  public CouponPresenterFactory2(MembersInjector<CouponPresenter2> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
    // These asserts only run with assertions enabled, so a null provider can otherwise pass
    // through and fail later at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CouponPresenter2 get() {
    return createPresenter();
  }

  public CouponPresenter2 createPresenter() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 479, new Class[0], CouponPresenter2.class);
      CouponPresenter2 presenter;
      if (result.isSupported) {
          presenter = (CouponPresenter2) result.result;
      } else {
          // Members are injected after construction, so injected fields are not yet set while the
          // constructor runs.
          presenter = new CouponPresenter2(contextProvider.get(), apiProvider.get());
          membersInjector.injectMembers(presenter);
      }
      return presenter;
  }

  public static Factory<CouponPresenter2> create(MembersInjector<CouponPresenter2> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
      // A supported patch may return a different Factory than this class.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, redirect, true, 480, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
      return result.isSupported ? (Factory) result.result : new CouponPresenterFactory2(membersInjector, contextProvider, apiProvider);
  }
}
