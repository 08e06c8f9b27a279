// Stand-in for Baichuan's com.alibaba.baichuan.trade.biz.context.AlibcPayResult.
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcPayResult {
    public List<String> paySuccessOrders;
}
