/*
 * Shows and edits the signed-in user's profile on a settings screen. Each onResume reloads the
 * ResponseLogin stored under "user_info" in SharedPrefs, fills in the name, invite code, gender
 * and a circular avatar, and sets the version label and badge. changeUserInfoSuccess repeats that
 * reload. onViewClicked dispatches by id: some clicks go to the presenter, some open AlertView
 * dialogs for the avatar source or nickname, and some open confirm dialogs for Taobao unbinding
 * and logout. Avatar capture uses a lazily created TakePhoto that is fed onCreate, saved state,
 * activity results and permission results, while invoke parks a call that is waiting on
 * permission.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.solberia.qushengqian.BaseApplication;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.UserPresenter;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.utils.TakePhotoHelper;
import com.solberia.qushengqian.utils.TaobaoManager;
import com.solberia.qushengqian.utils.ToastUtils;
import com.solberia.qushengqian.view.AuthView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class SettingActivity extends BaseActivity<UserPresenter> implements AuthView, TakePhoto.TakeResultListener, InvokeListener {
    @Bind(R.id.img_user_setting_change_photo)
    ImageView imgUserSettingChangePhoto;
    @Bind(R.id.user_setting_name)
    TextView userSettingName;
    @Bind(R.id.user_setting_invite_code)
    TextView userSettingInviteCode;
    @Bind(R.id.user_setting_change_photo)
    TextView userSettingChangePhoto;
    @Bind(R.id.icon_name_edit)
    ImageView iconNameEdit;
    @Bind(R.id.layout_user_setting_taobao_bind)
    ConstraintLayout layoutUserSettingTaobaoBind;
    @Bind(R.id.user_setting_taobao_bind)
    TextView userSettingTaobaoBind;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.iv_version)
    TextView ivVersion;
    @Bind(R.id.iv_new)
    TextView ivNew;
    /**
     * Holds the last profile read in onResume; changeUserInfoSuccess reads storage again instead
     * of using this field.
     */
    private ResponseLogin userInfo;
    /**
     * Created in configViews and used by the unbind confirmation, so configViews must have run
     * before that click is handled.
     */
    private TaobaoManager taobaoAuthHelper;
    private TakePhoto takePhoto;
    /**
     * Set only when invoke gets WAIT; onRequestPermissionsResult hands it back to
     * PermissionManager so the pending call can continue.
     */
    private InvokeParam invokeParam;
    /**
     * Replaced each time the nickname dialog opens and read by onNicknameConfirmed, so it refers
     * to the field of the most recently shown dialog.
     */
    private EditText nameEdit;
    /**
     * Set by bindTaobao; the label itself is refreshed from TaobaoManager.isLogin(), not from
     * this flag.
     */
    boolean taobaoBound = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_settting;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        titleText.setText(getString(R.string.user_setting_title));
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBar(this, R.color.bg_SystemBar_gray, R.color.white, false);
        // The helper is created before the label refresh, though refreshTaobaoBindText itself
        // relies only on the static isLogin check.
        taobaoAuthHelper = new TaobaoManager(this);
        refreshTaobaoBindText();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }


    @Override
    public void changeUserInfoSuccess() {
        // Reloads from storage; if nothing is stored, showUserInfo gets null and the screen stays
        // unchanged.
        showUserInfo(SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class));
    }

    public void isBindTaobao(boolean isBind) {

    }

    @Override
    public void bindTaobao(boolean isSuccess, Session session) {
        // The label follows isSuccess directly: true shows 已授权 (authorized) and false shows 未授权
        // (not authorized).
        taobaoBound = isSuccess;
        if (isSuccess)
            userSettingTaobaoBind.setText("已授权");
        else
            userSettingTaobaoBind.setText("未授权");

    }

    public void unBindTaobao(boolean status) {

    }

    private void refreshTaobaoBindText() {
        if (TaobaoManager.isLogin())
            userSettingTaobaoBind.setText("已授权");
        else
            userSettingTaobaoBind.setText("未授权");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so returning to the screen shows whatever is stored under
        // user_info at that moment.
        userInfo = SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class);
        showUserInfo(userInfo);
        refreshVersionView();
    }

    private void showUserInfo(ResponseLogin userInfo) {
        // A null profile leaves every view, including the avatar, as it was.
        if (userInfo == null)
            return;
        userSettingName.setText(userInfo.getNice_name());
        userSettingInviteCode.setText(String.format(getString(R.string.user_main_code), userInfo.getCode()));
        // Only the string "1" maps to 男 (male); any other value, null included, shows 女 (female).
        if ("1".equals(userInfo.getSex())) {
            tvGender.setText("男");
        } else {
            tvGender.setText("女");
        }
        // Loaded as a bitmap so setResource can wrap it. The placeholder shows until the load
        // finishes, and centerCrop fills the view before the image is made circular.
        Glide.with(context)
                .load(userInfo.getIcon())
                .asBitmap()
                .placeholder(R.drawable.ic_load_photo_default)
                .centerCrop()
                .into(new BitmapImageViewTarget(imgUserSettingChangePhoto) {
                    @Override
                    public void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgUserSettingChangePhoto.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }


    private void refreshVersionView() {
        // The label is fixed. The badge shows when the newest known code is above 200, or equals
        // 200 with a name other than 2.0.0. For example, 201 is visible, 200 with "2.0.1" is
        // visible, and 200 with "2.0.0" or 199 is gone. newVersionName is read only when the code
        // is exactly 200.
        ivVersion.setText("v2.0.0");//版本号
        if (BaseApplication.newVersionCode > 200 || (BaseApplication.newVersionCode == 200 && !BaseApplication.newVersionName.equals("2.0.0"))) {//200为本地版本号，200对应版本名称2.0.0
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the same bundle before the base class saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so camera or gallery results reach TakePhoto, which reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw system result becomes a permission type. handlePermissionsResult then uses the
        // invokeParam stored by invoke to continue or report the pending photo call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @OnClick({R.id.img_user_setting_change_photo, R.id.user_setting_logout, R.id.icon_name_edit, R.id.layout_user_setting_taobao_bind, R.id.layout_user_setting_problem, R.id.rl_check_version, R.id.rl_gender, R.id.user_setting_change_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_gender:
                mPresenter.showSexDialog();
                break;
            case R.id.user_setting_change_photo:
            // The avatar image and the text beside it open the same two-option sheet;
            // handlePhotoSource receives the index of the tapped option.
            case R.id.img_user_setting_change_photo:
                AlertView changePhotoAlertView = new AlertView("上传头像", null, "取消",
                        null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, this::handlePhotoSource);
                changePhotoAlertView.setCancelable(true);
                changePhotoAlertView.show();
                break;
            case R.id.icon_name_edit:
                showNicknameDialog();
                break;
            case R.id.layout_user_setting_taobao_bind:
                // The current SDK login state picks the branch: when logged in, the user is asked
                // to confirm unbinding; otherwise the presenter starts authorization.
                if (TaobaoManager.isLogin()) {
                    new AlertDialog.Builder(this)
                            .setMessage("是否解除淘宝授权")
                            .setPositiveButton("确定", this::onUnbindTaobaoConfirmed)
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                } else {
                    mPresenter.authorizeTaobao();
                }
                break;
            case R.id.user_setting_logout:
                // Logout runs only after the user confirms; the null negative listener just closes
                // the dialog.
                new AlertDialog.Builder(this)
                        .setMessage("是否退出登录")
                        .setPositiveButton("确定", this::onLogoutConfirmed)
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            case R.id.layout_user_setting_problem:
                AppNavigator.openUrl(context, AppConstants.faqUrl);
                break;
            case R.id.rl_check_version:
                //检测版本更新
                mPresenter.checkAppVersion();
                break;
        }
    }

    void onUnbindTaobaoConfirmed(DialogInterface dialog, int which) {
        // Only on success are the stored openId and userId emptied and the label reset to not
        // authorized; a failure changes nothing.
        taobaoAuthHelper.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                AppConstants.openId = "";
                AppConstants.userId = "";
                userSettingTaobaoBind.setText("未授权");
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    void handlePhotoSource(Object dialog, int which) {
        // The option index goes straight to TakePhotoHelper.selectPhoto, together with the shared
        // TakePhoto instance.
        TakePhotoHelper.selectPhoto(which, getTakePhoto());
    }

    void onLogoutConfirmed(DialogInterface dialog, int which) {
        // clear wipes every preference first, so the ISFRISTSELECTGENDER flag must be written
        // after it or it would be lost.
        SharedPrefs.getInstance().clear();
        SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", false);
        // A new manager is created here instead of reusing taobaoAuthHelper. Its callbacks do
        // nothing, and finish runs right away without waiting for the logout result.
        TaobaoManager taobaoManager = new TaobaoManager(this);
        taobaoManager.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
        finish();
    }

    private void showNicknameDialog() {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        final AlertView nicknameAlertView = new AlertView("修改昵称", null, "取消", null, new String[]{"完成"}, this,
                AlertView.Style.Alert, this::onNicknameConfirmed);
        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_edit_userinfo, null);
        nameEdit = (EditText) extView.findViewById(R.id.etName);
        // Prefilled with the shown name, trimmed, so confirming without edits resubmits the same
        // name.
        nameEdit.setText(userSettingName.getText().toString().trim());
        // On focus change, the dialog's bottom margin is adjusted for the keyboard.
        nameEdit.setOnFocusChangeListener((v, hasFocus) -> adjustAlertViewForKeyboard(inputMethodManager, nicknameAlertView, v, hasFocus));
        nicknameAlertView.addExtView(extView);
        nicknameAlertView.show();


    }


    void onNicknameConfirmed(Object dialog, int which) {
        // Cancel does nothing. Any other button reads the trimmed text: "  Bob " is sent as
        // nice_name "Bob", while "   " shows the toast 啥都没填呢 (nothing entered yet) and sends no
        // request.
        if (which != AlertView.CANCELPOSITION) {
            String nickname = nameEdit.getText().toString().trim();
            if (nickname.isEmpty()) {
                ToastUtils.showToast("啥都没填呢。");
            } else {//保存昵称
                Map<String, Object> postMap = new HashMap<>();
                postMap.put("nice_name", nickname);
                mPresenter.updateUser(postMap);
            }
        }
    }

    /**
     * 弹框位置自适应输入法位置
     */
    static void adjustAlertViewForKeyboard(InputMethodManager inputMethodManager, AlertView alertView, View sender, boolean hasFocus) {
        // The offset is 120 only while the input method is active and the field has focus;
        // otherwise 0 resets the margin.
        int offset = 0;
        if (inputMethodManager.isActive() && hasFocus) {
            offset = 120;
        }
        alertView.setMarginBottom(offset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restored from the saved bundle before the base onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and reused. The TakePhotoInvocationHandler wrapper sends TakePhoto
            // calls through this activity's invoke so permissions are checked first, and results
            // come back here as the TakeResultListener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is used for both the log and the uploaded file.
        Log.i(className, "takeSuccess：" + result.getImage().getCompressPath());
        Map<String, RequestBody> postUserInfo = new HashMap<>();
        File file = new File(result.getImage().getCompressPath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        postUserInfo.put("uploadFile\"; type=\"image/jpeg\"; filename=\"" + file.getName(), requestBody);
        mPresenter.uploadUserInfo(postUserInfo);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel are only logged; the avatar stays unchanged.
        Log.i(className, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(className, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is outstanding, so the call is kept for
        // onRequestPermissionsResult; other results are returned without storing it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
