// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.AlibcTradeSDK: nothing to release; the call
// is recorded in `calls`.
package com.alibaba.baichuan.android.trade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlibcTradeSDK {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void destory() {
        calls.add("destory");
    }
}
