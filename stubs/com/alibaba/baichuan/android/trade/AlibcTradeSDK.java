// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.AlibcTradeSDK: nothing to release.
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {
    public static void destory() {
    }
}
