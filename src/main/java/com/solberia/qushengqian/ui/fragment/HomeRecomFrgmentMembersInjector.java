/*
 * Injects a HomeRecomFrgment for Dagger. It first fills the members declared for BaseFragment
 * through the base injector, then sets the fragment's presenter field from a HomePresenter
 * provider. injectMembers only forwards to injectFragment, and create is the static factory, which
 * a hot patch can replace.
 */
package com.solberia.qushengqian.ui.fragment;

import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.presenter.HomePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecomFrgmentMembersInjector implements MembersInjector<HomeRecomFrgment> {
    public static ChangeQuickRedirect patchRedirect;
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<HomePresenter> presenterProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(HomeRecomFrgment homeRecomFrgment) {
        injectFragment(homeRecomFrgment);
    }

    /**
     * The assert checks run only when assertions are enabled; otherwise null arguments are stored
     * unchecked and fail on first use in injectFragment.
     */
    public HomeRecomFrgmentMembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<HomePresenter> provider) {
        assert membersInjector != null;
        this.baseInjector = membersInjector;
        assert provider != null;
        this.presenterProvider = provider;
    }

    public void injectFragment(HomeRecomFrgment homeRecomFrgment) {
        if (PatchProxy.proxy(new Object[]{homeRecomFrgment}, this, patchRedirect, false, 1324, new Class[]{HomeRecomFrgment.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null target throws before any injection, so neither the base members nor the presenter
        // is touched.
        if (homeRecomFrgment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseInjector.injectMembers(homeRecomFrgment);
        // The provider is asked once per injection; whether fragments share a presenter depends on
        // how the provider is bound.
        homeRecomFrgment.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<HomeRecomFrgment> create(MembersInjector<BaseFragment> membersInjector, Provider<HomePresenter> provider) {
        // This is a static call, so the receiver is null and the static flag is true; without a
        // patch, each call returns a new injector.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, provider}, null, patchRedirect, true, 1325, new Class[]{MembersInjector.class, Provider.class}, MembersInjector.class);
        return result.isSupported ? (MembersInjector) result.result : new HomeRecomFrgmentMembersInjector(membersInjector, provider);
    }
}
