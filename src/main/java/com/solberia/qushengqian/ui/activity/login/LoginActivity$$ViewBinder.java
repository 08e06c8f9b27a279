/*
 * Binds the login screen's views to LoginActivity fields and sends clicks to its onViewClicked.
 * bind finds each view in source by resource id and casts it to the field's type. It gives the
 * code-request button, the submit button and the title-bar right text a debounced click listener
 * that passes the clicked view on. Each body first asks PatchProxy.proxy whether an installed
 * patch handles the call, and skips the original body if it does.
 */
package com.solberia.qushengqian.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * findRequiredView throws when an id is missing from the layout, and the description string
   * names the field or method in that error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {

    if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 986, new Class[]{Finder.class, LoginActivity.class, Object.class}, Void.TYPE).isSupported) {

      View view;
      view = finder.findRequiredView(source, R.id.login_main_phone, "field 'loginMainPhone'");
      target.loginMainPhone = finder.castView(view, R.id.login_main_phone, "field 'loginMainPhone'");
      view = finder.findRequiredView(source, R.id.login_main_phone_notice, "field 'loginMainPhoneNotice'");
      target.loginMainPhoneNotice = finder.castView(view, R.id.login_main_phone_notice, "field 'loginMainPhoneNotice'");
      view = finder.findRequiredView(source, R.id.login_main_code, "field 'loginMainCode'");
      target.loginMainCode = finder.castView(view, R.id.login_main_code, "field 'loginMainCode'");
      // The code-request button is both a field and a click source, so it is cast and then given a
      // listener; the submit button follows the same pattern.
      view = finder.findRequiredView(source, R.id.login_main_code_get, "field 'loginMainCodeGet' and method 'onViewClicked'");
      target.loginMainCodeGet = finder.castView(view, R.id.login_main_code_get, "field 'loginMainCodeGet'");
      // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
      // thread, so a fast double tap produces one onViewClicked call.
      view.setOnClickListener(new DebouncingOnClickListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

                @Override
        public void doClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 987, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(v);
                    }
        }
      });
      view = finder.findRequiredView(source, R.id.login_main_submit, "field 'loginMainSubmit' and method 'onViewClicked'");
      target.loginMainSubmit = finder.castView(view, R.id.login_main_submit, "field 'loginMainSubmit'");
      view.setOnClickListener(new DebouncingOnClickListener() {

          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View v) {
              if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 988, new Class[]{View.class}, Void.TYPE).isSupported) {
                  target.onViewClicked(v);
              }
          }
      });
      view = finder.findRequiredView(source, R.id.login_main_phone_notice_code, "field 'loginMainPhoneNoticeCode'");
      target.loginMainPhoneNoticeCode = finder.castView(view, R.id.login_main_phone_notice_code, "field 'loginMainPhoneNoticeCode'");
      // This view only gets a listener and no field, so unbind has nothing to clear for it.
      view = finder.findRequiredView(source, R.id.text_titlebar_right, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {

          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View v) {
              if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 989, new Class[]{View.class}, Void.TYPE).isSupported) {
                  target.onViewClicked(v);
              }
          }
      });
    }
  }

  /**
   * Clears the six fields bind assigned but leaves the click listeners attached to their views; a
   * field added to bind also needs clearing here.
   */
  @Override public void unbind(T target) {

    target.loginMainPhone = null;
    target.loginMainPhoneNotice = null;
    target.loginMainCode = null;
    target.loginMainCodeGet = null;
    target.loginMainSubmit = null;
    target.loginMainPhoneNoticeCode = null;
  }
}
