// Stand-in for the Huawei HMS Agent kit's com.huawei.android.hms.agent.HMSAgent: connect reports success
// (0); Push.getToken reports the request accepted (0) and, as HMS does, delivers a generated token to
// the app by the HMS registration broadcast.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class HMSAgent {
    static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    private static Context appContext;

    public static void connect(Activity activity, ConnectHandler callback) {
        appContext = activity.getApplicationContext();
        if (callback != null) {
            callback.onConnect(0);
        }
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(appContext == null ? -1 : 0);
            }
            if (appContext != null) {
                Intent intent = new Intent(ACTION_TOKEN).setPackage(appContext.getPackageName());
                byte[] token = UUID.randomUUID().toString().replace("-", "").getBytes(StandardCharsets.UTF_8);
                appContext.sendBroadcast(intent.putExtra("device_token", token));
            }
        }
    }
}
