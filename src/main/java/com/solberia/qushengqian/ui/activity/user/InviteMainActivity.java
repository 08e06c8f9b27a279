/*
 * Shows the signed-in user's invite code with a QR image for it, and shares a snapshot of the
 * invite panel. initDatas reads the stored login into userInfo. configViews then sets the status
 * bar and calls loadQrCode, which fills the code text and loads the QR from a signed URL built by
 * buildInviteUrl. The share button reaches onViewClicked, which captures the share layout into a
 * bitmap and hands it with a register link to ShareUtils. userInfo is the only state these methods
 * share, and every step that reads it expects initDatas to have run first.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.ImageUtils;
import com.solberia.qushengqian.utils.Md5Utils;
import com.solberia.qushengqian.utils.ShareUtils;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InviteMainActivity extends BaseActivity {
    // Robust hot-fix hook; a loaded patch can take over the methods below
    public static ChangeQuickRedirect changeQuickRedirect;

    @Bind(R.id.user_invite_share)
    Button userInviteShare;
    @Bind(R.id.user_invite_code)
    TextView userInviteCode;
    @Bind(R.id.user_invite_qr)
    ImageView userInviteQr;
    @Bind(R.id.layout_user_invite_share_img)
    ConstraintLayout layoutUserInviteShareImg;
    /**
     * Login loaded from SharedPrefs under the key user_info; it is null when none is stored, and
     * then no code or QR is filled in.
     */
    private ResponseLogin userInfo;

    @Override
    public void initToolBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1040, new Class[0], void.class).isSupported) {
            return;
        }
        titleText.setText(getString(R.string.user_invite_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_main;
    }

    @Override
    public void initDatas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1041, new Class[0], void.class).isSupported) {
            return;
        }
        userInfo = SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void configViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1042, new Class[0], void.class).isSupported) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        loadQrCode();
    }

    @SuppressLint("StringFormatInvalid")
    private void loadQrCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1043, new Class[0], void.class).isSupported) {
            return;
        }
        // This check protects buildInviteUrl, which dereferences userInfo without checking it.
        // With no stored login, the code text and the QR view are left untouched.
        if (userInfo != null) {
            userInviteCode.setText(String.format(getString(R.string.user_invite_code), userInfo.getCode()));
            // Glide shows the ic_qr placeholder until the image fetched from the invite URL
            // arrives as a bitmap.
            Glide.with(context).load(buildInviteUrl()).asBitmap().placeholder(R.drawable.ic_qr).into(userInviteQr);
        }
    }

    private String buildInviteUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1044, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Keys are appended in alphabetical order, each pair followed by an ampersand. For code
        // ABC and id 7 the query reads code=ABC&height=150&id=7&sex_type=<gender>&width=150&, and
        // sign= follows it directly.
        StringBuilder builder = new StringBuilder();

        builder.append("code");
        builder.append("=");
        builder.append(userInfo.getCode());
        builder.append("&");
        builder.append("height");
        builder.append("=");
        builder.append("150");
        builder.append("&");
        builder.append("id");
        builder.append("=");
        builder.append(userInfo.getId());
        builder.append("&");
        builder.append("sex_type");
        builder.append("=");
        builder.append(AppConstants.gender);
        builder.append("&");
        builder.append("width");
        builder.append("=");
        builder.append("150");
        builder.append("&");

        // The signature is computed over exactly the query text built above, trailing ampersand
        // included, so reordering keys or changing a separator changes what gets signed.
        return "http://share-host.example/share/shareRegister?" + builder.toString() + "sign=" + Md5Utils.sign(builder.toString());
    }

    @OnClick(R.id.user_invite_share)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1045, new Class[0], void.class).isSupported) {
            return;
        }
        shareInvite();
    }

    private void shareInvite() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0], void.class).isSupported) {
            return;
        }
        // The snapshot is taken when the button is pressed, so it shows the code text and QR image
        // as they are drawn at that moment.
        Bitmap bg = ImageUtils.captureView(layoutUserInviteShareImg);

        String shareText = "\u9080\u8bf7\u60a8\u52a0\u5165\u5de8\u7701\u94b1\uff0c\u5206\u4eab\u5546\u54c1\u5f97\u4f63\u91d1\uff01\u52a8\u52a8\u624b\u5c31\u80fd\u8d5a\u96f6\u82b1\uff01\n-------------\n\u4e0b\u8f7d\u94fe\u63a5\uff1ahttps://a.app.qq.com/o/simple.jsp?pkgname=com.solberia.qushengqian&from=singlemessage\n-------------\n\u6253\u5f00\u5de8\u7701\u94b1App\uff0c\u6ce8\u518c\u5c31\u80fd\u9886\u53d6\u73b0\u91d1\u7ea2\u5305\uff01";
        // The register link carries the invite code as teacher_code when a login is stored. The
        // same text is passed for both text arguments.
        ShareUtils.showShare(InviteMainActivity.this, "", shareText,
                AppConstants.registerUrl + (userInfo == null ? "" : "?teacher_code=" + userInfo.getCode()),
                ImageUtils.saveBitmap(this, bg), shareText);
    }
}
