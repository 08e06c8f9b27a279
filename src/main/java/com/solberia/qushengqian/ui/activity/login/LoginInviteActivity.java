/*
 * Screen where the user enters an invite code and binds an inviter to the account named by the
 * launching Intent. initDatas reads mobile and code from Intent extras. A text watcher on the code
 * field asks LoginPresenter for the inviter when the input has a qualifying length and form. The
 * presenter reports back through getInviterInfo, which enables the register button and shows the
 * inviter's name and a round avatar. Register sends mobile, code and the inviter's id to
 * bindInviter, and success opens MainActivity. Most methods first let PatchProxy take over the
 * call.
 */
package com.solberia.qushengqian.ui.activity.login;

import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.login.ResponseGetPupil;
import com.solberia.qushengqian.presenter.LoginPresenter;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.XEditText;
import com.solberia.qushengqian.view.InviterView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginInviteActivity extends BaseActivity<LoginPresenter> implements InviterView {
    /**
     * PatchProxy reads this static hook at the top of each patched method, and when no patch is
     * installed the original bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Bind(R.id.text_titlebar_title)
    TextView textTitlebarTitle;
    @Bind(R.id.login_invite_code)
    XEditText loginInviteCode;
    @Bind(R.id.login_invite_code_notice)
    TextView loginInviteCodeNotice;
    @Bind(R.id.login_invite_inviter)
    TextView loginInviteInviter;
    @Bind(R.id.login_invite_inviter_welcome)
    TextView loginInviteInviterWelcome;
    @Bind(R.id.login_invite_register)
    Button loginInviteRegister;
    @Bind(R.id.img_login_invite_photo)
    ImageView imgLoginInvitePhoto;
    @Bind(R.id.layout_login_invite_info)
    ConstraintLayout layoutLoginInviteInfo;

    /**
     * inputCode mirrors the field's text after each change. mobile and code come from the
     * launching Intent and are forwarded unchanged on register.
     */
    private String inputCode, mobile, code;
    /**
     * Holds whatever the last getInviterInfo delivered, including on failure, and register reads
     * its id.
     */
    ResponseGetPupil inviter;

    @Override
    public void initToolBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 992, new Class[0], void.class).isSupported) {
            return;
        }
        rightText.setText(getString(R.string.login_invite_help));
        rightText.setTextColor(getResources().getColor(R.color.text_color_999));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_invite;
    }

    @Override
    public void initDatas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 993, new Class[0], void.class).isSupported) {
            return;
        }
        // The presenter reports results through the InviterView methods below, so it needs this
        // activity attached first.
        mPresenter.attachView(this);
        // getStringExtra returns null for an absent extra, and that null is then sent in the
        // register request.
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        if (PatchProxy.proxy(new Object[]{appComponent}, this, changeQuickRedirect, false, 994, new Class[]{AppComponent.class}, void.class).isSupported) {
            return;
        }
        // Injection fills mPresenter. initDatas and the text watcher dereference it, so injection
        // must run before them.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 995, new Class[0], void.class).isSupported) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        setupInviteCodeWatcher();
    }

    /**
     * 监听 邀请码 输入框
     */
    private void setupInviteCodeWatcher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 996, new Class[0], void.class).isSupported) {
            return;
        }
        // One map is created per watcher and reused for every lookup, with its code entry
        // overwritten each time.
        Map<String, Object> params = new HashMap<>();
        loginInviteCode.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 1007, new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Runs on every change, deletions included, so the checks below always see the
                // full current text.
                inputCode = loginInviteCode.getTextEx();
                // Only lengths 7 and 11 can start a lookup. Any other length hides the notice,
                // disables register and hides the inviter panel.
                if (inputCode.length() == 7 || inputCode.length() == 11) {
                    boolean shouldLookUp;
                    // Seven characters start a lookup only if they contain an ASCII letter or
                    // equal the help string. For example, "ab12345" starts one and "1234567" does
                    // not.
                    if (inputCode.length() == 7) {
                        shouldLookUp = false;
                        Pattern letter = Pattern.compile("[a-zA-Z]");
                        Matcher letterMatcher = letter.matcher(inputCode);
                        if (letterMatcher.find() || inputCode.equals(getString(R.string.login_invite_num_qqt)))
                            shouldLookUp = true;
                    } else {
                        // Eleven characters start a lookup only if they contain no ASCII letter.
                        // For example, eleven digits start one and "a1234567890" does not.
                        shouldLookUp = true;
                        Pattern letter = Pattern.compile("[a-zA-Z]");
                        Matcher letterMatcher = letter.matcher(inputCode);
                        if (letterMatcher.find())
                            shouldLookUp = false;
                    }

                    // When no lookup is made, the notice, the button state and the inviter panel
                    // keep whatever state they had.
                    if (shouldLookUp) {
                        params.put("code", inputCode);
                        mPresenter.fetchInviterInfo(params);
                    }
                } else {
                    // Each reset checks the current state first, so views already in the target
                    // state are left untouched.
                    if (loginInviteCodeNotice.getVisibility() == View.VISIBLE)
                        loginInviteCodeNotice.setVisibility(View.GONE);
                    if (loginInviteRegister.isEnabled()) loginInviteRegister.setEnabled(false);
                    // INVISIBLE rather than GONE keeps the panel's space in the layout.
                    if (layoutLoginInviteInfo.getVisibility() == View.VISIBLE)
                        layoutLoginInviteInfo.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.login_invite_register, R.id.text_titlebar_right})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 997, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // The binder sends both ids here, so the view id is the only thing that tells the two
        // clicks apart.
        switch (view.getId()) {
            case R.id.text_titlebar_right: //帮助
                // The help dialog has a single button, and tapping it goes through
                // InviteAlertItemListener to resetInviteCode.
                new AlertView(getString(R.string.login_invite_num_qqt), getString(R.string.login_invite_help_title), null, new String[]{getString(R.string.login_invite_help_ok)}, null, this, AlertView.Style.Alert, InviteAlertItemListener.create(this)).show();
                break;
            case R.id.login_invite_register: //注册
                // inviter comes from the latest lookup. A successful getInviterInfo enables the
                // button, and a failure or a length other than 7 or 11 disables it.
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("code", code);
                params.put("teacherid", inviter.getId());
                mPresenter.bindInviter(params);
                break;
        }
    }

    /**
     * 重置 邀请码
     */
    final void resetInviteCode(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 1000, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The clicked object and position are ignored, so any item puts the help string in the
        // field. That is the same string the watcher's seven-character equality test compares
        // against.
        loginInviteCode.setTextEx(getString(R.string.login_invite_num_qqt));
    }

    @Override
    public void getInviterInfo(boolean isSuccess, ResponseGetPupil pupil) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), pupil}, this, changeQuickRedirect, false, 998, new Class[]{boolean.class, ResponseGetPupil.class}, void.class).isSupported) {
            return;
        }
        // The register button simply follows the result, and inviter is replaced whether or not
        // the lookup succeeded.
        loginInviteRegister.setEnabled(isSuccess);
        inviter = pupil;
        if (isSuccess) { // 显示分享人信息
            if (loginInviteCodeNotice.getVisibility() == View.VISIBLE)
                loginInviteCodeNotice.setVisibility(View.GONE);
            // The panel becomes visible before the avatar arrives, and the placeholder shows until
            // Glide delivers the bitmap.
            layoutLoginInviteInfo.setVisibility(View.VISIBLE);
            loginInviteInviter.setText(pupil.getNice_name());
            // The image is decoded as a bitmap and centre-cropped so that setResource receives a
            // Bitmap it can wrap.
            Glide.with(context).load(pupil.getIcon()).asBitmap().placeholder(R.drawable.ic_load_photo_default).centerCrop().into(new BitmapImageViewTarget(imgLoginInvitePhoto) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void setResource(Bitmap resource) {
                    if (PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 1008, new Class[]{Bitmap.class}, void.class).isSupported) {
                        return;
                    }
                    // Wrapping the bitmap in a RoundedBitmapDrawable with setCircular(true) clips
                    // it to a circle instead of showing the square crop.
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imgLoginInvitePhoto.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else { // 显示邀请码格式错误
            // The panel is hidden so that an earlier inviter's name and photo do not stay on
            // screen next to the error.
            showErrorTextView(loginInviteCodeNotice, getString(R.string.login_invite_code_notice));
            if (layoutLoginInviteInfo.getVisibility() == View.VISIBLE)
                layoutLoginInviteInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindInviter(boolean isSuccess) { // 绑定邀请人结果
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 999, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (isSuccess) {
            // A failed bind changes nothing, and the user stays on this screen.
            startActivity(MainActivity.class);
        }
    }

    /**
     * The presenter's error and completion callbacks do nothing here, so failures show only
     * through the isSuccess flags above.
     */
    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
