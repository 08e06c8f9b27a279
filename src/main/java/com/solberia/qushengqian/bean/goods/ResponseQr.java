/*
 * Response type for the QR request that adds no members to BaseBean.
 */
package com.solberia.qushengqian.bean.goods;

import com.solberia.qushengqian.bean.BaseBean;

public class ResponseQr extends BaseBean {
}
