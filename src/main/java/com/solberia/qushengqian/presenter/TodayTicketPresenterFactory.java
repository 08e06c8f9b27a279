/*
 * Lets Dagger build TodayTicketPresenter objects. The static create() wraps a members injector and
 * providers for Context and ApiClient, and get() delegates to createPresenter(). That method asks
 * each provider for a value, passes both to the constructor and then injects the presenter's
 * members.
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
 * Dagger factory for TodayTicketPresenter. Every get() builds a fresh presenter; no instance is cached
 * here.
 */
public final class TodayTicketPresenterFactory implements Factory<TodayTicketPresenter> {
    /**
     * Robust patch slot. When a patch claims a method, PatchProxy supplies its result and the
     * method's own code is skipped.
     */
    public static ChangeQuickRedirect redirect;
  private final MembersInjector<TodayTicketPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiProvider;

  public TodayTicketPresenterFactory(MembersInjector<TodayTicketPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
    // These run only with assertions enabled. Without them, a null provider fails with
    // NullPointerException on the first presenter request.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TodayTicketPresenter get() {
    return createPresenter();
  }

  public TodayTicketPresenter createPresenter() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 479, new Class[0], TodayTicketPresenter.class);
      TodayTicketPresenter presenter;
      if (result.isSupported) {
          presenter = (TodayTicketPresenter) result.result;
      } else {
          presenter = new TodayTicketPresenter(contextProvider.get(), apiProvider.get());
          // Only the unpatched path injects members. A presenter returned by a patch is handed out
          // as it is.
          membersInjector.injectMembers(presenter);
      }
      return presenter;
  }

  public static Factory<TodayTicketPresenter> create(MembersInjector<TodayTicketPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, redirect, true, 480, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
      return result.isSupported ? (Factory) result.result : new TodayTicketPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
