/*
 * Connects the goods list fragment to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. For the empty view and the four sort
 * tabs it also installs a click listener that calls the matching fragment method. unbind clears
 * the same nine fields, so the fragment holds no views once its layout is gone.
 */
package com.solberia.qushengqian.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;

public class HomeCommonFrgment$$ViewBinder<T extends HomeCommonFrgment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is absent from source. A
    // layout missing any of these views therefore stops binding instead of leaving the field null.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.smartfreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartfresh_layout, "field 'smartfreshLayout'"), R.id.smartfresh_layout, "field 'smartfreshLayout'");
    View view;
    // Each clickable view is fetched once into the shared local and reused for both the field and
    // its listener.
    view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view' and method 'clickEmptyView'");
    target.rl_empty_view = finder.castView(view, R.id.rl_empty_view, "field 'rl_empty_view'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches clickEmptyView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmptyView();
      }
    });
    target.layout_screen = finder.castView(finder.findRequiredView(source, R.id.layout_screen, "field 'layout_screen'"), R.id.layout_screen, "field 'layout_screen'");
    view = finder.findRequiredView(source, R.id.tv_screen1, "field 'tvScreen1' and method 'clickScreen1'");
    target.tvScreen1 = finder.castView(view, R.id.tv_screen1, "field 'tvScreen1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScreen1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen2, "field 'tvScreen2' and method 'clickScreen2'");
    target.tvScreen2 = finder.castView(view, R.id.tv_screen2, "field 'tvScreen2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScreen2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen3, "field 'tvScreen3' and method 'clickScreen3'");
    target.tvScreen3 = finder.castView(view, R.id.tv_screen3, "field 'tvScreen3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScreen3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen4, "field 'tvScreen4' and method 'clickScreen4'");
    target.tvScreen4 = finder.castView(view, R.id.tv_screen4, "field 'tvScreen4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScreen4();
      }
    });
    target.rlScreen4 = finder.castView(finder.findRequiredView(source, R.id.rl_screen4, "field 'rlScreen4'"), R.id.rl_screen4, "field 'rlScreen4'");
  }

  /**
   * Nulls exactly the fields bind set and leaves the injected presenter alone. The fragment
   * reaches this through ButterKnife.unbind in onDestroyView.
   */
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartfreshLayout = null;
    target.rl_empty_view = null;
    target.layout_screen = null;
    target.tvScreen1 = null;
    target.tvScreen2 = null;
    target.tvScreen3 = null;
    target.tvScreen4 = null;
    target.rlScreen4 = null;
  }
}
