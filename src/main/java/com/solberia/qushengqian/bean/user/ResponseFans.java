/*
 * One fan: a nickname and a creation time, both strings that FansActivity shows unchanged in each
 * list row.
 */
package com.solberia.qushengqian.bean.user;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseFans extends BaseBean {
    private String nice_name;
    private String created;

    public String getNice_name() {
        return nice_name;
    }

    public String getCreated() {
        return created;
    }
}
