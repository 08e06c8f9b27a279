/*
 * Wraps a call to LoginActivity.restartActivity in a Runnable, so the restart can be handed to
 * anything that accepts one instead of running inline. create and run each consult PatchProxy
 * first, and a supported patch supplies the Runnable or replaces the restart.
 */
package com.solberia.qushengqian.ui.activity.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RestartLoginRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until this Runnable is dropped, and run calls into it without checking the activity's
     * state.
     */
    private final LoginActivity activity;

    private RestartLoginRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(LoginActivity activity) {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        Class[] parameterTypes = new Class[]{LoginActivity.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, redirectTarget, true, 985, parameterTypes, Runnable.class);
        return proxyResult.isSupported ? (Runnable) proxyResult.result : new RestartLoginRunnable(activity);
    }

    @Override
    public void run() {
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        Class[] parameterTypes = new Class[]{};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 984, parameterTypes, Void.TYPE);
        if (!proxyResult.isSupported) {
            activity.restartActivity();
        }
    }
}
