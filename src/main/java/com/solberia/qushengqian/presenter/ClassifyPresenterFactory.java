/*
 * Creates ClassifyPresenter instances for dagger from a Context provider and an ApiClient
 * provider, running the members injector on each new instance before returning it. Both create
 * paths first ask PatchProxy whether the static patchRedirect can take over, and construction runs
 * only when patchRedirect is null or isSupport declines.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyPresenterFactory implements Factory<ClassifyPresenter> {
  private final MembersInjector<ClassifyPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiProvider;
  /**
   * Static hook shared by every instance and by the static create; while it stays null every call
   * takes the normal construction path.
   */
  public static ChangeQuickRedirect patchRedirect;

  public ClassifyPresenterFactory(
      MembersInjector<ClassifyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
    // These asserts only run when Java assertions are enabled, so by default a null provider is
    // stored here and fails only later, when create() calls get() on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ClassifyPresenter get() {
      return create();
  }

  public ClassifyPresenter create() {
      // isSupport and accessDispatch receive the same arguments, receiver and id, so a supported
      // redirect returns its own presenter instead of a newly built one.
      if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 389, new Class[0], ClassifyPresenter.class))
          return (ClassifyPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 389, new Class[0], ClassifyPresenter.class);
      else {
          ClassifyPresenter instance = new ClassifyPresenter(contextProvider.get(), apiProvider.get());
          // Members are injected after the constructor has stored the context and client, so the
          // returned presenter has both constructor and field dependencies set.
          membersInjector.injectMembers(instance);
          return instance;
      }
  }

  public static Factory<ClassifyPresenter> create(
      MembersInjector<ClassifyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider) {
      // The static variant passes a null receiver and true for the static flag, and otherwise
      // simply wraps the three arguments in a new factory.
      if (patchRedirect != null && PatchProxy.isSupport(new Object[]{membersInjector, contextProvider, apiProvider}, null, patchRedirect, true, 390, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class))
          return (Factory<ClassifyPresenter>) PatchProxy.accessDispatch(new Object[]{membersInjector, contextProvider, apiProvider}, null, patchRedirect, true, 390, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
      else
          return new ClassifyPresenterFactory(membersInjector, contextProvider, apiProvider);
  }
}
