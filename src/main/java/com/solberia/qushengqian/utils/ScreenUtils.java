/*
 * Reads the screen width and height in pixels from the display metrics of AppNavigator's app
 * context.
 */
package com.solberia.qushengqian.utils;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return AppNavigator.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return AppNavigator.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }
}
