/*
 * Binds MainActivity's bottom navigation bar and view pager to its fields by resource id, and
 * clears them on unbind. The binding body runs only when PatchProxy.proxy, given
 * changeQuickRedirect, reports the call as not supported. findRequiredView then fails at bind time
 * if either view is missing from the layout.
 */
package com.solberia.qushengqian.ui.activity;

import butterknife.ButterKnife;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Butterknife生成的View绑定类
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 869, new Class[]{ButterKnife.Finder.class, MainActivity.class, Object.class}, Void.TYPE).isSupported) {
            target.mIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
            target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
        }
    }

    @Override
    public void unbind(T target) {
        target.mIndicator = null;
        target.mViewPager = null;
    }
}
