// Stand-in for Baichuan's com.alibaba.baichuan.trade.biz.context.AlibcResultType.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART,
    TYPEPAY
}
