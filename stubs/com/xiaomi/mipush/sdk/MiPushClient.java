// Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushClient: registers nothing; each alias
// set is recorded in `aliases` for a test to read.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiPushClient {
    public static final List<String> aliases = Collections.synchronizedList(new ArrayList<>());

    public static void setAlias(Context context, String alias, String category) {
        aliases.add(alias);
    }
}
