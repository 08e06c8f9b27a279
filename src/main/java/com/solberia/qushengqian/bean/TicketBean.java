/*
 * Holds one coupon's prices, id, link, counts and validity window. Start and end times are stored
 * as seconds since the epoch, and the two time getters return them as yyyy.MM.dd strings, while
 * every other accessor returns or stores its field as is.
 */
package com.solberia.qushengqian.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.text.SimpleDateFormat;

/**
 * @Description: (优惠券相关信息)
 */
public class TicketBean implements Serializable {
    /**
     * Checked by PatchProxy in the two time getters; when a patch handles method 174 or 175, its
     * string replaces the formatted date.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String coupon_final_price;

    private String start_fee;

    private String coupon_price;

    private String ticket_id;

    /**
     * Seconds, not milliseconds: the getter multiplies by 1000 before formatting, and left at 0 it
     * formats as the epoch day in the device's time zone.
     */
    private long coupon_start_time = 0;

    private long coupon_end_time = 0;

    private int coupon_total_count = 0;

    private int coupon_remain_count = 0;

    private String ticket_url;


    public String getStart_fee() {
        return start_fee;
    }

    public void setStart_fee(String start_fee) {
        this.start_fee = start_fee;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getCoupon_final_price() {
        return coupon_final_price;
    }

    public void setCoupon_final_price(String coupon_final_price) {
        this.coupon_final_price = coupon_final_price;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    /**
     * 这里是优惠券使用时间戳转换为时间
     *
     * @return 时间String
     */
    public String getCoupon_start_time() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 174, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A new formatter per call means no instance is shared, since SimpleDateFormat is not
        // thread-safe; it uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // DateFormat.format accepts a Number and reads it as milliseconds, so 90 seconds becomes
        // 90000 ms before formatting.
        return format.format(Long.valueOf(coupon_start_time * 1000L));
    }

    /**
     * Takes an int of seconds and widens it into the long field; the value is not checked.
     */
    public void setCoupon_start_time(int coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    /**
     * 这里是优惠券结束时间戳转换为时间
     *
     * @return 时间String
     */
    public String getCoupon_end_time() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 175, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(Long.valueOf(coupon_end_time * 1000L));
    }

    public void setCoupon_end_time(int coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(int coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getTicket_url() {
        return ticket_url;
    }

    public void setTicket_url(String ticket_url) {
        this.ticket_url = ticket_url;
    }
}
