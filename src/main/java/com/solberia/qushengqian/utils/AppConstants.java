package com.solberia.qushengqian.utils;

/**
 * Values shared across the app. The device values are set once by BaseApplication.onCreate; the
 * ones sent as request headers start as "" because a header value may not be null.
 */
public class AppConstants {
    /** Gender chosen by the user: 0 unset, 1 boy, 2 girl. */
    public static int gender = 0;
    /**
     * It has no initializer, so it reads 0 until it is assigned.
     */
    public static int screenWidth;

    public static String userToken = "";
    public static String deviceToken = "";
    public static String androidId = "";
    /** The install channel, sent as the "channel" header and query. */
    public static String channel = "";
    public static String channelId = "android";
    public static String openId = "";
    public static String userId = "";

    /**
     * Null until AppNavigator.initCacheDirs runs. TakePhotoHelper builds capture files under it.
     */
    public static String cacheDir;
    public static String downloadTempDir;

    public static String faqUrl = "https://prd.service.example/h5/faq.html";
    public static String strategyUrl = "https://prd.service.example/h5/strategy.html";
    public static String inviteUrl = "https://prd.service.example/h5/invite.html";
    public static String registerUrl = "https://prd.service.example/h5/register.html";
    public static String newcomerUrl = "https://prd.service.example/h5/newcomer.html?from=app";

    public static final String eventGenderChanged = "event_gender_changed";
    public static final String eventLoginSuccess = "event_login_success";
    /**
     * Posted as a plain String on EventBus by AppNavigator.handleExtend for the "nine" link type.
     */
    public static final String eventSwitchTabNine = "event_switch_tab_nine";
}
