/*
 * Serializable titled group of goods from the server, with a count and the GoodsInfo items in
 * coupon_list. count is a separate field and is not derived from the list.
 */
package com.solberia.qushengqian.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListInfo implements Serializable {
    private String id;
    private String title;
    private int count;
    private List<GoodsInfo> coupon_list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public List<GoodsInfo> getCoupon_list() {
        return coupon_list;
    }
}
