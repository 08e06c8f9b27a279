// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent: sends nothing; each call is
// recorded in `calls` for a test to read.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void openActivityDurationTrack(boolean open) {
        calls.add("openActivityDurationTrack " + open);
    }

    public static void onResume(Context context) {
        calls.add("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        calls.add("onPause " + context.getClass().getName());
    }

    public static void onPageStart(String viewName) {
        calls.add("onPageStart " + viewName);
    }

    public static void onPageEnd(String viewName) {
        calls.add("onPageEnd " + viewName);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
        calls.add("onEventValue " + eventId + " " + map + " " + du);
    }
}
