/*
 * Reply to a Taobao binding request; it adds nothing to BaseBean.
 */
package com.solberia.qushengqian.bean.user;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseTaoBaoBind extends BaseBean {
}
