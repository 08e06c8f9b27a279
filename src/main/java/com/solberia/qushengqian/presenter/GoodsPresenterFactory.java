/*
 * Creates GoodsPresenter instances for dagger by passing the Context and ApiClient from their
 * providers to the constructor, then running the members injector on the new presenter. Each
 * create path first asks PatchProxy whether the static patchRedirect handles the call, and falls
 * back to direct construction when patchRedirect is null or isSupport declines.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsPresenterFactory implements Factory<GoodsPresenter> {
  private final MembersInjector<GoodsPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiProvider;
  /**
   * Shared static hook; while it is null, both create methods skip PatchProxy entirely.
   */
  public static ChangeQuickRedirect patchRedirect;

  public GoodsPresenterFactory(
      MembersInjector<GoodsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
    // With Java assertions disabled, as they are by default, these checks do nothing and a null
    // provider only fails when create() first uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GoodsPresenter get() {
      return create();
  }

  public GoodsPresenter create() {
      // The same arguments and id go to isSupport and accessDispatch, so a supported redirect
      // supplies the presenter and the constructor is never called.
      if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 403, new Class[0], GoodsPresenter.class))
          return (GoodsPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 403, new Class[0], GoodsPresenter.class);
      else {
          GoodsPresenter instance = new GoodsPresenter(contextProvider.get(), apiProvider.get());
          // Injection follows construction, so the presenter returned has both constructor
          // arguments and injected fields set.
          membersInjector.injectMembers(instance);
          return instance;
      }
  }

  public static Factory<GoodsPresenter> create(
      MembersInjector<GoodsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
      // In this static variant the receiver is null and the static flag is true; otherwise it just
      // builds a new factory from the three arguments.
      if (patchRedirect != null && PatchProxy.isSupport(new Object[]{membersInjector, contextProvider, apiProvider}, null, patchRedirect, true, 404, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class))
          return (Factory<GoodsPresenter>) PatchProxy.accessDispatch(new Object[]{membersInjector, contextProvider, apiProvider}, null, patchRedirect, true, 404, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
      else
          return new GoodsPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
