/*
 * Serializable search hot word from the server: its id, the keyword text in keys, and a color
 * string.
 */
package com.solberia.qushengqian.bean;

import java.io.Serializable;

public class HotKey implements Serializable {
    private String id;
    private String keys;
    private String color;

    public String getId() {
        return id;
    }

    public String getKeys() {
        return keys;
    }

    public String getColor() {
        return color;
    }
}
