/*
 * Turns a dialog button click into a call to SettingActivity.onUnbindTaobaoConfirmed, passing the
 * dialog and the clicked button index through unchanged. The constructor is private, so instances
 * come only from create. Both create and onClick first ask the Robust PatchProxy whether an
 * installed patch takes over, and run their own code only when it does not.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UnbindTaobaoConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SettingActivity settingActivity;

    private UnbindTaobaoConfirmListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    public static DialogInterface.OnClickListener create(SettingActivity settingActivity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{settingActivity}, (Object) null, changeQuickRedirect, true, 1090, new Class[]{SettingActivity.class}, DialogInterface.OnClickListener.class);
        // A patch-supplied listener is returned as is; otherwise a new listener bound to the given
        // activity.
        return result.isSupported ? (DialogInterface.OnClickListener) result.result : new UnbindTaobaoConfirmListener(settingActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1089, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.settingActivity.onUnbindTaobaoConfirmed(dialogInterface, i);
        }
    }
}
