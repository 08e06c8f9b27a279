package com.solberia.qushengqian.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the HMS push broadcasts (the token and pass-through messages) and hands them to the
 * registered callbacks: the token as action "action.updateToken" with the token in the extra of
 * the same name, a message as action "action.updateUI" with the text in extra "log".
 */
public class HuaweiPushRevicer extends BroadcastReceiver {
    public static final String ACTION_UPDATEUI = "action.updateUI";
    public static final String ACTION_TOKEN = "action.updateToken";
    private static final String HMS_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    private static final String HMS_RECEIVE = "com.huawei.android.push.intent.RECEIVE";
    /**
     * Static and only ever added to. Registering the same callback twice makes it run twice per
     * broadcast. Access is guarded by the list's own monitor.
     */
    private static final List<IPushCallback> pushCallbacks = new ArrayList<>();

    public interface IPushCallback {
        void onReceive(Intent intent);
    }

    /**
     * Callbacks registered after a broadcast has arrived do not see that broadcast.
     */
    public static void registerPushCallback(IPushCallback callback) {
        synchronized (pushCallbacks) {
            pushCallbacks.add(callback);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the action and the extra are required. Any other broadcast is ignored without
        // notifying anyone.
        if (HMS_REGISTRATION.equals(intent.getAction()) && intent.hasExtra("device_token")) {
            Intent tokenIntent = new Intent(ACTION_TOKEN);
            // The token bytes are decoded as UTF-8. The extra key is the action string itself.
            tokenIntent.putExtra(ACTION_TOKEN, new String(intent.getByteArrayExtra("device_token"), Charset.forName("UTF-8")));
            notifyCallbacks(tokenIntent);
        } else if (HMS_RECEIVE.equals(intent.getAction()) && intent.hasExtra("msg_data")) {
            Intent messageIntent = new Intent(ACTION_UPDATEUI);
            messageIntent.putExtra("log", "Receive a push message: " + new String(intent.getByteArrayExtra("msg_data"), Charset.forName("UTF-8")));
            notifyCallbacks(messageIntent);
        }
    }

    private static void notifyCallbacks(Intent intent) {
        synchronized (pushCallbacks) {
            // Callbacks run while the lock is held on the receiver's thread. A callback must not
            // register another callback during notification, because the list is being iterated.
            for (IPushCallback callback : pushCallbacks) {
                callback.onReceive(intent);
            }
        }
    }
}
