/*
 * Server reply that carries a typed data payload beside CommonData's code and message.
 */
package com.solberia.qushengqian.bean;

public class ResponseData<T> extends CommonData {
    private T data;

    public T getData() {
        return data;
    }
}
