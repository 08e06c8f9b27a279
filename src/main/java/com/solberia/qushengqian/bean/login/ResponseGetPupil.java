/*
 * A user's id, nickname and icon as the server returns them, on top of BaseBean.
 */
package com.solberia.qushengqian.bean.login;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseGetPupil extends BaseBean {
    private String id;
    private String nice_name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getNice_name() {
        return nice_name;
    }

    public String getIcon() {
        return icon;
    }
}
