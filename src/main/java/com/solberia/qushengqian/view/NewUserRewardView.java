/*
 * Callback delivering a ResponseNewUserReward result to the view for display.
 */
package com.solberia.qushengqian.view;

import com.solberia.qushengqian.base.BaseContract;
import com.solberia.qushengqian.bean.profit.ResponseNewUserReward;

public interface NewUserRewardView extends BaseContract.View {
    void getNewUserReward(ResponseNewUserReward result);
}
