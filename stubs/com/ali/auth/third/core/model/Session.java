// Stand-in for Alibaba's com.ali.auth.third.core.model.Session: the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class Session {
    public String userid;
    public String openId;
    public String topAccessToken;
}
