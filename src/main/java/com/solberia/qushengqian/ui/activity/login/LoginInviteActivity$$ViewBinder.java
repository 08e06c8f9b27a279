/*
 * Connects LoginInviteActivity's annotated view fields to the views in its layout and attaches
 * click handlers that send the register button and the title bar's right text to onViewClicked.
 * bind looks up each id with findRequiredView, casts the view to the field's type and stores it on
 * the target. unbind sets the same eight fields back to null. bind and both doClick methods first
 * let PatchProxy take over the call.
 */
package com.solberia.qushengqian.ui.activity.login;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.view.XEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginInviteActivity$$ViewBinder<T extends LoginInviteActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ChangeQuickRedirect redirectTarget = changeQuickRedirect;
    Class[] parameterTypes = new Class[]{ButterKnife.Finder.class, LoginInviteActivity.class, Object.class};
    // If a patch supports bind, no field is assigned and no listener is attached, so the
    // activity's views stay null.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{finder,target,source},this,redirectTarget,false,1004,parameterTypes,Void.TYPE);
    if (proxyResult.isSupported) {
      return;
    }
    // findRequiredView throws with the quoted description when the id is missing from the inflated
    // layout, so every id here must exist in activity_login_invite. castView then converts the
    // view to the field's declared type.
    target.textTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.text_titlebar_title, "field 'textTitlebarTitle'"), R.id.text_titlebar_title, "field 'textTitlebarTitle'");
    target.loginInviteCode = finder.castView(finder.findRequiredView(source, R.id.login_invite_code, "field 'loginInviteCode'"), R.id.login_invite_code, "field 'loginInviteCode'");
    target.loginInviteCodeNotice = finder.castView(finder.findRequiredView(source, R.id.login_invite_code_notice, "field 'loginInviteCodeNotice'"), R.id.login_invite_code_notice, "field 'loginInviteCodeNotice'");
    target.loginInviteInviter = finder.castView(finder.findRequiredView(source, R.id.login_invite_inviter, "field 'loginInviteInviter'"), R.id.login_invite_inviter, "field 'loginInviteInviter'");
    target.loginInviteInviterWelcome = finder.castView(finder.findRequiredView(source, R.id.login_invite_inviter_welcome, "field 'loginInviteInviterWelcome'"), R.id.login_invite_inviter_welcome, "field 'loginInviteInviterWelcome'");
    // One lookup serves both the register field and its click handler, and the local view variable
    // is then reused for the title bar lookup.
    View view = finder.findRequiredView(source, R.id.login_invite_register, "field 'loginInviteRegister' and method 'onViewClicked'");
    target.loginInviteRegister = finder.castView(view, R.id.login_invite_register, "field 'loginInviteRegister'");
    // The handler captures target, which is why the parameter is final. DebouncingOnClickListener
    // ignores repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (!PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,1005,new Class[]{View.class},Void.TYPE).isSupported){
          target.onViewClicked(p0);
        }
      }
    });
    target.imgLoginInvitePhoto = finder.castView(finder.findRequiredView(source, R.id.img_login_invite_photo, "field 'imgLoginInvitePhoto'"), R.id.img_login_invite_photo, "field 'imgLoginInvitePhoto'");
    target.layoutLoginInviteInfo = finder.castView(finder.findRequiredView(source, R.id.layout_login_invite_info, "field 'layoutLoginInviteInfo'"), R.id.layout_login_invite_info, "field 'layoutLoginInviteInfo'");
    // The title bar's right text gets a handler but no field, so unbind has nothing to clear for
    // it. Both handlers call the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.text_titlebar_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (!PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,1006,new Class[]{View.class},Void.TYPE).isSupported){
          target.onViewClicked(p0);
        }
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitlebarTitle = null;
    target.loginInviteCode = null;
    target.loginInviteCodeNotice = null;
    target.loginInviteInviter = null;
    target.loginInviteInviterWelcome = null;
    target.loginInviteRegister = null;
    target.imgLoginInvitePhoto = null;
    target.layoutLoginInviteInfo = null;
  }
}
