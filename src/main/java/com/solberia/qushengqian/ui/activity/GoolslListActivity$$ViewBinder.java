/*
 * Wires GoolslListActivity's views and click handlers from a layout source into the activity's
 * fields and methods, and clears those fields again in unbind. bind looks up each id with
 * finder.findRequiredView and casts the result with finder.castView into the matching target
 * field. For the back button, the four screen tabs and the empty view, it also attaches a
 * DebouncingOnClickListener that calls the matching click method on the target. bind and each
 * listener's doClick first ask PatchProxy whether the call should be dispatched elsewhere, and
 * return early if so.
 */
package com.solberia.qushengqian.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoolslListActivity$$ViewBinder<T extends GoolslListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Static redirect that PatchProxy consults in bind, so one value covers every binder instance;
   * while it is unset, the checks fall through to the normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When PatchProxy.isSupport accepts this redirect and numeric method id, accessDispatch runs
    // the call instead and every lookup below is skipped, so no target field is assigned.
    if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 765, new Class[]{ButterKnife.Finder.class, GoolslListActivity.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 765, new Class[]{ButterKnife.Finder.class, GoolslListActivity.class, Object.class}, Void.TYPE);
      return;
    }
    View view;
    // findRequiredView fails when source lacks this id and puts the description string into its
    // error, so a layout missing any id listed here stops binding at that point; the same holds
    // for each lookup below.
    view = finder.findRequiredView(source, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft' and method 'clickBack'");
    // castView converts the view to the declared type of the target field, so the layout element
    // and the field type must agree.
    target.imgbtnTitlebarLeft = finder.castView(view, R.id.imgbtn_titlebar_left, "field 'imgbtnTitlebarLeft'");
    // The listener captures target, so taps still reach the activity's methods after unbind has
    // nulled its fields, because unbind leaves listeners on the views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // Each listener has its own static redirect and method id, so its click can be redirected
        // separately from bind.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 766, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 766, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.clickBack();
      }
    });
    // The title, title bar and sort bar are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.text_titlebar_title, "field 'textTitlebarTitle'");
    target.textTitlebarTitle = finder.castView(view, R.id.text_titlebar_title, "field 'textTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.rl_titlebar, "field 'rlTitlebar'");
    target.rlTitlebar = finder.castView(view, R.id.rl_titlebar, "field 'rlTitlebar'");
    view = finder.findRequiredView(source, R.id.layout_screen, "field 'layout_screen'");
    target.layout_screen = finder.castView(view, R.id.layout_screen, "field 'layout_screen'");
    // Each of the four screen tabs routes to its own click method, and the target decides whether
    // a repeat tap on the selected tab does anything.
    view = finder.findRequiredView(source, R.id.tv_screen1, "field 'tvScreen1' and method 'clickScreen1'");
    target.tvScreen1 = finder.castView(view, R.id.tv_screen1, "field 'tvScreen1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 767, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 767, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.clickScreen1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen2, "field 'tvScreen2' and method 'clickScreen2'");
    target.tvScreen2 = finder.castView(view, R.id.tv_screen2, "field 'tvScreen2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 768, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 768, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.clickScreen2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen3, "field 'tvScreen3' and method 'clickScreen3'");
    target.tvScreen3 = finder.castView(view, R.id.tv_screen3, "field 'tvScreen3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 769, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 769, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.clickScreen3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen4, "field 'tvScreen4' and method 'clickScreen4'");
    target.tvScreen4 = finder.castView(view, R.id.tv_screen4, "field 'tvScreen4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 770, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 770, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.clickScreen4();
      }
    });
    // rlScreen4 is bound without a click listener.
    view = finder.findRequiredView(source, R.id.rl_screen4, "field 'rlScreen4'");
    target.rlScreen4 = finder.castView(view, R.id.rl_screen4, "field 'rlScreen4'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartfresh_layout, "field 'smartfreshLayout'");
    target.smartfreshLayout = finder.castView(view, R.id.smartfresh_layout, "field 'smartfreshLayout'");
    // The empty view acts as a retry control through clickEmptyView.
    view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rlEmptyView' and method 'clickEmptyView'");
    target.rlEmptyView = finder.castView(view, R.id.rl_empty_view, "field 'rlEmptyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 771, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 771, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.clickEmptyView();
      }
    });
  }

  /**
   * Nulls all twelve bound fields so the target no longer holds its views; unlike bind, this
   * method has no PatchProxy check.
   */
  @Override
  public void unbind(T target) {
    target.imgbtnTitlebarLeft = null;
    target.textTitlebarTitle = null;
    target.rlTitlebar = null;
    target.layout_screen = null;
    target.tvScreen1 = null;
    target.tvScreen2 = null;
    target.tvScreen3 = null;
    target.tvScreen4 = null;
    target.rlScreen4 = null;
    target.recyclerView = null;
    target.smartfreshLayout = null;
    target.rlEmptyView = null;
  }
}
