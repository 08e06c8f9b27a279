/*
 * Handles the inviter step of login: it looks up an inviter, registers the user with that inviter,
 * stores the returned session in SharedPrefs and announces the login on the EventBus. Each request
 * is wrapped in a ProgressObserver built from the attached view, so the view must be an Activity.
 * The result lambda passes each response to a handler in this class. A successful bind can chain a
 * profile update that sends the chosen gender.
 */
package com.solberia.qushengqian.presenter;

import android.app.Activity;
import android.content.Context;

import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.progress.ProgressObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.bean.login.ResponseGetPupil;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.view.InviterView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<InviterView> {
    private Context context;
    private ApiClient apiService;
    @Inject
    public LoginPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public void fetchInviterInfo(Map<String,Object> mapPargms){
        // The cast requires the attached view to be an Activity, and any other view type throws
        // ClassCastException here.
        addSubscription(apiService.getPupil(mapPargms,new ProgressObserver<>((Activity) mView, result -> onInviterInfoResult((ResponseData) result))));
    }

    final void onInviterInfoResult(ResponseData result){
        // Any non-zero code is reported to the view as a failed lookup with no data.
        if(result.getCode() == 0){
            mView.getInviterInfo(true,(ResponseGetPupil)result.getData());
        }else{
            mView.getInviterInfo(false,null);
        }
    }

    public void bindInviter(Map<String,Object> mapPargms){
        addSubscription(apiService.register(mapPargms,new ProgressObserver((Activity) mView, result -> onBindInviterResult((ResponseData) result))));
    }

    private void onBindInviterResult(ResponseData result){
        // Only code 0 is handled. The login info is saved before the view is told, so the view
        // finds the token and the is_login flag already stored.
        if (result.getCode() == 0) {
            ResponseLogin responseLogin=(ResponseLogin) result.getData();
            saveLoginInfo(responseLogin);
            mView.bindInviter(true);
        }
    }

    /**
     * Stores the login object, its token and a login flag, then posts eventLoginSuccess so that
     * subscribers react only after these values are written.
     */
    private void saveLoginInfo(ResponseLogin responseLogin){
        SharedPrefs.getInstance().putObject("user_info",responseLogin);
        SharedPrefs.getInstance().putString("user_token",responseLogin.getToken());
        SharedPrefs.getInstance().putBoolean("is_login",true);

        EventBus.getDefault().post(AppConstants.eventLoginSuccess);

        // A non-zero gender is sent as "sex" in a follow-up profile update. For example, a
        // gender of 2 sends "2".
        if(AppConstants.gender!=0){
            Map<String,Object> mapPargms = new HashMap<String,Object>();
            mapPargms.put("sex",AppConstants.gender+"");
            updateUserInfo(mapPargms);
        }
    }

    public void updateUserInfo(Map<String,Object> mapPargms){
        addSubscription(apiService.editUser(mapPargms,new ProgressObserver<ResponseData>((Activity) mView, result -> saveUserInfo((ResponseData) result))));

    }

    /**
     * On success, the profile returned by editUser replaces the object that saveLoginInfo stored
     * under "user_info". A failed update keeps the earlier login object.
     */
    private static void saveUserInfo(ResponseData responseData){
        if (responseData.getCode() == 0) {
            SharedPrefs.getInstance().putObject("user_info",responseData.getData());
        }
    }
}
