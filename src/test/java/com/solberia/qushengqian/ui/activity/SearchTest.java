/*
 * Uses SearchActivity the way a person does: typing, tapping hot-key tags, sorting by price,
 * paging and clearing history. It reads results from the visible views and sent requests from
 * Backend. The package-visible static helpers open, settle and search always settle after acting,
 * so the lists hold their new rows before any check. History is saved in SharedPrefs under
 * SEARCH_HISTORY, so the tests open a fresh screen to prove a keyword was stored.
 */
package com.solberia.qushengqian.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen as a person uses it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        Backend.start();
        Steps.rearm();
        // Clearing SEARCH_HISTORY lets every test compare the history against an exact list that
        // starts empty.
        SharedPrefs.getInstance().putString("SEARCH_HISTORY", "");
    }

    /** Opens the screen with the Intent AppNavigator.startActivity builds from the home search bar. */
    static SearchActivity open() {
        // The Intent names only the class and the application context, with no extras.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // The device's part: the search box took the window's focus in configViews.
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.search_edit));
        // Settles before returning, so the hot keys and history are already laid out for the
        // caller.
        settle();
        return a;
    }

    /** Lets the network answers come back, then lets a frame pass so the lists lay out their new rows. */
    static void settle() {
        Backend.settle(1000);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Types the keyword and taps 搜索. */
    static void search(SearchActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.search_edit)).setText(keyword);
        // Tapping tv_search runs the search on whatever text was set just before.
        a.findViewById(R.id.tv_search).performClick();
        settle();
    }

    private static List<TextView> tags(SearchActivity a, int flowLayout) {
        ViewGroup group = (ViewGroup) a.findViewById(flowLayout);
        List<TextView> tags = new ArrayList<>();
        // isShown is part of the loop condition, so a hidden flow layout yields an empty list even
        // if it still holds tags; history() relies on this to read a hidden panel as empty.
        for (int i = 0; group.isShown() && i < group.getChildCount(); i++) {
            tags.add((TextView) group.getChildAt(i));
        }
        return tags;
    }

    private static List<String> history(SearchActivity a) {
        List<String> texts = new ArrayList<>();
        for (TextView tag : tags(a, R.id.flowlayout_history)) {
            texts.add(tag.getText().toString());
        }
        return texts;
    }

    private static RecyclerView results(SearchActivity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerView);
    }

    private static List<String> shownTitles(SearchActivity a) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = results(a);
        // Reads only the rows the RecyclerView has laid out, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_about_name)).getText().toString());
        }
        return titles;
    }

    private static double shownPrice(SearchActivity a, int child) {
        // The price text must be a plain number; Double.parseDouble throws if it holds a currency
        // sign or other text.
        return Double.parseDouble(((TextView) results(a).getChildAt(child).findViewById(R.id.tv_nowprice)).getText().toString());
    }

    @Test
    public void keywordSearchShowsMatchingGoodsAndIsKeptInHistory() {
        // The way in: the search bar on the home tab.
        MainActivity main = Steps.launch();
        main.findViewById(R.id.rl_search).performClick();
        // The screen is built from the Intent the home search bar started, as the app's own
        // navigation would build it.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.search_edit));
        settle();

        TextView hotKey = null;
        for (TextView tag : tags(activity, R.id.flowlayout_hotkey)) {
            if (tag.getText().toString().equals("连衣裙")) hotKey = tag;
        }
        // The "连衣裙" hot key is drawn in #FF4F6E. If no tag has that text, hotKey stays null and
        // this line throws.
        assertEquals(Color.parseColor("#FF4F6E"), hotKey.getCurrentTextColor());

        search(activity, "连衣裙");
        assertTrue(activity.findViewById(R.id.rl_goods).isShown());
        List<String> titles = shownTitles(activity);
        // At least two rows must be shown, and each title must contain the keyword.
        assertTrue(titles.size() >= 2);
        for (String title : titles) {
            assertTrue(title, title.contains("连衣裙"));
        }

        // A freshly opened screen reads the saved history, which must hold exactly that one
        // keyword.
        assertEquals(Collections.singletonList("连衣裙"), history(open()));
    }

    @Test
    public void hotKeyTapSearchesItsGoods() {
        SearchActivity activity = open();
        TextView snacks = null;
        for (TextView tag : tags(activity, R.id.flowlayout_hotkey)) {
            if (tag.getText().toString().equals("零食")) snacks = tag;
        }
        // Tapping a hot key fills the box, runs the search and adds the word to the saved history.
        snacks.performClick();
        settle();
        assertEquals("零食", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
        assertTrue(Backend.texts(activity).toString(), shownTitles(activity).toString().contains("辣条大礼包 经典怀旧零食"));
        assertEquals(Collections.singletonList("零食"), history(open()));
    }

    @Test
    public void priceTabSortsDownThenUp() {
        SearchActivity activity = open();
        search(activity, "装");
        // tv_screen4 is the price tab. The first tap sorts from high to low, so the first row
        // costs at least as much as the second.
        activity.findViewById(R.id.tv_screen4).performClick();
        settle();
        double dearest = shownPrice(activity, 0);
        assertTrue(dearest >= shownPrice(activity, 1));
        activity.findViewById(R.id.tv_screen4).performClick();
        settle();
        // The second tap sorts from low to high, and the new first row is cheaper than the old
        // first, which proves the order actually changed.
        assertTrue(shownPrice(activity, 0) <= shownPrice(activity, 1));
        assertTrue(shownPrice(activity, 0) < dearest);
    }

    @Test
    public void loadMorePastTheLastPageKeepsTheResults() {
        SearchActivity activity = open();
        search(activity, "装");
        int count = results(activity).getAdapter().getItemCount();
        // More than two results are needed so that the list has room to scroll.
        assertTrue(count > 2);
        // Scrolling far past the end triggers load-more. The last /search/index request has page
        // "2" and the same keys.
        results(activity).scrollBy(0, 100000);
        settle();
        List<Map<String, String>> sent = Backend.start().received("/search/index");
        assertEquals("2", sent.get(sent.size() - 1).get("page"));
        assertEquals("装", sent.get(sent.size() - 1).get("keys"));
        // The item count is unchanged and the empty view stays hidden, so a load-more that adds
        // nothing keeps the current results.
        assertEquals(count, results(activity).getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.rl_empty_view).isShown());
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        SearchActivity activity = open();
        search(activity, "没有这种东西");
        // A keyword with no match shows the empty view and its message.
        assertTrue(activity.findViewById(R.id.rl_empty_view).isShown());
        assertEquals("没找到您要的宝贝，换个别的试试", ((TextView) activity.findViewById(R.id.tvEmptyView)).getText().toString());
    }

    @Test
    public void blankKeywordIsIgnored() {
        SearchActivity activity = open();
        // The request count is the same before and after, so a blank keyword sends nothing. The
        // goods panel stays hidden, the hot keys stay visible and no history is saved.
        int sent = Backend.start().received("/search/index").size();
        search(activity, "");
        assertEquals(sent, Backend.start().received("/search/index").size());
        assertFalse(activity.findViewById(R.id.rl_goods).isShown());
        assertTrue(activity.findViewById(R.id.flowlayout_hotkey).isShown());
        assertTrue(history(open()).isEmpty());
    }

    @Test
    public void historyPutsTheLatestFirstOnceAndClears() {
        SearchActivity activity = open();
        // "面膜" is searched twice, yet it appears once and first, because the history puts the
        // latest keyword first and merges duplicates.
        search(activity, "面膜");
        search(activity, "口红");
        search(activity, "面膜");
        // Clearing the box goes back to the history and hot-key panel.
        ((EditText) activity.findViewById(R.id.search_edit)).setText("");
        assertEquals(Arrays.asList("面膜", "口红"), history(activity));

        // The delete button empties both the shown history and the saved one.
        activity.findViewById(R.id.iv_detele_history).performClick();
        Backend.settle(100);
        assertTrue(history(activity).isEmpty());
        assertTrue(history(open()).isEmpty());
    }
}
