/*
 * Binds the withdraw-binding screen's views to the fields of a WithdrawBindingAccountActivity and
 * sends clicks on its get-code and commit buttons to that activity's onViewClicked. bind looks up
 * each required view in the source object, casts it to the field's type and stores it on the
 * target. unbind later clears the same nine fields. Each method and each click handler first
 * offers the call to the Robust PatchProxy, and runs its own body only when the proxy reports the
 * call as not supported.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WithdrawBindingAccountActivity$$ViewBinder<T extends WithdrawBindingAccountActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, Object obj) {
        // When the proxy reports this call as supported, the method returns at once, so no field
        // is set and no listener is attached.
        if (PatchProxy.proxy(new Object[]{finder, t, obj}, this, changeQuickRedirect, false, 1130, new Class[]{ButterKnife.Finder.class, WithdrawBindingAccountActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, so every view bound here must be present. castView then converts the view to the
        // field's declared type.
        t.withdrawCode = finder.castView(finder.findRequiredView(obj, R.id.withdraw_code, "field 'withdrawCode'"), R.id.withdraw_code, "field 'withdrawCode'");
        // The same view object is stored in the field and also given the click listener, which is
        // why it is held in a local first.
        View view = finder.findRequiredView(obj, R.id.withdraw_code_get, "field 'withdrawCodeGet' and method 'onViewClicked'");
        t.withdrawCodeGet = finder.castView(view, R.id.withdraw_code_get, "field 'withdrawCodeGet'");
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled. Both buttons call the same t.onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1131, new Class[]{View.class}, Void.TYPE).isSupported) {
                    t.onViewClicked(view);
                }
            }
        });
        t.userWithdrawMobile = finder.castView(finder.findRequiredView(obj, R.id.user_withdraw_mobile, "field 'userWithdrawMobile'"), R.id.user_withdraw_mobile, "field 'userWithdrawMobile'");
        t.userWithdrawVerifyNotice2 = finder.castView(finder.findRequiredView(obj, R.id.user_withdraw_verify_notice2, "field 'userWithdrawVerifyNotice2'"), R.id.user_withdraw_verify_notice2, "field 'userWithdrawVerifyNotice2'");
        t.userWithdrawBindEt = finder.castView(finder.findRequiredView(obj, R.id.user_withdraw_bind_et, "field 'userWithdrawBindEt'"), R.id.user_withdraw_bind_et, "field 'userWithdrawBindEt'");
        t.userWithdrawBindNotice = finder.castView(finder.findRequiredView(obj, R.id.user_withdraw_bind_notice, "field 'userWithdrawBindNotice'"), R.id.user_withdraw_bind_notice, "field 'userWithdrawBindNotice'");
        t.userWithdrawBindEtAgain = finder.castView(finder.findRequiredView(obj, R.id.user_withdraw_bind_et_again, "field 'userWithdrawBindEtAgain'"), R.id.user_withdraw_bind_et_again, "field 'userWithdrawBindEtAgain'");
        t.userWithdrawBindAgainNotice = finder.castView(finder.findRequiredView(obj, R.id.user_withdraw_bind_again_notice, "field 'userWithdrawBindAgainNotice'"), R.id.user_withdraw_bind_again_notice, "field 'userWithdrawBindAgainNotice'");
        View view2 = finder.findRequiredView(obj, R.id.user_withdraw_bind_commit, "field 'userWithdrawBindCommit' and method 'onViewClicked'");
        t.userWithdrawBindCommit = finder.castView(view2, R.id.user_withdraw_bind_commit, "field 'userWithdrawBindCommit'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1132, new Class[]{View.class}, Void.TYPE).isSupported) {
                    t.onViewClicked(view);
                }
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay on their
     * views.
     */
    @Override
    public void unbind(T t) {
        t.withdrawCode = null;
        t.withdrawCodeGet = null;
        t.userWithdrawMobile = null;
        t.userWithdrawVerifyNotice2 = null;
        t.userWithdrawBindEt = null;
        t.userWithdrawBindNotice = null;
        t.userWithdrawBindEtAgain = null;
        t.userWithdrawBindAgainNotice = null;
        t.userWithdrawBindCommit = null;
    }
}
