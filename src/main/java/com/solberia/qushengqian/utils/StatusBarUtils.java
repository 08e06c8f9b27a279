package com.solberia.qushengqian.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class StatusBarUtils {

    /**
     * Colours the status bar. From Android 6 the bar takes color with dark icons; before that,
     * where icons are always light, it takes lowApiColor. translucent lets the layout draw under
     * the bar (used with a transparent color by screens whose header fills the top).
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int lowApiColor, @ColorRes int color, boolean translucent) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
            // setSystemUiVisibility takes the whole set, so these flags replace any system UI
            // flags set earlier on the decor view.
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (translucent) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(activity, lowApiColor));
        }
    }

    /**
     * Same as setStatusBarColor.
     */
    public static void setStatusBar(Activity activity, @ColorRes int lowApiColor, @ColorRes int color, boolean translucent) {
        setStatusBarColor(activity, lowApiColor, color, translucent);
    }

    /**
     * Same as setStatusBarColor.
     */
    public static void setColor(Activity activity, @ColorRes int lowApiColor, @ColorRes int color, boolean translucent) {
        setStatusBarColor(activity, lowApiColor, color, translucent);
    }

    /** Gives each tab a side margin, so the indicator under it is no wider than its title. */
    public static void adjust(TabLayout tabLayout) {
        // Relies on the tab strip being the first child of TabLayout, with one child per tab.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        // This is 10dp in pixels; for example, 30 px at density 3.0.
        int margin = (int) (10 * tabLayout.getResources().getDisplayMetrics().density);
        for (int i = 0; i < strip.getChildCount(); i++) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) strip.getChildAt(i).getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            strip.getChildAt(i).setLayoutParams(params);
        }
    }
}
