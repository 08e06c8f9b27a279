/*
 * Response type for the push key that adds no members to BaseBean.
 */
package com.solberia.qushengqian.bean;

public class ResponsePushKey extends BaseBean {
}
