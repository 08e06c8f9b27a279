package com.solberia.qushengqian.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * This binds the views and search click handler of NineFragment by id.
 */
public class NineFragment$$ViewBinder<T extends NineFragment> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final  T target, final Object source) {
        // When a redirect is installed and reports support, the patched version handles the whole
        // binding and the field assignments are skipped.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1386, new Class[]{ButterKnife.Finder.class, NineFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails instead of returning null when an id is missing from
        // fragment_nine.
        target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        // The same view backs both the rlSearch field and the clickSearch handler.
        View view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'clickSearch'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        // The debouncing listener drops a further click arriving before the current one is
        // handled, so search does not open twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void doClick(View v) {
                // A supporting redirect replaces the click handling, and clickSearch is then not
                // called.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1387, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.clickSearch();
            }
        });
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    }

    @Override
    public void unbind(T target) {
        // Only the bound view fields are cleared; the presenter and stored classifies remain on
        // the fragment.
        target.mTabLayout = null;
        target.viewPager = null;
        target.rlSearch = null;
        target.rlTop = null;
    }
}
