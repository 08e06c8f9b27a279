/*
 * Connects IntegralActivity's view fields to the inflated layout and later releases them. bind
 * looks up each required view by id, casts it where the field needs a narrower type, and wires the
 * back button to clickBack. unbind nulls the same six fields, so activity code that runs after
 * unbinding must check them for null.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Robust's PatchProxy hook: when a replacement registered in changeQuickRedirect reports
        // isSupported, it runs instead and this body is skipped. Most methods in these files start
        // with this check.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 786, new Class[]{ButterKnife.Finder.class, IntegralActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.ll_webcontent = finder.castView(finder.findRequiredView(source, R.id.ll_webcontent, "field 'll_webcontent'"), R.id.ll_webcontent, "field 'll_webcontent'");
        // One lookup serves both the field and the click listener, and the description names both
        // so a missing view reports which binding failed.
        View view = finder.findRequiredView(source, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft' and method 'clickBack'");
        target.imgbtnTitlebarLeft = finder.castView(view, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap calls clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 787, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.clickBack();
            }
        });
        target.textTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.text_titlebar_title, "field 'textTitlebarTitle'"), R.id.text_titlebar_title, "field 'textTitlebarTitle'");
        // notify_view and ll_fail_loading are plain View fields, so no cast is needed; the latter
        // is looked up by the id spelled ll_fail_laoding.
        target.notify_view = finder.findRequiredView(source, R.id.notify_view, "field 'notify_view'");
        target.notify_view_text = finder.castView(finder.findRequiredView(source, R.id.notify_view_text, "field 'notify_view_text'"), R.id.notify_view_text, "field 'notify_view_text'");
        target.ll_fail_loading = finder.findRequiredView(source, R.id.ll_fail_laoding, "field 'll_fail_loading'");
    }

    @Override
    public void unbind(T target) {
        target.ll_webcontent = null;
        target.imgbtnTitlebarLeft = null;
        target.textTitlebarTitle = null;
        target.notify_view = null;
        target.notify_view_text = null;
        target.ll_fail_loading = null;
    }
}
