/*
 * Turns a click on an AlertView item into a call to LoginInviteActivity.resetInviteCode, passing
 * the clicked object and position through unchanged. The factory and the click handler each ask
 * PatchProxy first whether an installed patch takes the call, and run the default path only when
 * it does not.
 */
package com.solberia.qushengqian.ui.activity.login;

import com.bigkoo.alertview.OnItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InviteAlertItemListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the private constructor, so every click on this listener reaches the same
     * activity.
     */
    private final LoginInviteActivity activity;

    private InviteAlertItemListener(LoginInviteActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(LoginInviteActivity activity) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        Class[] parameterTypes = new Class[]{LoginInviteActivity.class};
        // The call is static, so no receiver is passed, and a supported patch result replaces the
        // new listener.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, redirectTarget, true, 1003, parameterTypes, OnItemClickListener.class);
        return proxyResult.isSupported ? (OnItemClickListener) proxyResult.result : new InviteAlertItemListener(activity);
    }

    /**
     * 表弹框item点击
     */
    @Override
    public void onItemClick(Object o, int position) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        Class[] parameterTypes = new Class[]{Object.class, int.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, redirectTarget, false, 1002, parameterTypes, Void.TYPE);
        if (!proxyResult.isSupported) {
            activity.resetInviteCode(o, position);
        }
    }
}
