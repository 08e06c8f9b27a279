/*
 * Binds the annotated view fields of TickteTodayActivity to views found in a source and wires up
 * its click handlers, then clears those fields on unbind. For each required id, bind looks the
 * view up through the Finder, casts it to the field's type and stores it on the target. The
 * description strings are used in the error that ButterKnife raises when a required view is
 * missing. The empty view and the back button also get a click listener that calls a method on the
 * target. unbind nulls the same eight fields but leaves the listeners on the views.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;

public class TickteTodayActivity$$ViewBinder<T extends com.solberia.qushengqian.ui.activity.TickteTodayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.smartfreshLayout = finder.castView(finder.findRequiredView(source, R.id.smartfresh_layout, "field 'smartfreshLayout'"), R.id.smartfresh_layout, "field 'smartfreshLayout'");
    // One local holds each view that needs both a field and a listener, so the listener is set on
    // the exact view stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rlEmptyView' and method 'clickEmptyView'");
    target.rlEmptyView = finder.castView(view, R.id.rl_empty_view, "field 'rlEmptyView'");
    // DebouncingOnClickListener drops repeat clicks fired in quick succession, so a double tap on
    // the empty view starts only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEmptyView();
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft' and method 'clickBack'");
    target.imgbtnTitlebarLeft = finder.castView(view, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    target.textTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.text_titlebar_title, "field 'textTitlebarTitle'"), R.id.text_titlebar_title, "field 'textTitlebarTitle'");
    target.rlTitlebar = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar, "field 'rlTitlebar'"), R.id.rl_titlebar, "field 'rlTitlebar'");
    target.layoutScreen = finder.castView(finder.findRequiredView(source, R.id.layout_screen, "field 'layoutScreen'"), R.id.layout_screen, "field 'layoutScreen'");
    target.rlGoods = finder.castView(finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods'"), R.id.rl_goods, "field 'rlGoods'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartfreshLayout = null;
    target.rlEmptyView = null;
    target.imgbtnTitlebarLeft = null;
    target.textTitlebarTitle = null;
    target.rlTitlebar = null;
    target.layoutScreen = null;
    target.rlGoods = null;
  }
}
