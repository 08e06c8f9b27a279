/*
 * Injects a BaseActivity in two steps: the AppCompatActivity injector runs first, then mPresenter
 * is set from the presenter provider. create builds the injector from those two collaborators.
 * injectMembers casts its argument and delegates to injectActivity. A Robust patch that claims
 * create or injectActivity replaces that method's body.
 */
package com.solberia.qushengqian.base;

import android.support.v7.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends BaseContract.Presenter> implements MembersInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MembersInjector<AppCompatActivity> membersInjector;
    private final Provider<T> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        // A non-BaseActivity argument fails here with ClassCastException.
        this.injectActivity((BaseActivity)instance);
    }

    public BaseActivityMembersInjector(MembersInjector<AppCompatActivity> membersInjector, Provider<T> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null is stored and
        // surfaces at injection time.
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public void injectActivity(BaseActivity<T> activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 128, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            // A null activity is rejected with a NullPointerException instead of being skipped.
            if (activity == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            } else {
                membersInjector.injectMembers(activity);
                // Set after the superclass members, using whatever instance the provider returns
                // for this call.
                activity.mPresenter = presenterProvider.get();
            }
        }
    }

    public static <T extends BaseContract.Presenter> MembersInjector<BaseActivity<T>> create(MembersInjector<AppCompatActivity> membersInjector, Provider<T> presenterProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{membersInjector, presenterProvider}, null, changeQuickRedirect, true, 129, new Class[]{MembersInjector.class, Provider.class}, MembersInjector.class);
        if (result.isSupported) {
            return (MembersInjector) result.result;
        } else {
            return new BaseActivityMembersInjector<>(membersInjector, presenterProvider);
        }
    }
}
