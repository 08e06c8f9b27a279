/*
 * Response bean for a goods detail: a DataBean payload in data on top of CommonData. DataBean and
 * its nested ShopBean extend BaseBean, so their toString is JSON. With Gson's default naming, each
 * snake_case field matches a JSON key of the same name. Every accessor is a plain get or set with
 * no checks or copies.
 */
package com.solberia.qushengqian.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 商品详情的返回数据
 */
public class GoodsDetailRes extends CommonData {
    /**
     * Static patch hook; static fields are left out of both Gson's JSON and Java serialization.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until it is set, so check it before reaching the detail fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prices, sales, volume and commission are kept as Strings exactly as set, so any arithmetic
     * on them needs parsing first; post_free and platform_id are the only ints.
     */
    public static class DataBean extends BaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String share_title;
        private String num_iid;
        private String title;
        private String url;
        private String thumbnail_pic;
        private String detail_url;
        /**
         * A String here but an int in GoodsInfo, so copying between the two needs a conversion.
         */
        private String month_sales;
        /**
         * Shipping is carried twice, as this int and as the free_shipment String, and each keeps
         * its own value.
         */
        private int post_free;
        private int platform_id;
        /**
         * raw_price, zk_price and buy_price correspond by name to the price fields of GoodsInfo
         * and are Strings in both.
         */
        private String raw_price;
        private String zk_price;
        private String user_type;
        private String commission;
        private String share_url;
        private String volume;
        private String buy_price;
        private String free_shipment;
        /**
         * Both image lists may be null, and the getters hand out the stored list itself, so a
         * caller's edits change this bean.
         */
        private List<String> small_images;
        private List<String> desc_pics;
        private ShopBean shop;
        /**
         * The same TicketBean type as the ticket field of GoodsInfo.
         */
        private TicketBean ticket;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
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

        public String getMonth_sales() {
            return month_sales;
        }

        public void setMonth_sales(String month_sales) {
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

        public String getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public TicketBean getTicket() {
            return ticket;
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

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getFree_shipment() {
            return free_shipment;
        }

        public void setFree_shipment(String free_shipment) {
            this.free_shipment = free_shipment;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public List<String> getSmall_images() {
            return small_images;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public List<String> getDesc_pics() {
            return desc_pics;
        }

        public void setDesc_pics(List<String> desc_pics) {
            this.desc_pics = desc_pics;
        }

        /**
         * Shop summary of the detail; user_id is a long, so ids beyond the int range fit.
         */
        public static class ShopBean extends BaseBean {
            /**
             * Each nested class declares its own static hook, separate from the outer one.
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private String pict_url;
            private String nick;
            private String shop_url;
            private long user_id;

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getShop_url() {
                return shop_url;
            }

            public void setShop_url(String shop_url) {
                this.shop_url = shop_url;
            }

            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }
        }
    }
}
