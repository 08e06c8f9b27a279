/*
 * Supplies UserPresenter instances to Dagger. create() captures a members injector and providers
 * for Context and ApiClient. Every get() delegates to createPresenter(), which asks each provider
 * once, constructs a new presenter and injects its members. No instance is kept between calls.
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

public final class DataPresenterFactory implements Factory<UserPresenter> {
    /**
     * Robust patch slot. When a patch claims a method here, its result replaces that method's own
     * body.
     */
    public static ChangeQuickRedirect redirect;
  private final MembersInjector<UserPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiProvider;

  public DataPresenterFactory(MembersInjector<UserPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
    // Enforced only with assertions enabled. Without them, a null provider surfaces as
    // NullPointerException inside createPresenter().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserPresenter get() {
    return createPresenter();
  }

  public UserPresenter createPresenter() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 473, new Class[0], UserPresenter.class);
      UserPresenter presenter;
      if (result.isSupported) {
          presenter = (UserPresenter) result.result;
      } else {
          presenter = new UserPresenter(contextProvider.get(), apiProvider.get());
          // Members are injected only on the unpatched path. A patch that takes over this method
          // returns its own object unchanged.
          membersInjector.injectMembers(presenter);
      }
      return presenter;
  }

  public static Factory<UserPresenter> create(MembersInjector<UserPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, redirect, true, 474, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
      return result.isSupported ? (Factory) result.result : new DataPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
