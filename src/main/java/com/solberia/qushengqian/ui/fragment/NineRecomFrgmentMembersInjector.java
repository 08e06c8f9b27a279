/*
 * Dagger members injector for NineRecomFrgment. It runs the BaseFragment injector on the fragment
 * and then stores a GoodsPresenter from the provider in the fragment's presenter field.
 * injectMembers just calls injectFragment, where the PatchProxy guard and the null check sit
 * before any injection.
 */
package com.solberia.qushengqian.ui.fragment;

import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.presenter.GoodsPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NineRecomFrgmentMembersInjector implements MembersInjector<NineRecomFrgment> {
    public static ChangeQuickRedirect patchRedirect;
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<GoodsPresenter> presenterProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(NineRecomFrgment nineRecomFrgment) {
        injectFragment(nineRecomFrgment);
    }

    /**
     * These asserts are skipped unless assertions are enabled, so a null dependency normally fails
     * only inside injectFragment.
     */
    public NineRecomFrgmentMembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<GoodsPresenter> provider) {
        assert membersInjector != null;
        this.baseInjector = membersInjector;
        assert provider != null;
        this.presenterProvider = provider;
    }

    public void injectFragment(NineRecomFrgment nineRecomFrgment) {
        if (PatchProxy.proxy(new Object[]{nineRecomFrgment}, this, patchRedirect, false, 1414, new Class[]{NineRecomFrgment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rejects a null fragment with NullPointerException before anything is injected.
        if (nineRecomFrgment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injection runs before the presenter is assigned.
        this.baseInjector.injectMembers(nineRecomFrgment);
        // The provider is called once for each injection; whether this yields a shared presenter
        // depends on its binding.
        nineRecomFrgment.presenter = this.presenterProvider.get();
    }

    /**
     * A factory that a hot patch can replace. Without a patch, it builds a new
     * NineRecomFrgmentMembersInjector.
     */
    public static MembersInjector<NineRecomFrgment> create(MembersInjector<BaseFragment> membersInjector, Provider<GoodsPresenter> provider) {
        // The hook is called as a static method, with null as receiver and true as the static
        // flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, provider}, null, patchRedirect, true, 1415, new Class[]{MembersInjector.class, Provider.class}, MembersInjector.class);
        return result.isSupported ? (MembersInjector) result.result : new NineRecomFrgmentMembersInjector(membersInjector, provider);
    }
}
