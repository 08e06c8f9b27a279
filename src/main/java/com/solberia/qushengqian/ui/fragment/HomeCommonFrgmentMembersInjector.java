/*
 * Dagger members injector for HomeCommonFrgment: it delegates the BaseFragment fields to the
 * wrapped injector, then sets presenter from the HomePresenter provider. injectMembers and
 * injectFragment do the same work, and the body runs only when the Robust PatchProxy check does
 * not take the call. create follows the same pattern: a patch result wins, otherwise a new
 * injector is built from the two arguments.
 */
package com.solberia.qushengqian.ui.fragment;

import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.presenter.HomePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCommonFrgmentMembersInjector implements MembersInjector<HomeCommonFrgment> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<HomePresenter> presenterProvider;

    @Override
    public void injectMembers(HomeCommonFrgment homeCommonFrgment) {
        injectFragment(homeCommonFrgment);
    }

    public HomeCommonFrgmentMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<HomePresenter> presenterProvider) {
        // These asserts do nothing unless assertions are enabled, so they do not stop a null from
        // being stored.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public void injectFragment(HomeCommonFrgment homeCommonFrgment) {
        // With isSupported true the whole body is skipped, including the null check, and the
        // fragment is left uninjected by this code.
        if (!PatchProxy.proxy(new Object[]{homeCommonFrgment}, this, changeQuickRedirect, false, 1296, new Class[]{HomeCommonFrgment.class}, Void.TYPE).isSupported) {
            if (homeCommonFrgment == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            } else {
                // Order matters: the base injector runs first, and only then is the presenter
                // field set from a fresh provider.get().
                this.baseInjector.injectMembers(homeCommonFrgment);
                homeCommonFrgment.presenter = this.presenterProvider.get();
            }
        }
    }

    public static MembersInjector<HomeCommonFrgment> create(MembersInjector<BaseFragment> baseInjector, Provider<HomePresenter> presenterProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseInjector, presenterProvider}, null, changeQuickRedirect, true, 1297, new Class[]{MembersInjector.class, Provider.class}, MembersInjector.class);
        return result.isSupported ? (MembersInjector) result.result : new HomeCommonFrgmentMembersInjector(baseInjector, presenterProvider);
    }
}
