/*
 * Connects GoodsDetailActivity's view fields and click handlers to the views under source, and
 * clears those fields again. bind finds each id through the ButterKnife Finder, casts the view to
 * the field's type and stores it on target. For nine ids it also sets a debouncing click listener
 * that calls a method on target. unbind nulls each field that bind set. bind and every listener's
 * doClick first offer the call to PatchProxy with their own changeQuickRedirect, and skip their
 * own body when a patch reports that it handled the call.
 */
package com.solberia.qushengqian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.view.widget.LazyScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.youth.banner.Banner;

/**
 * Generic over T, so the same binder serves GoodsDetailActivity and any subclass. It writes the
 * activity's fields directly, so those fields must stay visible within this package and keep the
 * types the casts below infer.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Patch hook for bind. While it is null, PatchProxy.proxy reports the call as unsupported and
     * bind runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // If a patch claims this call, bind returns here without finding any view, and every field
        // of target keeps its old value.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 730, new Class[]{ButterKnife.Finder.class, GoodsDetailActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with an error that quotes the description string when source has
        // no view with this id. castView fails with the same description when the view is not of
        // the field's type, which is inferred from the assignment.
        target.recyclerview_recommend = finder.castView(finder.findRequiredView(source, R.id.recyclerview_recommend, "field 'recyclerview_recommend'"), R.id.recyclerview_recommend, "field 'recyclerview_recommend'");
        target.recyclerview_goods_detail = finder.castView(finder.findRequiredView(source, R.id.recyclerview_goods_detail, "field 'recyclerview_goods_detail'"), R.id.recyclerview_goods_detail, "field 'recyclerview_goods_detail'");
        target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.scroll_minoveldetail = finder.castView(finder.findRequiredView(source, R.id.scroll_minoveldetail, "field 'scroll_minoveldetail'"), R.id.scroll_minoveldetail, "field 'scroll_minoveldetail'");
        target.recyclerview_goods_about = finder.castView(finder.findRequiredView(source, R.id.recyclerview_goods_about, "field 'recyclerview_goods_about'"), R.id.recyclerview_goods_about, "field 'recyclerview_goods_about'");
        target.rl_titlebar = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar_goods_detail, "field 'rl_titlebar'"), R.id.rl_titlebar_goods_detail, "field 'rl_titlebar'");
        target.lin_titlebar_bg = finder.castView(finder.findRequiredView(source, R.id.lin_titlebar_bg, "field 'lin_titlebar_bg'"), R.id.lin_titlebar_bg, "field 'lin_titlebar_bg'");
        target.lin_goods_info = finder.castView(finder.findRequiredView(source, R.id.lin_goods_info, "field 'lin_goods_info'"), R.id.lin_goods_info, "field 'lin_goods_info'");
        target.tv_goods_title_goods = finder.castView(finder.findRequiredView(source, R.id.tv_goods_title_goods, "field 'tv_goods_title_goods'"), R.id.tv_goods_title_goods, "field 'tv_goods_title_goods'");
        // Plain View fields need no cast, so the found view is stored as it is.
        target.view_redline_goods = finder.findRequiredView(source, R.id.view_redline_goods, "field 'view_redline_goods'");
        target.tv_goods_title_info = finder.castView(finder.findRequiredView(source, R.id.tv_goods_title_info, "field 'tv_goods_title_info'"), R.id.tv_goods_title_info, "field 'tv_goods_title_info'");
        target.view_redline_info = finder.findRequiredView(source, R.id.view_redline_info, "field 'view_redline_info'");
        target.tv_goods_title_recomment = finder.castView(finder.findRequiredView(source, R.id.tv_goods_title_recomment, "field 'tv_goods_title_recomment'"), R.id.tv_goods_title_recomment, "field 'tv_goods_title_recomment'");
        target.view_redline_recomment = finder.findRequiredView(source, R.id.view_redline_recomment, "field 'view_redline_recomment'");
        target.iv_titlebar_back_black = finder.castView(finder.findRequiredView(source, R.id.iv_titlebar_back_black, "field 'iv_titlebar_back_black'"), R.id.iv_titlebar_back_black, "field 'iv_titlebar_back_black'");
        target.iv_titlebar_more_black = finder.castView(finder.findRequiredView(source, R.id.iv_titlebar_more_black, "field 'iv_titlebar_more_black'"), R.id.iv_titlebar_more_black, "field 'iv_titlebar_more_black'");
        target.rl_titlebar_black = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar_black, "field 'rl_titlebar_black'"), R.id.rl_titlebar_black, "field 'rl_titlebar_black'");
        // This id is both a field and a click target. The view is found once under a description
        // that names both, and the same instance is cast for the field and given the listener.
        View view = finder.findRequiredView(source, R.id.rel_tag_goods_bg, "field 'rel_tag_goods_bg' and method 'scolltoGoods'");
        target.rel_tag_goods_bg = finder.castView(view, R.id.rel_tag_goods_bg, "field 'rel_tag_goods_bg'");
        // DebouncingOnClickListener passes onClick on to doClick. It drops a click that arrives
        // before the previous click's re-enable step has run, across all such listeners, so a
        // double tap does not call scolltoGoods twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own patch hook, separate from the binder's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // The target method runs only when no patch handled the click. This negated check
                // takes the place of the early return used in bind.
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 731, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.scolltoGoods();
                }
            }
        });
        // Same pattern as the goods tag: one lookup feeds both the rel_tag_info_bg field and the
        // listener that calls scolltoInfo.
        View view2 = finder.findRequiredView(source, R.id.rel_tag_info_bg, "field 'rel_tag_info_bg' and method 'scolltoInfo'");
        target.rel_tag_info_bg = finder.castView(view2, R.id.rel_tag_info_bg, "field 'rel_tag_info_bg'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 732, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.scolltoInfo();
                }
            }
        });
        // The third tag view, which calls scolltoRecomment. The three tag listeners differ only in
        // the target method they call.
        View view3 = finder.findRequiredView(source, R.id.rel_tag_recomment_bg, "field 'rel_tag_recomment_bg' and method 'scolltoRecomment'");
        target.rel_tag_recomment_bg = finder.castView(view3, R.id.rel_tag_recomment_bg, "field 'rel_tag_recomment_bg'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 733, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.scolltoRecomment();
                }
            }
        });
        target.tv_goodsdetail_title = finder.castView(finder.findRequiredView(source, R.id.tv_goodsdetail_title, "field 'tv_goodsdetail_title'"), R.id.tv_goodsdetail_title, "field 'tv_goodsdetail_title'");
        target.tv_price_taobao = finder.castView(finder.findRequiredView(source, R.id.tv_price_taobao, "field 'tv_price_taobao'"), R.id.tv_price_taobao, "field 'tv_price_taobao'");
        target.tv_goods_style = finder.castView(finder.findRequiredView(source, R.id.tv_goods_style, "field 'tv_goods_style'"), R.id.tv_goods_style, "field 'tv_goods_style'");
        target.tv_volume_goodsdetail = finder.castView(finder.findRequiredView(source, R.id.tv_volume_goodsdetail, "field 'tv_volume_goodsdetail'"), R.id.tv_volume_goodsdetail, "field 'tv_volume_goodsdetail'");
        target.tv_goods_saleprice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_saleprice, "field 'tv_goods_saleprice'"), R.id.tv_goods_saleprice, "field 'tv_goods_saleprice'");
        target.tv_goodsticket_price = finder.castView(finder.findRequiredView(source, R.id.tv_goodsticket_price, "field 'tv_goodsticket_price'"), R.id.tv_goodsticket_price, "field 'tv_goodsticket_price'");
        // rl_ticket is stored for the activity to show or hide, and its listener calls
        // clickTicket.
        View view4 = finder.findRequiredView(source, R.id.rl_ticket, "field 'rl_ticket' and method 'clickTicket'");
        target.rl_ticket = finder.castView(view4, R.id.rl_ticket, "field 'rl_ticket'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 734, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.clickTicket();
                }
            }
        });
        target.tv_ticket_use_time = finder.castView(finder.findRequiredView(source, R.id.tv_ticket_use_time, "field 'tv_ticket_use_time'"), R.id.tv_ticket_use_time, "field 'tv_ticket_use_time'");
        target.iv_store_img = finder.castView(finder.findRequiredView(source, R.id.iv_store_img, "field 'iv_store_img'"), R.id.iv_store_img, "field 'iv_store_img'");
        target.tv_store_nickname = finder.castView(finder.findRequiredView(source, R.id.tv_store_nickname, "field 'tv_store_nickname'"), R.id.tv_store_nickname, "field 'tv_store_nickname'");
        target.tv_zk_final_price = finder.castView(finder.findRequiredView(source, R.id.tv_zk_final_price, "field 'tv_zk_final_price'"), R.id.tv_zk_final_price, "field 'tv_zk_final_price'");
        target.tv_commission = finder.castView(finder.findRequiredView(source, R.id.tv_commission, "field 'tv_commission'"), R.id.tv_commission, "field 'tv_commission'");
        target.tv_commission_num = finder.castView(finder.findRequiredView(source, R.id.tv_commission_num, "field 'tv_commission_num'"), R.id.tv_commission_num, "field 'tv_commission_num'");
        target.tv_ticket_tips = finder.castView(finder.findRequiredView(source, R.id.tv_ticket_tips, "field 'tv_ticket_tips'"), R.id.tv_ticket_tips, "field 'tv_ticket_tips'");
        // Ids that only carry a click handler get no field. The found view is held only long
        // enough to attach the listener, and unbind never touches it.
        View view5 = finder.findRequiredView(source, R.id.iv_goods_detail_back, "method 'back'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 735, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.back();
                }
            }
        });
        // btn_buy_1 calls btnBuy1, which leads to the share screen once both logins are in place.
        View view6 = finder.findRequiredView(source, R.id.btn_buy_1, "method 'btnBuy1'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 736, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.btnBuy1();
                }
            }
        });
        // iv_goods_detail_more uses the same handler as btn_buy_1, so tapping either view runs
        // btnBuy1.
        View view7 = finder.findRequiredView(source, R.id.iv_goods_detail_more, "method 'btnBuy1'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 737, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.btnBuy1();
                }
            }
        });
        // btn_buy_2 calls btnBuy2, which opens the coupon, item or detail page.
        View view8 = finder.findRequiredView(source, R.id.btn_buy_2, "method 'btnBuy2'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 738, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.btnBuy2();
                }
            }
        });
        // rl_shops calls goShops, which opens the shop page.
        View view9 = finder.findRequiredView(source, R.id.rl_shops, "method 'goShops'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 739, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.goShops();
                }
            }
        });
    }

    /**
     * Nulls exactly the thirty-four fields that bind assigned, so the activity drops its view
     * references. The listeners set in bind stay on their views, and unlike bind this method has
     * no PatchProxy check.
     */
    @Override
    public void unbind(T target) {
        target.recyclerview_recommend = null;
        target.recyclerview_goods_detail = null;
        target.banner = null;
        target.scroll_minoveldetail = null;
        target.recyclerview_goods_about = null;
        target.rl_titlebar = null;
        target.lin_titlebar_bg = null;
        target.lin_goods_info = null;
        target.tv_goods_title_goods = null;
        target.view_redline_goods = null;
        target.tv_goods_title_info = null;
        target.view_redline_info = null;
        target.tv_goods_title_recomment = null;
        target.view_redline_recomment = null;
        target.iv_titlebar_back_black = null;
        target.iv_titlebar_more_black = null;
        target.rl_titlebar_black = null;
        target.rel_tag_goods_bg = null;
        target.rel_tag_info_bg = null;
        target.rel_tag_recomment_bg = null;
        target.tv_goodsdetail_title = null;
        target.tv_price_taobao = null;
        target.tv_goods_style = null;
        target.tv_volume_goodsdetail = null;
        target.tv_goods_saleprice = null;
        target.tv_goodsticket_price = null;
        target.rl_ticket = null;
        target.tv_ticket_use_time = null;
        target.iv_store_img = null;
        target.tv_store_nickname = null;
        target.tv_zk_final_price = null;
        target.tv_commission = null;
        target.tv_commission_num = null;
        target.tv_ticket_tips = null;
    }
}
