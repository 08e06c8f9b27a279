package com.solberia.qushengqian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solberia.qushengqian.bean.CategoryInfo;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.ExtendInfo;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.ui.activity.GoodsDetailActivity;
import com.solberia.qushengqian.ui.activity.GoolslListActivity;
import com.solberia.qushengqian.ui.activity.IntegralActivity;
import com.solberia.qushengqian.ui.activity.SeckillActivity;
import com.solberia.qushengqian.ui.activity.TickteTodayActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the app's screens with the extras each one reads, and holds the application context.
 */
public class AppNavigator {
    /**
     * Null until init runs. Passing the application context keeps a static field from holding an
     * activity.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Needs init first, because the cache path is read from appContext. The temp directory sits
     * inside the download directory, so these two lines must keep this order.
     */
    public static void initCacheDirs() {
        AppConstants.cacheDir = FileUtils.createDir(FileUtils.getCacheDirPath(appContext) + "/download");
        AppConstants.downloadTempDir = FileUtils.createDir(AppConstants.cacheDir + "/temp");
    }

    /**
     * Unlike the other openers it calls activity.startActivity directly, so it never adds the
     * new-task flag.
     */
    public static void openGoods(Activity activity, GoodsInfo goodsInfo) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("goodsInfo", goodsInfo);
        activity.startActivity(intent);
    }

    /** scenario: "index", "nine_point_nine" or "NINETOP". */
    public static void openClassify(Context context, Classify classify, String scenario) {
        Intent intent = new Intent(context, GoolslListActivity.class);
        intent.putExtra("CLASSIFY", classify);
        intent.putExtra("SCENARIO", scenario);
        start(context, intent);
    }

    public static void openCategory(Context context, CategoryInfo.ChildrenBean child) {
        Classify classify = new Classify();
        classify.setC_id(child.getC_id());
        classify.setTitle(child.getTitle());
        // Only the id and title are copied; the other Classify fields keep their defaults.
        openClassify(context, classify, "index");
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, IntegralActivity.class);
        intent.putExtra("url", url);
        start(context, intent);
    }

    public static void startActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void openExtendInfo(Activity activity, ExtendInfo info) {
        handleExtend(activity, info);
    }

    /**
     * Opens the screen a link names by its type: "goods" (url holds the num_iid), "url" (a web
     * page), "category" (url holds the c_id), "seckill", "ticket" (today's coupons) and "nine"
     * (the 9.9 tab of MainActivity). Other types are ignored.
     */
    public static void handleExtend(Context context, ExtendInfo info) {
        // The info must not be null, since getType is called on it first. Each comparison puts the
        // constant first, so a null type falls through with no action.
        if ("goods".equals(info.getType())) {
            GoodsInfo goodsInfo = new GoodsInfo();
            goodsInfo.setNum_iid(info.getUrl());
            goodsInfo.setTitle(info.getTitle());
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsInfo", goodsInfo);
            start(context, intent);
        } else if ("url".equals(info.getType())) {
            openUrl(context, info.getUrl());
        } else if ("category".equals(info.getType())) {
            Classify classify = new Classify();
            classify.setC_id(info.getUrl());
            classify.setTitle(info.getTitle());
            openClassify(context, classify, "index");
        } else if ("seckill".equals(info.getType())) {
            startActivity(context, SeckillActivity.class);
        } else if ("ticket".equals(info.getType())) {
            startActivity(context, TickteTodayActivity.class);
        } else if ("nine".equals(info.getType())) {
            // This only posts the event and starts no screen, so a subscriber has to switch the
            // tab.
            EventBus.getDefault().post(AppConstants.eventSwitchTabNine);
        }
    }

    /** Server names of the sort tabs: 0 default, 1 sales, 2 newest, 3 price down, 4 price up. */
    public static String getSortName(int sortType) {
        // Any value outside 1 to 4, including 0 and negatives, maps to "default".
        switch (sortType) {
            case 1:
                return "sales";
            case 2:
                return "new";
            case 3:
                return "price_desc";
            case 4:
                return "price_asc";
            default:
                return "default";
        }
    }

    private static void start(Context context, Intent intent) {
        // A push arrives with a service context, which can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
