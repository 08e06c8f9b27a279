package com.solberia.qushengqian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.SplashActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.SharedPrefs;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** What a person does with the app under Robolectric: start it from the launcher, tap. */
public final class Steps {
    private Steps() {
    }

    /** Launches the app as Android's launcher does and follows the splash to the main screen. */
    public static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // 1.5 s of looper time for the splash hand-over, the same as AppLauncher.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        // getNextStartedActivity is null if the splash has not handed over yet.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Shorter than AppLauncher's 3000 ms, so slow answers may still be pending.
        Backend.settle(1500);
        return main;
    }

    /** A tap: the click, then the main thread runs what it posted (ButterKnife's click debounce re-arms so). */
    public static void tap(View view) {
        view.performClick();
        // Without this idle, the debounce stays off and the next tap would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's debounce is a static re-armed by a post; a test that ended before the post ran leaves it off for the next. */
    public static void rearm() {
        try {
            // Relies on ButterKnife's internal class and field names; if either is renamed, this
            // throws IllegalStateException.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the backend stand-in, re-arms taps, and marks the gender pick and the first-login reward as already done. */
    public static void startPastFirstRunDialogs() {
        Backend.start();
        rearm();
        skipFirstRunDialogs();
    }

    /** As startPastFirstRunDialogs, but from cleared preferences, logged out, and with a login just now (no daily popup). */
    public static void startClearedPastFirstRunDialogs() {
        Backend.start();
        rearm();
        // gender is a static rather than a preference, so clearing the preferences doesn't reset
        // it.
        AppConstants.gender = 0;
        SharedPrefs.getInstance().clear();
        // Must run after clear, which would otherwise wipe these flags.
        skipFirstRunDialogs();
        // The current time counts as a login just now, so the daily popup doesn't appear.
        SharedPrefs.getInstance().putLong("last_login_time", System.currentTimeMillis());
    }

    private static void skipFirstRunDialogs() {
        // false marks each first-run step as already done.
        SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", false);
        SharedPrefs.getInstance().putBoolean("ISFRISTLOGIN", false);
    }
}
