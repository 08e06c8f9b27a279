package com.solberia.qushengqian.di;

import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.module.ContextModule;
import com.solberia.qushengqian.module.NetworkModule;

import dagger.Component;

/**
 * Application-wide component: the parent of ActivityComponent. Its implementation is the
 * hand-written AppComponentImpl.
 */
@Component(modules = {ContextModule.class, NetworkModule.class})
public interface AppComponent {
    // Neither method may return null. DaggerActivityComponent throws NullPointerException when
    // either one does.
    Context getContext();

    ApiClient getApi();
}
