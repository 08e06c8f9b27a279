/*
 * Runs the phone-number login flow: check whether a number is registered, send a verification
 * code, verify it and log in. Each step sends one ApiClient request whose observer is built from
 * the attached view cast to Activity. That observer calls a result handler here, which maps the
 * response code to a LoginView callback. A successful login stores the session in SharedPrefs and
 * posts the login event on the EventBus.
 */
package com.solberia.qushengqian.presenter;

import android.app.Activity;
import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.callback.DataObserver;
import com.solberia.qushengqian.api.progress.ProgressObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.bean.login.ResponseCheckMobile;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.view.LoginView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginPresenter extends BasePresenter<LoginView> {
    private Context context;
    private ApiClient apiService;
    @Inject
    public PhoneLoginPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public void checkPhoneRegistered(Map<String,Object> mapPargms){
        // Uses DataObserver, unlike the later steps, which use ProgressObserver.
        addSubscription(apiService.checkMobile(mapPargms,new DataObserver((Activity) mView, result -> onCheckPhoneResult((ResponseData) result))));
    }

    /**
     * 回调 for : checkPhoneRegistered
     * @param result
     */
    void onCheckPhoneResult(ResponseData result){
        // Only a code-0 response reports anything, and its status flag decides between registered
        // and not registered.
        if (result.getCode() == 0) {
            ResponseCheckMobile responseCheckMobile=(ResponseCheckMobile) result.getData();
            if(responseCheckMobile.isStatus()){
                mView.phoneIsRegister(true);
            }else{
                mView.phoneIsRegister(false);
            }
        }
    }

    public void sendVerifyCode(Map<String,Object> mapPargms){
        addSubscription(apiService.mobileVerify(mapPargms,new ProgressObserver<>((Activity) mView, result -> onSendCodeResult((ResponseData) result))));
    }

    void onSendCodeResult(ResponseData result){
        // A toast confirms the send before the view is told. A failed send leads to no view call.
        if (result.getCode() == 0) {
            ToastUtils.show("验证码发送成功");
            mView.sendmobileVerify();
        }
    }

    public void verifyCode(Map<String,Object> mapPargms){
        addSubscription(apiService.checkCode(mapPargms,new ProgressObserver<>((Activity) mView, result -> onVerifyResult((ResponseData) result))));
    }

    void onVerifyResult(ResponseData result){
        // Any non-zero code is treated as a wrong verification code.
        if (result.getCode() != 0){
            mView.mobileVerifyError();
        }else {
            mView.checkSuccess();
        }
    }

    public void loginByPhone(Map<String,Object> mapPargms){
        addSubscription(apiService.mobileLogin(mapPargms,new ProgressObserver<>((Activity) mView, result -> onLoginResult((ResponseData) result))));
    }

    void onLoginResult(ResponseData result){
        // Code -30 is checked before the general non-zero case, so it is reported as an
        // unregistered phone rather than a verification error. For example, -30 calls
        // phoneIsRegister(false), while -1 calls mobileVerifyError().
        if (result.getCode() == -30){
            mView.phoneIsRegister(false);
        }else if (result.getCode() != 0){
            mView.mobileVerifyError();
        }else {
            ResponseLogin responseLogin=(ResponseLogin) result.getData();
            // The session is saved before the toast and loginSuccess(), so anything that
            // loginSuccess() triggers finds the token already stored.
            saveLoginInfo(responseLogin);
            ToastUtils.show("登录成功");
            mView.loginSuccess();
        }
    }

    /**
     * Writes the same three SharedPrefs entries as LoginPresenter and posts eventLoginSuccess
     * after them.
     */
    private void saveLoginInfo(ResponseLogin responseLogin) {
        SharedPrefs.getInstance().putObject("user_info",responseLogin);
        SharedPrefs.getInstance().putString("user_token",responseLogin.getToken());
        SharedPrefs.getInstance().putBoolean("is_login",true);

        EventBus.getDefault().post(AppConstants.eventLoginSuccess);

        if(SharedPrefs.getInstance().getBoolean("ISFRISTLOGIN",true)){
            Map<String, Object> mapPargms = new HashMap<String,Object>();
            mapPargms.put("sex",AppConstants.gender+"");
        }
    }
}
