/*
 * Shows the launch screen. It sets the status bar, stores the device IMEI as the user token and
 * prepares cache directories. After a delay it opens MainActivity and finishes itself. The Handler
 * holds the pending open, and onDestroy clears it.
 */
package com.solberia.qushengqian.ui.activity;

import android.os.Handler;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.DeviceUtils;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Handler handler = new Handler();

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void configViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 928, new Class[0], void.class).isSupported) {
            return;
        }
        StatusBarUtils.setStatusBar(SplashActivity.this, R.color.bg_SystemBar_gray, R.color.white, false);
        // The token is the device IMEI, set here before the main screen opens.
        AppConstants.userToken = DeviceUtils.getImei(SplashActivity.this);
        AppNavigator.initCacheDirs();
        // The splash screen stays visible for 1.5 s, and then the main screen opens, unless the
        // splash was left before. The Handler is bound to the main looper of the creating thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openMainActivity();
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this Handler, including the
        // delayed openMainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    final void openMainActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 929, new Class[0], void.class).isSupported) {
            return;
        }
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        startActivity(MainActivity.class);
        finish();
    }
}
