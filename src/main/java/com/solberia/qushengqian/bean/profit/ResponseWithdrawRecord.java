/*
 * One withdrawal record: the Alipay account, creation time, status and amount. All four are kept
 * as strings and none is parsed here.
 */
package com.solberia.qushengqian.bean.profit;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseWithdrawRecord extends BaseBean {
    private String alipay;
    private String created;
    private String status;
    private String amount;

    public String getAlipay() {
        return alipay;
    }

    public String getCreated() {
        return created;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }
}
