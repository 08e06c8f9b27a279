/*
 * Connects InviteMainActivity's four view fields to the views in its layout, and clears them
 * again. bind looks up each view by id, casts it to the field's type and stores it on the target.
 * The share button also gets a click listener that calls the activity's onViewClicked. unbind
 * nulls the same four fields, so bind has to run again before the activity uses them.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InviteMainActivity$$ViewBinder<T extends InviteMainActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When a loaded patch claims this method, the patch does the binding and none of the lookups
    // below run.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1047, new Class[]{ButterKnife.Finder.class, InviteMainActivity.class, Object.class}, void.class).isSupported) {
      return;
    }
    View view;
    // The view is kept in a local because it is both the field value and the view that receives
    // the click listener.
    view = finder.findRequiredView(source, R.id.user_invite_share, "field 'userInviteShare' and method 'onViewClicked'");
    target.userInviteShare = finder.castView(view, R.id.user_invite_share, "field 'userInviteShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener has its own patch check, so a patch can replace the click handling without
        // changing the binding.
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1048, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked();
      }
    });
    target.userInviteCode = finder.castView(finder.findRequiredView(source, R.id.user_invite_code, "field 'userInviteCode'"), R.id.user_invite_code, "field 'userInviteCode'");
    target.userInviteQr = finder.castView(finder.findRequiredView(source, R.id.user_invite_qr, "field 'userInviteQr'"), R.id.user_invite_qr, "field 'userInviteQr'");
    target.layoutUserInviteShareImg = finder.castView(finder.findRequiredView(source, R.id.layout_user_invite_share_img, "field 'layoutUserInviteShareImg'"), R.id.layout_user_invite_share_img, "field 'layoutUserInviteShareImg'");
  }

  @Override public void unbind(T target) {
    target.userInviteShare = null;
    target.userInviteCode = null;
    target.userInviteQr = null;
    target.layoutUserInviteShareImg = null;
  }
}
