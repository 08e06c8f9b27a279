/*
 * Butter Knife binder for ClassifyFrgment. bind looks up the two RecyclerViews and the empty-state
 * layout in the source and stores them in the fragment's fields. It also wires clicks on the empty
 * view and the search bar to the fragment's clickEmptyView and clickSearch through debouncing
 * listeners. unbind clears only the three view fields and leaves the click listeners on their
 * views.
 */
package com.solberia.qushengqian.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassifyFrgment$$ViewBinder<T extends ClassifyFrgment> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // If a Robust patch handles bind, no field is assigned and no listener is set.
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1251, new Class[]{ButterKnife.Finder.class, ClassifyFrgment.class, Object.class}, Void.TYPE).isSupported) {
            target.recyclerview1 = finder.castView(finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'"), R.id.recyclerview1, "field 'recyclerview1'");
            target.recyclerview2 = finder.castView(finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'"), R.id.recyclerview2, "field 'recyclerview2'");
            // One looked-up view serves as both the field value and the click target, so the
            // description names the field and the method for the error raised when the view is
            // missing.
            View view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view' and method 'clickEmptyView'");
            target.rl_empty_view = finder.castView(view, R.id.rl_empty_view, "field 'rl_empty_view'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1252, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.clickEmptyView();
                    }
                }
            });
            ((View) finder.findRequiredView(source, R.id.rl_search, "method 'clickSearch'")).setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1253, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.clickSearch();
                    }
                }
            });
        }
    }

    @Override
    public void unbind(T target) {
        // Unlike bind, unbind has no patch check and always runs.
        target.recyclerview1 = null;
        target.recyclerview2 = null;
        target.rl_empty_view = null;
    }
}
