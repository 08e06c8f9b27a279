/*
 * Reply to a withdrawal request; it adds nothing to BaseBean.
 */
package com.solberia.qushengqian.bean.profit;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseWithdraw extends BaseBean {
}
