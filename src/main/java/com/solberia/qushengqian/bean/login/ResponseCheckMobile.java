/*
 * Reply to a mobile number check: one status flag on top of BaseBean.
 */
package com.solberia.qushengqian.bean.login;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseCheckMobile extends BaseBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
