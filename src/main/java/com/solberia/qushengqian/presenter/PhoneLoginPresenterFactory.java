/*
 * Dagger factory for PhoneLoginPresenter: each get call goes to provide, which builds a new
 * presenter from the current context and ApiClient provider values and then runs member injection
 * on it.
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

public final class PhoneLoginPresenterFactory implements Factory {
    public static ChangeQuickRedirect redirect;

    private final MembersInjector<PhoneLoginPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiClient> apiProvider;

    @Override
    public Object get() {
        return provide();
    }

    public PhoneLoginPresenterFactory(MembersInjector<PhoneLoginPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
        // These asserts only run with JVM assertions enabled; otherwise a null provider is stored
        // and fails in provide.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public PhoneLoginPresenter provide() {
        // A supported redirect result is returned directly, skipping construction and injection.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 349, new Class[0], PhoneLoginPresenter.class);
        if (proxy.isSupported) {
            return (PhoneLoginPresenter) proxy.result;
        }
        PhoneLoginPresenter phoneLoginPresenter = new PhoneLoginPresenter(contextProvider.get(), apiProvider.get());
        // Injection comes after construction, so injected members are set on a presenter that
        // already holds its context and ApiClient.
        membersInjector.injectMembers(phoneLoginPresenter);
        return phoneLoginPresenter;
    }

    /**
     * Static entry point; when the hook does not handle the call, it calls the public constructor.
     */
    public static Factory<PhoneLoginPresenter> create(MembersInjector<PhoneLoginPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{membersInjector, contextProvider, apiProvider}, null, redirect, true, 350, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
        return proxy.isSupported ? (Factory) proxy.result : new PhoneLoginPresenterFactory(membersInjector, contextProvider, apiProvider);
    }
}
