/*
 * Reads the balance and the minimum withdrawal from the stored profit object, shows the balance,
 * and checks the amount the user types before moving on. onCommit tests in a fixed order: not
 * positive, below the minimum, above the balance. Only an amount that passes all three opens the
 * next screen, carrying the typed text.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.profit.ResponseUserProfit;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;

/**
 * 提现金额: the amount step of a withdrawal. The balance and the minimum come from the
 * "user_profit" that ProfitPresenter stored; the account and SMS code step follows in
 * WithdrawBindingAccountActivity.
 */
public class WithdrawActivity extends BaseActivity {
    TextView userWithdrawBalance;
    EditText userWithdrawAmountEt;
    TextView userWithdrawAmountNotice;
    /**
     * Both stay 0 when no "user_profit" is stored, so in that case every positive amount fails the
     * balance check.
     */
    private double balance;
    private double minWithdraw;

    @Override
    public void initToolBar() {
        titleText.setText(getString(R.string.user_withdraw_amount_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initDatas() {
        ResponseUserProfit profit = SharedPrefs.getInstance().getObject("user_profit", ResponseUserProfit.class);
        if (profit != null) {
            // toAmount turns a missing or non-numeric string into 0.
            balance = toAmount(profit.getBalance());
            minWithdraw = toAmount(profit.getMin_withdraw());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        userWithdrawBalance = ButterKnife.findById(this, R.id.user_withdraw_balance);
        userWithdrawAmountEt = ButterKnife.findById(this, R.id.user_withdraw_amount_et);
        userWithdrawAmountNotice = ButterKnife.findById(this, R.id.user_withdraw_amount_notice);
        // %.2f shows two decimals, for example a balance of 12.5 as ¥12.50.
        userWithdrawBalance.setText("可提现余额：¥" + String.format("%.2f", balance));
        ButterKnife.findById(this, R.id.user_withdraw_amount_commit).setOnClickListener(v -> onCommit());
    }

    void onCommit() {
        String moneyString = userWithdrawAmountEt.getText().toString().trim();
        double amount = toAmount(moneyString);
        // Empty or non-numeric input parses to 0 and ends up here, as do negative numbers.
        if (amount <= 0) {
            showErrorTextView(userWithdrawAmountNotice, "请输入提现金额");
        } else if (amount < minWithdraw) {
            showErrorTextView(userWithdrawAmountNotice, "每次最低提现" + String.format("%.2f", minWithdraw) + "元");
        } else if (amount > balance) {
            showErrorTextView(userWithdrawAmountNotice, "提现金额不能超过可提现余额");
        } else {
            dissmissErrorTextView(userWithdrawAmountNotice);
            // The trimmed text, not the parsed double, is passed on under "moneyString", so the
            // next screen receives what the user typed, such as "10.0".
            startActivity(new Intent(this, WithdrawBindingAccountActivity.class).putExtra("moneyString", moneyString));
        }
    }

    private static double toAmount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
