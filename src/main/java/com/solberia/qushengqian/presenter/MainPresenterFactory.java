/*
 * A new MainPresenter is built from the Context and ApiClient providers on each call, and the
 * members injector runs on it before it is returned. Both create paths first consult PatchProxy
 * with the static patchRedirect and fall back to normal construction when it is null or isSupport
 * declines.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MainPresenter for dagger.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiProvider;
  /**
   * One static hook for all instances and for the static create; leaving it null keeps every call
   * on the normal path.
   */
  public static ChangeQuickRedirect patchRedirect;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
    // Asserts run only when Java assertions are enabled, so by default a null provider is accepted
    // here and fails later inside create().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainPresenter get() {
      return create();
  }

  public MainPresenter create() {
      // isSupport and accessDispatch get identical arguments, receiver and id, so a supported
      // redirect returns its presenter and no MainPresenter is constructed here.
      if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 383, new Class[0], MainPresenter.class))
          return (MainPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 383, new Class[0], MainPresenter.class);
      else {
          MainPresenter instance = new MainPresenter(contextProvider.get(), apiProvider.get());
          // Field injection runs after the constructor has received its context and client, so the
          // returned presenter has both.
          membersInjector.injectMembers(instance);
          return instance;
      }
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
      // The static variant passes a null receiver and true for the static flag, and otherwise
      // wraps its three arguments in a new factory.
      if (patchRedirect != null && PatchProxy.isSupport(new Object[]{membersInjector, contextProvider, apiProvider}, null, patchRedirect, true, 384, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class))
          return (Factory<MainPresenter>) PatchProxy.accessDispatch(new Object[]{membersInjector, contextProvider, apiProvider}, null, patchRedirect, true, 384, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
      else
          return new MainPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
