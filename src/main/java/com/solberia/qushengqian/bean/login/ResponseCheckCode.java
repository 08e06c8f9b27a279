package com.solberia.qushengqian.bean.login;

import com.solberia.qushengqian.bean.BaseBean;

/**
 * @ClassName: ResponseCheckCode.java
 * @Package: com.solberia.qushengqian.bean.login
 * @Description: (返回对象 - 获取验证码)
 * 返回对象data字段不定，交由子类实现
 */
public class ResponseCheckCode extends BaseBean {
}
