/*
 * Serializable flash-sale session from the server, with its id, title and subtitle. is_current is
 * kept as the raw int the server sends and is not turned into a boolean.
 */
package com.solberia.qushengqian.bean;

import java.io.Serializable;

public class SeckillInfo implements Serializable {
    private String seckill_id;
    private String title;
    private String subtitle;
    private int is_current;

    public String getSeckill_id() {
        return seckill_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIs_current() {
        return is_current;
    }
}
