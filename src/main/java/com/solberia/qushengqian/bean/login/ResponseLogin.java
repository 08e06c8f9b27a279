/*
 * Login reply: the user's id and session token, plus code, nickname, icon and sex. Every field is
 * a string, sex included, and nothing here converts them.
 */
package com.solberia.qushengqian.bean.login;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseLogin extends BaseBean {
    private String id;
    private String token;
    private String code;
    private String nice_name;
    private String icon;
    private String sex;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getCode() {
        return code;
    }

    public String getNice_name() {
        return nice_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSex() {
        return sex;
    }
}
