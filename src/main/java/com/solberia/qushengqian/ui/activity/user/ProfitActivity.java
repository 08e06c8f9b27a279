/*
 * Shows a user's profit figures passed in by the starting screen and links to the withdraw and
 * withdraw-record screens. initDatas reads a ResponseUserProfit from the intent extra
 * responseUserProfit. configViews sets the status bar and passes that object to updateView, which
 * formats each figure into its text view. onViewClicked handles the two clickable views by id. The
 * profit object is read from the intent only once, but updateView is public and takes its data as
 * an argument, so it can also redraw with a value other than the stored field.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.profit.ResponseUserProfit;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProfitActivity extends BaseActivity {
    // Robust hot-fix hook; a loaded patch can take over the methods below
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when the intent lacks the extra or the extra holds no value; updateView then leaves
     * every text view as laid out.
     */
    private ResponseUserProfit profit;

    @Bind(R.id.layout_user_profit_withdraw_record)
    ConstraintLayout layoutUserProfitWithdrawRecord;
    @Bind(R.id.user_profit_total)
    TextView userProfitTotal;
    @Bind(R.id.user_profit_withdraw_amount)
    TextView userProfitWithdrawAmount;
    @Bind(R.id.user_profit_today)
    TextView userProfitToday;
    @Bind(R.id.user_profit_month)
    TextView userProfitMonth;
    @Bind(R.id.user_profit_month_last)
    TextView userProfitMonthLast;
    @Bind(R.id.user_profit_item_today_profit)
    TextView userProfitItemTodayProfit;
    @Bind(R.id.user_profit_item_today_count)
    TextView userProfitItemTodayCount;
    @Bind(R.id.user_profit_item_today_reward)
    TextView userProfitItemTodayReward;
    @Bind(R.id.user_profit_item_yesterday_profit)
    TextView userProfitItemYesterdayProfit;
    @Bind(R.id.user_profit_item_yesterday_count)
    TextView userProfitItemYesterdayCount;
    @Bind(R.id.user_profit_item_yesterday_reward)
    TextView userProfitItemYesterdayReward;

    @Override
    public void initToolBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1049, new Class[0], void.class).isSupported) {
            return;
        }
        titleText.setText(getString(R.string.user_profit_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profit;
    }

    @Override
    public void initDatas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1050, new Class[0], void.class).isSupported) {
            return;
        }
        // The cast throws a ClassCastException if the extra under this key holds another
        // Serializable type.
        profit = (ResponseUserProfit) getIntent().getSerializableExtra("responseUserProfit");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void configViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1051, new Class[0], void.class).isSupported) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, R.color.bg_SystemBar_gray, R.color.white, false);
        // Uses the field filled by initDatas, so initDatas must run before this call for any
        // figures to appear.
        updateView(profit);
    }

    @SuppressLint("StringFormatInvalid")
    public void updateView(ResponseUserProfit profit) {
        if (PatchProxy.proxy(new Object[]{profit}, this, changeQuickRedirect, false, 1052, new Class[]{ResponseUserProfit.class}, void.class).isSupported) {
            return;
        }
        // The parameter shadows the field; only the argument is used here.
        if (profit != null) {
            // Each getter value is joined with an empty string, so the format receives text
            // whatever the getter's type; an object getter that returns null shows the word null.
            userProfitTotal.setText(String.format(getString(R.string.user_profit_total),
                    profit.getTotal_balance() + ""));
            userProfitWithdrawAmount.setText(String.format(getString(R.string.user_profit_withdraw_amount),
                    profit.getBalance() + ""));
            userProfitToday.setText(String.format(getString(R.string.user_profit_today),
                    profit.getToday_profit_balance() + ""));
            userProfitMonth.setText(String.format(getString(R.string.user_profit_month),
                    profit.getMonth_profit_balance() + ""));
            userProfitMonthLast.setText(String.format(getString(R.string.user_profit_month_last),
                    profit.getLast_month_profit_balance() + ""));

            // Today's profit balance appears twice, here and in the summary row above, taken from
            // the same getter.
            userProfitItemTodayProfit.setText(String.format(getString(R.string.user_profit_item_today_profit),
                    profit.getToday_profit_balance() + ""));
            userProfitItemTodayCount.setText(String.format(getString(R.string.user_profit_item_today_count),
                    profit.getToday_count_orders() + ""));
            // The reward rows are filled from the pupil counts, not from a money amount.
            userProfitItemTodayReward.setText(String.format(getString(R.string.user_profit_item_today_reward),
                    profit.getToday_count_pupils() + ""));

            userProfitItemYesterdayProfit.setText(String.format(getString(R.string.user_profit_item_yesterday_profit),
                    profit.getYesterday_profit_balance() + ""));
            userProfitItemYesterdayCount.setText(String.format(getString(R.string.user_profit_item_yesterday_count),
                    profit.getYesterday_count_orders() + ""));
            userProfitItemYesterdayReward.setText(String.format(getString(R.string.user_profit_item_yesterday_reward),
                    profit.getYesterday_count_pupils() + ""));
        }

    }

    @OnClick({R.id.user_profit_withdraw_commit, R.id.layout_user_profit_withdraw_record})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1053, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Ids other than the two wired up are ignored; each case hands a target activity class to
        // the base class's startActivity(Class) helper.
        switch (view.getId()) {
            case R.id.user_profit_withdraw_commit:
                startActivity(WithdrawActivity.class);
                break;
            case R.id.layout_user_profit_withdraw_record:
                startActivity(WithdrawRecordActivity.class);
                break;
        }
    }
}
