/*
 * Binds the five widgets of a GenderSelectActivity's views to its fields and connects three of
 * them to its click handlers. bind looks up each view by resource id through the Finder and casts
 * it into the matching field. It then gives the close, boy and girl views a
 * DebouncingOnClickListener that calls clickBack, clickBoy or clickGirl on the captured target.
 * unbind clears the same fields. bind and every listener first ask PatchProxy whether a patch
 * replaces them.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GenderSelectActivity$$ViewBinder<T extends GenderSelectActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Passed to every PatchProxy check in bind; each anonymous listener declares and checks its
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GenderSelectActivity$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // When PatchProxy.isSupport reports a replacement, the same arguments go to
        // accessDispatchVoid and nothing is bound here, so every field stays unset.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 700, new Class[]{ButterKnife.Finder.class, GenderSelectActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 700, new Class[]{ButterKnife.Finder.class, GenderSelectActivity.class, Object.class}, Void.TYPE);
        } else {
            // findRequiredView fails with this description if the layout lacks tv_close, naming
            // both the field and the handler that depend on it.
            View view = finder.findRequiredView(source, R.id.tv_close, "field \'tvClose\' and method \'clickBack\'");
            target.tvClose = finder.castView(view, R.id.tv_close, "field \'tvClose\'");
            // The listener goes on the view just found, so each findRequiredView must come before
            // its setOnClickListener; the debouncing base class filters rapid repeat taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View p0) {
                    // A patched listener returns here, before clickBack, so the patch decides
                    // whether the screen closes.
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 701, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 701, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    target.clickBack();
                }
            });
            // logo and slogan are only stored in fields and get no listener.
            view = finder.findRequiredView(source, R.id.logo, "field \'logo\'");
            target.logo = finder.castView(view, R.id.logo, "field \'logo\'");
            view = finder.findRequiredView(source, R.id.slogan, "field \'slogan\'");
            target.slogan = finder.castView(view, R.id.slogan, "field \'slogan\'");
            // `view` is reused for each lookup, so the listener below attaches to tv_boy, not to
            // the slogan.
            view = finder.findRequiredView(source, R.id.tv_boy, "field \'tvBoy\' and method \'clickBoy\'");
            target.tvBoy = finder.castView(view, R.id.tv_boy, "field \'tvBoy\'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 702, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 702, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    target.clickBoy();
                }
            });
            view = finder.findRequiredView(source, R.id.tv_girl, "field \'tvGirl\' and method \'clickGirl\'");
            target.tvGirl = finder.castView(view, R.id.tv_girl, "field \'tvGirl\'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 703, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 703, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    target.clickGirl();
                }
            });
        }
    }

    /**
     * Clears exactly the five fields set in bind, with no PatchProxy check; the click listeners
     * stay attached to the views.
     */
    public void unbind(T target) {
        target.tvClose = null;
        target.logo = null;
        target.slogan = null;
        target.tvBoy = null;
        target.tvGirl = null;
    }
}
