/*
 * Creates WithdrawRecordPresenter instances for Dagger. create returns a factory holding a members
 * injector and two providers. Each get call pulls a fresh context and API client, constructs a
 * presenter and injects its members. Whether the dependencies are shared is decided by the
 * providers.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawRecordPresenterFactory implements Factory {
    public static ChangeQuickRedirect redirectPatch;
    private final Provider<ApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final MembersInjector<WithdrawRecordPresenter> membersInjector;

    public WithdrawRecordPresenterFactory(MembersInjector<WithdrawRecordPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
        // These checks run only when assertions are enabled; otherwise a null is stored and only
        // fails once createPresenter uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<WithdrawRecordPresenter> create(MembersInjector<WithdrawRecordPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, redirectPatch, true, 514, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
        // Returns the patch's factory when a patch handles create, and otherwise a new factory
        // over the given arguments.
        return proxy.isSupported ? (Factory) proxy.result : new WithdrawRecordPresenterFactory(membersInjector, contextProvider, apiProvider);
    }

    public WithdrawRecordPresenter createPresenter() {
        // With a patch applied, its presenter is returned and neither provider is called.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 513, new Class[0], WithdrawRecordPresenter.class);
        if (proxy.isSupported) {
            return (WithdrawRecordPresenter) proxy.result;
        }
        WithdrawRecordPresenter withdrawRecordPresenter = new WithdrawRecordPresenter(this.contextProvider.get(), this.apiProvider.get());
        // Members injection follows construction, so injected members are unset inside the
        // constructor.
        this.membersInjector.injectMembers(withdrawRecordPresenter);
        return withdrawRecordPresenter;
    }

    @Override
    public Object get() {
        // Dagger's Provider entry point; it builds a new presenter per call and keeps no instance.
        return this.createPresenter();
    }
}
