/*
 * Dagger injection for NineCommonFrgment. The injector sets the BaseFragment members through the
 * base injector and then assigns the fragment's presenter field from a GoodsPresenter provider.
 * injectMembers forwards to injectFragment, which holds the PatchProxy guard and the null check,
 * and create is the patchable static factory.
 */
package com.solberia.qushengqian.ui.fragment;

import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.presenter.GoodsPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NineCommonFrgmentMembersInjector implements MembersInjector<NineCommonFrgment> {
    public static ChangeQuickRedirect patchRedirect;
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<GoodsPresenter> presenterProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(NineCommonFrgment nineCommonFrgment) {
        injectFragment(nineCommonFrgment);
    }

    /**
     * The assertions take effect only when assertions are enabled, so these fields may hold null
     * and fail later in injectFragment.
     */
    public NineCommonFrgmentMembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<GoodsPresenter> provider) {
        assert membersInjector != null;
        this.baseInjector = membersInjector;
        assert provider != null;
        this.presenterProvider = provider;
    }

    public void injectFragment(NineCommonFrgment nineCommonFrgment) {
        if (PatchProxy.proxy(new Object[]{nineCommonFrgment}, this, patchRedirect, false, 1374, new Class[]{NineCommonFrgment.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null target throws at once, leaving nothing injected.
        if (nineCommonFrgment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseFragment members are injected before the presenter field is set.
        this.baseInjector.injectMembers(nineCommonFrgment);
        nineCommonFrgment.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<NineCommonFrgment> create(MembersInjector<BaseFragment> membersInjector, Provider<GoodsPresenter> provider) {
        // Returns the patch's injector when a patch handles the call; otherwise it builds a new
        // one from the arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, provider}, null, patchRedirect, true, 1375, new Class[]{MembersInjector.class, Provider.class}, MembersInjector.class);
        return result.isSupported ? (MembersInjector) result.result : new NineCommonFrgmentMembersInjector(membersInjector, provider);
    }
}
