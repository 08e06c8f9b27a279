/*
 * Wires SeckillActivity's views for ButterKnife. bind looks up each required view by id in the
 * source, casts it onto the matching target field, and attaches debounced click listeners that
 * call clickBack and clickEmptyView. unbind clears the same six fields. The Robust check at the
 * top of bind, and the one inside each listener, lets a loaded patch take the call instead of the
 * body below it.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SeckillActivity$$ViewBinder<T extends SeckillActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Robust redirect slot. When a loaded patch reports a call as supported, the guarded body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SeckillActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // If a patch handles binding, none of the target fields are set here. The quoted
        // descriptions name the field and method in the error that findRequiredView or castView
        // raises when a view is missing or has the wrong type.
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 923, new Class[]{ButterKnife.Finder.class, SeckillActivity.class, Object.class}, Void.TYPE).isSupported) {
            View view = finder.findRequiredView(source, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft' and method 'clickBack'");
            target.imgbtnTitlebarLeft = finder.castView(view, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft'");
            // The debouncing listener drops a click that follows too soon after the previous one,
            // so a rapid double tap calls clickBack once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View clicked) {
                    if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 924, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.clickBack();
                    }
                }
            });
            target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
            target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
            target.smartfreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartfresh_layout, "field 'smartfreshLayout'"), R.id.smartfresh_layout, "field 'smartfreshLayout'");
            // As with the back button, one lookup serves both the field and the click listener.
            View view0 = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rlEmptyView' and method 'clickEmptyView'");
            target.rlEmptyView = finder.castView(view0, R.id.rl_empty_view, "field 'rlEmptyView'");
            view0.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void doClick(View clicked) {
                    if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 925, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.clickEmptyView();
                    }
                }
            });
            target.rlGoods = finder.castView(finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods'"), R.id.rl_goods, "field 'rlGoods'");
        }
    }

    /**
     * Nulls every field that bind set, so the activity stops referencing those views.
     */
    public void unbind(T target) {
        target.imgbtnTitlebarLeft = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.smartfreshLayout = null;
        target.rlEmptyView = null;
        target.rlGoods = null;
    }
}
