/*
 * Opens screens the way a server link does. follow parses the JSON into an ExtendInfo, passes it
 * to AppNavigator.handleExtend, then builds the activity that call started after checking it is
 * the expected class. The tests then read what each screen shows through the Taps helpers and
 * which pages and keys Backend received. The web test drives IntegralActivity's WebView through
 * Robolectric's ShadowWebView, calling its chrome client, web client, download listener and
 * JavaScript bridge directly, as the engine would.
 */
package com.solberia.qushengqian.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JsResult;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.ExtendInfo;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.SeckillInfo;
import com.solberia.qushengqian.services.DownloadService;
import com.solberia.qushengqian.utils.AppNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;

import static com.solberia.qushengqian.ui.Taps.frames;
import static com.solberia.qushengqian.ui.Taps.isShown;
import static com.solberia.qushengqian.ui.Taps.shown;
import static com.solberia.qushengqian.ui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens reached through AppNavigator's links: seckill, today's coupons and the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class SeckillTodayWebTest {

    /** Follows a link as the app reads it from its server (a banner, a push) and opens the screen it starts. */
    private static <T extends Activity> T follow(String link, Class<T> screen) {
        Backend.start();
        // The link is handled with the application context, so next reads the started Intent from
        // the application's shadow rather than from an activity.
        AppNavigator.handleExtend(RuntimeEnvironment.getApplication(), new Gson().fromJson(link, ExtendInfo.class));
        T activity = Robolectric.buildActivity(screen, next(screen)).setup().get();
        // Settles so the screen's requests come back, then frames lets the new rows lay out.
        Backend.settle(1500);
        frames(activity);
        return activity;
    }

    private static Intent next(Class<?> expected) {
        // Fails at once if a different screen started. getNextStartedActivity also removes the
        // Intent it returns, so each call sees the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static boolean asked(String path, String key, String value, String page) {
        for (Map<String, String> p : Backend.start().received(path)) {
            // Matches any recorded request to path with the given page; a null key skips the key
            // test, and value is then not read. Example: asked("/coupon/index", null, null, "2").
            if ((key == null || value.equals(p.get(key))) && page.equals(p.get("page"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void seckillShowsSessionsWithTheCurrentSelectedAndEachSessionsGoods() {
        SeckillActivity seckill = follow("{\"type\":\"seckill\",\"title\":\"限时秒杀\"}", SeckillActivity.class);
        View screen = seckill.getWindow().getDecorView();
        TabLayout tabs = (TabLayout) seckill.findViewById(R.id.tab_layout);
        // There are five sessions. The one whose tip reads "抢购中" must be the selected one, and its
        // id was requested for page 1. If no tab carries that tip, current stays 0.
        assertEquals(5, tabs.getTabCount());
        int current = 0;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("抢购中".equals(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tips)).getText().toString())) {
                current = i;
            }
        }
        assertEquals(current, tabs.getSelectedTabPosition());
        // The ids are listed in the same order as the tabs, so ids[current] is the current
        // session's id.
        String[] ids = {"s08", "s12", "s16", "s20", "s22"};
        assertTrue(asked("/seckill/list", "seckill_id", ids[current], "1"));

        // Session 0 shows its goods; after switching to session 4, that session's goods replace
        // them.
        tapSession(seckill, tabs, 0, "08:00");
        shown(screen, "纯棉短袖T恤女 宽松百搭打底衫");
        tapSession(seckill, tabs, 4, "22:00");
        assertEquals(4, tabs.getSelectedTabPosition());
        shown(screen, "哑光丝绒口红 豆沙色");
        // a session not yet begun shows its goods as to come; a begun one, to grab
        boolean begun = !"即将开始".equals(((TextView) tabs.getTabAt(4).getCustomView().findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(begun ? "马上抢" : "敬请期待", ((TextView) seckill.findViewById(R.id.tv_go)).getText().toString());
        // The goods of session 0 must be gone once session 4 is selected.
        assertFalse(isShown(screen, "纯棉短袖T恤女 宽松百搭打底衫"));

        ((SmartRefreshLayout) seckill.findViewById(R.id.smartfresh_layout)).autoLoadMore();
        // Load-more asks page "2" for s22, and the earlier goods stay shown.
        Backend.settle(1000);
        assertTrue(asked("/seckill/list", "seckill_id", "s22", "2"));
        shown(screen, "哑光丝绒口红 豆沙色");

        // a refresh that brings fewer sessions, none flagged current, falls back to the first
        seckill.loadTab(new Gson().<List<SeckillInfo>>fromJson("[{\"seckill_id\":\"s08\",\"title\":\"08:00\"},"
                + "{\"seckill_id\":\"s12\",\"title\":\"12:00\"}]", new TypeToken<List<SeckillInfo>>() { }.getType()));
        // loadTab is called directly with the two-session list, then settled and laid out before
        // the selection is checked.
        Backend.settle(1000);
        frames(seckill);
        assertEquals(0, tabs.getSelectedTabPosition());
        shown(screen, "纯棉短袖T恤女 宽松百搭打底衫");
    }

    /** Swipes the session strip to the session and taps it. */
    private static void tapSession(SeckillActivity seckill, TabLayout tabs, int index, String title) {
        // Scrolls the strip to the tab's own view, so that tap can find the title on screen.
        tabs.scrollTo(((View) tabs.getTabAt(index).getCustomView().getParent()).getLeft(), 0);
        frames(seckill);
        tap(tabs, title);
        Backend.settle(1000);
        frames(seckill);
    }

    @Test
    public void todaysCouponsShowTheNewestCouponsAndTheNextPage() {
        TickteTodayActivity today = follow("{\"type\":\"ticket\",\"title\":\"今日上新券\"}", TickteTodayActivity.class);
        View screen = today.getWindow().getDecorView();
        // "每日神券" is the header title shown at the top of the screen.
        shown(screen, "每日神券");
        // the coupon issued last leads the header
        shown(screen, "男士棉袜 运动中筒袜10双");
        RecyclerView list = (RecyclerView) today.findViewById(R.id.recyclerView);
        // The first page's count is the baseline; load-more must ask for page "2", grow the list
        // and keep the empty view GONE.
        int firstPage = list.getAdapter().getItemCount();

        ((SmartRefreshLayout) today.findViewById(R.id.smartfresh_layout)).autoLoadMore();
        Backend.settle(1000);
        assertTrue(asked("/coupon/index", null, null, "2"));
        assertTrue(list.getAdapter().getItemCount() > firstPage);
        assertEquals(View.GONE, today.findViewById(R.id.rl_empty_view).getVisibility());
    }

    @Test
    public void webPageLoadsItsUrlAndItsBridgeOpensGoodsAndDownloadsAndItsDialogsAnswerThePage() throws Exception {
        // The URL points at Backend's base address, and IntegralActivity must load it unchanged.
        String base = Backend.start().baseUrl();
        AppNavigator.openUrl(RuntimeEnvironment.getApplication(), base + "/item/560000000002");
        IntegralActivity web = Robolectric.buildActivity(IntegralActivity.class, next(IntegralActivity.class)).setup().get();
        // IntegralActivity keeps the view in webView; getView returns the android.webkit.WebView
        // that Robolectric shadows.
        android.webkit.WebView page = (android.webkit.WebView) web.webView.getView();
        ShadowWebView engine = shadowOf(page);
        assertEquals(base + "/item/560000000002", engine.getLastLoadedUrl());

        // the engine reports the page's title, and the title bar shows it
        engine.getWebChromeClient().onReceivedTitle(page, "纯棉短袖T恤女");
        // Lets a frame pass so the title bar can redraw with the received title.
        frames(web);
        shown(web.getWindow().getDecorView(), "纯棉短袖T恤女");

        // the page's script opens a goods' detail
        Object bridge = engine.getJavascriptInterface("android");
        // The bridge is registered under "android", and goodsDetail takes a JSON string. The
        // started GoodsDetailActivity receives a GoodsInfo carrying that num_iid.
        bridge.getClass().getMethod("goodsDetail", String.class).invoke(bridge, "{\"num_iid\":\"560000000007\",\"title\":\"男士商务长袖衬衫 免烫抗皱\"}");
        assertEquals("560000000007", ((GoodsInfo) next(GoodsDetailActivity.class).getSerializableExtra("goodsInfo")).getNum_iid());

        // a link to an APK starts the download service
        engine.getDownloadListener().onDownloadStart(base + "/download/app-2.0.0.apk", "", "", "application/vnd.android.package-archive", 0);
        // Reads the started service rather than an activity, and its Intent carries the APK URL as
        // "url".
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(base + "/download/app-2.0.0.apk", download.getStringExtra("url"));

        // alert and confirm show the app's dialog, whose buttons answer the page
        final Boolean[] answer = new Boolean[1];
        // A one-element array lets the lambda store the answer, which the JsResult callback hands
        // over when a dialog button is pressed.
        JsResult result = new JsResult(r -> answer[0] = r.getResult());
        // onJsAlert returns true to show the app's dialog. Its positive button, once settled,
        // answers the page with TRUE.
        assertTrue(engine.getWebChromeClient().onJsAlert(page, base, "领取成功", result));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("领取成功", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle(0);
        assertEquals(Boolean.TRUE, answer[0]);
        assertTrue(engine.getWebChromeClient().onJsConfirm(page, base, "确定离开？", new JsResult(r -> answer[0] = r.getResult())));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定离开？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The confirm dialog's negative button closes it; only the closing is checked, not the
        // answer.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.settle(0);
        assertFalse(confirm.isShowing());

        // a link in the page opens in the page; back goes back in it, then leaves the screen
        engine.pushEntryToHistory(base + "/item/560000000002");
        // Returning true means the app loads the link itself in the same WebView.
        assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(page, base + "/item/560000000007"));
        assertEquals(base + "/item/560000000007", engine.getLastLoadedUrl());
        engine.pushEntryToHistory(base + "/item/560000000007");
        web.onBackPressed();
        // The first back press calls goBack once and keeps the screen open; the second press
        // finishes it.
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
