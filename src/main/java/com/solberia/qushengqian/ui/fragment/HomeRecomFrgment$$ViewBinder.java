/*
 * Connects HomeRecomFrgment to its inflated layout through ButterKnife. bind looks up the list,
 * the refresh layout and the empty view by id, assigns them to the fragment's fields and routes
 * empty-view clicks to clickEmptyView. unbind clears those fields so the fragment no longer holds
 * the views after its view is destroyed.
 */
package com.solberia.qushengqian.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solberia.qushengqian.R;

public class HomeRecomFrgment$$ViewBinder<T extends com.solberia.qushengqian.ui.fragment.HomeRecomFrgment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
      // findRequiredView fails with an error naming the field if the layout lacks this id, so
      // every id used here must exist in the bound layout.
      view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
      target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
      view = finder.findRequiredView(source, R.id.smartfresh_layout, "field 'smartfreshLayout'");
      target.smartfreshLayout = finder.castView(view, R.id.smartfresh_layout, "field 'smartfreshLayout'");
      view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view' and method 'clickEmptyView'");
      target.rl_empty_view = finder.castView(view, R.id.rl_empty_view, "field 'rl_empty_view'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickEmptyView();
          }
        });
    }

    @Override
    public void unbind(T target) {
      target.recyclerView = null;
      target.smartfreshLayout = null;
      target.rl_empty_view = null;
    }
  }
