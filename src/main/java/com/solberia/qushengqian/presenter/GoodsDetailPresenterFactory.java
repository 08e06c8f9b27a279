/*
 * Builds GoodsDetailPresenter instances for Dagger. create wraps a members injector and two
 * providers in a factory. Each get call then takes a context and an API client from the providers,
 * constructs a new presenter and runs members injection on it. Whether those dependencies are
 * shared between presenters is up to the providers.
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

public final class GoodsDetailPresenterFactory
  implements Factory
{
  public static ChangeQuickRedirect redirectPatch;
  private final MembersInjector<GoodsDetailPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;
  private final Provider<Context> contextProvider;

  public GoodsDetailPresenterFactory(MembersInjector<GoodsDetailPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider)
  {
    // These asserts check only when assertions are enabled; otherwise a null argument is stored
    // and first fails when createPresenter calls it.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
  }

  public static Factory<GoodsDetailPresenter> create(MembersInjector<GoodsDetailPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { membersInjector, contextProvider, apiProvider }, null, redirectPatch, true, 276, new Class[] { MembersInjector.class, Provider.class, Provider.class }, Factory.class);
    if (proxyResult.isSupported) {
      // A patch that handles create supplies the factory itself, and that factory is returned in
      // place of a new instance.
      return (Factory)proxyResult.result;
    }
    return new GoodsDetailPresenterFactory(membersInjector, contextProvider, apiProvider);
  }

  public GoodsDetailPresenter createPresenter()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 275, new Class[0], GoodsDetailPresenter.class);
    if (proxyResult.isSupported) {
      return (GoodsDetailPresenter)proxyResult.result;
    }
    GoodsDetailPresenter presenter = new GoodsDetailPresenter(this.contextProvider.get(), this.apiProvider.get());
    // Injection runs after the constructor, so members it sets are not available inside the
    // constructor.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }

  @Override
  public Object get()
  {
    // Dagger calls get, and get routes through createPresenter, so a patch on createPresenter also
    // covers get.
    return createPresenter();
  }
}
