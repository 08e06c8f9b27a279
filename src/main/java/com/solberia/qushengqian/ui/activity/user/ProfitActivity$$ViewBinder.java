/*
 * Connects ProfitActivity's twelve view fields to its layout and routes two clickable views to one
 * handler. bind finds each view by id, casts it to the field type and assigns it. The
 * withdraw-record layout and the withdraw-commit view each get a listener that forwards the
 * clicked view to onViewClicked(View), which tells them apart by id. unbind nulls the twelve
 * fields; the commit view is never stored, so there is nothing to clear for it.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProfitActivity$$ViewBinder<T extends ProfitActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A loaded patch that claims bind replaces all the lookups and listener setup below.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1054, new Class[]{ButterKnife.Finder.class, ProfitActivity.class, Object.class}, void.class).isSupported) {
      return;
    }
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the source, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.layout_user_profit_withdraw_record, "field 'layoutUserProfitWithdrawRecord' and method 'onViewClicked'");
    target.layoutUserProfitWithdrawRecord = finder.castView(view, R.id.layout_user_profit_withdraw_record, "field 'layoutUserProfitWithdrawRecord'");
    // The debouncing listener ignores a click that follows the previous one too quickly, which
    // keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1055, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // The clicked view is passed on because onViewClicked picks its action from the view's id.
        target.onViewClicked(p0);
      }
    });
    target.userProfitTotal = finder.castView(finder.findRequiredView(source, R.id.user_profit_total, "field 'userProfitTotal'"), R.id.user_profit_total, "field 'userProfitTotal'");
    target.userProfitWithdrawAmount = finder.castView(finder.findRequiredView(source, R.id.user_profit_withdraw_amount, "field 'userProfitWithdrawAmount'"), R.id.user_profit_withdraw_amount, "field 'userProfitWithdrawAmount'");
    target.userProfitToday = finder.castView(finder.findRequiredView(source, R.id.user_profit_today, "field 'userProfitToday'"), R.id.user_profit_today, "field 'userProfitToday'");
    target.userProfitMonth = finder.castView(finder.findRequiredView(source, R.id.user_profit_month, "field 'userProfitMonth'"), R.id.user_profit_month, "field 'userProfitMonth'");
    target.userProfitMonthLast = finder.castView(finder.findRequiredView(source, R.id.user_profit_month_last, "field 'userProfitMonthLast'"), R.id.user_profit_month_last, "field 'userProfitMonthLast'");
    target.userProfitItemTodayProfit = finder.castView(finder.findRequiredView(source, R.id.user_profit_item_today_profit, "field 'userProfitItemTodayProfit'"), R.id.user_profit_item_today_profit, "field 'userProfitItemTodayProfit'");
    target.userProfitItemTodayCount = finder.castView(finder.findRequiredView(source, R.id.user_profit_item_today_count, "field 'userProfitItemTodayCount'"), R.id.user_profit_item_today_count, "field 'userProfitItemTodayCount'");
    target.userProfitItemTodayReward = finder.castView(finder.findRequiredView(source, R.id.user_profit_item_today_reward, "field 'userProfitItemTodayReward'"), R.id.user_profit_item_today_reward, "field 'userProfitItemTodayReward'");
    target.userProfitItemYesterdayProfit = finder.castView(finder.findRequiredView(source, R.id.user_profit_item_yesterday_profit, "field 'userProfitItemYesterdayProfit'"), R.id.user_profit_item_yesterday_profit, "field 'userProfitItemYesterdayProfit'");
    target.userProfitItemYesterdayCount = finder.castView(finder.findRequiredView(source, R.id.user_profit_item_yesterday_count, "field 'userProfitItemYesterdayCount'"), R.id.user_profit_item_yesterday_count, "field 'userProfitItemYesterdayCount'");
    target.userProfitItemYesterdayReward = finder.castView(finder.findRequiredView(source, R.id.user_profit_item_yesterday_reward, "field 'userProfitItemYesterdayReward'"), R.id.user_profit_item_yesterday_reward, "field 'userProfitItemYesterdayReward'");
    // Only a listener is attached here; the description names just the method because no field
    // holds this view.
    view = finder.findRequiredView(source, R.id.user_profit_withdraw_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener carries its own patch check, separate from the one in bind.
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1056, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the twelve fields that bind assigned, so the target holds no views afterwards.
   */
  @Override public void unbind(T target) {
    target.layoutUserProfitWithdrawRecord = null;
    target.userProfitTotal = null;
    target.userProfitWithdrawAmount = null;
    target.userProfitToday = null;
    target.userProfitMonth = null;
    target.userProfitMonthLast = null;
    target.userProfitItemTodayProfit = null;
    target.userProfitItemTodayCount = null;
    target.userProfitItemTodayReward = null;
    target.userProfitItemYesterdayProfit = null;
    target.userProfitItemYesterdayCount = null;
    target.userProfitItemYesterdayReward = null;
  }
}
