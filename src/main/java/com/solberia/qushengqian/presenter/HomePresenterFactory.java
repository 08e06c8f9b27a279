/*
 * Builds HomePresenter objects for Dagger. Each get() creates a new instance from the current
 * Context and ApiClient providers, then lets the members injector fill in any injected fields.
 */
package com.solberia.qushengqian.presenter;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<ApiClient> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public HomePresenterFactory(
            MembersInjector<HomePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiClient> apiServiceProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored as is and fails later, when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public HomePresenter get() {
        return newInstance();
    }

    /**
     * Constructor injection comes first and member injection second, so fields are injected into a
     * presenter that is already built. No instance is kept, so each call returns a different
     * presenter.
     */
    public HomePresenter newInstance() {
        HomePresenter result = new HomePresenter(contextProvider.get(), apiServiceProvider.get());
        membersInjector.injectMembers(result);
        return result;
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiClient> apiServiceProvider) {
        return new HomePresenterFactory(membersInjector, contextProvider, apiServiceProvider);
    }
}
