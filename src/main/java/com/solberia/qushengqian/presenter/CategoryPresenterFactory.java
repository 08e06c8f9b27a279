/*
 * Supplies CategoryPresenter objects to Dagger. The static create() wraps a members injector and
 * providers for Context and ApiClient. Each get() goes through createPresenter(), which asks each
 * provider for one value, passes both to the constructor and then runs the members injector on the
 * new presenter.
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

/**
 * Dagger factory that builds CategoryPresenter instances. Every get() makes a fresh one.
 */
public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    /**
     * Robust patch slot. While it holds a redirect that claims a method, PatchProxy returns the
     * patched result and the original body is skipped.
     */
    public static ChangeQuickRedirect redirect;
  private final MembersInjector<CategoryPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiProvider;

  public CategoryPresenterFactory(MembersInjector<CategoryPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails with
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CategoryPresenter get() {
    return createPresenter();
  }

  public CategoryPresenter createPresenter() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 259, new Class[0], CategoryPresenter.class);
      CategoryPresenter presenter;
      if (result.isSupported) {
          presenter = (CategoryPresenter) result.result;
      } else {
          presenter = new CategoryPresenter(contextProvider.get(), apiProvider.get());
          // Injection happens only on the unpatched path. A presenter returned by a patch in the
          // branch above does not pass through this step.
          membersInjector.injectMembers(presenter);
      }
      return presenter;
  }

  public static Factory<CategoryPresenter> create(
      MembersInjector<CategoryPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, redirect, true, 260, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
      return result.isSupported ? (Factory) result.result : new CategoryPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
