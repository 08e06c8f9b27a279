/*
 * Dagger factory for SearchPresenter: get() calls newInstance(), which takes a Context and an
 * ApiClient from their providers, calls the @Inject constructor and then runs membersInjector on
 * the new object. Unless the patch redirect takes over, every get() builds a separate presenter;
 * create() is the static way to wrap the three dependencies in a factory.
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

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiProvider;

  public SearchPresenterFactory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
    // Java asserts run only when enabled, so with them off a null provider is caught only later,
    // when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchPresenter get() {
    return newInstance();
  }

  public SearchPresenter newInstance() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 415, new Class[]{}, SearchPresenter.class);
    if (proxyResult.isSupported) {
      return (SearchPresenter) proxyResult.result;
    }
    SearchPresenter instance =
    		new SearchPresenter(contextProvider.get(), apiProvider.get());
    // Member injection needs the constructed instance, so it must come after the constructor call
    // and before the presenter is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

	public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector,
			Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{membersInjector,contextProvider,apiProvider}, null, patchRedirect, true, 416, new Class[]{MembersInjector.class,Provider.class,Provider.class}, Factory.class);
		if (proxyResult.isSupported) {
			return (Factory) proxyResult.result;
		}
		return new SearchPresenterFactory(membersInjector, contextProvider, apiProvider);
	}
  
  /**
   * Static, so it is usable from the static create() even though it is declared after the methods.
   */
  public static ChangeQuickRedirect patchRedirect;
}
