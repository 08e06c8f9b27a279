/*
 * Robolectric tests of the NineFragment that MainActivity shows after a tap on "9块9" in
 * main.mIndicator. Each test starts with openNineTab, which starts the backend, stores the gender
 * in AppConstants.gender, builds and sets up MainActivity, taps the entry and then finds the
 * NineFragment among the activity's fragments. pageOf picks a child page by the category id of the
 * Classify in its arguments. asked searches the parameters the backend recorded for a path, which
 * lets a test prove that a pull-up asked for page 2. follow takes the activity that the last click
 * started, checks that it is GoolslListActivity and builds it from that intent.
 */
package com.solberia.qushengqian.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.ui.activity.GoolslListActivity;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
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

/** The 9.9 tab of MainActivity: its tabs, the recommended page with its head lists, the category pages. */
@RunWith(RobolectricTestRunner.class)
public class NineTest {
    /**
     * Set by openNineTab, so each test must call it before anything that uses main, such as
     * frames(main).
     */
    private MainActivity main;

    /** Starts MainActivity with the stored gender and taps the 9.9 tab of the bottom bar. */
    private NineFragment openNineTab(int gender) {
        Backend.start();
        // The gender is stored before buildActivity, so the activity and its fragments are created
        // with it already in place.
        AppConstants.gender = gender;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle(1500);
        tap(main.mIndicator, "9块9");
        frames(main);
        // The lookup runs after the tap and frames(main); if no NineFragment is among the
        // activity's fragments, the method throws AssertionError rather than returning null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NineFragment) {
                return (NineFragment) f;
            }
        }
        throw new AssertionError("no 9.9 tab");
    }

    private GoolslListActivity follow() {
        // getNextStartedActivity removes the intent it returns, so each click needs its own call;
        // if nothing was started, next is null and getComponent throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoolslListActivity.class.getName(), next.getComponent().getClassName());
        // The list screen is built from the intent the app itself sent, so it gets whatever the
        // app put in that intent.
        GoolslListActivity list = Robolectric.buildActivity(GoolslListActivity.class, next).setup().get();
        Backend.settle(1500);
        return list;
    }

    /**
     * True when some request recorded for path carried both key=value and page=page. A missing
     * parameter gives null from the map, so equals just fails to match it. Example:
     * asked("/ninepointnine/list", "c_id", "0", "2") looks for a request with c_id 0 and page 2.
     */
    private static boolean asked(String path, String key, String value, String page) {
        for (Map<String, String> p : Backend.start().received(path)) {
            if (value.equals(p.get(key)) && page.equals(p.get("page"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tabsShowWhatTheirAppIdPicksForTheStoredGenderAndOpenTheirPage() {
        NineFragment nine = openNineTab(1);
        TabLayout tabs = nine.getView().findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        // Each title comes from the news_title view inside the tab's custom view, so a tab without
        // a custom view would throw NullPointerException here.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.news_title)).getText().toString());
        }
        // The expected list fixes both the titles and their order.
        assertEquals(Arrays.asList("精选", "女装", "男装", "食品", "日用百货", "美妆个护"), titles);
        // the selected tab wears the boy's colour, the stored gender 1
        assertEquals(0xFF2F7CF6, ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.news_title)).getCurrentTextColor());

        tap(nine.getView(), "男装");
        // frames and then settle run before the shown checks, so the newly selected page has had
        // its turn to draw and load.
        frames(main);
        Backend.settle(1000);
        shown(nine.getView(), "休闲裤");
        shown(nine.getView(), "男士棉袜 运动中筒袜10双");
        // a tab whose app_id is past 3 takes the selected colour too
        tap(nine.getView(), "女装");
        // shown returns the TextView it found, so the colour is read from the title of the tab
        // that was just tapped.
        assertEquals(0xFF2F7CF6, shown(nine.getView(), "女装").getCurrentTextColor());
    }

    @Test
    public void recommendedShowsGoodsPagesAndHeadListsWhoseCountOpensTheListsGoods() {
        NineFragment nine = openNineTab(2);
        View page = nine.getView();
        shown(page, "9.9包邮");
        // tv_title_tip is looked up under the parent of the 5.9专区 title, so the count belongs to
        // that head list's header.
        TextView more = ((View) shown(page, "5.9专区").getParent()).findViewById(R.id.tv_title_tip);
        assertEquals("共6件", more.getText().toString());

        // the goods under the head lists, and the next page asked for when pulled up
        android.support.v7.widget.RecyclerView goods = pageOf(nine, "0").findViewById(R.id.recyclerView);
        // Scrolling to the last adapter position brings the goods below the head lists into view
        // before one of them is checked.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        frames(main);
        shown(page, "芒果干 蜜饯果脯 500g");
        ((SmartRefreshLayout) pageOf(nine, "0").findViewById(R.id.smartfresh_layout)).autoLoadMore();
        Backend.settle(1000);
        // The pull-up on the recommended page (c_id 0) must ask for page 2. The same goods is then
        // checked again to show it is still there after the new page arrives.
        assertTrue(asked("/ninepointnine/list", "c_id", "0", "2"));
        shown(page, "芒果干 蜜饯果脯 500g");

        // Clicking the count opens the head list's goods. The request for id n2 at page 1 shows
        // which list the new screen loaded.
        more.performClick();
        GoolslListActivity list = follow();
        assertTrue(asked("/ninepointnine/activitylist", "id", "n2", "1"));
        View screen = list.getWindow().getDecorView();
        shown(screen, "挂钩 免打孔 强力粘钩 20个");
        // A goods from another page must be missing here, and layout_screen must be hidden on this
        // screen.
        assertFalse(isShown(screen, "辣条大礼包 经典怀旧零食"));
        assertEquals(View.GONE, list.findViewById(R.id.layout_screen).getVisibility());
    }

    @Test
    public void categoryPageShowsSubCategoriesAndNineGoodsAndASubCategoryOpensItsGoods() {
        NineFragment nine = openNineTab(2);
        // Selects the 食品 tab, whose child page pageOf below finds under c_id 3.
        tap(nine.getView(), "食品");
        frames(main);
        Backend.settle(1000);
        View page = nine.getView();
        shown(page, "零食");
        shown(page, "水果");
        shown(page, "辣条大礼包 经典怀旧零食");
        ((SmartRefreshLayout) pageOf(nine, "3").findViewById(R.id.smartfresh_layout)).autoLoadMore();
        Backend.settle(1000);
        // Category pages load more through /goods/list, not /ninepointnine/list as the recommended
        // page does.
        assertTrue(asked("/goods/list", "c_id", "3", "2"));
        shown(page, "辣条大礼包 经典怀旧零食");

        tap(page, "茶饮");
        GoolslListActivity list = follow();
        View screen = list.getWindow().getDecorView();
        shown(screen, "冻干柠檬片 泡水喝 100g");
        shown(screen, "花果茶 水果茶包 15袋");
        // The sub-category's screen shows two of its goods and must leave this one out.
        assertFalse(isShown(screen, "西湖龙井 明前新茶 250g"));
    }

    /** The view of the 9.9 page that shows the category cId. */
    private static View pageOf(NineFragment nine, String cId) {
        // Each child fragment is expected to carry a Classify under "serializable"; a child
        // without arguments would throw NullPointerException. Children whose view is still null
        // are skipped, so a page must have been created before it can be found.
        for (Fragment f : nine.getChildFragmentManager().getFragments()) {
            Classify c = (Classify) f.getArguments().getSerializable("serializable");
            if (f.getView() != null && c.getC_id().equals(cId)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for " + cId);
    }
}
