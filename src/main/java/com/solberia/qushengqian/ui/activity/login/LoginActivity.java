/*
 * Phone-number login and registration screen, with one activity switching between the two modes.
 * initDatas reads the mode and an optional number from the launching intent, configViews applies
 * them and attaches text watchers, and onViewClicked checks input before passing a parameter map
 * to the presenter. The phone watcher tests each 11-character number and asks the presenter
 * whether it is registered. When the answer contradicts the current mode, phoneIsRegister flips
 * the mode and relaunches the activity after a short delay. Other LoginView callbacks start the
 * countdown, show the code error or open the next screen.
 */
package com.solberia.qushengqian.ui.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.PhoneLoginPresenter;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.utils.InputValidator;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.CountDownButton;
import com.solberia.qushengqian.view.LoginView;
import com.solberia.qushengqian.view.XEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能说明: 手机号登录/注册
 */

public class LoginActivity extends BaseActivity<PhoneLoginPresenter> implements LoginView {
    @Bind(R.id.login_main_phone)
    XEditText loginMainPhone;//输入手机号码
    @Bind(R.id.login_main_phone_notice)
    TextView loginMainPhoneNotice;//手机号错误提示
    @Bind(R.id.login_main_code)
    XEditText loginMainCode;//输入验证码
    @Bind(R.id.login_main_code_get)
    CountDownButton loginMainCodeGet;//获取验证码按钮
    @Bind(R.id.login_main_submit)
    Button loginMainSubmit;//提交
    @Bind(R.id.login_main_phone_notice_code)
    TextView loginMainPhoneNoticeCode;//“验证码错误。。”提示

    /**
     * Current mode, true for login and false for registration; initDatas overwrites this initial
     * value, and the title-bar click and phoneIsRegister flip it.
     */
    private boolean isLogin = true;//true 登录， false 注册
    /**
     * mobile holds the latest number read from the phone field and is passed on when relaunching
     * or opening the invite screen; code is set only on submit.
     */
    private String mobile, code;
    private final Handler restartHandler = new Handler();

