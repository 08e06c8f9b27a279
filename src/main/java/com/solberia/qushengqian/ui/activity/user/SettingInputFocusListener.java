/*
 * Forwards focus changes of an input view to the static
 * SettingActivity.adjustAlertViewForKeyboard, together with the InputMethodManager and AlertView
 * captured at creation, so that one activity method can handle any dialog's input field. The
 * constructor is private, so instances come only from create. As in the other listeners, each
 * entry point first asks the Robust PatchProxy whether a patch replaces it.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.alertview.AlertView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SettingInputFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AlertView alertView;
    private final InputMethodManager inputMethodManager;

    private SettingInputFocusListener(InputMethodManager inputMethodManager, AlertView alertView) {
        this.inputMethodManager = inputMethodManager;
        this.alertView = alertView;
    }

    public static View.OnFocusChangeListener create(InputMethodManager inputMethodManager, AlertView alertView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputMethodManager, alertView}, (Object) null, changeQuickRedirect, true, 1096, new Class[]{InputMethodManager.class, AlertView.class}, View.OnFocusChangeListener.class);
        return result.isSupported ? (View.OnFocusChangeListener) result.result : new SettingInputFocusListener(inputMethodManager, alertView);
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        // The focus flag goes into the proxy's argument array as a Byte of 1 or 0, while the
        // declared parameter type stays Boolean.TYPE.
        if (!PatchProxy.proxy(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1095, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // The view and flag are passed on unchanged, so gaining and losing focus both reach
            // the activity.
            SettingActivity.adjustAlertViewForKeyboard(this.inputMethodManager, this.alertView, view, z);
        }
    }
}
