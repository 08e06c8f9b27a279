/*
 * Handles account actions for an AuthView: profile and avatar updates, binding a Taobao account
 * through the Alibc login SDK, a gender picker dialog and a user-started version check. Several
 * methods cast mView to Activity, so the attached view must be an Activity. Requests go through
 * ProgressObserver with callback objects created per call; updateUser's callback routes back to
 * onUserInfoChanged, where code 0 stores the data under user_info and tells the view. The session
 * read in authorizeTaobao is kept in a field and used later by onBindResult.
 */
package com.solberia.qushengqian.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bigkoo.alertview.AlertView;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.api.progress.ProgressObserver;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.utils.LogUtils;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.TaobaoManager;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.utils.VersionChecker;
import com.solberia.qushengqian.view.AuthView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UserPresenter extends BasePresenter<AuthView> {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private ApiClient apiService;
    /**
     * Kept as a field so the selection handlers can dismiss the dialog that showSexDialog opened.
     */
    private AlertView alertView;
    /**
     * Set on a successful Alibc login and read when the bind response arrives; it stays null if no
     * login has succeeded.
     */
    private Session session;

    @Inject public UserPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public void checkAppVersion() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 434, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Passing true marks the check as asked for from settings, so VersionChecker also reports
        // when there is nothing new or the check failed.
        new VersionChecker(apiService, (Activity) mView, true).checkVersion();
    }

    /**
     * The response reaches onUserInfoChanged through UserInfoResponseHandler, with
     * ProgressObserver tied to the current Activity.
     */
    public void updateUser(Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 427, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        addSubscription(apiService.editUser(params,
                new ProgressObserver<>((Activity) mView,
                        UserInfoResponseHandler.create(this))));
    }

    /**
     * Only code 0 has an effect: the returned user data replaces user_info and the view is told;
     * data must be non-null since getCode is called on it directly.
     */
    void onUserInfoChanged(ResponseData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 442, new Class[]{ResponseData.class}, void.class).isSupported) {
            return;
        }
        if (data.getCode() == 0) {
            SharedPrefs.getInstance().putObject("user_info", data.getData());
            mView.changeUserInfoSuccess();
        }
    }

    /**
     * The map of request bodies goes straight to editIcon; the callback comes from
     * EditIconCallback.create(this).
     */
    public void uploadUserInfo(Map<String, okhttp3.RequestBody> files) {
        if (PatchProxy.proxy(new Object[]{files}, this, patchRedirect, false, 428, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        addSubscription(apiService.editIcon(files,
                new ProgressObserver<>((Activity) mView,
						EditIconCallback.create(this))));
    }

    /**
     * Same handling as onUserInfoChanged: code 0 stores the data under user_info and notifies the
     * view, other codes are ignored.
     */
    void onUserInfoSaved(ResponseData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 441, new Class[]{ResponseData.class}, void.class).isSupported) {
            return;
        }
        if (data.getCode() == 0) {
            SharedPrefs.getInstance().putObject("user_info", data.getData());
            mView.changeUserInfoSuccess();
        }
    }

    /**
     * Opens the Alibc login; success forwards the session's user id and access token to
     * submitTaobaoBinding, and failure clears the in_bind_taobao flag and reports
     * bindTaobao(false, null).
     */
    public void authorizeTaobao() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 429, new Class[]{}, void.class).isSupported) {
            return;
        }
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(int loginResult) {
                if (PatchProxy.proxy(new Object[]{new Integer(loginResult)}, this, patchRedirect, false, 467, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // Stored in the field rather than a local so onBindResult can copy its ids and
                // pass it to the view once the server answers.
                session = TaobaoManager.getSession();
                Map<String, Object> params = new HashMap<>();
                params.put("type", 1);
                params.put("access_id", session.userid);
                params.put("access_token", session.topAccessToken);
                submitTaobaoBinding(params);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 468,
                        new Class[]{int.class, String.class}, void.class).isSupported) {
                    return;
                }
                LogUtils.withCallerInfo("淘宝账号绑定失败");
                SharedPrefs.getInstance().putBoolean("in_bind_taobao", false);
                mView.bindTaobao(false, null);
            }

        });
    }

    /**
     * Public, so a caller can submit binding data directly; the response is handled by the
     * callback from BindTaobaoCallback.create(this).
     */
    public void submitTaobaoBinding(Map<String, Object> accessInfo) {
        if (PatchProxy.proxy(new Object[]{accessInfo}, this, patchRedirect, false, 430, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        addSubscription(apiService.bindTaoBao(accessInfo,
                new ProgressObserver<>((Activity) mView,
                        BindTaobaoCallback.create(this))));
    }

    /**
     * A nonzero code clears the bind flag, shows the server message and logs out of Alibc, so the
     * SDK login does not remain after the server refused it. Code 0 copies the session ids into
     * AppConstants, sets the flag and reports success with the session.
     */
    void onBindResult(ResultListData taobaoBdRes) {
        if (PatchProxy.proxy(new Object[]{taobaoBdRes}, this, patchRedirect, false, 440, new Class[]{ResultListData.class}, void.class).isSupported) {
            return;
        }
        if (taobaoBdRes.getCode() != 0) {
            SharedPrefs.getInstance().putBoolean("in_bind_taobao", false);
            ToastUtils.showError(taobaoBdRes.getMessage());

            new TaobaoManager((Activity) mView).logout(new AlibcLoginCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onSuccess(int i) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 469, new Class[]{int.class}, void.class).isSupported) {
                        return;
                    }
                    // Both logout outcomes are only logged; the bind has already been reported as
                    // failed by the toast above.
                    Log.d("tag.......", "alibc-logout-success");
                }

                @Override
                public void onFailure(int i, String s) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), s}, this, patchRedirect, false, 470,
                            new Class[]{int.class, String.class}, void.class).isSupported) {
                        return;
                    }
                    Log.d("tag.......", "alibc-logout-fail");
                }
            });
        } else {
            // The session can be null when binding was submitted without going through
            // authorizeTaobao.
            if (session != null) {
                AppConstants.openId = session.openId;
                AppConstants.userId = session.userid;
            }
            SharedPrefs.getInstance().putBoolean("in_bind_taobao", true);
            ToastUtils.show("淘宝账号绑定成功");
            mView.bindTaobao(true, session);
        }
    }

    /**
     * Builds an AlertView with no title, message or buttons and adds the inflated gender layout as
     * its only content; the three clickable areas get listener objects that call back into this
     * presenter.
     */
    public void showSexDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 433, new Class[]{}, void.class).isSupported) {
            return;
        }
        alertView = new AlertView(null, null, null,
                null, null, (Activity) mView, AlertView.Style.Alert, null);
        ViewGroup extView = (ViewGroup) LayoutInflater.from((Activity) mView).inflate(R.layout.dialog_select_sex, null);
        extView.findViewById(R.id.img_select_sex_woman).setOnClickListener(FemaleSelectedListener.create(this));
        extView.findViewById(R.id.img_select_sex_man).setOnClickListener(MaleSelectedListener.create(this));
        extView.findViewById(R.id.dialog_select_sex_pass).setOnClickListener(SexDialogDismissListener.create(this));
        alertView.addExtView(extView);
        alertView.show();
    }

    /**
     * Only an actual change stores gender 1, posts eventGenderChanged and finishes the Activity;
     * the report, upload and dismiss run either way. Example: with gender already 1, tapping man
     * skips the block but still uploads sex "1".
     */
    void onMaleSelected(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 436, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (AppConstants.gender != 1) {
            AppConstants.gender = 1;
            SharedPrefs.getInstance().putInt("usergender", 1);
            // 发送事件
            EventBus.getDefault().post(AppConstants.eventGenderChanged);
            // 关闭Activity
            ((Activity) mView).finish();
        }
        new EventReporter().report(context, "1", "", "");

        //上传用户信息
        Map<String,Object> params= new HashMap<>();
        // Sent as a string, e.g. gender 1 becomes "1".
        params.put("sex",AppConstants.gender+"");
        updateUser(params);
        alertView.dismiss();
    }

    /**
     * Mirror of onMaleSelected with gender 2: only a change stores it, posts the event and
     * finishes the Activity, while the report, upload and dismiss always run.
     */
    void onFemaleSelected(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 437, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (AppConstants.gender != 2) {
            AppConstants.gender = 2;
            SharedPrefs.getInstance().putInt("usergender", 2);
            // 发送事件
            EventBus.getDefault().post(AppConstants.eventGenderChanged);
            // 关闭Activity
            ((Activity) mView).finish();
        }
        new EventReporter().report(context, "2", "", "");

        //上传用户信息
        Map<String,Object> params= new HashMap<>();
        // Sent as a string, e.g. gender 2 becomes "2".
        params.put("sex",AppConstants.gender+"");
        updateUser(params);
        alertView.dismiss();
    }

    /**
     * Closes the dialog without changing gender or sending anything.
     */
    void onSexDialogDismiss(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 435, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        alertView.dismiss();
    }

}
