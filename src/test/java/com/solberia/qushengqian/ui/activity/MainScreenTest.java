/*
 * Drives the app's launch path and main screen under Robolectric, and checks the results through
 * views, toasts, started intents and the requests Backend records. Each test begins from
 * Steps.startClearedPastFirstRunDialogs, then sets only the SharedPrefs flags or sign-in state
 * that decide which first-run dialog MainActivity shows. Activities are built through open so that
 * tearDown can end them afterwards. Server counts are read before a screen opens, so each check
 * compares only the requests that opening produced.
 */
package com.solberia.qushengqian.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.ui.Server;
import com.solberia.qushengqian.ui.Taps;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;
import com.solberia.qushengqian.ui.activity.user.Accounts;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and the main screen: splash hand-over, bottom tabs, double back, the first-run dialogs and the device log. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Holds every controller a test builds so tearDown can end each one; the test at 148 adds its
     * controller here by hand for the same reason.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Puts each test at the starting point Steps provides; the tests then change only the
        // flags they need.
        Steps.startClearedPastFirstRunDialogs();
    }

    @After
    public void tearDown() {
        // Runs what the main looper still holds first, so queued callbacks reach live activities
        // rather than destroyed ones.
        shadowOf(getMainLooper()).idle();
        for (ActivityController<?> c : opened) {
            // The activities are ended in the order pause, stop, destroy, the same order Android
            // uses to close a resumed activity.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void launchOpensMainWithFourTabsThatSwitchAndBackTwiceLeaves() {
        // Not settled here, because the test advances the clock itself to pin down when the splash
        // hands over.
        Activity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), false);
        assertNotNull(AppConstants.cacheDir);
        // Nothing has started at 1400 ms, and MainActivity has started at 1500 ms, so the splash
        // delay lies between those two times.
        shadowOf(getMainLooper()).idleFor(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Reuses the splash's own Intent, so MainActivity receives exactly what the splash sent.
        MainActivity main = (MainActivity) open(MainActivity.class, next, true);
        List<String> texts = Backend.texts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "9块9", "分类", "我的")));
        // Tabs are tapped by their label: "分类" is the third tab, which is ViewPager index 2, and
        // "首页" brings the pager back to index 0.
        Taps.tap(main.mIndicator, "分类");
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        Taps.tap(main.mIndicator, "首页");
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        // The clock does not move between the two presses. The first press only shows the toast
        // and leaves the screen open; the second press finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deviceLogReachesServerOnStart() {
        // The count is read before opening, so the check is that one launch sends exactly one more
        // device log, with AppConstants.deviceToken under "device".
        int before = Backend.start().deviceLogs().size();
        open(MainActivity.class, null, true);
        List<Map<String, String>> logs = Backend.start().deviceLogs();
        assertEquals(before + 1, logs.size());
        assertEquals(AppConstants.deviceToken, logs.get(logs.size() - 1).get("device"));
    }

    @Test
    public void genderPickIsStoredAndMainRestartsAskingWithIt() {
        // With this flag set, MainActivity opens on the gender picker, whose "男生" text the next
        // line looks for.
        SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", true);
        MainActivity main = (MainActivity) open(MainActivity.class, null, true);
        assertTrue(Backend.texts(main).contains("男生"));
        // Picking the man's image stores usergender 1, removes the picker, finishes this
        // MainActivity and starts a new one.
        main.findViewById(R.id.img_select_sex_man).performClick();
        assertEquals(1, SharedPrefs.getInstance().getInt("usergender", 0));
        assertTrue(main.isFinishing());
        assertFalse(Backend.texts(main).contains("男生"));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The restarted screen asks /category/tab, and its latest request carries sex_type "1",
        // the stored pick.
        int before = Backend.start().received("/category/tab").size();
        open(MainActivity.class, restart, true);
        List<Map<String, String>> asked = Backend.start().received("/category/tab");
        assertTrue(asked.size() > before);
        assertEquals("1", asked.get(asked.size() - 1).get("sex_type"));
    }

    @Test
    public void redPacketTeaserLeadsLoggedOutUserToLogin() {
        MainActivity main = (MainActivity) open(MainActivity.class, null, true);
        // A signed-out user sees the red-packet teaser; its open button removes the teaser and
        // starts the login welcome screen.
        main.findViewById(R.id.dialog_red_packet_open).performClick();
        assertNull(main.findViewById(R.id.dialog_red_packet_open));
        assertEquals(LoginWecomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redPacketTeaserAsksBeforeClosingAndSkipsLoggedInUser() {
        MainActivity main = (MainActivity) open(MainActivity.class, null, true);
        // Close does not remove the teaser at once. It shows an AlertDialog while the teaser
        // stays, and the dialog's negative button then removes the teaser without starting any
        // screen.
        main.findViewById(R.id.dialog_close).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(main.findViewById(R.id.dialog_red_packet_open));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(main.findViewById(R.id.dialog_red_packet_open));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once a user is registered and signed in, a fresh MainActivity skips the teaser.
        Accounts.signIn(Accounts.register("1"));
        MainActivity loggedIn = (MainActivity) open(MainActivity.class, null, true);
        assertNull(loggedIn.findViewById(R.id.dialog_red_packet_open));
    }

    @Test
    public void firstLoginRewardShowsItsAmountOnce() {
        Accounts.signIn(Accounts.register("1"));
        // Signed in with ISFRISTLOGIN set, the screen shows the new-user reward dialog with its
        // amount.
        SharedPrefs.getInstance().putBoolean("ISFRISTLOGIN", true);
        int before = Backend.start().received("/activity/newUserReward").size();
        // Built by hand instead of through open, so the test keeps the controller and can pause
        // and resume it later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        Backend.settle(1500);
        MainActivity main = c.get();
        // The amount is shown with two decimals, here "2.00".
        assertEquals("2.00", ((TextView) main.findViewById(R.id.dialog_red_packet_money)).getText().toString());
        main.findViewById(R.id.img_red_packet_open_get).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("零钱已放入我的收益中", ShadowToast.getTextOfLatestToast());
        assertNull(main.findViewById(R.id.dialog_red_packet_money));

        // A pause and resume followed by before + 1 proves the reward was requested once in total,
        // and not again when the screen resumed.
        c.pause().resume();
        Backend.settle(500);
        assertEquals(before + 1, Backend.start().received("/activity/newUserReward").size());
    }

    @Test
    public void rewardAlreadyTakenShowsNoAmount() {
        ResponseLogin user = Accounts.register("1");
        // The reward is claimed on the server first, so the app's own request finds it already
        // taken. The app then shows a toast and no amount dialog.
        Server.post("/activity/newUserReward", user.getToken());
        Accounts.signIn(user);
        SharedPrefs.getInstance().putBoolean("ISFRISTLOGIN", true);
        MainActivity main = (MainActivity) open(MainActivity.class, null, true);
        assertNull(main.findViewById(R.id.dialog_red_packet_money));
        assertEquals("新人奖励已领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyNewcomerPopupOpensItsPage() {
        SharedPrefs.getInstance().putBoolean("is_login", true);
        // Signed in with the last login 25 hours ago and gender 2, the daily newcomer popup
        // appears.
        SharedPrefs.getInstance().putLong("last_login_time", System.currentTimeMillis() - 25 * 3600_000L);
        AppConstants.gender = 2;
        MainActivity main = (MainActivity) open(MainActivity.class, null, true);
        main.findViewById(R.id.dialog_coupon_get).performClick();
        shadowOf(getMainLooper()).idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // The page URL starts with AppConstants.newcomerUrl and carries sex_type with the gender
        // in double quotes, here "2" from AppConstants.gender.
        assertTrue(url, url.startsWith(AppConstants.newcomerUrl) && url.contains("sex_type=\"2\""));
        assertNull(main.findViewById(R.id.dialog_coupon_get));
    }

    @Test
    public void newcomerPopupWaitsADayAndForTheFirstLogin() {
        SharedPrefs.getInstance().putBoolean("is_login", true);
        // With the last login 23 hours ago there is no popup, and 25 hours with ISFRISTLOGIN set
        // also gives none. The popup therefore needs more than a day to have passed and a login
        // that is not the first.
        SharedPrefs.getInstance().putLong("last_login_time", System.currentTimeMillis() - 23 * 3600_000L);
        assertNull(open(MainActivity.class, null, true).findViewById(R.id.dialog_coupon_get));

        SharedPrefs.getInstance().putLong("last_login_time", System.currentTimeMillis() - 25 * 3600_000L);
        SharedPrefs.getInstance().putBoolean("ISFRISTLOGIN", true);
        assertNull(open(MainActivity.class, null, true).findViewById(R.id.dialog_coupon_get));
    }

    /**
     * Builds the activity and fully sets it up, records its controller for tearDown, and when
     * settle is true calls Backend.settle(1500) so the screen's requests finish before the
     * instance is returned.
     */
    private Activity open(Class<? extends Activity> type, Intent intent, boolean settle) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        if (settle) {
            Backend.settle(1500);
        }
        return c.get();
    }
}
