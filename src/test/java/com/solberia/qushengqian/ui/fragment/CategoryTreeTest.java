/*
 * Opens MainActivity under Robolectric, switches to the category tab and checks the two-level tree
 * of ClassifyFrgment. The parent picked on the left decides which children the right list shows, a
 * child opens GoolslListActivity filtered to it, and the search bar opens SearchActivity. Started
 * activities are taken one at a time from the application's queue by next, which also checks their
 * class. The second test swaps ApiClient.instance for a client that drops the first tree request,
 * and empties the cached tree, so the empty view appears and a tap on it reloads the tree.
 */
package com.solberia.qushengqian.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.module.NetworkModule;
import com.solberia.qushengqian.ui.activity.GoolslListActivity;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.SearchActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.CacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.HttpUrl;

import static com.solberia.qushengqian.ui.Taps.frames;
import static com.solberia.qushengqian.ui.Taps.isShown;
import static com.solberia.qushengqian.ui.Taps.shown;
import static com.solberia.qushengqian.ui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The category tab of MainActivity: parents on the left, their children on the right. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTreeTest {
    /**
     * Set by openCategoryTab so tests can later run frames on the same activity.
     */
    private MainActivity main;

    /**
     * Runs after every test, including the one that replaced ApiClient.instance.
     */
    @After
    public void pointBack() {
        Backend.start();
    }

    private View openCategoryTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the activity's first requests finish before the tab is tapped.
        Backend.settle(1500);
        tap(main.mIndicator, "分类");
        frames(main);
        // The first ClassifyFrgment among the activity's fragments supplies the view; if none is
        // attached, the AssertionError names the missing tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassifyFrgment) {
                return f.getView();
            }
        }
        throw new AssertionError("no category tab");
    }

    private static Intent next(Class<?> expected) {
        // getNextStartedActivity removes the intent from the application's queue, so each call
        // sees the next start in order; with nothing started it returns null and the component
        // lookup fails.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void parentsShowTheirChildrenAndAChildOpensItsGoods() {
        Backend.start();
        View tree = openCategoryTab();
        View parents = tree.findViewById(R.id.recyclerview1);
        View children = tree.findViewById(R.id.recyclerview2);
        shown(parents, "女装");
        shown(parents, "美妆个护");
        shown(children, "连衣裙");

        // Tapping a different parent must swap the right-hand list to that parent's children.
        tap(parents, "食品");
        frames(main);
        shown(children, "茶饮");
        tap(children, "零食");
        // The intent started by the child tap builds the goods list itself, so its extras reach
        // the new activity.
        GoolslListActivity list = Robolectric.buildActivity(GoolslListActivity.class, next(GoolslListActivity.class)).setup().get();
        Backend.settle(1500);
        View screen = list.getWindow().getDecorView();
        shown(screen, "每日坚果混合装 30包");
        // A title from the tapped child is shown and another is not, so the list is limited to
        // that child.
        assertFalse(isShown(screen, "冻干柠檬片 泡水喝 100g"));

        // The search bar's start is the next one in the queue, since the goods list intent was
        // already taken.
        tree.findViewById(R.id.rl_search).performClick();
        next(SearchActivity.class);
    }

    @Test
    public void aFailedLoadShowsTheEmptyViewWhoseTapLoadsTheTreeAgain() {
        // the network drops the first request for the tree; nothing was cached before
        final HttpUrl target = HttpUrl.parse(Backend.start().baseUrl());
        final AtomicBoolean dropped = new AtomicBoolean();
        ApiClient.instance = new ApiClient(new NetworkModule().provideOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    // compareAndSet lets only the first request for the tree path throw; every
                    // later one, including the reload, goes through.
                    if (chain.request().url().encodedPath().equals("/category/classification") && dropped.compareAndSet(false, true)) {
                        throw new IOException("network dropped");
                    }
                    // Requests that pass keep their path and query but take the scheme, host and
                    // port of the backend's base URL.
                    HttpUrl url = chain.request().url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }).build());
        // Stores an empty list under the current gender's cache key, so the failed load has no
        // cached parents to show.
        CacheManager.getInstance(RuntimeEnvironment.getApplication()).put("CategoryList" + AppConstants.gender, new ArrayList<>());

        View tree = openCategoryTab();
        View empty = tree.findViewById(R.id.rl_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The tap sends the tree request again; this time it passes the interceptor, so the empty
        // view hides and the parents appear.
        empty.performClick();
        Backend.settle(1000);
        frames(main);
        assertEquals(View.GONE, empty.getVisibility());
        shown(tree.findViewById(R.id.recyclerview1), "女装");
    }
}
