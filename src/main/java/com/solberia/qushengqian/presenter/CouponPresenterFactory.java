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
 * Injection factory for CouponPresenter; each get() builds a new instance from the providers and
 * then runs member injection on it.
 */
public final class CouponPresenterFactory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiProvider;

  public CouponPresenterFactory(
      MembersInjector<CouponPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
    // Null checks here run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CouponPresenter get() {
    return newInstance();
  }

  public CouponPresenter newInstance() {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 425, new Class[]{}, CouponPresenter.class);
	if (proxyResult.isSupported) {
      return (CouponPresenter) proxyResult.result;
    }
    CouponPresenter instance =
    		new CouponPresenter(contextProvider.get(), apiProvider.get());
    // Fields are injected after construction, so the constructor cannot rely on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator for the factory; a static patch can replace the result it returns.
   */
  public static Factory<CouponPresenter> create(MembersInjector<CouponPresenter> membersInjector,
			Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, patchRedirect, true, 426, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
	if (proxyResult.isSupported) {
		return (Factory) proxyResult.result;
	}
	return new CouponPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
  
  public static ChangeQuickRedirect patchRedirect;
}
