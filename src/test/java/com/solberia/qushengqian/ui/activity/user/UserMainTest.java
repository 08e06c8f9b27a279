/*
 * Checks the me tab of the main screen against the test backend. setUp starts the app past its
 * first-run dialogs and registers a user under inviter id "1" plus one invitee under that user,
 * but does not sign in. Tests that need a login call Accounts.signIn themselves, and the rest see
 * the logged-out behaviour. Screens opens the main screen and its tab and follows the activities a
 * tap starts. AlibcTrade.openedPages and OnekeyShare.shares record the Taobao pages and the shares
 * that were opened, so the tests read their latest entries.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.ui.Taps;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.ui.activity.IntegralActivity;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab: profile and profit, profit detail, invitations, Taobao orders and cart, the strategy page. */
@RunWith(RobolectricTestRunner.class)
public class UserMainTest {
    /**
     * Registered anew for each test, and given one invitee in setUp.
     */
    private ResponseLogin user;

    @Before
    public void setUp() {
        Steps.startPastFirstRunDialogs();
        user = Accounts.register("1");
        // Registering under the user's id earns the user the server's pupil reward, so the profit
        // figures need not be zero.
        Accounts.register(user.getId());
    }

    @Test
    public void meTabShowsProfileAndProfit() {
        Accounts.signIn(user);
        // Profit is read from the server before the tab opens, and the screen must show the same
        // figures, each prefixed with ¥.
        JsonObject profit = Accounts.profit(user);
        View me = Screens.meTab(Screens.openMain());
        assertEquals(user.getNice_name(), Screens.text(me, R.id.user_main_name));
        assertEquals("邀请码：" + user.getCode(), Screens.text(me, R.id.user_main_code));
        assertEquals("¥" + profit.get("balance").getAsString(), Screens.text(me, R.id.user_main_withdraw_amount));
        assertEquals("¥" + profit.get("today_profit_balance").getAsString(), Screens.text(me, R.id.user_main_profit_today));
    }

    @Test
    public void loggedOutEntriesAskForLoginFirst() {
        MainActivity main = Screens.openMain();
        // Counts the Taobao pages opened so far, so the check below can show that the order row
        // opened none.
        int opened = AlibcTrade.openedPages.size();
        View me = Screens.meTab(main);
        // While logged out, the tab itself starts the welcome screen, and started() consumes that
        // intent.
        assertEquals(LoginWecomeActivity.class.getName(), Screens.started(main));
        Steps.tap(me.findViewById(R.id.rl_allorder));
        // The all-orders row also starts the welcome screen instead of a Taobao page.
        assertEquals(LoginWecomeActivity.class.getName(), Screens.started(main));
        assertEquals(opened, AlibcTrade.openedPages.size());
    }

