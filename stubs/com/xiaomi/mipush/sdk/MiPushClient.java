// Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushClient: registers nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void setAlias(Context context, String alias, String category) {
    }
}
