/*
 * Builds a new TaoTokenPresenter on each get call for Dagger. The context and API client come from
 * the two providers at that moment, and members injection then completes the instance. create is
 * the static way to get the factory. Both create and createPresenter let the Robust PatchProxy
 * supply their result instead.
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

public final class TaoTokenPresenterFactory
  implements Factory
{
  public static ChangeQuickRedirect redirectPatch;
  private final MembersInjector<TaoTokenPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;
  private final Provider<Context> contextProvider;

  public TaoTokenPresenterFactory(MembersInjector<TaoTokenPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider)
  {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // only fails inside createPresenter.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
  }

  public static Factory<TaoTokenPresenter> create(MembersInjector<TaoTokenPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { membersInjector, contextProvider, apiProvider }, null, redirectPatch, true, 294, new Class[] { MembersInjector.class, Provider.class, Provider.class }, Factory.class);
    if (proxyResult.isSupported) {
      return (Factory)proxyResult.result;
    }
    return new TaoTokenPresenterFactory(membersInjector, contextProvider, apiProvider);
  }

  public TaoTokenPresenter createPresenter()
  {
    // When a patch handles this call, its result is returned as the presenter and neither provider
    // is consulted.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 293, new Class[0], TaoTokenPresenter.class);
    if (proxyResult.isSupported) {
      return (TaoTokenPresenter)proxyResult.result;
    }
    TaoTokenPresenter presenter = new TaoTokenPresenter(this.contextProvider.get(), this.apiProvider.get());
    // Injection comes after construction, so the constructor cannot rely on injected members.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }
}
