/*
 * Binds the withdraw-record screen's list, refresh layout and empty-state views to a
 * WithdrawRecordActivity, and clears the same fields in unbind.
 */
package com.solberia.qushengqian.ui.activity.user;

import butterknife.ButterKnife;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WithdrawRecordActivity$$ViewBinder<T extends WithdrawRecordActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, Object obj) {
        // When the Robust proxy reports this call as supported, the method returns before any view
        // is looked up.
        if (PatchProxy.proxy(new Object[]{finder, t, obj}, this, changeQuickRedirect, false, 1143, new Class[]{ButterKnife.Finder.class, WithdrawRecordActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each id must exist in the layout: findRequiredView otherwise fails with the quoted field
        // description, and castView converts the view to the field's declared type.
        t.recyclerView = finder.castView(finder.findRequiredView(obj, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        t.smartfreshLayout = finder.castView(finder.findRequiredView(obj, R.id.smartfresh_layout, "field 'smartfreshLayout'"), R.id.smartfresh_layout, "field 'smartfreshLayout'");
        t.rlEmptyView = finder.castView(finder.findRequiredView(obj, R.id.rl_empty_view, "field 'rlEmptyView'"), R.id.rl_empty_view, "field 'rlEmptyView'");
        t.ivEmptyView = finder.castView(finder.findRequiredView(obj, R.id.ivEmptyView, "field 'ivEmptyView'"), R.id.ivEmptyView, "field 'ivEmptyView'");
        t.tvEmptyView = finder.castView(finder.findRequiredView(obj, R.id.tvEmptyView, "field 'tvEmptyView'"), R.id.tvEmptyView, "field 'tvEmptyView'");
    }

    @Override
    public void unbind(T t) {
        t.recyclerView = null;
        t.smartfreshLayout = null;
        t.rlEmptyView = null;
        t.ivEmptyView = null;
        t.tvEmptyView = null;
    }
}
