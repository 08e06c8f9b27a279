/*
 * Reply for a new user reward: the amount, kept as the server's string.
 */
package com.solberia.qushengqian.bean.profit;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseNewUserReward extends BaseBean {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
