/*
 * Runs once at process start to set up shared state: it publishes itself and its application
 * context through static getters, initialises the preferences, navigation and toast helpers,
 * builds the dependency component, then copies device values and the stored gender into
 * AppConstants. SharedPrefs is initialised first so that the gender read at the end finds it
 * ready.
 */
package com.solberia.qushengqian;

import android.app.Application;
import android.content.Context;

import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.AppComponentImpl;
import com.solberia.qushengqian.module.ContextModule;
import com.solberia.qushengqian.module.NetworkModule;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.DeviceUtils;
import com.solberia.qushengqian.utils.ScreenUtils;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.ToastUtils;

public class BaseApplication extends Application {
    /**
     * Both are set in onCreate, so the static getters return null if they are called before the
     * application is created.
     */
    private static BaseApplication sInstance;
    private static Context sContext;
    /** Latest version reported by the server; VersionChecker writes both. */
    public static int newVersionCode;
    public static String newVersionName = "";

    private AppComponent appComponent;

    public static BaseApplication getsInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sContext;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sContext = getApplicationContext();
        SharedPrefs.init(this, getPackageName(), MODE_PRIVATE);
        AppNavigator.init(sContext);
        ToastUtils.init(sContext);
        appComponent = AppComponentImpl.builder()
                .contextModule(new ContextModule(sContext))
                .networkModule(new NetworkModule())
                .build();
        AppConstants.screenWidth = ScreenUtils.getScreenWidth();
        AppConstants.androidId = DeviceUtils.getAndroidId(this);
        AppConstants.channel = DeviceUtils.getChannel(this);
        AppConstants.deviceToken = DeviceUtils.getImei(this);
        // Gives 0 when no gender has been stored.
        AppConstants.gender = SharedPrefs.getInstance().getInt("usergender", 0);
    }
}
