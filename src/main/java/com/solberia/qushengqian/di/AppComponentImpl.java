/*
 * Builds the app's dependency component by hand. The Builder collects a required ContextModule and
 * a NetworkModule, creating the NetworkModule if none was given, and the constructor wraps the
 * modules' provide methods in factories. Each getter calls its provider's get, which goes back to
 * the module's provide method each time, because no result is cached.
 */
package com.solberia.qushengqian.di;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.module.ContextModule;
import com.solberia.qushengqian.module.ContextModule_ProvideContextFactory;
import com.solberia.qushengqian.module.NetworkModule;
import com.solberia.qushengqian.module.NetworkModule_ProvideApiFactory;
import com.solberia.qushengqian.module.NetworkModule_ProvideOkHttpClientFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * AppComponent wired by hand from ContextModule and NetworkModule, as Dagger would generate it.
 * Nothing is scoped.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<Context> provideContextProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<ApiClient> provideApiProvider;

    private AppComponentImpl(Builder builder) {
        this.provideContextProvider = ContextModule_ProvideContextFactory.create(builder.contextModule);
        this.provideOkHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule);
        // The API factory takes the OkHttp provider, so that provider must be created first; if
        // these two lines were swapped, the factory would be given null.
        this.provideApiProvider = NetworkModule_ProvideApiFactory.create(builder.networkModule, provideOkHttpClientProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context getContext() {
        return provideContextProvider.get();
    }

    @Override
    public ApiClient getApi() {
        return provideApiProvider.get();
    }

    public static final class Builder {
        private ContextModule contextModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * contextModule has no default because no Context can be made here, so build throws
         * IllegalStateException when it is unset. A missing networkModule is created with its
         * no-arg constructor, so BaseApplication's explicit networkModule call is optional.
         */
        public AppComponent build() {
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponentImpl(this);
        }

        public Builder contextModule(ContextModule contextModule) {
            // checkNotNull rejects null when the module is set, so build only sees modules that
            // were set or left unset, never set to null.
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
