/*
 * Binds NineCommonFrgment's list, refresh layout and empty-view fields from a layout source
 * through the ButterKnife finder, and routes empty-view clicks to clickEmptyView. unbind nulls the
 * same three fields. Before doing its own work, each method asks the Robust PatchProxy whether the
 * call is supported, and it returns at once if so.
 */
package com.solberia.qushengqian.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NineCommonFrgment$$ViewBinder<T extends NineCommonFrgment> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final  T target, final Object source) {
        // When the proxy reports support, nothing is bound and all three fields keep their
        // previous values.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1372, new Class[]{ButterKnife.Finder.class, NineCommonFrgment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.smartfreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartfresh_layout, "field 'smartfreshLayout'"), R.id.smartfresh_layout, "field 'smartfreshLayout'");
        // One required lookup serves both the field and the click listener, so the description
        // used in the missing-view error names both.
        View view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view' and method 'clickEmptyView'");
        target.rl_empty_view = finder.castView(view, R.id.rl_empty_view, "field 'rl_empty_view'");
        // ButterKnife's debouncing listener ignores further taps until the main thread re-enables
        // it after the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1373, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.clickEmptyView();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener stays attached to the view.
        target.recyclerView = null;
        target.smartfreshLayout = null;
        target.rl_empty_view = null;
    }
}
