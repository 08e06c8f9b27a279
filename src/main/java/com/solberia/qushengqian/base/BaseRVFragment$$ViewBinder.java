/*
 * ButterKnife binder for BaseRVFragment: bind finds the required R.id.recyclerview view in source
 * and stores it, cast to PullLoadMoreRecyclerView, in the target's mRecyclerView; unbind sets that
 * field back to null.
 */
package com.solberia.qushengqian.base;

import android.view.View;

import butterknife.ButterKnife;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BaseRVFragment$$ViewBinder<T extends BaseRVFragment> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        if(!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 161, new Class[]{ButterKnife.Finder.class, BaseRVFragment.class, Object.class}, Void.TYPE).isSupported) {
            // findRequiredView throws when the id is missing, and castView throws when the view
            // has another type; each names mRecyclerView in its message.
            target.mRecyclerView = (PullLoadMoreRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerview, "field \'mRecyclerView\'"), R.id.recyclerview, "field \'mRecyclerView\'");
        }
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
