/*
 * Supplies SeckillPresenter instances to Dagger, taking Context and ApiClient from the providers
 * passed to create() or the constructor. Construction and injection order match
 * SearchPresenterFactory: the constructor runs first, then membersInjector fills the remaining
 * injected members. A presenter is not cached, so two get() calls give two presenters with
 * separate subscriptions and views.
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
 * Injection factory for SeckillPresenter; each get() builds a new instance from the providers and
 * then runs member injection on it.
 */
public final class SeckillPresenterFactory implements Factory<SeckillPresenter> {
  private final MembersInjector<SeckillPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiProvider;

  public SeckillPresenterFactory(
      MembersInjector<SeckillPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null dependency surfaces on
    // the first newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SeckillPresenter get() {
    return newInstance();
  }

  public SeckillPresenter newInstance() {
	// When the proxy result reports isSupported, its result is returned instead of a newly built
	// presenter.
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 425, new Class[]{}, SeckillPresenter.class);
	if (proxyResult.isSupported) {
      return (SeckillPresenter) proxyResult.result;
    }
    SeckillPresenter instance =
    		new SeckillPresenter(contextProvider.get(), apiProvider.get());
    // Runs after construction, because injecting members needs an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point used in place of the public constructor; the guard passes null as the
   * target because there is no instance yet.
   */
  public static Factory<SeckillPresenter> create(MembersInjector<SeckillPresenter> membersInjector,
			Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, patchRedirect, true, 426, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
	if (proxyResult.isSupported) {
		return (Factory) proxyResult.result;
	}
	return new SeckillPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
  
  /**
   * Static so the static create() can read it as well as newInstance().
   */
  public static ChangeQuickRedirect patchRedirect;
}
