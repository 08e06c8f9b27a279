/*
 * Dagger members injector for UserMainFragment: it first runs the BaseFragment injector on the
 * instance, then assigns a presenter from the ProfitPresenter provider to its presenter field.
 */
package com.solberia.qushengqian.ui.fragment;

import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.presenter.ProfitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMainFragmentMembersInjector implements MembersInjector<UserMainFragment> {
  private final MembersInjector<BaseFragment> baseFragmentInjector;
  private final Provider<ProfitPresenter> presenterProvider;

  public UserMainFragmentMembersInjector(
      MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<ProfitPresenter> presenterProvider) {
    // These null checks only run when the JVM has assertions enabled.
    assert baseFragmentInjector != null;
    this.baseFragmentInjector = baseFragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field, so the presenter is set last.
    baseFragmentInjector.injectMembers(instance);
    // get() is called on every injection, and whether that yields a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserMainFragment> create(
      MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<ProfitPresenter> presenterProvider) {
    return new UserMainFragmentMembersInjector(baseFragmentInjector, presenterProvider);
  }
}
