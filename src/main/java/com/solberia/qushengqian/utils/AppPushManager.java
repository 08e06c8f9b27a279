/*
 * Works out which vendor push service the device ROM offers, connects the Huawei HMS agent, and
 * reports one push key (alias, Huawei token or account) to the server through ApiClient. setAlias,
 * setAccount and the token callback set up in initPush each store their value in a shared static
 * field and then call requestPushInfo, which picks one key by priority and uploads it. The static
 * requesting and changedWhileRequesting flags let only one upload run at a time and queue a single
 * follow-up for changes made meanwhile. handlePushDetail parses a push's extend JSON into
 * ExtendInfo and passes it to AppNavigator.
 */
package com.solberia.qushengqian.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.solberia.qushengqian.BaseApplication;
import com.solberia.qushengqian.api.ApiClient;
import com.solberia.qushengqian.base.BasePresenter;
import com.solberia.qushengqian.bean.CommonData;
import com.solberia.qushengqian.bean.ExtendInfo;
import com.solberia.qushengqian.services.HuaweiPushRevicer;
import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Properties;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class AppPushManager extends BasePresenter {

    public static String token = "";
    public static String alias = "";
    public static String  account = "";
    /**
     * Created lazily by the synchronized getInstance, so every caller shares one presenter and the
     * subscriptions it holds.
     */
    private static AppPushManager instance = null;


    public synchronized static AppPushManager getInstance() {

        if (instance == null) {
            instance = new AppPushManager();

        }
        return instance;
    }


    /**
     * 获取消息推送厂商
     */
    public static String getSystemType() {
        String curSystemType = "";
        // API 26 and above read properties through SystemProperties by reflection, while older
        // builds parse build.prop in the system root directory. In both branches MIUI is checked
        // first, so a ROM with both MIUI and EMUI keys yields "sys_miui". If nothing matches, the
        // result stays "".
        if (android.os.Build.VERSION.SDK_INT > 25) {
            // Here a key counts only when its value is non-empty, and getSystemProperty returns ""
            // for missing keys.
            if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.code", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.miui.internal.storage", "")))

                curSystemType = "sys_miui";
            else if (!TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.confg.hw_systemversion", "")))

                curSystemType = "sys_emui";
            else if (getDisplayVersion().toLowerCase().contains("flyme"))
                curSystemType = "sys_flyme";
        } else {
            // try-with-resources closes the stream whether or not loading succeeds.
            try (FileInputStream buildProp = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                Properties properties = new Properties();
                // An IOException here is only printed, and the method still returns "".
                properties.load(buildProp);
                // In this branch a key counts if it is present at all, even with an empty value.
                if (properties.getProperty("ro.miui.ui.version.code", null) != null
                        || properties.getProperty("ro.miui.ui.version.name", null) != null
                        || properties.getProperty("ro.miui.internal.storage", null) != null)

                    curSystemType = "sys_miui";
                else if (properties.getProperty("ro.build.hw_emui_api_level", null) != null
                        || properties.getProperty("ro.build.version.emui", null) != null
                        || properties.getProperty("ro.confg.hw_systemversion", null) != null)
                    curSystemType = "sys_emui";
                else if (getDisplayVersion().toLowerCase().contains("flyme"))
                    curSystemType = "sys_flyme";
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        return curSystemType;
    }

    public static String getDisplayVersion() {
        // Used for Flyme detection, which looks for "flyme" in this value in any letter case.
        // Returns "" when the property is missing or the lookup fails.
        return getSystemProperty("ro.build.display.id", "");
    }

    /**
     * Calls the static android.os.SystemProperties.get(name, default) by reflection, so the
     * receiver passed to invoke is ignored. Any exception is swallowed and defaultValue is
     * returned.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            value = (String) method.invoke(clazz, propName, defaultValue);
        } catch (Exception e) {

        }
        return value;
    }


    /**
     * The token is not in the getToken result, which carries only a return code. It arrives later
     * as an intent through the callback registered here.
     */
    public void initPush(Activity activity) {

        // 华为推送(HMS)SDK的初始化接口
        HMSAgent.connect(activity, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.e("PushTrace", "HMS connect end:" + rst);
            }
        });


        // Registered before getToken is called, so the callback is already in place when the token
        // intent is delivered.
        HuaweiPushRevicer.registerPushCallback(new HuaweiPushRevicer.IPushCallback() {
            @Override
            public void onReceive(Intent intent) {

                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                Bundle bundle = intent.getExtras();
                if (bundle != null && HuaweiPushRevicer.ACTION_TOKEN.equals(action)) {
                    // A new token replaces the stored one and triggers an upload. It is sent only
                    // if no alias is set.
                    token = bundle.getString(HuaweiPushRevicer.ACTION_TOKEN);
                    requestPushInfo();
                    Log.e("PushTrace", "token =" + token);

                } else if (bundle != null && HuaweiPushRevicer.ACTION_UPDATEUI.equals(action)) {
                    String log = bundle.getString("log");
                    Log.e("PushTrace", log);

                }
            }
        });
        // 获取华为push token
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.e("PushTrace", "get token: end" + " code=" + rtnCode);
            }
        });
    }


    //设置别名
    public void setAlias(Context context, String appalias) {
        alias = appalias;
        // The alias has the highest priority in requestPushInfo, so once it is set it is reported
        // instead of the token or account.
        MiPushClient.setAlias(context, alias, null);
        requestPushInfo();
    }

    //获取是否在主进程下
    public static boolean isMainProcess() {
        //获取PID
        int pid = android.os.Process.myPid();
        // The main process is the one whose pid matches this process and whose name equals the
        // package name. Any other process of the app returns false.
        ActivityManager actMgr =
                (ActivityManager) BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        //获取当前系统所有运行的进程
        List<ActivityManager.RunningAppProcessInfo> lst = actMgr.getRunningAppProcesses();
        //当前应用的包名
        String appPkgName = BaseApplication.getContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : lst) {
            //匹配pid和packageName, 若都匹配成功, 则验证结束, 当前处于主进程.
            if ((process.pid == pid) && (appPkgName.equals(process.processName))) {
                return true;
            }
        }
        return false;
    }


    public void setAccount(String in_account) {
        // The account has the lowest priority and is uploaded only when both alias and token are
        // empty.
        account = in_account;
        requestPushInfo();
    }

    /**
     * Set before an upload starts and cleared in onError or onNext. onCompleted leaves it
     * unchanged.
     */
    static boolean requesting = false;
    /** Set when alias, token or account changes while a request is in flight; its end reports again. */
    static boolean changedWhileRequesting = false;

    //获取别名的详细信息
    public void requestPushInfo() {

        // A change to alias, token or account arriving while a request is in flight is reported
        // once that request ends.
        if (requesting) {
            //已经在请求中了
            changedWhileRequesting = true;
            return;
        }
        requesting = true;
        changedWhileRequesting = false;

        // Example: alias "" and token "abc" give type "2" and value "abc". If all three fields are
        // empty, type and value stay "" and are sent as they are.
        String type = "";
        String value = "";
        if (!TextUtils.isEmpty(alias)) {
            //优先别名
            type = "1";
            value = alias;
        } else if (!TextUtils.isEmpty(token)) {
            //其次token
            type = "2";
            value = token;
        } else if (!TextUtils.isEmpty(account)) {
            //再次账号
            type = "3";
            value = account;
        }

        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // where the two flags are changed.
        addSubscription(ApiClient.getInstance().updatePushKey(type, value).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonData>() {
                    @Override
                    public void onCompleted() {
                        Log.e("PushTrace", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared before the re-call; otherwise requestPushInfo would
                        // see a request still in flight and defer again.
                        requesting = false;
                        Log.e("PushTrace", "onError");
                        if (changedWhileRequesting) requestPushInfo();
                    }

                    @Override
                    public void onNext(CommonData commonData) {
                        requesting = false;

                        Log.e("PushTrace", "onNext");
                        // A pending change starts one more upload, which reads the current alias,
                        // token and account again.
                        if (changedWhileRequesting) requestPushInfo();
                    }
                }));

    }


    /**
     * 处理推送详情
     */
    public void handlePushDetail(Context context, String extend, String extra) {

        // A null or empty extend payload is ignored.
        if (TextUtils.isEmpty(extend)) {
            return;
        }
        Log.e("PushTrace", "detalPushJson = " + extend);

        Gson gson = new Gson();
        // Gson maps the JSON fields onto ExtendInfo. Malformed JSON throws a JsonSyntaxException,
        // which reaches the caller.
        ExtendInfo info = gson.fromJson(extend, ExtendInfo.class);
        AppNavigator.handleExtend(context, info);


    }
}
