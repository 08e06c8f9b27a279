/*
 * Connects the views of the user main fragment's layout to its fields and click handler through
 * Butter Knife. bind looks up each view id in source, stores 11 of them in the fragment's fields,
 * and attaches a debouncing listener to 19 views that forwards every click to
 * target.onViewClicked, where the fragment switches on the view id. unbind clears the same 11
 * fields so the fragment no longer holds its view references. bind and every listener's doClick
 * first ask Robust's PatchProxy whether a patch is registered and, if one is, run it instead of
 * their own body.
 */
package com.solberia.qushengqian.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * T is bounded by UserMainFragment so bind and unbind can read and write its view fields directly.
 * This works because those fields have no access modifier and this class is in the same package.
 */
public class UserMainFragment$$ViewBinder<T extends com.solberia.qushengqian.ui.fragment.UserMainFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Robust's hook for patching bind. PatchProxy.isSupport only reports a patch when this refers
     * to one, and nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // When a patch is registered, accessDispatch runs it with the same finder, target and
        // source, and the return skips every lookup below. None of the fields or listeners are
        // then set by this method.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1433, new Class[]{ButterKnife.Finder.class, com.solberia.qushengqian.ui.fragment.UserMainFragment.class, Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1433, new Class[]{ButterKnife.Finder.class, com.solberia.qushengqian.ui.fragment.UserMainFragment.class, Object.class}, void.class);
            return;
        }
        // A single local is reused for every lookup, so each listener block must follow its own
        // findRequiredView before the next lookup replaces the view.
        View view;
        // findRequiredView throws when the id is missing from source. The description string names
        // the field and method that wanted the view, so the error points at the failing binding.
        view = finder.findRequiredView(source, R.id.user_main_setting, "field 'userMainSetting' and method 'onViewClicked'");
        // castView returns the found view as the type the target field expects, here TextView. The
        // description is used in the error if the cast fails.
        target.userMainSetting = finder.castView(view, R.id.user_main_setting, "field 'userMainSetting'");
        // DebouncingOnClickListener wraps the click, so a second click that arrives before the
        // first one's re-enable has run is dropped and doClick is not called for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener class has its own static redirect field, so a patch can
            // replace one button's click behaviour without touching the others.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // If a patch is registered for this doClick, it handles the click and the
                // fragment's handler is not called.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1434, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1434, new Class[]{View.class}, void.class);
                    return;
                }
                // Passes the clicked view through unchanged, because onViewClicked picks the
                // action from its id.
                target.onViewClicked(p0);
            }
        });
        // Same field-and-listener pattern as above. The withdraw button is stored in a field and
        // also forwards its clicks.
        view = finder.findRequiredView(source, R.id.user_main_withdraw_commit, "field 'userMainWithdrawCommit' and method 'onViewClicked'");
        target.userMainWithdrawCommit = finder.castView(view, R.id.user_main_withdraw_commit, "field 'userMainWithdrawCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1445, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1445, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The avatar ImageView gets a listener as well as a field, since the fragment loads the
        // round photo into this field.
        view = finder.findRequiredView(source, R.id.user_main_photo, "field 'userMainPhoto' and method 'onViewClicked'");
        target.userMainPhoto = finder.castView(view, R.id.user_main_photo, "field 'userMainPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1446, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1446, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Name and code are text-only: the lookup is nested inside castView and no listener is
        // set, so their clicks reach nothing here.
        target.userMainName = finder.castView(finder.findRequiredView(source, R.id.user_main_name, "field 'userMainName'"), R.id.user_main_name, "field 'userMainName'");
        target.userMainCode = finder.castView(finder.findRequiredView(source, R.id.user_main_code, "field 'userMainCode'"), R.id.user_main_code, "field 'userMainCode'");
        // The "what is the code" view is both a field, so the fragment can underline its text, and
        // a click source that opens the invite page.
        view = finder.findRequiredView(source, R.id.user_main_code_what, "field 'userMainCodeWhat' and method 'onViewClicked'");
        target.userMainCodeWhat = finder.castView(view, R.id.user_main_code_what, "field 'userMainCodeWhat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1447, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1447, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The withdrawable-amount text is clickable as well as being filled by the fragment with
        // the balance.
        view = finder.findRequiredView(source, R.id.user_main_withdraw_amount, "field 'userMainWithdrawAmount' and method 'onViewClicked'");
        target.userMainWithdrawAmount = finder.castView(view, R.id.user_main_withdraw_amount, "field 'userMainWithdrawAmount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1448, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1448, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // These three profit text fields get no listener. Clicks on the profit figures come from
        // the enclosing layout ids bound further down.
        target.userMainProfitToday = finder.castView(finder.findRequiredView(source, R.id.user_main_profit_today, "field 'userMainProfitToday'"), R.id.user_main_profit_today, "field 'userMainProfitToday'");
        target.userMainProfitMonth = finder.castView(finder.findRequiredView(source, R.id.user_main_profit_month, "field 'userMainProfitMonth'"), R.id.user_main_profit_month, "field 'userMainProfitMonth'");
        target.userMainProfitMonthLast = finder.castView(finder.findRequiredView(source, R.id.user_main_profit_month_last, "field 'userMainProfitMonthLast'"), R.id.user_main_profit_month_last, "field 'userMainProfitMonthLast'");
        // The banner is the last view that is both a field and a click source. Every binding after
        // this one is listener-only.
        view = finder.findRequiredView(source, R.id.user_main_banner, "field 'userMainBanner' and method 'onViewClicked'");
        target.userMainBanner = finder.castView(view, R.id.user_main_banner, "field 'userMainBanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1449, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1449, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The copy button has no field, only a listener. Because of that, unbind has nothing to
        // clear for it, and the description mentions only the method.
        view = finder.findRequiredView(source, R.id.user_main_code_copy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1450, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1450, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Listener-only bindings for the three profit rows (today, this month, last month), so a
        // click anywhere in a row is handled, not only on its text.
        view = finder.findRequiredView(source, R.id.layout_user_main_profit_today, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1451, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1451, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_user_main_profit_month, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1452, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1452, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Last of the three profit rows. Like the others, it routes to the same onViewClicked.
        view = finder.findRequiredView(source, R.id.layout_user_main_profit_month_last, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1435, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1435, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The "mine" rows (profit, fans, invite, strategy) only need clicks, so none of them is
        // stored on the fragment.
        view = finder.findRequiredView(source, R.id.layout_user_main_mine_profit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1436, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1436, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The fans row is bound the same way. onViewClicked sends it to its own activity.
        view = finder.findRequiredView(source, R.id.layout_user_main_mine_fans, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1437, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1437, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The invite row is listener-only. The fragment sends it to the same activity as the
        // banner.
        view = finder.findRequiredView(source, R.id.layout_user_main_mine_invite, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The strategy row is listener-only. The fragment opens a web page for it.
        view = finder.findRequiredView(source, R.id.layout_user_main_mine_strategy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1439, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1439, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The five order entries (all orders and four status rows) are listener-only.
        // onViewClicked maps each one to its own order page index.
        view = finder.findRequiredView(source, R.id.rl_allorder, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1440, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1440, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Second order row. Its id selects index 1 in the fragment's switch.
        view = finder.findRequiredView(source, R.id.ll_dfkorder, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1441, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1441, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Third order row, index 2 in the fragment.
        view = finder.findRequiredView(source, R.id.ll_fhorder, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1442, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1442, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Fourth order row, index 3 in the fragment.
        view = finder.findRequiredView(source, R.id.ll_dshorder, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1443, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1443, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Last order row, index 4 in the fragment.
        view = finder.findRequiredView(source, R.id.ll_dplorder, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1444, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1444, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }
    /**
     * Clears only the 11 fields that bind assigned. The listeners stay on their views, and each
     * still captures target, until those views are discarded.
     */
    @Override public void unbind(T target) {
        target.userMainSetting = null;
        target.userMainWithdrawCommit = null;
        target.userMainPhoto = null;
        target.userMainName = null;
        target.userMainCode = null;
        target.userMainCodeWhat = null;
        target.userMainWithdrawAmount = null;
        target.userMainProfitToday = null;
        target.userMainProfitMonth = null;
        target.userMainProfitMonthLast = null;
        target.userMainBanner = null;
  }
}
