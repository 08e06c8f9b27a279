package com.solberia.qushengqian.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.ui.Taps;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.fragment.UserMainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Plays the person's part on the screens of the me tab: opening the app and its me tab, following where a tap leads. */
final class Screens {
    private Screens() {
    }

    static MainActivity openMain() {
        return open(MainActivity.class);
    }

    /** Opens the activity as the app's own plain intent to it does, and lets its requests come back. */
    static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume; the settle lets its first
        // requests come back before anything is read.
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        Backend.settle(1000);
        return activity;
    }

    /** Taps the bottom tab "我的" and returns the view of the me tab. */
    static View meTab(MainActivity main) {
        // Taps by visible text, then lets the tab's requests and frames run so the fragment's view
        // is filled before it is returned.
        Taps.tap(main.getWindow().getDecorView(), "我的");
        Backend.settle(1000);
        Taps.frames(main);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserMainFragment) {
                return f.getView();
            }
        }
        // Reached when no UserMainFragment is attached after the tap.
        throw new AssertionError("no me tab");
    }

    /** Follows the activity the given one started last, as Android would, and lets its requests come back. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // one, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        Backend.settle(1000);
        return activity;
    }

    /**
     * Null when nothing was started. Like follow, it consumes the intent, so it can clear a start
     * a test does not want to follow.
     */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The address the in-app web page (IntegralActivity) has loaded. */
    static String webUrl(Activity page) {
        ViewGroup content = (ViewGroup) page.findViewById(com.solberia.qushengqian.R.id.ll_webcontent);
        // Expects the web view to be the container's first child; anything else fails with a
        // ClassCastException.
        return ((com.tencent.smtt.sdk.WebView) content.getChildAt(0)).getUrl();
    }
}
