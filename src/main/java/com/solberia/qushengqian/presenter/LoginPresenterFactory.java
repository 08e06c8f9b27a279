/*
 * Supplies LoginPresenter objects to Dagger. Every get() builds a fresh presenter from the Context
 * and ApiClient providers, then runs the members injector on it.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<ApiClient> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public LoginPresenterFactory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiClient> apiServiceProvider) {
        // The null checks are plain asserts, so they apply only when assertions are enabled.
        // Without them, a null provider fails on its first use in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public LoginPresenter get() {
        return newInstance();
    }

    /**
     * The constructor arguments are resolved first and member injection follows, and because no
     * result is stored, two get() calls give two presenters.
     */
    public LoginPresenter newInstance() {
        LoginPresenter result = new LoginPresenter(contextProvider.get(), apiServiceProvider.get());
        membersInjector.injectMembers(result);
        return result;
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiClient> apiServiceProvider) {
        return new LoginPresenterFactory(membersInjector, contextProvider, apiServiceProvider);
    }
}
