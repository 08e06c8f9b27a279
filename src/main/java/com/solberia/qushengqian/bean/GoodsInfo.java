/*
 * Serializable goods record: ids, title and links, three price strings, sales and shipping values,
 * a coupon ticket, recommendation and description text, a seckill time and a total count, plus
 * viewType and source. Every accessor is plain except setSource, which appends to the current
 * value instead of replacing it, so repeated calls build an underscore-joined chain.
 */
package com.solberia.qushengqian.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 商品信息
 */
public class GoodsInfo implements Serializable {
    /**
     * Static, so Java serialization leaves it out of the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * source 来源标记，多次设置时以"_"连接
     */
    private String source = "";
    /**
     * Defaults to 0 and changes only through setViewType.
     */
    private int viewType = 0;
    private String num_iid;
    private String title;
    private String url;
    private String thumbnail_pic;
    private String detail_url;
    /**
     * An int here but a String in GoodsDetailRes.DataBean.
     */
    private int    month_sales;
    /**
     * These initializers run in the implicit no-arg constructor, so post_free 0, buy_type 1 and
     * commission "" hold until something sets them.
     */
    private int    post_free = 0;
    private int platform_id;
    private String raw_price;//原价
    private String zk_price;//现价
    private String buy_price;//券后价
    private int    buy_type = 1;
    private String commission = "";
    /**
     * Serializing this object with Java serialization needs TicketBean to be serializable too,
     * because the field is not transient.
     */
    private TicketBean ticket;//商品对应的券
    private String first_recommend;//商品推荐理由
    private String description;//商品描述
    private String seckill_time;
    private int total_num;

    public String getSource() {
        return source;
    }

    /**
     * Starting from "", setSource("a") gives "a" and then setSource("b") gives "a_b". An empty
     * argument on a non-empty source adds a bare "_". Once the value is non-empty, this method
     * cannot replace it.
     */
    public void setSource(String source) {
        if (!PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 170, new Class[]{String.class}, void.class).isSupported) {
            // isEmpty is true for null too. A first setSource(null) stores null, and the next call
            // then starts afresh. A null passed to a non-empty source appends "_null".
            if(TextUtils.isEmpty(this.source)){
                this.source = source;
            }else {
                this.source += "_" + source;
            }
        }
    }

    public String getSeckill_time() {
        return seckill_time;
    }

    public void setSeckill_time(String seckill_time) {
        this.seckill_time = seckill_time;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public int getMonth_sales() {
        return month_sales;
    }

    public void setMonth_sales(int month_sales) {
        this.month_sales = month_sales;
    }

    public int getPost_free() {
        return post_free;
    }

    public void setPost_free(int post_free) {
        this.post_free = post_free;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public String getRaw_price() {
        return raw_price;
    }

    public void setRaw_price(String raw_price) {
        this.raw_price = raw_price;
    }

    public String getZk_price() {
        return zk_price;
    }

    public void setZk_price(String zk_price) {
        this.zk_price = zk_price;
    }

    public String getFirst_recommend() {
        return first_recommend;
    }

    public void setFirst_recommend(String first_recommend) {
        this.first_recommend = first_recommend;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public TicketBean getTicket() {
        return ticket;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public void setTicket(TicketBean ticket) {
        this.ticket = ticket;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
