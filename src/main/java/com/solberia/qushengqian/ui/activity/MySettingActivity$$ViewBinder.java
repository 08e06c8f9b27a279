/*
 * Binds MySettingActivity's title bar views by id, routes taps on the back image to clickBack, and
 * clears the fields on unbind. The binding body and the click body each run only when their own
 * PatchProxy call reports no supported redirect.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Butterknife生成的View绑定类
 */
public class MySettingActivity$$ViewBinder<T extends MySettingActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 875, new Class[]{ButterKnife.Finder.class, MySettingActivity.class, Object.class}, Void.TYPE).isSupported) {
            // One required lookup serves both the field and the click listener, so a missing view
            // fails once for both.
            View view = finder.findRequiredView(source, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft' and method 'clickBack'");
            target.imgbtnTitlebarLeft = finder.castView(view, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft'");
            // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls
            // clickBack only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 876, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.clickBack();
                    }

                }
            });
            target.textTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.text_titlebar_title, "field 'textTitlebarTitle'"), R.id.text_titlebar_title, "field 'textTitlebarTitle'");
            target.rlTitlebar = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar, "field 'rlTitlebar'"), R.id.rl_titlebar, "field 'rlTitlebar'");
        }
    }

    @Override
    public void unbind(T target) {
        // Only the three fields are cleared; the click listener stays on the view.
        target.imgbtnTitlebarLeft = null;
        target.textTitlebarTitle = null;
        target.rlTitlebar = null;
    }
}
