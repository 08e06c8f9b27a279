/*
 * Connects MainFragment to its inflated layout through ButterKnife. bind looks up seven views by
 * id and stores each in the matching fragment field. For the menu icon, cart text, search row,
 * empty view and new-user icon it also installs click listeners that call the fragment's click
 * methods. unbind clears all seven fields so the fragment no longer references the destroyed
 * views.
 */
package com.solberia.qushengqian.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solberia.qushengqian.R;

public class MainFragment$$ViewBinder<T extends com.solberia.qushengqian.ui.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
      // Each findRequiredView call fails with a message naming the field when its id is missing
      // from the layout, so all seven ids must be present.
      view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewPagerTab'");
      target.viewPagerTab = finder.castView(view, R.id.viewpagertab, "field 'viewPagerTab'");
      view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
      target.viewPager = (android.support.v4.view.ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
      view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'clickMenu'");
      target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
      // DebouncingOnClickListener drops clicks until its posted re-enable runs, and that flag is
      // shared by every debounced listener, so a quick double tap calls clickMenu once and a
      // near-simultaneous tap on another of these views is ignored.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickMenu();
          }
        });
      view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'clickCar'");
      target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickCar();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'clickSearch'");
      target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickSearch();
          }
        });
      // This listener calls clickEmptyView, which the fragment uses to hide the empty view and
      // retry loading classifies.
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
      view = finder.findRequiredView(source, R.id.ic_new_user, "field 'icNewUser' and method 'clickNewUser'");
      target.icNewUser = finder.castView(view, R.id.ic_new_user, "field 'icNewUser'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickNewUser();
          }
        });
    }

    @Override
    public void unbind(T target) {
      // Nulling every field lets the fragment drop its references to the views; the click
      // listeners remain set on the views themselves.
      target.viewPagerTab = null;
      target.viewPager = null;
      target.iv_menu = null;
      target.tvCar = null;
      target.rlSearch = null;
      target.rl_empty_view = null;
      target.icNewUser = null;
    }
  }
