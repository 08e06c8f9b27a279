package com.solberia.qushengqian.bean.login;

/**
 * @ClassName: ResponseRegister.java
 * @Package: com.solberia.qushengqian.bean.login
 * @Description: (返回对象 - 用户注册)
 */
public class ResponseRegister extends ResponseLogin {
}
