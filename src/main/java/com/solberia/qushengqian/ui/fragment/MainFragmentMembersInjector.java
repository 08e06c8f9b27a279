/*
 * Receives its two dependencies once, through create or the constructor, and keeps them in final
 * fields. Each later injectMembers call goes through injectFragment, which checks the patch hook
 * and a null target before using both dependencies.
 */
package com.solberia.qushengqian.ui.fragment;

import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.presenter.HomeClassifyPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MainFragment. It injects the BaseFragment members first, then takes
 * a HomeClassifyPresenter from the provider.
 */
public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
    public static ChangeQuickRedirect patchRedirect;
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<HomeClassifyPresenter> presenterProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(MainFragment mainFragment) {
        injectFragment(mainFragment);
    }

    /**
     * The assert lines do nothing unless assertions are enabled, so a null argument normally
     * surfaces only when injectFragment runs.
     */
    public MainFragmentMembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<HomeClassifyPresenter> provider) {
        assert membersInjector != null;
        this.baseInjector = membersInjector;
        assert provider != null;
        this.presenterProvider = provider;
    }

    public void injectFragment(MainFragment mainFragment) {
        if (PatchProxy.proxy(new Object[]{mainFragment}, this, patchRedirect, false, 1350, new Class[]{MainFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null fragment is rejected with NullPointerException before the base injector or the
        // provider is called.
        if (mainFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseInjector.injectMembers(mainFragment);
        // The presenter comes from a new provider.get() call each time; whether it is a new
        // instance depends on the provider's binding.
        mainFragment.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<MainFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<HomeClassifyPresenter> provider) {
        // The patch hook is consulted with a null receiver as a static call; unpatched, a fresh
        // injector wraps the given arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, provider}, null, patchRedirect, true, 1351, new Class[]{MembersInjector.class, Provider.class}, MembersInjector.class);
        return result.isSupported ? (MembersInjector) result.result : new MainFragmentMembersInjector(membersInjector, provider);
    }
}
