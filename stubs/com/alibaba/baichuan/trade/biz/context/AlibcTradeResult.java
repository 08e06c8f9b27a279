// Stand-in for Baichuan's com.alibaba.baichuan.trade.biz.context.AlibcTradeResult.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public AlibcResultType resultType;
    public AlibcPayResult payResult;
}
