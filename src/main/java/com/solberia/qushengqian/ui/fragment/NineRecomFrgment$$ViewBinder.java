/*
 * ButterKnife binder that fills NineRecomFrgment's three bound views from a source and clears them
 * again on unbind. bind looks up each id through the finder and casts the view to the field's
 * type. It also attaches a debouncing click listener to the empty view that calls the fragment's
 * clickEmptyView. unbind sets the same three fields back to null.
 */
package com.solberia.qushengqian.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NineRecomFrgment$$ViewBinder<T extends NineRecomFrgment> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(final ButterKnife.Finder finder, final T fragment, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, fragment, source}, this, changeQuickRedirect, false, 1412, new Class[]{ButterKnife.Finder.class, NineRecomFrgment.class, Object.class}, Void.TYPE).isSupported) {
            // findRequiredView throws with this field description when the id is absent, so a
            // layout without one of these ids fails at bind time.
            fragment.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
            fragment.smartfreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartfresh_layout, "field 'smartfreshLayout'"), R.id.smartfresh_layout, "field 'smartfreshLayout'");
            // The same view serves both the field and the click handler, which is why the
            // description names both.
            View view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view' and method 'clickEmptyView'");
            fragment.rl_empty_view = finder.castView(view, R.id.rl_empty_view, "field 'rl_empty_view'");
            // The debouncing listener suppresses rapid repeat taps, so a double tap starts at most
            // one refresh.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View clickedView) {
                    if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 1413, new Class[]{View.class}, Void.TYPE).isSupported) {
                        fragment.clickEmptyView();
                    }
                }
            });
        }
    }

    @Override
    public void unbind(T fragment) {
        // After this the three fields are null, so fragment code running later must not touch
        // these views.
        fragment.recyclerView = null;
        fragment.smartfreshLayout = null;
        fragment.rl_empty_view = null;
    }
}