    @Override
    public void initDatas() {
        // Without an isLogin extra the screen opens in registration mode, because the default here
        // is false; restartActivity always supplies both extras.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void initToolBar() {
        rightText.setText(getString(R.string.login_main_title_login));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_main;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent)
                .build().inject(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changelTab(String text) {
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBar(this, R.color.bg_SystemBar_gray, R.color.white, false);
        EventBus.getDefault().register(this);
        updateModeText(isLogin);
        // A number passed in the intent, as restartActivity does, is written back into the phone
        // field.
        if (mobile != null) {
            loginMainPhone.setTextEx(mobile);
        }
        // The watchers are added after the prefill, so filling the field above does not itself
        // trigger the phone check.
        addInputWatchers();
    }

    /**
     * 修改界面文字提示
     *
     * @param isLogin true：登录  false：注册
     */
    private void updateModeText(boolean isLogin) {
        // The title-bar text names the other mode, because tapping it switches to that mode, while
        // the submit button names the current action: login, or next when registering.
        if (isLogin) {
            rightText.setText(getString(R.string.login_main_title_register));
            loginMainSubmit.setText(getString(R.string.login_main_submit_login));
        } else {
            rightText.setText(getString(R.string.login_main_title_login));
            loginMainSubmit.setText(getString(R.string.login_main_submit_next));
        }
    }

    private void addInputWatchers() {
        //手机改变监听
        loginMainPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Edits whose changed range starts at index 0, such as typing the first character,
                // return here without validation or a registration check.
                if (start == 0) {
                    return;
                }
                mobile = loginMainPhone.getTextEx();
                // Only an 11-character value is checked. At 10 digits the notice is hidden; on the
                // 11th digit a malformed number shows the error, and a well-formed one is sent to
                // the presenter for the registration check.
                if (mobile.length() != 11) {
                    if (loginMainPhoneNotice.getVisibility() == View.VISIBLE) {
                        loginMainPhoneNotice.setVisibility(View.INVISIBLE);
                    }
                } else {//检查手机号码的正确性
                    if (!InputValidator.isPhoneNumber(mobile)) {//手机号格式错误
                        showErrorTextView(loginMainPhoneNotice, getString(R.string.login_main_phone_notice_phone));
                    } else {
                        //检查手机号码是否已注册
                        Map<String, Object> params = new HashMap<>();
                        params.put("mobile", mobile);
                        mPresenter.checkPhoneRegistered(params);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //验证码监听
        loginMainCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //清除不显示
                if (loginMainPhoneNoticeCode.getVisibility() == View.VISIBLE) {
                    loginMainPhoneNoticeCode.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.text_titlebar_right, R.id.login_main_code_get, R.id.login_main_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_titlebar_right://登录、注册切换
                isLogin = !isLogin;
                updateModeText(isLogin);
                break;
            case R.id.login_main_code_get://获取验证码
                mobile = loginMainPhone.getTextEx().trim();
                if (!InputValidator.isPhoneNumber(mobile)) {//手机号格式错误
                    showErrorTextView(loginMainPhoneNotice, getString(R.string.login_main_phone_notice_phone));
                    return;
                }
                //发送手机验证码
                Map<String, Object> loginCode = new HashMap<>();
                loginCode.put("mobile", mobile);
                // Both modes send the number with type auth; sendmobileVerify then focuses the
                // code field and starts the button's countdown.
                loginCode.put("type", "auth");
                mPresenter.sendVerifyCode(loginCode);
                break;
            case R.id.login_main_submit://登录、注册操作
                // The phone is checked before the code, so when both are invalid only the phone
                // error is shown.
                code = loginMainCode.getTextEx().trim();
                mobile = loginMainPhone.getTextEx().trim();
                if (!InputValidator.isPhoneNumber(mobile)) {//手机号格式错误
                    showErrorTextView(loginMainPhoneNotice, getString(R.string.login_main_phone_notice_phone));
                    return;
                }
                if (!InputValidator.isNotEmpty(code)) {//验证码不能为空错误
                    showErrorTextView(loginMainPhoneNoticeCode, getString(R.string.login_main_phone_notice_code));
                    return;
                }
                //校验验证码
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("code", code);
                // The number is saved to preferences before the request, so it is stored even if
                // login or verification later fails.
                SharedPrefs.getInstance().putString("user_mobile", mobile);
                // Login mode logs in directly; registration mode only verifies the code, and
                // checkSuccess then carries mobile and code to LoginInviteActivity.
                if (isLogin) {
                    mPresenter.loginByPhone(params);
                } else {
                    mPresenter.verifyCode(params);
                }
                break;

        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * 检查手机号注册完成
     *
     * @param isRegister false 未注册 true 注册
     */
    @Override
    public void phoneIsRegister(boolean isRegister) {
        // Example: in login mode an unregistered number switches to registration, shows the
        // unregistered notice and relaunches after 500 ms with isLogin false. The reverse case
        // does the same toward login, and matching cases only hide the notice.
        if (isLogin && !isRegister) {//登陆，但是未注册，切换到注册
            isLogin = !isLogin;
            updateModeText(isLogin);
            showErrorTextView(loginMainPhoneNotice, getString(R.string.login_main_phone_notice_unregistered));
            restartDelayed();
        } else if (!isLogin && isRegister) {//注册，但是已经注册，切换到登录
            isLogin = !isLogin;
            updateModeText(isLogin);
            showErrorTextView(loginMainPhoneNotice, getString(R.string.login_main_phone_notice_register));
            restartDelayed();
        } else {//成功，隐藏手机错误提示框
            if (loginMainPhoneNotice.getVisibility() == View.VISIBLE) {
                loginMainPhoneNotice.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * 异步切换界面
     */
    private void restartDelayed() {
        // The lambda keeps this activity reachable until it runs 500 ms later or onDestroy removes
        // it.
        restartHandler.postDelayed(this::restartActivity, 500);
    }

    @Override
    public void sendmobileVerify() {
        loginMainCode.requestFocus();
        loginMainCodeGet.startCountDown();
    }

    @Override
    public void mobileVerifyError() {
        showErrorTextView(loginMainPhoneNoticeCode, getString(R.string.login_main_phone_notice_code));
    }

    @Override
    public void loginSuccess() {
        startActivity(MainActivity.class);
    }

    @Override
    public void checkSuccess() {
        Intent intent = new Intent(this, LoginInviteActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing every pending callback stops a delayed restartActivity from launching a new
        // screen after this one is destroyed.
        restartHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 重启当前Activity
     */
    final void restartActivity() {
        // The new instance reads both extras in initDatas and configViews, so the flipped mode and
        // the typed number carry over; finish then removes this instance.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
        this.finish();
    }
}
