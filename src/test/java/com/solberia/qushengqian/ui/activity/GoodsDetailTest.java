/*
 * Drives the goods detail screen from search results against BackendServer. Each test opens a
 * detail by tapping a cell in SearchTest's search screen, checks the fields the screen fills from
 * the server, then taps buy, coupon or shop. When logged out, a tap starts the login welcome
 * screen and opens no Taobao page. When logged in, the first tap signs in to Taobao and a second
 * one opens the page, read from AlibcTrade.openedPages. setUp resets the app login, the Taobao
 * login and the opened-page list, which otherwise carry over between tests.
 */
package com.solberia.qushengqian.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.google.gson.Gson;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.ui.activity.login.LoginWecomeActivity;
import com.solberia.qushengqian.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail opened from a search result, and its Taobao actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() {
        // The server must run before any screen loads. rearm turns ButterKnife's click flag back
        // on in case a previous test left it off.
        Backend.start();
        Steps.rearm();
        logIn(false);
        // The Taobao login is reset too, so each test's first logged-in tap goes through the
        // sign-in step; settling lets anything the logout posted run.
        AlibcLogin.getInstance().logout(null);
        Backend.settle(50);
        // Cleared last, so only pages opened by this test are seen.
        AlibcTrade.openedPages.clear();
    }

    /** The app's login as LoginPresenter leaves it (user_info, user_token, is_login), or logged out. */
    public static void logIn(boolean in) {
        SharedPrefs.getInstance().putBoolean("is_login", in);
        // Logging out stores a null user_info along with is_login false. Logging in stores a
        // ResponseLogin parsed with id, name and token.
        SharedPrefs.getInstance().putObject("user_info", in
                ? new Gson().fromJson("{\"id\":\"1\",\"nice_name\":\"省钱助手\",\"token\":\"t1\"}", ResponseLogin.class) : null);
    }

    /** Searches the keyword, taps the result whose title holds `title` and opens the detail it starts. */
    public static GoodsDetailActivity openFromSearch(String keyword, String title) {
        SearchActivity search = SearchTest.open();
        SearchTest.search(search, keyword);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        return open(search, list, title);
    }

    /** Taps the cell of the list whose name holds `title` and opens the detail screen the tap starts. */
    static GoodsDetailActivity open(android.app.Activity from, RecyclerView list, String title) {
        // Only cells currently laid out are children, so a title further down the list is not
        // found and nothing is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            // The match uses contains, so the first laid-out cell whose name includes the title is
            // tapped.
            if (((TextView) cell.findViewById(R.id.tv_goods_about_name)).getText().toString().contains(title)) {
                cell.performClick();
                break;
            }
        }
        // The click only records the intent; the detail activity is built from it by hand.
        Intent next = shadowOf(from).getNextStartedActivity();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        // SearchTest.settle lets the detail's network loads finish before the caller reads its
        // views.
        SearchTest.settle();
        return detail;
    }

    /** A tap, then the main looper runs (ButterKnife takes no second tap before that). */
    public static void tap(GoodsDetailActivity a, int id) {
        a.findViewById(id).performClick();
        Backend.settle(100);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String lastPage() {
        List<String> pages = AlibcTrade.openedPages;
        // Returns an empty string when nothing was opened, so the startsWith checks fail with a
        // message instead of throwing.
        return pages.isEmpty() ? "" : pages.get(pages.size() - 1);
    }

    /**
     * Depth-first search returning the first ViewPager at or under view; the banner's adapter
     * count is read from it.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups, so leaves return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsTheGoodsAndBuyAsksAppLoginThenOpensTheCoupon() {
        GoodsDetailActivity detail = openFromSearch("连衣裙", "复古方领泡泡袖连衣裙");
        assertTrue(text(detail, R.id.tv_goodsdetail_title).contains("复古方领泡泡袖连衣裙"));
        assertEquals("99.00", text(detail, R.id.tv_goods_saleprice));
        assertEquals("199.00", text(detail, R.id.tv_price_taobao));
        assertEquals("40.00", text(detail, R.id.tv_goodsticket_price));
        assertEquals("慢时光原创", text(detail, R.id.tv_store_nickname));
        // Three banner pages and four detail items are what the server's data holds for this
        // goods.
        assertEquals(3, pager(detail.findViewById(R.id.banner)).getAdapter().getCount());
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.recyclerview_goods_detail)).getAdapter().getItemCount());
        RecyclerView about = (RecyclerView) detail.findViewById(R.id.recyclerview_goods_about);
        assertTrue(about.getAdapter().getItemCount() > 0);
        // The about list and the recommend list must hold the same number of items.
        assertEquals(about.getAdapter().getItemCount(),
                ((RecyclerView) detail.findViewById(R.id.recyclerview_recommend)).getAdapter().getItemCount());

        tap(detail, R.id.btn_buy_2);
        // Logged out, the buy tap starts the login welcome screen and opens no Taobao page.
        assertEquals(LoginWecomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AlibcTrade.openedPages.isEmpty());

        logIn(true);
        tap(detail, R.id.btn_buy_2);   // signs in to Taobao first
        tap(detail, R.id.btn_buy_2);
        // The opened page is the coupon URL for this item's id; lastPage also serves as the
        // failure message.
        assertTrue(lastPage(), lastPage().startsWith("url https://uland.taobao.com/coupon/edetail?itemId=560000000005"));
    }

    @Test
    public void couponAndShopAskAppLoginThenOpenTheirPages() {
        GoodsDetailActivity detail = openFromSearch("衬衫", "男士商务长袖衬衫");
        // While logged out, the coupon row and the shop row each start the login screen, and each
        // tap is checked against its own recorded intent.
        tap(detail, R.id.rl_ticket);
        assertEquals(LoginWecomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        tap(detail, R.id.rl_shops);
        assertEquals(LoginWecomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AlibcTrade.openedPages.isEmpty());

        logIn(true);
        tap(detail, R.id.rl_ticket);   // signs in to Taobao first
        tap(detail, R.id.rl_ticket);
        assertTrue(lastPage(), lastPage().startsWith("url https://uland.taobao.com/coupon/edetail?itemId=560000000007"));
        tap(detail, R.id.rl_shops);
        // A shop page is any numbered shop host followed by a space and further text.
        assertTrue(lastPage(), lastPage().matches("url https://shop\\d+\\.taobao\\.com .*"));
    }

    @Test
    public void recommendedGoodsWithoutCouponOrShopBuysTheItemPage() {
        GoodsDetailActivity first = openFromSearch("衬衫", "男士商务长袖衬衫");
        // Opens a second detail from the first detail's related list, so open works from any
        // activity that holds such a list.
        GoodsDetailActivity detail = open(first, (RecyclerView) first.findViewById(R.id.recyclerview_goods_about), "工装束脚裤");
        assertTrue(text(detail, R.id.tv_goodsdetail_title).contains("工装束脚裤"));
        // This goods has no shop name and no coupon: the coupon row is hidden and the tips show a
        // different label.
        assertEquals("", text(detail, R.id.tv_store_nickname));
        assertFalse(detail.findViewById(R.id.rl_ticket).isShown());
        assertEquals("立即购买", text(detail, R.id.tv_ticket_tips));

        logIn(true);
        tap(detail, R.id.btn_buy_2);
        tap(detail, R.id.btn_buy_2);
        // First checks that any page opened, then that it is the item page, since this goods has
        // no coupon link to open.
        assertNotEquals("", lastPage());
        assertTrue(lastPage(), lastPage().startsWith("url https://item.taobao.com/item.htm?id=560000000011"));
    }
}
