package com.solberia.qushengqian.bean.login;

import com.solberia.qushengqian.bean.BaseBean;

/**
 * @ClassName: ResponseMobileVerify.java
 * @Package: com.solberia.qushengqian.bean.login
 * @Description: (返回对象 - 判断用户是否存在)
 * 返回对象data字段不定，交由子类实现
 */
public class ResponseMobileVerify extends BaseBean {
}
