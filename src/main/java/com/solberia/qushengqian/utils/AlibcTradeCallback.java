/*
 * Receives Baichuan trade results and shows a toast for a cart add or a completed payment, the
 * latter listing the paid order ids; other result types and failures show nothing.
 */
package com.solberia.qushengqian.utils;

import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public class AlibcTradeCallback implements com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        if(alibcTradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            ToastUtils.show("加购成功");
        }else if(alibcTradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
            ToastUtils.show("支付成功,成功订单号为" + alibcTradeResult.payResult.paySuccessOrders);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }
}
