/*
 * Turns three injected dependencies into a new GoodsListPresenter on each get call, with create as
 * the static entry point. The Robust PatchProxy can take over create and createPresenter; get and
 * the constructor have no patch check.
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
 * Dagger factory that builds a GoodsListPresenter from context and API providers, then runs members
 * injection.
 */
public final class GoodsListPresenterFactory
  implements Factory
{
  public static ChangeQuickRedirect redirectPatch;
  private final MembersInjector<GoodsListPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;
  private final Provider<Context> contextProvider;

  public GoodsListPresenterFactory(MembersInjector<GoodsListPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider)
  {
    // These checks run only when assertions are enabled; otherwise a null is kept and only shows
    // up when createPresenter uses it.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
  }

  public static Factory<GoodsListPresenter> create(MembersInjector<GoodsListPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider)
  {
    // The receiver argument is null and the static flag is true because create has no instance to
    // pass.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { membersInjector, contextProvider, apiProvider }, null, redirectPatch, true, 282, new Class[] { MembersInjector.class, Provider.class, Provider.class }, Factory.class);
    if (proxyResult.isSupported) {
      return (Factory)proxyResult.result;
    }
    return new GoodsListPresenterFactory(membersInjector, contextProvider, apiProvider);
  }

  public GoodsListPresenter createPresenter()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 281, new Class[0], GoodsListPresenter.class);
    if (proxyResult.isSupported) {
      return (GoodsListPresenter)proxyResult.result;
    }
    GoodsListPresenter presenter = new GoodsListPresenter(this.contextProvider.get(), this.apiProvider.get());
    // Members injection follows construction, so injected members are still unset while the
    // constructor runs.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }

  @Override
  public Object get()
  {
    // Each call builds a new presenter unless a patch on createPresenter returns something else;
    // the factory keeps no instance.
    return createPresenter();
  }
}
