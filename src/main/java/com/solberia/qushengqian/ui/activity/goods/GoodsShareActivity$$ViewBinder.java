/*
 * Binds the views of GoodsShareActivity to its fields and wires click handling for four of them.
 * bind looks up each required view in source, casts it into the matching target field, and for the
 * copy, picture, rebate and rules views installs a debouncing listener that forwards to
 * target.onViewClicked. unbind clears the same eleven fields. Both bind and each click body sit
 * behind a Robust PatchProxy check, so an installed patch can take over the call instead.
 */
package com.solberia.qushengqian.ui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GoodsShareActivity$$ViewBinder<T extends GoodsShareActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Robust patch hook for this class. While it holds no patch, PatchProxy.proxy reports the call
     * as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup and listener below runs only when no patch claims this call. If a patch
        // does, none of the target fields are assigned here.
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 963, new Class[]{ButterKnife.Finder.class, GoodsShareActivity.class, Object.class}, Void.TYPE).isSupported) {
            View view;
            // findRequiredView throws if the id is missing from source. The description string
            // only names the field and method in that error message.
            view = finder.findRequiredView(source, R.id.goods_share_copy, "field 'goodsShareCopy' and method 'onViewClicked'");
            target.goodsShareCopy = finder.castView(view, R.id.goods_share_copy, "field 'goodsShareCopy'");
            // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches
            // doClick once. All four listeners call the same onViewClicked, which tells the
            // buttons apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    // Same patch guard as bind. A patch can swallow the click before it reaches
                    // the activity.
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 964, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(v);
                    }
                }
            });
            // Same pattern as the copy button: assign the field, then route clicks to
            // onViewClicked.
            view = finder.findRequiredView(source, R.id.goods_share_pic, "field 'goodsSharePic' and method 'onViewClicked'");
            target.goodsSharePic = finder.castView(view, R.id.goods_share_pic, "field 'goodsSharePic'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 965, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(v);
                    }
                }
            });
            // goodsShareRebate is a TextView, yet it is wired for clicks like the buttons.
            view = finder.findRequiredView(source, R.id.goods_share_rebate, "field 'goodsShareRebate' and method 'onViewClicked'");
            target.goodsShareRebate = finder.castView(view, R.id.goods_share_rebate, "field 'goodsShareRebate'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 966, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(v);
                    }
                }
            });
            // Last clickable view. It goes to the same onViewClicked switch as goodsShareRebate.
            view = finder.findRequiredView(source, R.id.goods_share_rules, "field 'goodsShareRules' and method 'onViewClicked'");
            target.goodsShareRules = finder.castView(view, R.id.goods_share_rules, "field 'goodsShareRules'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 967, new Class[]{View.class}, Void.TYPE).isSupported) {
                        target.onViewClicked(v);
                    }
                }
            });
            // The remaining seven views are display-only. They are found and cast into fields, but
            // get no listener.
            target.goodsShareGoodsName = finder.castView(finder.findRequiredView(source, R.id.goods_share_goods_name, "field 'goodsShareGoodsName'"), R.id.goods_share_goods_name, "field 'goodsShareGoodsName'");
            target.icQr = finder.castView(finder.findRequiredView(source, R.id.ic_qr, "field 'icQr'"), R.id.ic_qr, "field 'icQr'");
            target.goodsShareGoodsSalePrice = finder.castView(finder.findRequiredView(source, R.id.goods_share_goods_sale_price, "field 'goodsShareGoodsSalePrice'"), R.id.goods_share_goods_sale_price, "field 'goodsShareGoodsSalePrice'");
            target.goodsShareGoodsReducePrice = finder.castView(finder.findRequiredView(source, R.id.goods_share_goods_reduce_price, "field 'goodsShareGoodsReducePrice'"), R.id.goods_share_goods_reduce_price, "field 'goodsShareGoodsReducePrice'");
            target.goodsShareGoodsNameType = finder.castView(finder.findRequiredView(source, R.id.goods_share_goods_name_type, "field 'goodsShareGoodsNameType'"), R.id.goods_share_goods_name_type, "field 'goodsShareGoodsNameType'");
            target.imgShareGoods = finder.castView(finder.findRequiredView(source, R.id.img_share_goods, "field 'imgShareGoods'"), R.id.img_share_goods, "field 'imgShareGoods'");
            // layoutShare is the container that the activity later captures as the share poster
            // bitmap.
            target.layoutShare = finder.castView(finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'"), R.id.layout_share, "field 'layoutShare'");
        }
    }

    @Override
    public void unbind(T target) {
        // Nulls each of the eleven fields assigned in bind so the activity's views can be
        // released. The click listeners set in bind are not removed.
        target.goodsShareCopy = null;
        target.goodsSharePic = null;
        target.goodsShareRebate = null;
        target.goodsShareRules = null;
        target.goodsShareGoodsName = null;
        target.icQr = null;
        target.goodsShareGoodsSalePrice = null;
        target.goodsShareGoodsReducePrice = null;
        target.goodsShareGoodsNameType = null;
        target.imgShareGoods = null;
        target.layoutShare = null;
    }
}
