/*
 * Entry screen offering login, register and back. Login and register both open LoginActivity with
 * an isLogin flag, true for login and false for register, and back finishes the screen.
 * configViews records the running activity in the static instance field, and onDestroy clears it.
 * onNewIntent sets the layout again and reruns initDatas and configViews.
 */
package com.solberia.qushengqian.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginWecomeActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static reference set in configViews and cleared when that activity is destroyed.
     */
    public static LoginWecomeActivity instance;

    @Bind(R.id.login_welcome_login)
    TextView loginWelcomeLogin;
    @Bind(R.id.login_welcome_register)
    TextView loginWelcomeRegister;

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_welcome;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void configViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1009, new Class[0], void.class).isSupported) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        // Every run of configViews, including the one from refreshView, points instance at this
        // activity.
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only while it still refers to this activity, so destroying an older screen does
        // not wipe a newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.login_welcome_back, R.id.login_welcome_login, R.id.login_welcome_register})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1010, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // One Intent is built before the switch, and the back branch never uses it.
        Intent intent = new Intent(this, LoginActivity.class);
        switch (view.getId()) {
            case R.id.login_welcome_login: // 登录
                intent.putExtra("isLogin", true);
                startActivity(intent);
                break;
            case R.id.login_welcome_register: // 注册
                intent.putExtra("isLogin", false);
                startActivity(intent);
                break;
            case R.id.login_welcome_back:
                finish();
                break;
        }
    }

    /**
     * 收到新的 Intent 时重新加载界面
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1011, new Class[]{Intent.class}, void.class).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        refreshView();
    }

    /**
     * 使界面生效
     */
    private void refreshView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1012, new Class[0], void.class).isSupported) {
            return;
        }
        initDatas();
        // Only the content view is replaced, and the Intent passed to onNewIntent is never read
        // here.
        setContentView(R.layout.activity_login_welcome);
        configViews();
    }

   /**
    * Returns the stored instance, filling the field when it is empty. A supported patch result is
    * returned instead and leaves the field unchanged.
    */
   public static LoginWecomeActivity getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1013, new Class[0], LoginWecomeActivity.class);
        if (proxyResult.isSupported) {
            return (LoginWecomeActivity) proxyResult.result;
        }
        if (LoginWecomeActivity.instance == null) {
            LoginWecomeActivity.instance = new LoginWecomeActivity();
        }
        return LoginWecomeActivity.instance;
    }
}
