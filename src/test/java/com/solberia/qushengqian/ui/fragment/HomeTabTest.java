/*
 * Checks the home tab of MainActivity against the test server. It covers the category tab titles
 * and the menu that jumps between them, the new-user badge, the recommended feed with its banner
 * and head links, category feeds with their sorting and paging, the cached fallback when requests
 * fail, and the goods list a sub-category opens. Expected titles and ids come from Server.list for
 * the same path and parameters the app uses, and Backend.start().received shows which parameters
 * the app sent. Every activity is built through open, which records its controller so tearDown can
 * close it after the main looper is drained.
 */
package com.solberia.qushengqian.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.module.NetworkModule;
import com.solberia.qushengqian.ui.Server;
import com.solberia.qushengqian.ui.Taps;
import com.solberia.qushengqian.ui.activity.GoodsDetailActivity;
import com.solberia.qushengqian.ui.activity.GoolslListActivity;
import com.solberia.qushengqian.ui.activity.IntegralActivity;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.SeckillActivity;
import com.solberia.qushengqian.ui.activity.TickteTodayActivity;
import com.solberia.qushengqian.ui.activity.user.Accounts;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.youth.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: category tabs, new-user badge, recommended feed with its head, category feeds, and a sub-category's goods list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Controllers of every activity built through open, in build order, kept so tearDown can
     * pause, stop and destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test starts with the stored is_login flag set; tests that need a real account sign
        // one in on top.
        Steps.startClearedPastFirstRunDialogs();
        SharedPrefs.getInstance().putBoolean("is_login", true);
    }

    @After
    public void tearDown() {
        // Pending main-looper tasks run before the backend call and before the activities are
        // closed.
        shadowOf(getMainLooper()).idle();
        Backend.start();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void homeTabsComeFromServerAndMenuJumpsToOne() {
        MainActivity main = open(MainActivity.class, null);
        MainFragment home = fragment(main.getSupportFragmentManager().getFragments(), MainFragment.class);
        TabLayout tabs = home.getView().findViewById(R.id.viewpagertab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // The tab titles must match the server's titles for /category/tab, in the same order.
        assertEquals(Server.list("title", "/category/tab"), titles);

        home.getView().findViewById(R.id.iv_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        GridView grid = (GridView) menu.getContentView();
        // Clicking the grid item at position 2 must move the pager to page 2 and dismiss the menu.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, ((ViewPager) home.getView().findViewById(R.id.viewpager)).getCurrentItem());
        assertFalse(menu.isShowing());
    }

    @Test
    public void newUserBadgeShowsAndOpensItsPage() {
        // A newly registered, signed-in account is the case that shows the badge.
        Accounts.signIn(Accounts.register("1"));
        MainActivity main = open(MainActivity.class, null);
        View badge = main.findViewById(R.id.ic_new_user);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), page.getComponent().getClassName());
        // The badge opens IntegralActivity with the newcomer page URL as its url extra.
        assertEquals(AppConstants.newcomerUrl, page.getStringExtra("url"));
    }

    @Test
    public void newUserBadgeHidesForRewardedAndLoggedOutUsers() {
        ResponseLogin user = Accounts.register("1");
        // Posting to the new-user reward path with the user's token before sign-in leaves the
        // badge INVISIBLE; clearing is_login afterwards gives GONE instead.
        Server.post("/activity/newUserReward", user.getToken());
        Accounts.signIn(user);
        assertEquals(View.INVISIBLE, open(MainActivity.class, null).findViewById(R.id.ic_new_user).getVisibility());

        SharedPrefs.getInstance().putBoolean("is_login", false);
        assertEquals(View.GONE, open(MainActivity.class, null).findViewById(R.id.ic_new_user).getVisibility());
    }

    @Test
    public void recommendedFeedShowsHeadAndGoodsPagesAndOpensAGoods() {
        MainActivity main = open(MainActivity.class, null);
        HomeRecomFrgment recom = fragment(home(main).getChildFragmentManager().getFragments(), HomeRecomFrgment.class);
        assertEquals(View.VISIBLE, recom.getView().findViewById(R.id.banner).getVisibility());
        RecyclerView list = recom.getView().findViewById(R.id.recyclerView);
        // Page one's ids and titles are fetched with the same parameters the feed uses, so the
        // expected values follow the server data.
        List<String> page1 = Server.list("num_iid", "/choiceness/coupon", "c_id", "0", "page", "1", "pageSize", "20", "sort", "default");
        List<String> titles = Server.list("title", "/choiceness/coupon", "c_id", "0", "page", "1", "pageSize", "20", "sort", "default");
        // Position 0 is taken by a row before the goods, so the first goods title sits at position
        // 1.
        assertTrue(shows(item(list, 1), titles.get(0)));
        // The count is one row before the goods, the page's goods, and one row after; with 20
        // goods that is 22.
        assertEquals(1 + page1.size() + 1, list.getAdapter().getItemCount());

        // The number of requests already received marks where the scroll's request will land, so
        // received.get(asked) is the first request made after the scroll.
        int asked = Backend.start().received("/choiceness/coupon").size();
        list.scrollBy(0, 1_000_000);
        Backend.settle(1500);
        List<Map<String, String>> received = Backend.start().received("/choiceness/coupon");
        assertEquals("2", received.get(asked).get("page"));
        List<String> page2 = Server.list("num_iid", "/choiceness/coupon", "c_id", "0", "page", "2", "pageSize", "20", "sort", "default");
        // After page two, with 20 goods on each page, the count grows to 1 + 20 + 1 + 20 = 42.
        assertEquals(1 + page1.size() + 1 + page2.size(), list.getAdapter().getItemCount());

        item(list, 1).performClick();
        // The started intent carries the tapped goods as a serializable goodsInfo extra, whose
        // num_iid must be page one's first id.
        GoodsInfo opened = (GoodsInfo) shadowOf(main).getNextStartedActivity().getSerializableExtra("goodsInfo");
        assertEquals(page1.get(0), opened.getNum_iid());
    }

    @Test
    public void headLinksOpenWhatTheyName() {
        MainActivity main = open(MainActivity.class, null);
        HomeRecomFrgment recom = fragment(home(main).getChildFragmentManager().getFragments(), HomeRecomFrgment.class);
        Banner banner = recom.getView().findViewById(R.id.banner);
        // Banner pages 0 and 1 start SeckillActivity and TickteTodayActivity, each read off the
        // main activity's queue.
        clickPage(banner, 0);
        assertEquals(SeckillActivity.class.getName(), next(main).getComponent().getClassName());
        clickPage(banner, 1);
        assertEquals(TickteTodayActivity.class.getName(), next(main).getComponent().getClassName());

        // The first head image opens the goods list with a CLASSIFY whose c_id is 1; the third
        // opens a goods whose num_iid is the fixed id checked below.
        recom.getView().findViewById(R.id.iv_recom1).performClick();
        Intent category = next(main);
        assertEquals(GoolslListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", ((Classify) category.getSerializableExtra("CLASSIFY")).getC_id());
        recom.getView().findViewById(R.id.iv_recom3).performClick();
        assertEquals("560000000007", ((GoodsInfo) next(main).getSerializableExtra("goodsInfo")).getNum_iid());

        RecyclerView list = recom.getView().findViewById(R.id.recyclerView);
        // Position 3 of the feed opens IntegralActivity on a URL ending in the item path for that
        // id.
        item(list, 3).performClick();
        Intent timeline = next(main);
        assertEquals(IntegralActivity.class.getName(), timeline.getComponent().getClassName());
        assertTrue(timeline.getStringExtra("url").endsWith("/item/560000000002"));

        // Banner page 2 starts nothing checked here; instead the viewpager found from the main
        // activity must end on page 1.
        clickPage(banner, 2);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void categoryFeedShowsSubcategoriesAndSortedPagedGoods() {
        MainActivity main = open(MainActivity.class, null);
        HomeCommonFrgment women = common(main, "女装");
        // Every sub-category title from the server must appear in the feed's header view.
        assertTrue(Backend.texts(women.headerView.getView()).containsAll(Server.list("title", "/category/getsubcategory", "c_id", "1")));
        RecyclerView list = women.getView().findViewById(R.id.recyclerView);
        List<String> byDefault = Server.list("title", "/goods/list", "scenario", "index", "c_id", "1", "page", "1", "pageSize", "10", "sort", "default");
        // With the default sort, position 1 shows the server's first title for page one of
        // /goods/list with pageSize 10.
        assertTrue(shows(item(list, 1), byDefault.get(0)));

        // tv_screen2 switches the sort: the last request must carry sort=sales, and the list is
        // replaced by the sales-sorted page plus one row before it, so 10 goods give 11.
        women.headerView.getView().findViewById(R.id.tv_screen2).performClick();
        Backend.settle(1500);
        List<Map<String, String>> asked = Backend.start().received("/goods/list");
        assertEquals("sales", asked.get(asked.size() - 1).get("sort"));
        List<String> bySales = Server.list("title", "/goods/list", "scenario", "index", "c_id", "1", "page", "1", "pageSize", "10", "sort", "sales");
        assertTrue(shows(item(list, 1), bySales.get(0)));
        assertEquals(1 + bySales.size(), list.getAdapter().getItemCount());

        // Scrolling far past the end must ask for page 2 while keeping the sales sort.
        list.scrollBy(0, 1_000_000);
        Backend.settle(1500);
        asked = Backend.start().received("/goods/list");
        Map<String, String> more = asked.get(asked.size() - 1);
        assertEquals("2", more.get("page"));
        assertEquals("sales", more.get("sort"));
    }

    @Test
    public void homeListsShowFromCacheWhenTheServerIsUnreachable() {
        // The first open, with the server reachable, loads the women's feed so there is something
        // in the cache.
        common(open(MainActivity.class, null), "女装");
        // From here every request throws, so whatever the second MainActivity shows must come from
        // what the first one stored.
        ApiClient.instance = new ApiClient(new NetworkModule().provideOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    throw new IOException("offline");
                }).build());
        MainActivity again = open(MainActivity.class, null);
        HomeCommonFrgment women = common(again, "女装");
        List<String> subs = Server.list("title", "/category/getsubcategory", "c_id", "1");
        assertTrue(Backend.texts(women.headerView.getView()).containsAll(subs));
        RecyclerView list = women.getView().findViewById(R.id.recyclerView);
        // More than one row means goods are shown, not only the row before them.
        assertTrue(list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void subcategoryOpensItsSortedPagedGoodsList() {
        MainActivity main = open(MainActivity.class, null);
        HomeCommonFrgment women = common(main, "女装");
        // The header's sub-category grid; its first item must open the goods list for the server's
        // first sub-category.
        RecyclerView grid = women.headerView.getView().findViewById(R.id.recycler);
        item(grid, 0).performClick();
        Intent intent = next(main);
        Classify sub = (Classify) intent.getSerializableExtra("CLASSIFY");
        assertEquals(Server.list("c_id", "/category/getsubcategory", "c_id", "1").get(0), sub.getC_id());

        // The started intent opens the goods list, which must title itself with the sub-category
        // and show the first page of up to 20 goods with no extra rows.
        GoolslListActivity goods = open(GoolslListActivity.class, intent);
        assertEquals(sub.getTitle(), ((TextView) goods.findViewById(R.id.text_titlebar_title)).getText().toString());
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.recyclerView);
        List<String> byDefault = Server.list("title", "/goods/list", "scenario", "index", "c_id", sub.getC_id(), "page", "1", "pageSize", "20", "sort", "default");
        assertEquals(byDefault.size(), list.getAdapter().getItemCount());

        // Two taps on the price sort: the first asks for price_desc and the second flips to
        // price_asc, so the last two requests are checked in that order.
        goods.findViewById(R.id.tv_screen4).performClick();
        Backend.settle(1500);
        goods.findViewById(R.id.tv_screen4).performClick();
        Backend.settle(1500);
        List<Map<String, String>> asked = Backend.start().received("/goods/list");
        assertEquals("price_desc", asked.get(asked.size() - 2).get("sort"));
        assertEquals("price_asc", asked.get(asked.size() - 1).get("sort"));
        List<String> byPrice = Server.list("title", "/goods/list", "scenario", "index", "c_id", sub.getC_id(), "page", "1", "pageSize", "20", "sort", "price_asc");
        assertTrue(shows(item(list, 0), byPrice.get(0)));

        ((SmartRefreshLayout) goods.findViewById(R.id.smartfresh_layout)).autoLoadMore();
        // Loading more must ask for page 2.
        Backend.settle(1500);
        asked = Backend.start().received("/goods/list");
        assertEquals("2", asked.get(asked.size() - 1).get("page"));
    }

    @Test
    public void goodsListOfAnEmptyCategoryShowsTheEmptyView() {
        // Opens category 999 through AppNavigator.openClassify, then builds the goods list from
        // the intent it started; the list's empty view must show.
        Classify none = new Classify();
        none.setC_id("999");
        none.setTitle("无");
        AppNavigator.openClassify(RuntimeEnvironment.getApplication(), none, "index");
        GoolslListActivity goods = open(GoolslListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.rl_empty_view).getVisibility());
    }

    /**
     * setup drives the activity to resumed, and the settle lets its first requests answer before
     * it is returned; the controller is kept for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        Backend.settle(1500);
        return c.get();
    }

    private static MainFragment home(MainActivity main) {
        return fragment(main.getSupportFragmentManager().getFragments(), MainFragment.class);
    }

    /** Picks the home tab of that title, as a person taps it, and returns its feed. */
    private static HomeCommonFrgment common(MainActivity main, String title) {
        // Clicks the view at index i in the TabLayout's first child for each tab whose text equals
        // title; if none matches, nothing is clicked and the search below fails.
        TabLayout tabs = home(main).getView().findViewById(R.id.viewpagertab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(tabs.getTabAt(i).getText().toString())) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            }
        }
        Backend.settle(500);
        Taps.frames(main);
        // The feed is found by page name among the home fragment's children, not by tab index.
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeCommonFrgment && title.equals(((HomeCommonFrgment) f).getPageName())) {
                return (HomeCommonFrgment) f;
            }
        }
        throw new AssertionError("no feed for " + title);
    }

    /**
     * Returns the first fragment of the type; if there is none, the failure names the type.
     */
    private static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Takes the next started intent off this activity's queue, or null if nothing was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The list's item at position, scrolled into view as a person scrolls to it. */
    private static View item(RecyclerView list, int position) {
        // Idling the main looper for 100 ms lets the list lay out the scrolled-to position, so its
        // view holder exists.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the banner's page i once the banner shows it. */
    private static void clickPage(Banner banner, int i) {
        ViewPager pager = null;
        // The banner's pager is its ViewPager child; if there are several, the last one is used.
        for (int k = 0; k < banner.getChildCount(); k++) {
            if (banner.getChildAt(k) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(k);
            }
        }
        // Jumping without animation and idling 50 ms lets the pager settle; the page whose left
        // edge equals the scroll offset is the one on screen, and only that page is clicked.
        pager.setCurrentItem(i, false);
        shadowOf(getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        for (int k = 0; k < pager.getChildCount(); k++) {
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) {
                pager.getChildAt(k).performClick();
                return;
            }
        }
        fail("banner page " + i + " not shown");
    }

    /** Whether the view shows this goods title (after the room a tag takes before it). */
    private static boolean shows(View view, String title) {
        // Trimming and matching the end lets text placed before the title still count, such as a
        // tag followed by the goods title.
        for (String text : Backend.texts(view)) {
            if (text.trim().endsWith(title)) {
                return true;
            }
        }
        return false;
    }

}
