/*
 * Forwards clicks to a BaseActivity: onClick hands every click, whatever the view, to the
 * activity's onBackClick. Instances come only from create, where an installed Robust patch that
 * claims the call can return another listener instead.
 */
package com.solberia.qushengqian.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 将点击事件转交给对应的BaseActivity处理
 */
public final class ActivityClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held for the listener's lifetime, so any view keeping this listener also keeps the activity
     * reachable.
     */
    private final BaseActivity mActivity;

    private ActivityClickListener(BaseActivity activity) {
        mActivity = activity;
    }

    public static View.OnClickListener create(BaseActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 127, new Class[]{BaseActivity.class}, View.OnClickListener.class);
        if (result.isSupported) {
            return (View.OnClickListener) result.result;
        } else {
            return new ActivityClickListener(activity);
        }
    }

    @Override public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 126, new Class[]{View.class}, Void.TYPE).isSupported) {
            mActivity.onBackClick(view);
        }
    }
}
