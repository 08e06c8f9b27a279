/*
 * Dagger members injector for ClassifyFrgment. It fills the BaseFragment fields through the
 * wrapped injector, then sets categoryPresenter from the provider. Each public entry point first
 * offers the call to Robust's PatchProxy with its own method index, and runs its own body only
 * when PatchProxy reports isSupported false. When a patch does supply a value, create returns that
 * instead of building an injector.
 */
package com.solberia.qushengqian.ui.fragment;

import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.presenter.CategoryPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyFrgmentMembersInjector implements MembersInjector<ClassifyFrgment> {
    /**
     * Redirect handle that PatchProxy consults for every guarded method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<CategoryPresenter> presenterProvider;

    @Override
    public void injectMembers(ClassifyFrgment classifyFrgment) {
        injectFragment(classifyFrgment);
    }

    public ClassifyFrgmentMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<CategoryPresenter> presenterProvider) {
        // Java asserts run only when assertions are enabled, so in a normal run a null argument is
        // stored as is and fails later, at injection time.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public void injectFragment(ClassifyFrgment classifyFrgment) {
        if (!PatchProxy.proxy(new Object[]{classifyFrgment}, this, changeQuickRedirect, false, 1256, new Class[]{ClassifyFrgment.class}, Void.TYPE).isSupported) {
            if (classifyFrgment == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            } else {
                // Superclass members are injected before the subclass field, so the BaseFragment
                // part is ready first. Each call asks the provider again, so the fragment gets
                // whatever instance the provider's scope yields.
                this.baseInjector.injectMembers(classifyFrgment);
                classifyFrgment.categoryPresenter = this.presenterProvider.get();
            }
        }
    }

    public static MembersInjector<ClassifyFrgment> create(MembersInjector<BaseFragment> baseInjector, Provider<CategoryPresenter> presenterProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseInjector, presenterProvider}, null, changeQuickRedirect, true, 1257, new Class[]{MembersInjector.class, Provider.class}, MembersInjector.class);
        // The cast is unchecked: whatever the patch hands back is returned as the injector.
        return result.isSupported ? (MembersInjector) result.result : new ClassifyFrgmentMembersInjector(baseInjector, presenterProvider);
    }
}
