/*
 * Connects SearchActivity's view fields and click handlers to the views of its inflated layout,
 * and later drops those field references. bind looks up each id in source through the finder and
 * casts the view into the matching field of target. For seven of those ids it also attaches a
 * click listener that calls a method on target. unbind sets all twenty-one fields back to null.
 * bind must run after the layout exists and before the activity touches any of these fields.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;

/**
 * The type parameter T extends SearchActivity, so one binder serves SearchActivity and its
 * subclasses. It writes the package-private fields directly rather than going through reflection.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each id: it holds the looked-up view, which is then cast
   * into the field and, when the id also has a handler, given a click listener. findRequiredView
   * throws if an id is absent from source, and the quoted text names the field and method in the
   * error. A layout missing any of these ids therefore fails here, at bind time, rather than later
   * through a null field.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'goSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the search
    // button starts goSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.goSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartfresh_layout, "field 'smartfreshLayout'");
    target.smartfreshLayout = finder.castView(view, R.id.smartfresh_layout, "field 'smartfreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_detele_history, "field 'ivDeteleHistory' and method 'deteleHistory'");
    target.ivDeteleHistory = finder.castView(view, R.id.iv_detele_history, "field 'ivDeteleHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.deteleHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'");
    target.rlHistory = finder.castView(view, R.id.rl_history, "field 'rlHistory'");
    view = finder.findRequiredView(source, R.id.flowlayout_history, "field 'flowlayoutHistory'");
    target.flowlayoutHistory = finder.castView(view, R.id.flowlayout_history, "field 'flowlayoutHistory'");
    view = finder.findRequiredView(source, R.id.rl_hotkey, "field 'rlHotkey'");
    target.rlHotkey = finder.castView(view, R.id.rl_hotkey, "field 'rlHotkey'");
    view = finder.findRequiredView(source, R.id.flowlayout_hotkey, "field 'flowlayoutHotkey'");
    target.flowlayoutHotkey = finder.castView(view, R.id.flowlayout_hotkey, "field 'flowlayoutHotkey'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // Each of the four sort tabs gets its own handler, so the tab is identified by which method
    // runs and the clicked view v is not inspected.
    view = finder.findRequiredView(source, R.id.tv_screen1, "field 'tvScreen1' and method 'clickScreen1'");
    target.tvScreen1 = finder.castView(view, R.id.tv_screen1, "field 'tvScreen1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clickScreen1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen2, "field 'tvScreen2' and method 'clickScreen2'");
    target.tvScreen2 = finder.castView(view, R.id.tv_screen2, "field 'tvScreen2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clickScreen2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen3, "field 'tvScreen3' and method 'clickScreen3'");
    target.tvScreen3 = finder.castView(view, R.id.tv_screen3, "field 'tvScreen3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clickScreen3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen4, "field 'tvScreen4' and method 'clickScreen4'");
    target.tvScreen4 = finder.castView(view, R.id.tv_screen4, "field 'tvScreen4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clickScreen4();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_screen4, "field 'rlScreen4'");
    target.rlScreen4 = finder.castView(view, R.id.rl_screen4, "field 'rlScreen4'");
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods'");
    target.rlGoods = finder.castView(view, R.id.rl_goods, "field 'rlGoods'");
    view = finder.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'");
    // The empty-state container is bound with a click handler too, which dispatches to
    // clickEmptyView on target.
    view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view' and method 'clickEmptyView'");
    target.rl_empty_view = finder.castView(view, R.id.rl_empty_view, "field 'rl_empty_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clickEmptyView();
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned. The click listeners stay attached to the views, and
   * each one still holds target until the views themselves are released.
   */
  public void unbind(T target) {
    target.tvSearch = null;
    target.ivSearch = null;
    target.searchEdit = null;
    target.rlSearch = null;
    target.rlTop = null;
    target.recyclerView = null;
    target.smartfreshLayout = null;
    target.ivDeteleHistory = null;
    target.rlHistory = null;
    target.flowlayoutHistory = null;
    target.rlHotkey = null;
    target.flowlayoutHotkey = null;
    target.llContent = null;
    target.tvScreen1 = null;
    target.tvScreen2 = null;
    target.tvScreen3 = null;
    target.tvScreen4 = null;
    target.rlScreen4 = null;
    target.rlGoods = null;
    target.tvEmptyView = null;
    target.rl_empty_view = null;
  }
}
