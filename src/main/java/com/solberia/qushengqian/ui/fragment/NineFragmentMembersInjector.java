/*
 * Implements Dagger member injection for NineFragment. Base members come first through the
 * BaseFragment injector, and then the fragment's presenter field gets a ClassifyPresenter from the
 * provider. injectMembers delegates to injectFragment, and the static create factory can be
 * replaced by a hot patch.
 */
package com.solberia.qushengqian.ui.fragment;

import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.presenter.ClassifyPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NineFragmentMembersInjector implements MembersInjector<NineFragment> {
    public static ChangeQuickRedirect patchRedirect;
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<ClassifyPresenter> presenterProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(NineFragment nineFragment) {
        injectFragment(nineFragment);
    }

    /**
     * assert runs only with assertions enabled; otherwise nulls are kept and show up at the first
     * injection.
     */
    public NineFragmentMembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<ClassifyPresenter> provider) {
        assert membersInjector != null;
        this.baseInjector = membersInjector;
        assert provider != null;
        this.presenterProvider = provider;
    }

    public void injectFragment(NineFragment nineFragment) {
        if (PatchProxy.proxy(new Object[]{nineFragment}, this, patchRedirect, false, 1389, new Class[]{NineFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null fragment raises NullPointerException before either dependency is used.
        if (nineFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseInjector.injectMembers(nineFragment);
        // One provider.get() per injection; any sharing of the presenter comes from the provider's
        // binding.
        nineFragment.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<NineFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<ClassifyPresenter> provider) {
        // Static patch call with a null receiver; without a patch, a new injector is created.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, provider}, null, patchRedirect, true, 1390, new Class[]{MembersInjector.class, Provider.class}, MembersInjector.class);
        return result.isSupported ? (MembersInjector) result.result : new NineFragmentMembersInjector(membersInjector, provider);
    }
}
