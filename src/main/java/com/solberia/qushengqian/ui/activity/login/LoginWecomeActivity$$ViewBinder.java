package com.solberia.qushengqian.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds the login, register and back views of LoginWecomeActivity to onViewClicked. All three ids
 * are required in the layout.
 */
public class LoginWecomeActivity$$ViewBinder<T extends LoginWecomeActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ChangeQuickRedirect redirectTarget = changeQuickRedirect;
    Class[] parameterTypes = new Class[]{ButterKnife.Finder.class, LoginWecomeActivity.class, Object.class};
    // When the hook handles the call, none of the three click listeners is attached.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{finder,target,source},this,redirectTarget,false,1014,parameterTypes,Void.TYPE);
    if (proxyResult.isSupported) {
      return;
    }
    View view = finder.findRequiredView(source, R.id.login_welcome_login, "field 'loginWelcomeLogin' and method 'onViewClicked'");
    target.loginWelcomeLogin = finder.castView(view, R.id.login_welcome_login, "field 'loginWelcomeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (!PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,1015,new Class[]{View.class},Void.TYPE).isSupported){
          target.onViewClicked(p0);
        }
      }
    });
    view = finder.findRequiredView(source, R.id.login_welcome_register, "field 'loginWelcomeRegister' and method 'onViewClicked'");
    target.loginWelcomeRegister = finder.castView(view, R.id.login_welcome_register, "field 'loginWelcomeRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (!PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,1016,new Class[]{View.class},Void.TYPE).isSupported){
          target.onViewClicked(p0);
        }
      }
    });
    // The back view has no field and is found only for its click handler, so unbind has nothing of
    // it to clear.
    view = finder.findRequiredView(source, R.id.login_welcome_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each listener checks its own hook before forwarding, so a patch can replace a single click
      // path.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (!PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,1017,new Class[]{View.class},Void.TYPE).isSupported){
          target.onViewClicked(p0);
        }
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginWelcomeLogin = null;
    target.loginWelcomeRegister = null;
  }
}
