// Stand-in for Baichuan's com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams (affiliate ids).
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
}
