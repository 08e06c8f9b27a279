/*
 * Drives the withdrawal screens under Robolectric against the test backend. Before each test a new
 * account is registered, given ten invitations and signed in. Each test then opens the me tab, the
 * amount screen, the account-and-code screen or the records list, and checks what it shows and
 * what the server reports afterwards. Backend.settle lets pending requests finish before a screen
 * or toast is read. Accounts.profit reads the balance from the server, so assertions compare the
 * UI with server state.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.ui.Taps;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.bean.profit.ResponseUserProfit;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Withdrawal: the amount, the account and SMS code, the records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * The account registered in setUp; tests look up its balance through Accounts and its mobile
     * through Accounts.mobiles by this object's id.
     */
    private ResponseLogin user;

    /**
     * Runs before each test in this order: first-run dialogs dismissed, account registered, ten
     * invitations added for it, then signed in, so every screen opens as this user.
     */
    @Before
    public void setUp() {
        Steps.startPastFirstRunDialogs();
        user = Accounts.register("1");
        Accounts.invite(user, 10);
        Accounts.signIn(user);
    }

    @Test
    public void withdrawFromTheMeTabLowersTheBalance() {
        // The balance is read from the server before the UI opens, so the me-tab label and the
        // full-amount withdrawal both use the exact server string; "10.00" gives the label ¥10.00.
        String balance = Accounts.profit(user).get("balance").getAsString();
        MainActivity main = Screens.openMain();
        View me = Screens.meTab(main);
        assertEquals("¥" + balance, Screens.text(me, R.id.user_main_withdraw_amount));
        Taps.tap(me, "提现");
        WithdrawActivity amount = Screens.follow(main, WithdrawActivity.class);
        // Typing the whole balance means a successful withdrawal must bring it to exactly 0.00,
        // which the last two assertions check.
        type(amount.findViewById(R.id.user_withdraw_amount_et), balance);
        Taps.tap(amount.getWindow().getDecorView(), "下一步");

        WithdrawBindingAccountActivity account = Screens.follow(amount, WithdrawBindingAccountActivity.class);
        type(account.findViewById(R.id.user_withdraw_bind_et), "pay@example.com");
        type(account.findViewById(R.id.user_withdraw_bind_et_again), "pay@example.com");
        Taps.tap(account.getWindow().getDecorView(), "获取验证码");
        // The code request must finish before the toast is read.
        Backend.settle(1000);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The right code is read back from the test backend's last SMS to this user's mobile, so
        // it can be entered without being known in advance.
        type(account.findViewById(R.id.withdraw_code), Backend.start().lastSmsCode(Accounts.mobiles.get(user.getId())));
        Taps.tap(account.getWindow().getDecorView(), "确认提现");
        Backend.settle(1000);

        // Confirming returns to MainActivity; both the label there and the server balance must
        // read zero.
        View meAfter = Screens.meTab(Screens.follow(account, MainActivity.class));
        assertEquals("¥0.00", Screens.text(meAfter, R.id.user_main_withdraw_amount));
        assertEquals("0.00", Accounts.profit(user).get("balance").getAsString());
    }

    @Test
    public void amountMustBeGivenAndWithinTheBalance() {
        // The server's profit JSON is turned into the bean and stored under user_profit before the
        // amount screen is built directly, without going through the me tab.
        ResponseUserProfit profit = new Gson().fromJson(Accounts.profit(user), ResponseUserProfit.class);
        SharedPrefs.getInstance().putObject("user_profit", profit);
        WithdrawActivity amount = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)).setup().get();
        View screen = amount.getWindow().getDecorView();
        // Tapping next with the field still empty must show the missing-amount notice first.
        Taps.tap(screen, "下一步");
        assertEquals("请输入提现金额", Screens.text(screen, R.id.user_withdraw_amount_notice));
        // One cent above the balance, computed with BigDecimal so no rounding creeps in: a balance
        // of 10.00 gives 10.01, the smallest amount that must be refused.
        type(amount.findViewById(R.id.user_withdraw_amount_et), new java.math.BigDecimal(profit.getBalance()).add(new java.math.BigDecimal("0.01")).toString());
        Taps.tap(screen, "下一步");
        assertEquals("提现金额不能超过可提现余额", Screens.text(screen, R.id.user_withdraw_amount_notice));
        // Neither refusal may start the next screen.
        assertNull(Screens.started(amount));
    }

    @Test
    public void accountsMustMatchAndTheCodeBeGivenAndRight() {
        String balance = Accounts.profit(user).get("balance").getAsString();
        // The account screen is built directly, with the server balance as the moneyString extra.
        WithdrawBindingAccountActivity account = Robolectric.buildActivity(WithdrawBindingAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawBindingAccountActivity.class)
                        .putExtra("moneyString", balance)).setup().get();
        View screen = account.getWindow().getDecorView();
        // Three refusals are checked in turn, each changing one field from the step before:
        // mismatched accounts, then a missing code, then a wrong code.
        type(account.findViewById(R.id.user_withdraw_bind_et), "pay@example.com");
        type(account.findViewById(R.id.user_withdraw_bind_et_again), "pay@example.org");
        type(account.findViewById(R.id.withdraw_code), "123456");
        Taps.tap(screen, "确认提现");
        assertEquals("两次输入的账号不一致", Screens.text(screen, R.id.user_withdraw_bind_again_notice));

        type(account.findViewById(R.id.user_withdraw_bind_et_again), "pay@example.com");
        type(account.findViewById(R.id.withdraw_code), "");
        Taps.tap(screen, "确认提现");
        // With matching accounts and an empty code, the code notice must become visible.
        assertEquals(View.VISIBLE, account.findViewById(R.id.user_withdraw_verify_notice2).getVisibility());

        Taps.tap(screen, "获取验证码");
        Backend.settle(1000);
        String code = Backend.start().lastSmsCode(Accounts.mobiles.get(user.getId()));
        // Picks a code that can never equal the real one: if the real code is 000000, 111111 is
        // typed, otherwise 000000.
        type(account.findViewById(R.id.withdraw_code), code.equals("000000") ? "111111" : "000000");
        Taps.tap(screen, "确认提现");
        Backend.settle(1000);
        // A wrong code must neither leave the screen nor change the server balance read at the
        // start.
        assertNull(Screens.started(account));
        assertEquals(balance, Accounts.profit(user).get("balance").getAsString());
    }

    @Test
    public void recordsListTheWithdrawalsAndPageOn() {
        // A second batch of invitations, then two withdrawals of 10.00 to different accounts, made
        // through Accounts rather than the UI.
        Accounts.invite(user, 10);
        Accounts.withdraw(user, "first@example.com", "10.00");
        Accounts.withdraw(user, "second@example.com", "10.00");
        WithdrawRecordActivity records = Screens.open(WithdrawRecordActivity.class);
        List<String> shown = Backend.texts(records);
        // The second withdrawal must be listed above the first; the shown texts go into the
        // failure message.
        assertTrue(shown.toString(), shown.indexOf("支付宝：second@example.com") < shown.indexOf("支付宝：first@example.com"));
        assertTrue(shown.toString(), shown.contains("¥10.00"));
        ((SmartRefreshLayout) records.findViewById(R.id.smartfresh_layout)).autoLoadMore();
        Backend.settle(1000);
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // signed in as someone with no withdrawals, a pull to refresh leaves none of the other's rows
        Accounts.signIn(Accounts.register("1"));
        ((SmartRefreshLayout) records.findViewById(R.id.smartfresh_layout)).autoRefresh();
        Backend.settle(1000);
        Taps.frames(records);
        shown = Backend.texts(records);
        // The empty-list text must appear, and the first user's newest row must be gone.
        assertTrue(shown.toString(), shown.contains("暂无提现记录！"));
        assertFalse(shown.toString(), shown.contains("支付宝：second@example.com"));
    }

    @Test
    public void withNoStoredMobileTheAccountScreenStillOpens() {
        // An empty stored mobile must not stop the screen opening; the label then ends with the
        // space after its prefix and nothing else.
        SharedPrefs.getInstance().putString("user_mobile", "");
        WithdrawBindingAccountActivity account = Robolectric.buildActivity(WithdrawBindingAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawBindingAccountActivity.class)
                        .putExtra("moneyString", "10.00")).setup().get();
        assertEquals("验证码将发送到 ", Screens.text(account, R.id.user_withdraw_mobile));
    }

    @Test
    public void noRecordsShowTheEmptyView() {
        WithdrawRecordActivity records = Screens.open(WithdrawRecordActivity.class);
        // A freshly registered user with no withdrawals gets the empty-list text as soon as the
        // list opens.
        assertTrue(Backend.texts(records).contains("暂无提现记录！"));
    }

    /**
     * Sets the text straight on the view, which must be an EditText or the cast throws.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }
}
