/*
 * Reply to a new user activity check: one status flag beyond BaseBean.
 */
package com.solberia.qushengqian.bean.user;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseActivityNewUser extends BaseBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
