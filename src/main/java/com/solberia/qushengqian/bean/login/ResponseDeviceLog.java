/*
 * Reply to a device log request; it adds nothing to BaseBean.
 */
package com.solberia.qushengqian.bean.login;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseDeviceLog extends BaseBean {
}