    @Test
    public void withNoStoredProfileTheInviteEntriesStillWork() {
        MainActivity main = Screens.openMain();
        View me = Screens.meTab(main);
        // Consuming that intent lets follow below read the web page that the help entry starts.
        Screens.started(main);   // the login screen the tab opens while logged out
        Steps.tap(me.findViewById(R.id.user_main_code_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // With no stored profile there is no code to copy, so the clipboard stays empty.
        assertFalse(clipboard.hasPrimaryClip());
        Steps.tap(me.findViewById(R.id.user_main_code_what));
        // Without a code, the help page is the bare inviteUrl with no query.
        assertEquals(AppConstants.inviteUrl, Screens.webUrl(Screens.follow(main, IntegralActivity.class)));

        InviteMainActivity invite = Screens.open(InviteMainActivity.class);
        Taps.tap(invite.getWindow().getDecorView(), "分享邀请图片");
        // Picks the first option of the share list dialog.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Backend.settle(100);
        // Without a code, the shared link is the bare registerUrl; the signed-in test expects a
        // teacher_code query on it.
        assertEquals(AppConstants.registerUrl, OnekeyShare.shares.get(OnekeyShare.shares.size() - 1).get("titleUrl"));
    }

    @Test
    public void profitDetailShowsTheServersFigures() {
        Accounts.signIn(user);
        MainActivity main = Screens.openMain();
        Steps.tap(Screens.meTab(main).findViewById(R.id.layout_user_main_mine_profit));
        JsonObject profit = Accounts.profit(user);
        ProfitActivity detail = Screens.follow(main, ProfitActivity.class);
        // The total is shown with the 累计收益 ¥ prefix, while today and month are shown with ¥ alone.
        assertEquals("累计收益 ¥" + profit.get("total_balance").getAsString(), Screens.text(detail, R.id.user_profit_total));
        assertEquals("¥" + profit.get("today_profit_balance").getAsString(), Screens.text(detail, R.id.user_profit_today));
        assertEquals("¥" + profit.get("month_profit_balance").getAsString(), Screens.text(detail, R.id.user_profit_month));
    }

    @Test
    public void inviteCodeShownCopiedSharedAndExplained() {
        Accounts.signIn(user);
        MainActivity main = Screens.openMain();
        View me = Screens.meTab(main);
        Taps.tap(me, "复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy label puts exactly the user's invite code on the clipboard.
        assertEquals(user.getCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Taps.tap(me, "邀请码是什么？");
        IntegralActivity page = Screens.follow(main, IntegralActivity.class);
        // Signed in, the help page carries the code as a query, for example inviteUrl?code=
        // followed by the user's code.
        assertEquals(AppConstants.inviteUrl + "?code=" + user.getCode(), Screens.webUrl(page));

        Steps.tap(me.findViewById(R.id.layout_user_main_mine_invite));
        InviteMainActivity invite = Screens.follow(main, InviteMainActivity.class);
        assertTrue(Backend.texts(invite).contains("我的邀请码：" + user.getCode()));
        // The QR image must be a generated one and not the ic_qr placeholder resource.
        assertNotEquals(R.drawable.ic_qr, shadowOf(((ImageView) invite.findViewById(R.id.user_invite_qr)).getDrawable()).getCreatedFromResId());
        Taps.tap(invite.getWindow().getDecorView(), "分享邀请图片");
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Backend.settle(100);
        assertEquals(AppConstants.registerUrl + "?teacher_code=" + user.getCode(),
                OnekeyShare.shares.get(OnekeyShare.shares.size() - 1).get("titleUrl"));
    }

    @Test
    public void taobaoCartOrdersAndStrategyPage() {
        Accounts.signIn(user);
        // Signs out of Taobao first, and the pages are still expected to open below.
        AlibcLogin.getInstance().logout(null);
        MainActivity main = Screens.openMain();
        Taps.tap(main.findViewById(R.id.tv_car), "购物车");
        Taps.tap(main.findViewById(R.id.tv_car), "购物车");
        View me = Screens.meTab(main);
        int[] rows = {R.id.rl_allorder, R.id.ll_dfkorder, R.id.ll_fhorder, R.id.ll_dshorder, R.id.ll_dplorder};
        for (int row : rows) {
            Steps.tap(me.findViewById(row));
        }
        // Only the last six opened pages are checked: a cart page first, then one orders page for
        // each of the five rows.
        List<String> pages = AlibcTrade.openedPages.subList(AlibcTrade.openedPages.size() - 6, AlibcTrade.openedPages.size());
        assertTrue(pages.toString(), pages.get(0).startsWith("cart AlibcMyCartsPage"));
        for (int status = 0; status < rows.length; status++) {
            // Row i opens the orders page with status i, so ll_fhorder, the third row, gives
            // status 2.
            assertTrue(pages.toString(), pages.get(status + 1).startsWith("order AlibcMyOrdersPage " + status + " "));
        }
        Steps.tap(me.findViewById(R.id.layout_user_main_mine_strategy));
        IntegralActivity page = Screens.follow(main, IntegralActivity.class);
        // The strategy entry loads strategyUrl unchanged.
        assertEquals(AppConstants.strategyUrl, Screens.webUrl(page));
    }
}
