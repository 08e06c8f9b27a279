/*
 * Gives Dagger a new WithdrawPresenter on each get call. Each presenter is built from the context
 * and API client the providers return, then finished by members injection. The static create
 * builds the factory. create and createPresenter each consult the Robust PatchProxy first and
 * return a patch's result when one applies.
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

public final class WithdrawPresenterFactory
  implements Factory
{
  public static ChangeQuickRedirect redirectPatch;
  private final MembersInjector<WithdrawPresenter> membersInjector;
  private final Provider<ApiClient> apiProvider;
  private final Provider<Context> contextProvider;

  public WithdrawPresenterFactory(MembersInjector<WithdrawPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider)
  {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // only fails in createPresenter.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
  }

  public static Factory<WithdrawPresenter> create(MembersInjector<WithdrawPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider)
  {
    // true is the static flag and null the receiver, since create runs without an instance.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { membersInjector, contextProvider, apiProvider }, null, redirectPatch, true, 507, new Class[] { MembersInjector.class, Provider.class, Provider.class }, Factory.class);
    if (proxyResult.isSupported) {
      return (Factory)proxyResult.result;
    }
    return new WithdrawPresenterFactory(membersInjector, contextProvider, apiProvider);
  }

  public WithdrawPresenter createPresenter()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 506, new Class[0], WithdrawPresenter.class);
    if (proxyResult.isSupported) {
      return (WithdrawPresenter)proxyResult.result;
    }
    // The context is passed first and the client second, matching WithdrawPresenter's constructor
    // order.
    WithdrawPresenter presenter = new WithdrawPresenter(this.contextProvider.get(), this.apiProvider.get());
    // Injection runs after the constructor, so injected members are unset while it runs.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }
}
