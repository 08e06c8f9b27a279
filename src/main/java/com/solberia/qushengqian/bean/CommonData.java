/*
 * Base of server replies: the status code and message that ResponseData and VersionData inherit.
 */
package com.solberia.qushengqian.bean;

import java.io.Serializable;

public class CommonData implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
