/*
 * Callback delivering the user's profit, a ResponseUserProfit, for display.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.profit.ResponseUserProfit;

public interface ProfitView extends BaseContract.View {
    void showUserProfit(ResponseUserProfit responseUserProfit);
}
